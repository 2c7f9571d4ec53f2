/*
 * The in-app notice of the message module: a banner at the top of the screen in front, telling of
 * a message (the sender's nickname and the text), a system notice or a gift that came in while the
 * user is elsewhere in the app. A tap on a message notice opens the chat with its sender; the
 * banner goes after three seconds, and showing stays true while one is up. An incoming call that
 * rings while the app is in the background is kept as the pending call and announced by a
 * notification; when the app comes to the foreground the kept call opens its call page, unless
 * its end was signalled meanwhile.
 */
package com.mm.module.message.utils

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.mm.common.data.event.AppStatusEvent
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.disposables.CompositeDisposable

object NoticeHelper {
    private const val SHOW_MILLIS = 3000L
    private var showing = false

    /** The incoming call kept while it could not be answered, with its call type. */
    var pendingCall: CallResultBean? = null
        private set
    var pendingRtcType: String = ""
        private set
    private var pendingEnterType = ""
    private val pendingWatch = CompositeDisposable()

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

    fun savePendingCall(callResult: CallResultBean, rtcType: String, enterType: String = "mic_enter_private") {
        clearPendingCall()
        pendingCall = callResult
        pendingRtcType = rtcType
        pendingEnterType = enterType
        val caller = callResult.sender_match_user.user_name
        val notification = OppoChannelUtil.buildNotification(AppContext.getContext(), "来电", "$caller 邀请你通话")
        notificationManager().notify(callResult.match_call_id, notification)
        pendingWatch.add(EventBus.getDefault().toObservable(AppStatusEvent::class.java)
            .filter { it.status != "background_status" }
            .subscribe { openPendingCall() })
        pendingWatch.add(EventBus.getDefault().toObservable(MsgCommandEvent::class.java)
            .filter { it.match_call_id == callResult.match_call_id.toString() && it.type in setOf("matching_hangup", "call_kill", "call_push_message") }
            .subscribe { clearPendingCall() })
    }

    /** The app came to the foreground: the kept call opens as a call received in the foreground does. */
    private fun openPendingCall() {
        val callResult = pendingCall ?: return
        val rtcType = pendingRtcType
        val enterType = pendingEnterType
        clearPendingCall()
        RouterUtil.build("/module_message/call/activity").greenChannel().apply {
            withString("mic_enter_type", enterType)
            withString("rtcType", rtcType)
            withString("toUserId", callResult.sender_match_user.user_id.toString())
            withObject("callResult", callResult)
        }.launch()
    }

    private fun clearPendingCall() {
        pendingWatch.clear()
        pendingCall?.let { notificationManager().cancel(it.match_call_id) }
        pendingCall = null
        pendingRtcType = ""
    }

    private fun notificationManager() =
        AppContext.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
}
