/*
 * Confirm callback for the Alipay 420 path; a false status does nothing.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import pay.recharge.RechargeApi

internal class AliRechargeConfirmAction(
    private val provider: PayProviderImpl,
    private val activity: FragmentActivity,
    private val payType: String,
    private val rechargeMenuId: Int,
    private val payAmount: String
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // The options refresh is fired with both outcomes ignored and is not awaited, so the
            // H5 recharge page opens at once with the original values plus "Y".
            RechargeApi.instance.fetchRechargeOptions()
                .subscribe(IgnoreSuccessConsumer, IgnoreErrorConsumer)
            provider.loadH5RechargeWebView(
                activity,
                payType,
                rechargeMenuId,
                payAmount,
                "Y"
            )
        }
    }
}
