/*
 * Shows a fixed-size VIP cancel-payment prompt, 295 by 380 dp. Its cancel and pay handlers are
 * attached in applyLayoutParams after the base sizing. Cancel dismisses the dialog. Pay only calls
 * the optional listener and leaves the dialog open.
 */
package com.mm.module.user.dialog

import android.view.WindowManager
import com.mm.lib.base.utils.dpToPx
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancelPayVipViewModel
import app.settings.AppConfig
import app.user.databinding.DialogCancelpayVipBinding
import ext.clickWithDebounce

class CancelPayVipDialog : BaseDialog(false, false) {
    interface PayListener {
        fun onPayConfirmed()
    }

    var listener: PayListener? = null

    override fun getViewModel(): Class<*> = CancelPayVipViewModel::class.java
    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_vip

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {

        // This runs on every call to applyLayoutParams, before any sizing, so the token is
        // reassigned whenever the layout is applied.
        AppConfig.sessionToken = ""

        layoutParams.width = 295f.dpToPx()
        layoutParams.height = 380f.dpToPx()
        super.applyLayoutParams(layoutParams)
        val binding = binding as DialogCancelpayVipBinding

        binding.tvCancel.clickWithDebounce {
            dismiss()
        }

        binding.tvPay.clickWithDebounce {
            listener?.onPayConfirmed()
        }
    }
}
