/*
 * Unwraps a successful ResultBean's data as a HiddenOnlineBean, or a new default HiddenOnlineBean
 * when data is null; failures throw ServerException.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.HiddenOnlineBean
import io.reactivex.rxjava3.functions.Function

object HiddenOnlineMapper : Function<ResultBean<*>, HiddenOnlineBean> {
    override fun apply(o: ResultBean<*>): HiddenOnlineBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as HiddenOnlineBean?) ?: HiddenOnlineBean()
    }
}
