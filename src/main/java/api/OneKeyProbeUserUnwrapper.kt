/*
 * Unwraps a OneKeyProbeUserBean from a ResultBean. apply only casts, so input that is null or not
 * a ResultBean fails there before unwrap runs.
 */
package api

import com.mm.common.data.model.OneKeyProbeUserBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object OneKeyProbeUserUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<OneKeyProbeUserBean>)
    }

    fun unwrap(it: ResultBean<OneKeyProbeUserBean>): OneKeyProbeUserBean {
        if (it.isSuccess) {
            return it.data ?: OneKeyProbeUserBean()
        } else {
            // A non-success response surfaces as a ServerException with code, msg and the original
            // bean.
            throw ServerException(it.code, it.msg, it)
        }
    }
}
