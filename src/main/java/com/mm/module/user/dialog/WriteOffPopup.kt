/*
 * Tells the user an account is being written off (cancelled): the user's own (isPlayer) or the
 * other side's. For the own account, the button opens the cancellation screen, where it can be
 * restored; otherwise it closes the popup.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.PopupWriteOffBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class WriteOffPopup(context: Context, private val isPlayer: Boolean) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.popup_write_off

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupWriteOffBinding>(popupImplView)!!
        binding.tvContent.text = if (isPlayer) "您的账号正在注销中" else "对方账号已注销"
        binding.tvConfirm.clickWithDebounce {
            if (isPlayer) RouterUtil.build("/module_user/cancellation/activity").launch()
            dismiss()
        }
    }
}
