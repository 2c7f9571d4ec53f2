/*
 * A popup that asks a user without real-person certification to get it first: go opens the
 * certification centre.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.UserDialogAuthRedBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class AuthRedPopup(context: Context) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.user_dialog_auth_red

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<UserDialogAuthRedBinding>(popupImplView)!!
        binding.tvGo.clickWithDebounce {
            RouterUtil.build("/module_user/authCenter/activity").launch()
            dismiss()
        }
    }
}
