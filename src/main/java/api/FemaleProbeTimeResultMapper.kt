/*
 * Maps a ResultBean to a FemaleProbeTimeBean: failure throws ServerException carrying code, msg
 * and the bean itself; success casts data, falling back to a new FemaleProbeTimeBean when data is
 * null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.FemaleProbeTimeBean
import io.reactivex.rxjava3.functions.Function

object FemaleProbeTimeResultMapper : Function<ResultBean<*>, FemaleProbeTimeBean> {

    override fun apply(it: ResultBean<*>): FemaleProbeTimeBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as FemaleProbeTimeBean? ?: FemaleProbeTimeBean()
        }
    }
}
