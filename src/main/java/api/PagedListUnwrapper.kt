/*
 * Returns the list held by the ResultListBean inside a ResultBean, or throws ServerException when
 * the response is not a success.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object PagedListUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<List<*>?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<List<*>?>?>): List<*> {
        if (it.isSuccess) {
            // If data or its list is null, a new empty ArrayList is returned.
            return it.data?.list ?: ArrayList<Any?>()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
