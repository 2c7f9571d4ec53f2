/*
 * Takes the list field from a ResultListBean held in data; null data or a null list yields a new
 * empty ArrayList, and failures throw ServerException.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object ListResultMapper : Function<ResultBean<*>, List<*>> {
    override fun apply(o: ResultBean<*>): List<*> {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as ResultListBean<*>?)?.list as List<*>? ?: ArrayList<Any>()
    }
}
