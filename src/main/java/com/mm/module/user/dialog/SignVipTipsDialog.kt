/*
 * Tells a user whose sign-in was refused that signing in needs VIP: open goes to the VIP centre,
 * cancel closes the dialog.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import app.user.databinding.DialogSignVipTipsBinding
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class SignVipTipsDialog : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_sign_vip_tips

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogSignVipTipsBinding
        binding.tvOpen.clickWithDebounce {
            RouterUtil.build("/vipCenter/activity").launch()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.clickWithDebounce { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance() = SignVipTipsDialog()
    }
}
