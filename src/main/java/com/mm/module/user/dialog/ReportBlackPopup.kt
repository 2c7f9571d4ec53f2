/*
 * The "more" menu of another user's profile page: 投诉 hands on 1, 拉黑 (or 取消拉黑 when the user
 * is already blocked) hands on 2; either closes the menu first.
 */
package com.mm.module.user.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.user.databinding.PopupReportBlackBinding
import com.lxj.xpopup.core.PositionPopupView
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class ReportBlackPopup(
    context: Context,
    private val isBlacked: Boolean,
    private val onAction: (Int) -> Unit,
) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.popup_report_black

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupReportBlackBinding>(popupImplView)!!
        binding.tvBlack.text = if (isBlacked) "取消拉黑" else "拉黑"
        binding.tvReport.clickWithDebounce { dismiss(); onAction(1) }
        binding.tvBlack.clickWithDebounce { dismiss(); onAction(2) }
    }
}
