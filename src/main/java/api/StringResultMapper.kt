/*
 * Unwraps a ResultBean: failure throws ServerException with code, msg and bean; success returns
 * data, or an empty string if data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object StringResultMapper : Function<ResultBean<*>, Any> {

    override fun apply(it: ResultBean<*>): Any {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data ?: ""
        }
    }
}
