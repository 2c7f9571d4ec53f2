/*
 * Bottom-anchored, full-width options dialog. Its own ChatSettingViewModel is handed the caller's
 * ChatSettingsViewModel once the view exists. The constructor argument is kept only to be passed
 * to its chatVM in onViewCreated. getViewModel must keep returning ChatSettingViewModel,
 * or the cast there fails.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.ChatSettingViewModel
import com.mm.module.message.vm.ChatSettingsViewModel
import res.StyleIds as CommonStyles

class UserOptionsDialog(private val chatVM: ChatSettingsViewModel) : BaseDialog(
    cancelable = true,
    canceledOnTouchOutside = true
) {

    override fun getViewModel(): Class<out BaseViewModel> {
        return ChatSettingViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // window!! throws if no dialog window exists yet. Gravity and the slide animation go on
        // the window, the width becomes MATCH_PARENT, and the edited layoutParams are written back
        // through attributes without calling super.
        dialog?.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(CommonStyles.TransDialogAnim)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_options_user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as ChatSettingViewModel).chatVM = chatVM
    }
}
