/*
 * Pulls the list out of a successful ResultBean whose data wraps a ResultListBean. apply casts the
 * untyped input and delegates to unwrap.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object ListUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<List<*>?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<List<*>?>?>): List<*> {
        if (it.isSuccess) {
            // Missing data or a missing list yields a new empty ArrayList, so the result is never
            // null.
            return it.data?.list ?: ArrayList<Any?>()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
