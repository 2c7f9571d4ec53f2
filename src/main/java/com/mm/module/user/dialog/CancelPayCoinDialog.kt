/*
 * Shows a fixed-size cancel-payment prompt, 295 by 380 dp, with two buttons. Cancel just closes
 * it. Pay first calls the optional listener and then closes it, so a caller that wants the
 * confirmation must set listener before the tap.
 */
package com.mm.module.user.dialog

import android.view.WindowManager
import com.mm.lib.base.utils.dpToPx
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancelPayCoinViewModel
import app.user.databinding.DialogCancelpayCoinBinding
import ext.clickWithDebounce

class CancelPayCoinDialog : BaseDialog(false, false) {
    interface PayListener {
        fun onPayConfirmed()
    }

    var listener: PayListener? = null

    override fun getViewModel(): Class<*> = CancelPayCoinViewModel::class.java
    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_coin

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = 295f.dpToPx()
        layoutParams.height = 380f.dpToPx()
        super.applyLayoutParams(layoutParams)
        val binding = binding as DialogCancelpayCoinBinding

        // Both click handlers are attached here, after the base class has applied the size, so
        // binding must already be available when the layout params are applied.
        binding.tvCancel.clickWithDebounce {
            dismiss()
        }

        binding.tvPay.clickWithDebounce {
            listener?.onPayConfirmed()
            dismiss()
        }
    }
}
