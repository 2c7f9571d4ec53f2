/*
 * A sign-in dialog reads a SignInBean from its arguments, hands it to SignInViewModel and shows
 * the items in a four-column grid. Instances come from newInstance, which stores the bean under
 * "key_sign_bean". A dialog built without arguments falls back to a default SignInBean. The
 * companion's createSignInData returns a SignInNewUserDialog rather than this class.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.common.data.model.SignInBean
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.SignInViewModel
import app.user.databinding.DialogSignBinding as SignInBinding

class SignInDialog: BaseDialog(true, true) {

    private var signInBean: SignInBean? = null

    override fun getViewModel(): Class<*> = SignInViewModel::class.java

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The fixed 308dp width is converted to pixels, for example 924px at 3x density.
        layoutParams.width = DensityUtil.dp2px(requireContext(), 308F)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId() = UserLayoutIds.dialog_sign

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as SignInBinding
        // A missing argument yields a fresh SignInBean, so signInBean is non-null afterwards and
        // the run block below always calls setSignInData.
        signInBean = (arguments?.getSerializable("key_sign_bean") ?: SignInBean()) as SignInBean
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.spanSizeLookup = SignInSpanSizeLookup()
        binding.recyclerView.layoutManager = gridLayoutManager
        signInBean?.run {
            (viewModel as SignInViewModel).updateSignData(this)
        }
    }

    // Every seventh item spans two columns
    private class SignInSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Positions 6, 13, 20 and so on take two spans. With four columns, positions 0–3 fill
            // one row and 4, 5 and 6 (1+1+2) fill the next, so every seven items make two full
            // rows.
            return if (position % 7 == 6) {
                2
            } else {
                1
            }
        }
    }

    companion object {

        /**
         * This delegates entirely to SignInNewUserDialog.newInstance with the same bean.
         */
        fun createSignInData(signBean: SignInBean): SignInNewUserDialog {
            return SignInNewUserDialog.newInstance(signBean)
        }

        fun newInstance(signBean: SignInBean): SignInDialog {
            val signInDialog = SignInDialog()
            val args = Bundle()
            args.putSerializable("key_sign_bean", signBean)
            signInDialog.arguments = args
            return signInDialog
        }
    }
}
