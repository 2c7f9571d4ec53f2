/*
 * Logs a successful Alipay VIP recharge and opens it.data via PayRouter before touching AppConfig.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import app.settings.AppConfig
import com.mm.feature.pay.bean.AliPayBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class AliVipRechargeSuccessHandler(
    private val payType: String,
    private val activity: FragmentActivity
) : Consumer<AliPayBean> {

    override fun accept(it: AliPayBean) {
        LTLogUtil.userI("aliPayVipRecharge  --> ${payType}=SUCCESS")
        PayRouter.instance.navigate(
            activity,
            it.data
        )
        // One-shot: only while enabledFlag is set is user_recharge_order_id stored, and clearing
        // the flag stops later successes from replacing it.
        if (AppConfig.enabledFlag) {
            AppConfig.enabledFlag = false
            AppConfig.sessionToken = it.user_recharge_order_id
        }
    }
}
