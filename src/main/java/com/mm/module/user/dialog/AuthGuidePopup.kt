/*
 * A popup that tells the user an action needs real-person certification (the given text) and
 * offers the way there: go opens the certification centre.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.UserDialogAuthGuideBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class AuthGuidePopup(context: Context, private val content: String) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.user_dialog_auth_guide

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<UserDialogAuthGuideBinding>(popupImplView)!!
        binding.tvContent.text = content
        binding.tvGo.clickWithDebounce {
            RouterUtil.build("/module_user/authCenter/activity").launch()
            dismiss()
        }
    }
}
