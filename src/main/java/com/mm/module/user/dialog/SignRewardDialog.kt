/*
 * The sign-in reward dialog that the mine tab opens from its streak line: the reward of each day
 * of the sign-in calendar (PaySubmitViewModel), closed with its button.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.databinding.PaySubmitBinding
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.PaySubmitViewModel

class SignRewardDialog : BaseDialog(true, true) {
    companion object {
        fun newInstance(newUserSign: String) = SignRewardDialog().apply {
            arguments = Bundle().apply { putString("new_user_sign", newUserSign) }
        }
    }

    override fun getViewModel(): Class<*> = PaySubmitViewModel::class.java

    override fun getLayoutId() = UserLayoutIds.dialog_sign_reward

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = DensityUtil.dp2px(requireContext(), 308F)
        super.applyLayoutParams(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PaySubmitBinding).itemList.layoutManager = LinearLayoutManager(requireContext())
        (viewModel as PaySubmitViewModel).loadRewards(arguments?.getString("new_user_sign") ?: "")
    }
}
