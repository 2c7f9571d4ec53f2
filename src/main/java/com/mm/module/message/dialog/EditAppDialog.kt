/*
 * Centered exit dialog over ExitDialogViewModel (layout im_dialog_edit_app), shown by the main
 * screen on MessageCommandEvent.SHOW_EDIT_APP_DIALOG. The constructor's logout is handed to the
 * view model once the view exists: its confirm then logs out, else it ends the app.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.lib.base.utils.DensityUtil as ScreenUtils
import com.mm.lib.common.BaseDialog
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.ExitDialogViewModel

class EditAppDialog(private val logout: Boolean) : BaseDialog(
    cancelable = true,
    canceledOnTouchOutside = true
) {

    override fun getViewModel(): Class<*> {
        return ExitDialogViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = ScreenUtils.getScreenWidth(requireContext()) - ScreenUtils.dp2px(68f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.im_dialog_edit_app
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as ExitDialogViewModel).logout = logout
    }
}
