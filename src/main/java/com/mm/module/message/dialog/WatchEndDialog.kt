/*
 * Centered dialog telling the user that their guarding of chatSettings' user has finished. Its
 * button chains into WatchComboDialog for the same ChatSettingBean, so that object travels
 * unchanged from this dialog into the combo dialog's view model.
 */
package com.mm.module.message.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.lib.base.utils.DensityUtil as ScreenUtils
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.ChatSettingBean
import app.call.databinding.WatchEndBinding
import ext.clickWithDebounce as singleClick

class WatchEndDialog(context: Context, val chatSettings: ChatSettingBean) : BaseDialog(
    cancelable = true,
    canceledOnTouchOutside = true
) {

    override fun getViewModel(): Class<*> {
        return BaseViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // Width is the screen width minus 68dp. For example, 1080px at 3x density gives 1080 - 204
        // = 876px. This makes it wider than the permission dialog.
        layoutParams.width = ScreenUtils.getScreenWidth(requireContext()) - ScreenUtils.dp2px(68f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_watch_end
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as WatchEndBinding).watchStub.text = "缺守护"
        (binding as WatchEndBinding).tvContent.text =
            "您对${chatSettings.user_nickname}的守护已完成"
        (binding as WatchEndBinding).tvRightWatch.singleClick {
            // The combo dialog is shown on the activity's fragment manager before this one is
            // dismissed. It therefore belongs to the activity and stays open after this dialog
            // closes.
            WatchComboDialog(requireContext(), chatSettings)
                                           .show(requireActivity().supportFragmentManager, "WatchComboDialog")
            dismiss()
        }
    }
}
