/*
 * Bottom dialog that shows pay options. On view creation it passes the pay id and the wx and zfb
 * category codes from its arguments into PayTypeViewModel, clears AppConfig.sessionToken and
 * switches off the host BaseActivity's isEnabled while the dialog is open. onDestroyView writes
 * back the value read at creation. The view model's finishEvent dismisses the dialog.
 */
package com.mm.feature.pay.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.mm.feature.pay.R
import com.mm.feature.pay.vm.PayTypeViewModel
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.BaseDialog
import app.settings.AppConfig

class PayTypeDialog : BaseDialog(true, true) {

    /**
     * Holds the isEnabledFlag captured in onViewCreated, and stays true if it was never captured.
     */
    private var restoreStatusBar = true

    override fun getViewModel(): Class<*> {
        return PayTypeViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(res.R.style.TransDialogAnim)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_type
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        if (activity is BaseActivity<*>) (activity as BaseActivity<*>).isEnabled =
            restoreStatusBar
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewModel = viewModel as PayTypeViewModel

        //设置界面展示数据
        viewModel.bindData(arguments?.getInt("payId") ?: 0)
        // The fallback of 3 applies only when arguments is null. A bundle that lacks the key
        // returns 0 from getInt. Callers must use these exact keys; the wx key is camel case and
        // the zfb key is snake case.
        viewModel.bindWxData(arguments?.getInt("wxAvailablePayCategory") ?: 3)
        viewModel.bindZfbData(arguments?.getInt("zfb_available_pay_category") ?: 3)


        AppConfig.sessionToken = ""

        //弹窗显示期间关闭 Activity 的开关，onDestroyView 时恢复原值
        val activity = requireActivity()
        if (activity is BaseActivity<*>) {
            restoreStatusBar = (activity as BaseActivity<*>).isEnabledFlag
            // Only a true flag is switched off, and onDestroyView restores the captured value.
            if (restoreStatusBar) (activity as BaseActivity<*>).isEnabled = false
        }

        //关闭
        viewModel.finishEvent.observe(this, Observer { dismissAllowingStateLoss() })
    }
}
