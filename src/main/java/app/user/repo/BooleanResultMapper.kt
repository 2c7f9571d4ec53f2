/*
 * Maps the updateLocation response to a Boolean, throwing ServerException on failure and answering
 * true when data is null.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object BooleanResultMapper : Function<Any, Any> {
    override fun apply(o: Any): Boolean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as Boolean?) ?: true
    }
}
