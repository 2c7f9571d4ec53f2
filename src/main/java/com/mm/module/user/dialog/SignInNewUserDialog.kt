/*
 * Shows the new-user sign-in dialog. It reads a SignInBean from its arguments, lays the items out
 * in a four-column grid whose seventh cell is double width, and passes the bean to SignInViewModel
 * with isNewUser set to true. Create it through newInstance, so the bean is stored under the same
 * key that onViewCreated reads back.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.common.data.model.SignInBean
import com.mm.lib.base.utils.DensityUtil as DensityUtils
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.SignInViewModel
import app.user.databinding.DialogSignNewUserBinding

/**
 * 新用户签到弹窗
 */
class SignInNewUserDialog : BaseDialog(false, false) {
    // The seventh item takes two columns, all others one
    class NewUserSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * With four columns, positions 0 to 3 fill the first row, and 4, 5 and the double-width 6
         * fill the second, so seven items make two full rows.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == 6) 2 else 1
        }
    }

    override fun getViewModel(): Class<*> = SignInViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_sign_new_user

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = DensityUtils.dip2px(requireContext(), 319f)
        super.applyLayoutParams(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogSignNewUserBinding
        // The safe cast gives null when the argument is missing or has another type, instead of
        // throwing.
        val signBean = arguments?.getSerializable("key_sign_bean") as? SignInBean
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = NewUserSpanSizeLookup()
        binding.recyclerView.layoutManager = layoutManager
        // With no bean, updateSignData is never called and only the empty grid setup is applied.
        signBean?.let {
            (viewModel as SignInViewModel).updateSignData(it, isNewUser = true)
        }
    }

    companion object {
        fun newInstance(signBean: SignInBean) = SignInNewUserDialog().apply {
            arguments = Bundle().apply {
                putSerializable("key_sign_bean", signBean)
            }
        }
    }
}
