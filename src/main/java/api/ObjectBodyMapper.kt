/*
 * Unwraps a ResultBean: a failed one throws ServerException with its code, msg and the bean; a
 * successful one returns data, or a new Any for null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectBodyMapper : Function<ResultBean<*>, Any> {
    override fun apply(it: ResultBean<*>): Any {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data ?: Any()
        }
    }
}
