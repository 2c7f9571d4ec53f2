/*
 * Close action for the banned-account dialog that only dismisses it, passed as a function value to
 * setOnCloseClick.
 */
package com.mm.module.message

import android.app.Dialog

/**
 * 关闭封禁用户通知弹窗的action
 */
object DismissBannedDialogAction : (Dialog) -> Unit {

    /**
     * 关闭弹窗
     */
    override fun invoke(dialog: Dialog) {
        dismissDialog(dialog)
    }

    /**
     * 关闭弹窗的具体实现
     */
    private fun dismissDialog(dialog: Dialog) {
        // 关闭弹窗
        dialog.dismiss()
    }
}
