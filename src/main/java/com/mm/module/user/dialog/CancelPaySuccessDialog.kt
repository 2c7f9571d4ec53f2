/*
 * Shows the payment success panel pinned to the bottom of the screen, at full width and 300 dp
 * high. It uses the plain BaseViewModel because it loads no data of its own.
 * AppConfig.sessionToken is reassigned each time the layout params are applied, before the gravity
 * and size are set.
 */
package com.mm.module.user.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.mm.lib.base.utils.dpToPx
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import app.settings.AppConfig

class CancelPaySuccessDialog : BaseDialog(true, true) {
    override fun getViewModel(): Class<*> = BaseViewModel::class.java
    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_pay_success


    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        AppConfig.sessionToken = ""

        // Gravity is set on the dialog's window directly. The safe calls make this step do nothing
        // while the dialog or its window is null.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = 300f.dpToPx()
        super.applyLayoutParams(layoutParams)
    }

}
