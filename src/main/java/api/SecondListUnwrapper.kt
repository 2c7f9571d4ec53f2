/*
 * Extracts the list from a ResultBean that wraps a ResultListBean. When the response is not a
 * success, it throws ServerException with the code and message.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object SecondListUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<List<*>?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<List<*>?>?>): List<*> {
        if (it.isSuccess) {
            // No data or no list gives an empty ArrayList.
            return it.data?.list ?: ArrayList<Any?>()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
