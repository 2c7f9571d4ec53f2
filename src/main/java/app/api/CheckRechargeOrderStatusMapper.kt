/*
 * Unwraps a successful ResultBean's data as a CheckRechargeOrderStatusBean; an unsuccessful one
 * throws ServerException with its code, message and the bean.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import io.reactivex.rxjava3.functions.Function

object CheckRechargeOrderStatusMapper : Function<ResultBean<*>, CheckRechargeOrderStatusBean> {
    override fun apply(o: ResultBean<*>): CheckRechargeOrderStatusBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        // Null data yields a newly constructed default bean, so callers never receive null.
        return (o.data as CheckRechargeOrderStatusBean?) ?: CheckRechargeOrderStatusBean()
    }
}
