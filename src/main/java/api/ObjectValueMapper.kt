/*
 * Checks isSuccess first and throws ServerException with code, msg and the bean when false;
 * otherwise returns data, or a new Any if data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectValueMapper : Function<ResultBean<*>, Any> {
    override fun apply(it: ResultBean<*>): Any {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data ?: Any()
        }
    }
}
