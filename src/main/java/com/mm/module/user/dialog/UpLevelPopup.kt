/*
 * Congratulates the user on a new level: level 1 is the wealth (rich) grade, 2 the charm grade,
 * levelValue the grade reached. The button opens the level page.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.PopupUpLevelBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class UpLevelPopup(context: Context, private val levelValue: String, private val level: Int) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.popup_up_level

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupUpLevelBinding>(popupImplView)!!
        binding.tvLevel.text = "恭喜${if (level == 1) "财富" else "魅力"}等级升至 Lv.$levelValue"
        binding.tvConfirm.clickWithDebounce {
            RouterUtil.build("/module_user/richCharmLevel/activity").launch()
            dismiss()
        }
    }
}
