/*
 * Bottom-anchored, full-width dialog that hands its ChatSettingBean to WatchComboViewModel once
 * its view is created. The rest of its behaviour comes from that view model and the
 * dialog_watch_combo layout. WatchEndDialog opens it with the settings it was itself given.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.vm.WatchComboViewModel
import res.StyleIds as CommonStyles

class WatchComboDialog(context: Context, val chatSettings: ChatSettingBean) : BaseDialog(
    cancelable = true,
    canceledOnTouchOutside = true
) {

    override fun getViewModel(): Class<*> {
        return WatchComboViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // window!! throws if no dialog window exists. Gravity, animation and full width are
        // applied, and the layoutParams are written back through attributes.
        dialog?.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(CommonStyles.TransDialogAnim)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_watch_combo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The settings reach the view model only after the base onViewCreated has run. The cast
        // relies on getViewModelClass returning WatchComboViewModel.
        super.onViewCreated(view, savedInstanceState)
        (viewModel as WatchComboViewModel).setChatSettings(chatSettings)
    }
}
