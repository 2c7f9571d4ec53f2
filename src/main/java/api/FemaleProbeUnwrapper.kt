/*
 * Unwraps a FemaleProbeBean from a ResultBean, returning the data on success and throwing
 * ServerException on failure.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.FemaleProbeBean
import io.reactivex.rxjava3.functions.Function

object FemaleProbeUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<FemaleProbeBean>)
    }

    fun unwrap(it: ResultBean<FemaleProbeBean>): FemaleProbeBean {
        if (it.isSuccess) {
            // Null data is replaced by a default FemaleProbeBean, so the result is never null.
            return it.data ?: FemaleProbeBean()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
