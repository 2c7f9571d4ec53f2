/*
 * Tells the user an account is banned: the user's own (isPlayer) or the other side's; the button
 * closes it.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.PopupForbidBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class ForbidPopup(context: Context, private val isPlayer: Boolean) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.popup_forbid

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupForbidBinding>(popupImplView)!!
        binding.tvContent.text = if (isPlayer) "您的账号因违规已被封禁" else "对方账号因违规已被封禁"
        binding.tvConfirm.clickWithDebounce { dismiss() }
    }
}
