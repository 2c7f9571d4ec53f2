/*
 * Unwraps a ResultBean: failure throws ServerException with its code, msg and the bean; success
 * returns data, replacing null with a new Any.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectPayloadMapper : Function<ResultBean<*>, Any> {
    override fun apply(it: ResultBean<*>): Any {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data ?: Any()
        }
    }
}
