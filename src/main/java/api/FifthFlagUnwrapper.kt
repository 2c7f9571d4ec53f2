/*
 * Extracts a Boolean from a ResultBean whose data is a ResultListBean, using its list field as the
 * value.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object FifthFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<Boolean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<Boolean?>?>): Boolean {
        if (it.isSuccess) {
            // If data or list is null the result is true, so only an explicit false returns false.
            return it.data?.list ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
