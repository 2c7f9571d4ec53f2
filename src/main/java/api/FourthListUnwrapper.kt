/*
 * Gets the list from the ResultListBean inside a ResultBean and throws ServerException when the
 * response reports failure.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object FourthListUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<List<*>?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<List<*>?>?>): List<*> {
        if (it.isSuccess) {
            // Returns a fresh empty ArrayList when data or its list is null.
            return it.data?.list ?: ArrayList<Any?>()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
