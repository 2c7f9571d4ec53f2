/*
 * A 312 dp wide first recharge dialog backed by FirstRechargeViewModel; it binds no data itself.
 * On view creation it clears AppConfig.sessionToken. When hosted by a BaseActivity whose
 * isEnabledFlag is true, it switches isEnabled off. onDestroyView writes the captured flag back.
 */
package com.mm.feature.pay.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.feature.pay.R
import com.mm.lib.common.vm.FirstRechargeViewModel
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.BaseDialog
import app.settings.AppConfig

class FirstRechargeDialog : BaseDialog(false,false) {

    /**
     * The captured isEnabledFlag. It stays true until onViewCreated reads it.
     */
    private var restoreStatusBar = true

    override fun getViewModel(): Class<*> {
        return FirstRechargeViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // 312 dp is converted to pixels for the device density before the base call applies the
        // params.
        layoutParams.width = DensityUtil.dp2px( requireContext(),  312F)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        if (activity is BaseActivity<*>) (activity as BaseActivity<*>).isEnabled =
            restoreStatusBar
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        AppConfig.sessionToken = ""

        //弹窗显示期间关闭 Activity 的开关，onDestroyView 时恢复原值
        val activity = requireActivity()
        if (activity is BaseActivity<*>) {
            restoreStatusBar = (activity as BaseActivity<*>).isEnabledFlag
            // A false flag is left alone, so the restore in onDestroyView writes false back
            // unchanged.
            if (restoreStatusBar) (activity as BaseActivity<*>).isEnabled = false
        }
    }
}
