/*
 * The recharge service (IRechargeProvider, route /feature_pay/rechargeProvider): the quick
 * top-up sheet (ComboRechargeDialog) over the current screen, opened when the user runs short of
 * coins, in a call too. Nothing opens without a current screen.
 */
package com.mm.feature.pay

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.provider.IRechargeProvider
import com.mm.feature.pay.dialog.ComboRechargeDialog
import com.mm.lib.common.ActivityHolder

@Route(path = "/feature_pay/rechargeProvider")
class RechargeProviderImpl : IRechargeProvider {

    override fun init(context: Context?) {}

    override fun showRechargeDialog(needGetConfig: Boolean) {
        val activity = ActivityHolder.currentActivity() ?: return
        ComboRechargeDialog().show(activity.supportFragmentManager, "ComboRechargeDialog")
    }

    override fun showCallRecharge(avatar: String, selfAvatar: String, remainingSeconds: Long, callState: String) =
        showRechargeDialog(false)
}
