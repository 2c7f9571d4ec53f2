/*
 * Dialog-button action that dismisses the given dialog and then routes to the login activity. As a
 * function value, it can be passed directly to setOnButtonClick.
 */
package com.mm.module.message

import android.app.Dialog
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

object GoToLoginAction : (Dialog) -> Unit {

    /**
     * 关闭弹窗并跳转到登录页面
     */
    override fun invoke(dialog: Dialog) {
        dismissAndLaunchLogin(dialog)
    }

    /**
     * 关闭弹窗并跳转到登录页面的实现
     */
    private fun dismissAndLaunchLogin(dialog: Dialog) {
        // 关闭弹窗
        dialog.dismiss()
        // 跳转到登录页面
        RouterUtil.build("/module_login/login/activity")
            .launch()
    }
}
