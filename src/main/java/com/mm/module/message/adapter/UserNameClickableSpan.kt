/*
 * Handles a tap on one nickname. It records the tap under the same preference key the adapter
 * reads, and refreshes the adapter so the name is redrawn grey. It then opens the user's page
 * unless the notice is more than ten minutes old.
 */
package com.mm.module.message.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

import app.settings.UserStateKeys as UserKey

import toast.ToastUtil.showToast

class UserNameClickableSpan(
    private val groupChatId: String,
    private val userId: String,
    private val adapter: OnlineNoticeListAdapter,
    private val createTime: Long
) : ClickableSpan() {

    override fun onClick(widget: View) {
        PreferenceUtil.putBoolean(UserKey.onlineClickUserKey(groupChatId, userId), true)
        adapter.notifyDataSetChanged()
        val curTime = System.currentTimeMillis()
        //超时直接返回
        val diff = (curTime / 1000) - createTime
        if (diff > 10 * 60) {
            showToast("该条通知已超时，不支持查看")
            return
        }
        RouterUtil.build("/module_user/userMain/activity")
            .withString("userId", userId)
            .launch()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
