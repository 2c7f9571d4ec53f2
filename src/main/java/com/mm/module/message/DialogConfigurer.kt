/*
 * Fills a CommonDialog builder with its cancel and confirm click handlers when the object is
 * invoked as a function, for example when passed where a builder callback is expected.
 */
package com.mm.module.message

import android.app.Dialog
import com.mm.lib.common.dialog.CommonDialog

/**
 * 单按钮弹窗配置器：为 builder 注入取消与确认两个点击回调。
 */
object DialogConfigurer : (CommonDialog.CommonDialogBuilder) -> Unit {
    override fun invoke(p1: CommonDialog.CommonDialogBuilder) {
        configure(p1)
    }

    private fun configure(p: CommonDialog.CommonDialogBuilder) {
        // Both handlers are method references on this singleton, so every builder configured
        // through it shares the same two callbacks.
        p.setCancelClick(DialogConfigurer::dismissAction)
        p.setConfirmClick(DialogConfigurer::onPositiveAction)
    }

    /** 取消行为。 */
    private fun dismissAction(v: Dialog) {
    }

    /** 主按钮动作。 */
    private fun onPositiveAction(v: Dialog) {
    }
}
