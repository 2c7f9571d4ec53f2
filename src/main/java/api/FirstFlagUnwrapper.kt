/*
 * Reads a Boolean stored in the list field of a ResultListBean wrapped by a ResultBean, and throws
 * ServerException on failure.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object FirstFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ResultListBean<Boolean?>?>)
    }

    fun unwrap(it: ResultBean<ResultListBean<Boolean?>?>): Boolean {
        if (it.isSuccess) {
            // Null data and a null list both yield true; an explicit false is returned as is.
            return it.data?.list ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
