/*
 * Logs a successful Alipay recharge, then opens it.data via PayRouter.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import app.settings.AppConfig
import com.mm.feature.pay.bean.AliPayBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class AliRechargeSuccessHandler(
    private val payType: String,
    private val activity: FragmentActivity
) : Consumer<AliPayBean> {

    override fun accept(it: AliPayBean) {
        LTLogUtil.userI("aliPayRecharge  --> ${payType}=SUCCESS")
        // One-shot: the first success while the flag is set stores user_recharge_order_id and
        // clears the flag, so later successes keep that token.
        if (AppConfig.enabledFlag) {
            AppConfig.enabledFlag = false
            AppConfig.sessionToken = it.user_recharge_order_id
        }
        PayRouter.instance.navigate(
            activity,
            it.data
        )

    }


}
