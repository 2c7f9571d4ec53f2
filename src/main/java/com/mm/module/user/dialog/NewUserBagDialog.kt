/*
 * Non-cancelable new-user gift bag dialog. Its view model receives the TaskBean given at
 * construction, and the dialog closes only when that view model's finishEvent fires.
 */
package com.mm.module.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.common.data.model.TaskBean
import com.mm.lib.base.utils.DensityUtil as DisplayUtils
import com.mm.lib.common.BaseDialog
import com.mm.module.user.R
import com.mm.module.user.vm.RegisterGiftViewModel

class NewUserBagDialog(context: Context, private val taskBean: TaskBean) : BaseDialog(canceledOnTouchOutside = false, cancelable = false) {
    override fun getViewModel(): Class<*> {
        return RegisterGiftViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // Width is the screen width minus dp2px(60f), so the dialog is inset from the screen
        // edges.
        layoutParams.width = DisplayUtils.getScreenWidth(requireContext()) - DisplayUtils.dp2px(60f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId() = R.layout.user_dialog_new_user_bag

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel as RegisterGiftViewModel
        // The observer is bound to the fragment itself rather than its view lifecycle, which the
        // lint suppression above allows.
        viewModel.finishEvent.observeEvent(this) { dismiss() }
        viewModel.updateTickets(taskBean)
    }


}
