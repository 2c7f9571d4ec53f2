/*
 * Unwraps the list field of a ResultListBean carried by a ResultBean. apply only casts and
 * delegates to unwrap.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object FifthListUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<List<*>?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<List<*>?>?>): List<*> {
        if (it.isSuccess) {
            // A success with null data or a null list returns an empty ArrayList.
            return it.data?.list ?: ArrayList<Any?>()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
