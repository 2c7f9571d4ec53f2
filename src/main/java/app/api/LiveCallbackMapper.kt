/*
 * Unwraps a successful ResultBean's data as a LiveCallbackBean, or a new default LiveCallbackBean
 * when data is null; failures throw ServerException.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.LiveCallbackBean
import io.reactivex.rxjava3.functions.Function

object LiveCallbackMapper : Function<ResultBean<*>, LiveCallbackBean> {
    override fun apply(o: ResultBean<*>): LiveCallbackBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as LiveCallbackBean?) ?: LiveCallbackBean()
    }
}
