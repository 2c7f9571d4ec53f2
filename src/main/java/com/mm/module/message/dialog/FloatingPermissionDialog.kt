/*
 * Shows a fixed-text dialog asking for floating-window permission so the call page can be
 * minimized. Both buttons close it. Only confirm then runs dismissCallback2, so the caller decides
 * what happens after the user agrees.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.lib.base.utils.DensityUtil as ScreenUtils
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import app.call.databinding.FloatingPermissionBinding

class FloatingPermissionDialog : BaseDialog(false, false) {

    /**
     * Set by the caller before the user taps confirm. If it is left null, confirm only closes the
     * dialog.
     */
    var dismissCallback2: (() -> Unit)? = null

    override fun getViewModel(): Class<out BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // Width is the screen width minus 94dp. For example, a 1080px screen at 3x density gives
        // 1080 - 282 = 798px. It is set before super so the base implementation receives the
        // narrowed width.
        layoutParams.width = ScreenUtils.getScreenWidth(requireContext())-ScreenUtils.dp2px(94f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.im_dialog_suspension
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FloatingPermissionBinding).apply {
            tvTitle.text = "权限申请"
            tvContent.text = "开启悬浮窗权限可以最小化通话页面哦~"
            ivIcon.setImageResource(MessageDrawables.ic_call_float)
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                // The callback runs after dismiss() is requested, so whatever it opens does not
                // appear behind this dialog.
                dismiss()
                dismissCallback2?.invoke()
            }
        }
    }
}
