/*
 * Unwraps a successful ResultBean's data as a CoinRechargeBean, or a new default CoinRechargeBean
 * when data is null; failures throw ServerException.
 */
package app.api

import com.mm.common.data.model.CoinRechargeBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object CoinRechargeMapper : Function<ResultBean<*>, CoinRechargeBean> {
    override fun apply(o: ResultBean<*>): CoinRechargeBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as CoinRechargeBean?) ?: CoinRechargeBean()
    }
}
