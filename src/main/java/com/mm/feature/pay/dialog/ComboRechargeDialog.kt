/*
 * Full-width bottom dialog backed by ComboRechargeViewModel that slides in with TransDialogAnim.
 * Creating its view clears AppConfig.sessionToken. When the host is a BaseActivity with
 * isEnabledFlag set, it switches isEnabled off. onDestroyView restores the value captured at
 * creation.
 */
package com.mm.feature.pay.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.mm.feature.pay.R
import com.mm.feature.pay.vm.ComboRechargeViewModel
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.BaseDialog
import app.settings.AppConfig

class ComboRechargeDialog : BaseDialog(true,true) {

    private var restoreStatusBar = true

    override fun getViewModel(): Class<*> {
        return ComboRechargeViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // dialog and window are asserted non-null. The params go straight to the window
        // attributes, and the base implementation is not called.
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(res.R.style.TransDialogAnim)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_combo_recharge
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        // Restores the captured value before base teardown. If onViewCreated never ran, true is
        // written.
        if (activity is BaseActivity<*>) (activity as BaseActivity<*>).isEnabled = restoreStatusBar
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Cleared each time the view is created, before the activity switch is changed.
        AppConfig.sessionToken = ""

        //弹窗显示期间关闭 Activity 的开关，onDestroyView 时恢复原值
        val activity = requireActivity()
        if (activity is BaseActivity<*>) {
            restoreStatusBar = (activity as BaseActivity<*>).isEnabledFlag
            if (restoreStatusBar) (activity as BaseActivity<*>).isEnabled = false
        }
    }
}
