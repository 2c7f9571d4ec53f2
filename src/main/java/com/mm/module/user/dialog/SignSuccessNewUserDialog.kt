/*
 * Shows the new-user sign-in success dialog. newInstance stores a SignInSuccessBean in the
 * arguments, and onViewCreated reads it back and passes it to SignInRewardViewModel.updateRewards.
 * Width is 320 dp, converted with the application context rather than the dialog's own context.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.mm.lib.base.utils.DensityUtil as DensityUtils
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.SignInSuccessBean
import com.mm.module.user.vm.SignInRewardViewModel

/**
 * 新用户签到成功弹窗
 */
class SignSuccessNewUserDialog : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = SignInRewardViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_sign_success_new_user

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = DensityUtils.dip2px(AppContext.getContext(), 320f)
        super.applyLayoutParams(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to a new SignInSuccessBean, so updateRewards always
        // receives a value. A stored value of another type fails the hard cast with
        // ClassCastException.
        val data = (arguments?.getSerializable("key_sign_success_bean") ?: SignInSuccessBean()) as SignInSuccessBean
        (viewModel as SignInRewardViewModel).updateRewards(data)
    }

    companion object {
        fun newInstance(signSuccessBean: SignInSuccessBean) = SignSuccessNewUserDialog().apply {
            arguments = Bundle().apply {
                putSerializable("key_sign_success_bean", signSuccessBean)
            }
        }
    }
}
