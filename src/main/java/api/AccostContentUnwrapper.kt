/*
 * Unwraps an AccostContentBean held in the list field of the ResultListBean inside a ResultBean.
 * Here list is typed as a single bean, not a collection.
 */
package api

import com.mm.common.data.model.AccostContentBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object AccostContentUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<AccostContentBean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<AccostContentBean?>?>): AccostContentBean {
        if (it.isSuccess) {
            // A null data or a null list both fall back to a default AccostContentBean.
            return it.data?.list ?: AccostContentBean()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
