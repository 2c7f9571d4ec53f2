/*
 * Asks once more when the flash offer (CancelPayFlashDialog) is closed unpaid: the offer's coins
 * and price; paying goes on with the purchase (a ClickPayEvent for the recharge page), giving up
 * closes it.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import app.user.databinding.DialogCancelpayFlashConfirmBinding
import com.mm.common.data.event.ClickPayEvent
import com.mm.common.data.model.CoinRechargeBean
import com.mm.lib.base.download.EventBus
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.utils.GsonUtils
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancelPayFlashViewModel
import ext.clickWithDebounce

class CancelPayFlashConfirmDialog : BaseDialog(false, false) {

    override fun getViewModel(): Class<*> = CancelPayFlashViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_flash_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogCancelpayFlashConfirmBinding
        GsonUtils.getGson().fromJson(arguments?.getString("data"), CoinRechargeBean.RechargeComboBean::class.java)?.let {
            binding.tvContent.text = "${it.user_recharge_combo_coin}金币仅需￥${it.user_recharge_combo_fee}元，确定放弃吗？"
        }
        binding.tvCancel.clickWithDebounce { dismissAllowingStateLoss() }
        binding.tvPay.clickWithDebounce {
            EventBus.getDefault().post(ClickPayEvent())
            dismissAllowingStateLoss()
        }
    }
}
