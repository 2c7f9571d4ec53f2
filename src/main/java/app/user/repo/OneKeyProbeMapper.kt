/*
 * Casts the oneKeyProbe payload to OneKeyProbeUserBean; an unsuccessful result throws
 * ServerException, and null data yields a fresh default bean.
 */
package app.user.repo

import com.mm.common.data.model.OneKeyProbeUserBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object OneKeyProbeMapper : Function<Any, Any> {
    override fun apply(o: Any): OneKeyProbeUserBean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as OneKeyProbeUserBean?) ?: OneKeyProbeUserBean()
    }
}
