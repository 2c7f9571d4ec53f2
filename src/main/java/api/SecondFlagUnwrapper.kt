/*
 * Extracts a Boolean flag from the list field of a ResultBean's ResultListBean payload. apply
 * casts the untyped input and hands it to unwrap.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object SecondFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<Boolean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<Boolean?>?>): Boolean {
        if (it.isSuccess) {
            // Absent values default to true; for example, data = null returns true.
            return it.data?.list ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
