/*
 * Passes a successful ResultBean's data through unchanged and substitutes false when it is null;
 * failures throw ServerException with code and message.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectOrFalseMapper : Function<ResultBean<*>, Any> {
    override fun apply(o: ResultBean<*>): Any {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return o.data ?: false
    }
}
