/*
 * The coin recharge page (/module_user/coinRecharge/activity): the balance, the coin combos and the
 * pay channels of RechargeViewModel on layout activity_coin_recharge. A purchase (the view model's
 * purchaseCommand, with the chosen combo's id) goes to the pay module, which creates the order in
 * the chosen channel.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.provider.IPayProvider
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.RechargeViewModel

@Route(path = "/module_user/coinRecharge/activity")
class CoinRechargeActivity : BaseActivity<RechargeViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_coin_recharge

    override fun getViewModelClass(): Class<*> = RechargeViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        vm.loadRechargeList()
        vm.purchaseCommand.observe(this) { comboId ->
            RouterUtil.load<IPayProvider?>(IPayProvider::class.java)?.loadRechargePage(
                this, vm.payType, comboId ?: 0, vm.wxAvailablePayCategory, vm.zfbAvailablePayCategory,
                vm.selectedCombo?.user_recharge_combo_fee.orEmpty()
            )
        }
    }
}
