/*
 * Reads the Boolean in the list field of a ResultListBean wrapped by a ResultBean. apply casts and
 * delegates to unwrap.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object SixthFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<Boolean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<Boolean?>?>): Boolean {
        if (it.isSuccess) {
            // Null data or a null list gives true; a non-success response throws ServerException
            // before any value is read.
            return it.data?.list ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
