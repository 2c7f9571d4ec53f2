/*
 * Unwraps a ResultBean's data as a Boolean; an unsuccessful bean throws ServerException carrying
 * its code, message and the bean itself.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object BooleanFlagMapper : Function<ResultBean<*>, Boolean> {
    override fun apply(o: ResultBean<*>): Boolean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        // Null data gives true, not false.
        return (o.data as Boolean?) ?: true
    }
}
