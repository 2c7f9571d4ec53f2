/*
 * The discounted first-recharge offer shown when a male user backs out of paying: its view model
 * (CancelPayViewModel) loads the offer's price, coins and extra gifts; pay starts the purchase with
 * the pay type, combo and amount the caller put in the arguments, and close dismisses it.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import app.user.databinding.DialogCancelpayDiscountBinding
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancelPayViewModel
import ext.clickWithDebounce

class CancelPayDiscountDialog : BaseDialog(false, false) {

    override fun getViewModel(): Class<*> = CancelPayViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_discount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogCancelpayDiscountBinding
        val args = arguments ?: Bundle()
        binding.tvClose.clickWithDebounce { dismissAllowingStateLoss() }
        binding.tvPay.clickWithDebounce {
            val viewModel = viewModel as CancelPayViewModel
            viewModel.pay(
                args.getString("mPayType"), args.getInt("firstRechargeId"),
                args.getString("firstRechargeAmount")?.toDoubleOrNull()?.toInt(),
                viewModel.totalCoinText.value?.toIntOrNull(), ""
            )
        }
    }
}
