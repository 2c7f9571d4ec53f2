/*
 * Reads the Boolean kept in the list field of a ResultListBean payload. apply casts the untyped
 * input to the expected ResultBean shape.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object FourthFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<Boolean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<Boolean?>?>): Boolean {
        if (it.isSuccess) {
            // Missing data or list defaults to true; a failed response throws instead.
            return it.data?.list ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
