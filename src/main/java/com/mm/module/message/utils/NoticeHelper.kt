/*
 * The in-app notice of the message module: a banner at the top of the screen in front, telling of
 * a message (the sender's nickname and the text), a system notice or a gift that came in while the
 * user is elsewhere in the app. A tap on a message notice opens the chat with its sender; the
 * banner goes after three seconds, and showing stays true while one is up. An incoming call that
 * cannot be answered now is kept as the pending call and announced by a notification.
 */
package com.mm.module.message.utils

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.module.message.msg.MessageObtain

object NoticeHelper {
    private const val SHOW_MILLIS = 3000L
    private var showing = false

    /** The incoming call kept while it could not be answered, with its call type. */
    var pendingCall: CallResultBean? = null
        private set
    var pendingRtcType: String = ""
        private set

    fun isShowing(): Boolean = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun showNotice(fromUser: UserInfo, content: String, msgType: String, chatUp: String = "") {
        val activity = ActivityHolder.getTopActivity()
        if (activity == null) {
            showing = false
            return
        }
        val text = when (msgType) {
            MessageObtain.TYPE_IMAGE -> "[图片消息]"
            MessageObtain.TYPE_VOICE -> "[语音消息]"
            else -> content
        }
        val banner = TextView(activity).apply {
            this.text = if (fromUser.user_nickname.isEmpty()) text else "${fromUser.user_nickname}：$text"
            setBackgroundColor(Color.parseColor("#E6333333"))
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
        }
        if (fromUser.user_id.isNotEmpty()) {
            banner.setOnClickListener {
                (banner.parent as? ViewGroup)?.removeView(banner)
                showing = false
                RouterUtil.build("/module_message/chat/activity").withString("toUserInfo", Gson().toJson(fromUser)).launch()
            }
        }
        val root = activity.window.decorView as ViewGroup
        root.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner.postDelayed({
            (banner.parent as? ViewGroup)?.removeView(banner)
            showing = false
        }, SHOW_MILLIS)
    }

    /** A gift from the user whose chat or call is on screen: the notice tells of it. */
    fun appendGift(message: IMMessage) {
        showing = true
        showNotice(message.fromUser, "送给你一个礼物", MessageObtain.TYPE_GIFT)
    }

    fun savePendingCall(callResult: CallResultBean, rtcType: String) {
        pendingCall = callResult
        pendingRtcType = rtcType
        val caller = callResult.sender_match_user.user_name
        val notification = OppoChannelUtil.buildNotification(AppContext.getContext(), "来电", "$caller 邀请你通话")
        val manager = AppContext.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.notify(callResult.match_call_id, notification)
    }
}
