/*
 * Casts a successful ResultBean's data directly to a list, returning an empty read-only list when
 * null; failures throw ServerException with code and message.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ListOrEmptyMapper : Function<ResultBean<*>, List<*>> {
    override fun apply(o: ResultBean<*>): List<*> {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as List<*>?) ?: emptyList<Any>()
    }
}
