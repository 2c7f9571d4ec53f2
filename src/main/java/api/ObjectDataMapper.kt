/*
 * Unwraps a ResultBean: failure throws ServerException holding its code, msg and the bean; success
 * returns data, with a new Any standing in for null data.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectDataMapper : Function<ResultBean<*>, Any> {
    override fun apply(it: ResultBean<*>): Any {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data ?: Any()
        }
    }
}
