/*
 * Confirm callback for the WeChat 420 path; a false status does nothing.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import pay.recharge.RechargeApi

internal class WxRechargeConfirmAction(
    private val provider: PayProviderImpl,
    private val activity: FragmentActivity,
    private val payType: String,
    private val rechargeMenuId: Int,
    private val payAmount: String
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // Like the Alipay confirm: an unawaited options refresh, then the same order again,
            // now confirmed with "Y".
            RechargeApi.instance.fetchRechargeOptions()
                .subscribe(IgnoreSuccessConsumer, IgnoreErrorConsumer)
            provider.loadAPPRecharge(activity, payType, rechargeMenuId, payAmount, "Y")
        }
    }
}
