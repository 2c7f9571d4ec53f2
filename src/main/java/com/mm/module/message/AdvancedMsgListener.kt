/*
 * Takes each new message from the V2TIM SDK and turns custom JSON signals into app actions: chat
 * and call events, banners, notifications, call screens, dialogs, toasts and stored preference
 * flags. A custom payload is decoded as UTF-8 and parsed into a BaseIMMessage. It is unwrapped
 * once when it comes inside a family_tourist_session envelope, then dispatched on its type string.
 * Most branches read the untyped data field again as a typed bean or JsonObject and post an event
 * on the app EventBus. Call branches first check shared state (message provider call status,
 * RtcCallHelper, the enter_mic_ing preference, the top activity) before routing to the call page.
 * The other listener callbacks only log or do nothing.
 */
package com.mm.module.message

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.common.data.event.EventManHeartBeatCourtesy
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.event.PayEvent
import com.mm.common.data.event.RobCommandEvent
import com.mm.common.data.event.RoomMessageEvent
import com.mm.common.data.event.RxCommonEvent
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.RobChatBean
import com.mm.common.data.model.ScalarBean
import com.mm.common.data.model.TaskBean
import com.mm.common.data.model.UserCheckVideoBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus as AppEventBus
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.GsonUtils
import com.mm.module.message.dialog.OneKeyProbeDialog
import com.mm.module.message.event.NewMessageEvent
import com.mm.module.message.event.OnlinePushNoticeEvent
import com.mm.module.message.event.SendMessageBeforeCheckEvent
import com.mm.module.message.event.SystemMessageEvent
import com.mm.module.message.event.UserLookMeEvent
import com.mm.module.message.model.ConversationBean
import com.mm.module.message.model.OnlineNoticeListBean
import com.mm.module.message.msg.BaseIMMessage
import com.mm.module.message.msg.MessageObtain
import com.mm.module.message.msg.SystemMessage
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.utils.NoticeHelper
import com.mm.module.message.utils.OppoChannelUtil
import com.mm.module.message.view.BeautySetActivity
import com.mm.module.message.view.CallActivity
import com.mm.module.message.view.ChatActivity
import com.mm.module.message.view.SimulationCallActivity
import com.mm.module.message.vm.CallVm
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import floatwindow.FloatWindowManager
import app.settings.AppConfig
import app.settings.UserStateKeys
import toast.ToastUtil

/**
 * Holds no state of its own. Every decision reads shared singletons such as ActivityHolder,
 * PreferenceUtil, NoticeHelper and IMMessageManager when a message arrives. So the same message
 * can end differently depending on which screen is on top, whether the app is in front and what
 * preferences are stored.
 */
class AdvancedMsgListener: V2TIMAdvancedMsgListener() {
    /**
     * Text elements are only logged, and all behaviour comes from custom elements. A return inside
     * any branch ends handling of this one message only, since every message gets its own call.
     */
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        super.onRecvNewMessage(msg)
        when(msg.elemType){
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ->{
                LTLogUtil.mainI("onRecvNewMessage text:" + msg.textElem.text)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ->{
                // Payloads that are null or have zero length skip parsing entirely. They only log
                // the element's description in the else branch at the end.
                if(msg.customElem.data != null && msg.customElem.data.isNotEmpty()){
                        val content = String(msg.customElem.data, Charsets.UTF_8)
                        LTLogUtil.mainI("onRecvNewMessage customData:$content")
                        val gson = GsonUtils.getGson()
                        // The outer JSON supplies a type string, an untyped data field and an
                        // optional msg string. Every branch below reads one or more of these
                        // three.
                        val baseIMMessage = gson.fromJson(content, BaseIMMessage::class.java)
                        // An envelope is unwrapped one level by parsing its data as a second
                        // BaseIMMessage tagged with parentType. For example,
                        // {type:"family_tourist_session", data:{type:"privateMsg", data:{...}}} is
                        // dispatched as privateMsg. Any other outer type is used as it is.
                        val customMessage = if(baseIMMessage.type == "family_tourist_session"){
                            val dataJson = gson.toJson(baseIMMessage.data)
                            gson.fromJson(dataJson, BaseIMMessage::class.java).apply {
                                parentType = "family_tourist_session"
                            }
                        }else{
                            baseIMMessage
                        }
                        // Dispatch uses the effective type after unwrapping. A type not listed
                        // below reaches the empty else branch and is dropped without a log.
                        val type = customMessage.type
                        //自定义消息
                        when (type) {
                            "privateMsg" ->{
                                // The untyped data is serialized back to JSON and parsed again to
                                // get a typed IMMessage. Most branches below use this same round
                                // trip to obtain their beans.
                                val imMessage = gson.fromJson(gson.toJson(customMessage.data), IMMessage::class.java)
                                // Gift messages skip the stale check below, so a gift is never
                                // discarded by it.
                                if (imMessage.msgType != MessageObtain.TYPE_GIFT) {
                                    val anyParse = imMessage.intimacy

                                    // A message is discarded when its intimacy parses to zero and
                                    // its time lies outside the last 24 hours.
                                    // EXIST_INVALID_MESSAGE is then set to true, and the branch
                                    // returns before any event is posted. For example, intimacy
                                    // "0" or "0.0" gives 0f. A null or empty intimacy skips the
                                    // check. A non-numeric one throws, is caught, and the message
                                    // carries on.
                                    if (anyParse?.isNotEmpty() == true) {
                                        try {
                                            val floatValue = anyParse.toString().toFloat()
                                            val length = imMessage.time.toString().length
                                            // A time with exactly 10 digits is treated as seconds
                                            // and scaled to milliseconds; for example, 1234567890
                                            // becomes 1234567890000. A time of any other length is
                                            // passed to isWithinHours unchanged.
                                            if (floatValue == 0f && !UserUtil.isWithinHours(if (length == 10) (imMessage.time * 1000L) else imMessage.time, 24)) {
                                                // 满一天的消息
                                                LTLogUtil.msgE("此条消息 陪聊值为0 并且发送消息时间在一天之外 return --> Error")
                                                PreferenceUtil.putBoolean("EXIST_INVALID_MESSAGE", true)
                                                return
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                }

                                // Whether this user sent the message is decided only by matching
                                // the sender's user_id to the login_user_id preference, which
                                // falls back to an empty string when unset.
                                imMessage.isSender = imMessage.fromUser.user_id == PreferenceUtil.getString("login_user_id", "")

                                // A flag of exactly "N" hides the message from the side it
                                // concerns: the send flag for the user's own messages, the receive
                                // flag for incoming ones. Any other value, including null, keeps
                                // the message.
                                if (imMessage.isSender == true && imMessage.user_chat_send_show_flg == "N") {
                                    // 发送方 不可见的消息
                                    LTLogUtil.msgE("此条消息 发送方不可见 return --> Error")
                                    return
                                }

                                // Because isSender was assigned from a plain equality just above,
                                // exactly one of this check and the previous one applies.
                                if (imMessage.isSender == false && imMessage.user_chat_receive_show_flg == "N") {
                                    //接收方 不可见的消息
                                    LTLogUtil.msgE("此条消息 接收方不可见 return --> Error")
                                    return
                                }

                                // For topic messages with a positive sequence, the true-words text
                                // is stored under a key built from the other party's id and the
                                // sequence. The key uses toUser when this user sent the message
                                // and fromUser otherwise. A sequence of zero or below stores
                                // nothing.
                                if(imMessage.msgType == "send_topic" && imMessage.topic_msg_seq > 0){
                                    if(imMessage.isSender){
                                        PreferenceUtil.putString(UserStateKeys.tureWordKey(imMessage.toUser.user_id, imMessage.topic_msg_seq), imMessage.topic_true_words)
                                    }else{
                                        PreferenceUtil.putString(UserStateKeys.tureWordKey(imMessage.fromUser.user_id, imMessage.topic_msg_seq), imMessage.topic_true_words)
                                    }
                                }

                                // This event is posted before the sender check. So the user's own
                                // messages still reach listeners, while only incoming ones go on
                                // to banners, notifications and gift handling.
                                AppEventBus.getDefault().post(NewMessageEvent(imMessage))

                                if (imMessage.isSender == true) {
                                    return
                                }

                                // In the foreground, a banner is shown only if none is showing and
                                // the top screen is neither a chat nor a call. The showing flag is
                                // set before showNotice runs. In the background, the top activity,
                                // if any, raises a notification instead, and nothing is raised
                                // when there is none.
                                if (AppContext.getInstance().isAppForeground(ActivityHolder.getTopActivity())) {
                                    val showing: Boolean = NoticeHelper.isShowing()
                                    if ((showing.not())
                                        && ActivityHolder.getTopActivity() !is ChatActivity
                                        && ActivityHolder.getTopActivity() !is CallActivity
                                    ) {
                                        NoticeHelper.setShowing(true)
                                        NoticeHelper.showNotice(imMessage.fromUser, imMessage.content, imMessage.msgType)
                                    }
                                } else {
                                    ActivityHolder.getTopActivity()?.let {
                                        OppoChannelUtil.showNotification(it, imMessage, false)
                                    }
                                }

                                // Gift effects are appended only when the open chat or call is
                                // with the gift's sender, compared by user_id. Any other top
                                // screen gets nothing here, although the NewMessageEvent was
                                // already posted.
                                if (imMessage.msgType == MessageObtain.TYPE_GIFT) {
                                    ActivityHolder.getTopActivity()?.apply {
                                        if (this is ChatActivity) {
                                            val vm = getVm()
                                            val userInfo = vm.userInfo
                                            if (userInfo?.user_id == imMessage.fromUser.user_id) {
                                                NoticeHelper.appendGift(imMessage)
                                            }
                                        } else if (this is CallActivity) {
                                            val vm = getVm()
                                            if (vm.getUserId() == imMessage.fromUser.user_id) {
                                                NoticeHelper.appendGift(imMessage)
                                            }
                                        }
                                    }
                                }
                            }
                            "send_chat" ->{
                                // Runs the same steps as privateMsg in the same order: stale
                                // check, visibility flags, topic words, event, notice and gift
                                // append. The two branches are separate copies, so a change to one
                                // does not affect the other.
                                val imMessage = gson.fromJson(gson.toJson(customMessage.data), IMMessage::class.java)
                                if (imMessage.msgType != MessageObtain.TYPE_GIFT) {
                                    val anyParse = imMessage.intimacy

                                    if (anyParse?.isNotEmpty() == true) {
                                        try {
                                            val floatValue = anyParse.toString().toFloat()
                                            val length = imMessage.time.toString().length
                                            if (floatValue == 0f && !UserUtil.isWithinHours(if (length == 10) (imMessage.time * 1000L) else imMessage.time, 24)) {
                                                // 满一天的消息
                                                LTLogUtil.msgE("此条消息 陪聊值为0 并且发送消息时间在一天之外 return --> Error")
                                                PreferenceUtil.putBoolean("EXIST_INVALID_MESSAGE", true)
                                                return
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                }

                                imMessage.isSender = imMessage.fromUser.user_id == PreferenceUtil.getString("login_user_id", "")

                                if (imMessage.isSender == true && imMessage.user_chat_send_show_flg == "N") {
                                    // 发送方 不可见的消息
                                    LTLogUtil.msgE("此条消息 发送方不可见 return --> Error")
                                    return
                                }

                                if (imMessage.isSender == false && imMessage.user_chat_receive_show_flg == "N") {
                                    //接收方 不可见的消息
                                    LTLogUtil.msgE("此条消息 接收方不可见 return --> Error")
                                    return
                                }

                                if(imMessage.msgType == "send_topic" && imMessage.topic_msg_seq > 0){
                                    if(imMessage.isSender){
                                        PreferenceUtil.putString(UserStateKeys.tureWordKey(imMessage.toUser.user_id, imMessage.topic_msg_seq), imMessage.topic_true_words)
                                    }else{
                                        PreferenceUtil.putString(UserStateKeys.tureWordKey(imMessage.fromUser.user_id, imMessage.topic_msg_seq), imMessage.topic_true_words)
                                    }
                                }

                                AppEventBus.getDefault().post(NewMessageEvent(imMessage))

                                if (imMessage.isSender == true) {
                                    return
                                }

                                if (AppContext.getInstance().isAppForeground(ActivityHolder.getTopActivity())) {
                                    val showing: Boolean = NoticeHelper.isShowing()
                                    if ((showing.not())
                                        && ActivityHolder.getTopActivity() !is ChatActivity
                                        && ActivityHolder.getTopActivity() !is CallActivity
                                    ) {
                                        NoticeHelper.setShowing(true)
                                        NoticeHelper.showNotice(imMessage.fromUser, imMessage.content, imMessage.msgType)
                                    }
                                } else {
                                    ActivityHolder.getTopActivity()?.let {
                                        OppoChannelUtil.showNotification(it, imMessage, false)
                                    }
                                }

                                if (imMessage.msgType == MessageObtain.TYPE_GIFT) {
                                    ActivityHolder.getTopActivity()?.apply {
                                        if (this is ChatActivity) {
                                            val vm = getVm()
                                            val userInfo = vm.userInfo
                                            if (userInfo?.user_id == imMessage.fromUser.user_id) {
                                                NoticeHelper.appendGift(imMessage)
                                            }
                                        } else if (this is CallActivity) {
                                            val vm = getVm()
                                            if (vm.getUserId() == imMessage.fromUser.user_id) {
                                                NoticeHelper.appendGift(imMessage)
                                            }
                                        }
                                    }
                                }
                            }
                            "send_message_before_check" ->{//发送消息后校验消息内容
                                // Only a check_status of "Y" is forwarded. The event is posted on
                                // the main thread, directly when already on it and through the
                                // main handler otherwise. Any other status, or a null parse
                                // result, is dropped without a log.
                                val sendMessageBeforeCheckEvent = gson.fromJson(gson.toJson(customMessage.data), SendMessageBeforeCheckEvent::class.java)

                                sendMessageBeforeCheckEvent?.apply {
                                    if (check_status == "Y") {
                                        val postwordTask: () -> Unit = { AppEventBus.getDefault().post(sendMessageBeforeCheckEvent) }
                                        if (Looper.getMainLooper() == Looper.myLooper()) {
                                            postwordTask()
                                        } else {
                                            mainHandler().post(Runnable(postwordTask))
                                        }
                                        return
                                    }
                                }
                            }
                            "heartbeat_courtesy_text",
                            "heartbeat_courtesy_video" -> {
                                // Both courtesy types post one common event whose type is "video"
                                // for the video variant and "text" for the other. The raw data
                                // JSON and the message type are then handed to bindPhone when a
                                // user provider is set.
                                AppEventBus.getDefault().post(RxCommonEvent().apply {
                                    this.eventName = "EVENT_SEND_HEART_FELT_GIFT_MESSAGE"
                                    this.type = if(customMessage.type == "heartbeat_courtesy_video") "video" else "text"
                                })
                                IMMessageManager.userProvider?.bindPhone(GsonUtils.getGson().toJson(customMessage.data), customMessage.type)
                            }
                            "male_invite_video_sender",
                            "appointment_video_sender",
                            "video_sender" -> {
                                // The three video invitation types share one flow. Each guard
                                // below returns early and leaves the invitation unhandled by this
                                // listener.
                                val callResult = gson.fromJson(gson.toJson(customMessage.data), CallResultBean::class.java)
                                LTLogUtil.callI("callResult --> callID=${callResult.match_call_id}")

                                val messageProvider = IMMessageManager.messageProvider
                                // The guards run in order. The first is an ongoing call reported
                                // by the message provider, which is skipped when no provider is
                                // set. The second is a previous call that RtcCallHelper still
                                // reports as busy.
                                if (messageProvider?.checkCallStatus(true) == true) {// 通话状态
                                    return
                                }
                                if (RtcCallHelper.getInstance().isBusy()) {
                                    LTLogUtil.callE("收到视频通话消息，但上一通通话尚未彻底销毁完成，拒收 callID=${callResult.match_call_id}")
                                    return
                                }
                                // The message type picks how the call page is entered.
                                // appointment_video_sender gives mic_enter_main_video,
                                // male_invite_video_sender gives mic_enter_video_push, and
                                // video_sender falls through to mic_enter_private.
                                val enterType = when (customMessage.type) {
                                    "appointment_video_sender" -> {
                                        "mic_enter_main_video"
                                    }
                                    "male_invite_video_sender" -> {
                                        "mic_enter_video_push"
                                    }
                                    else -> {
                                        "mic_enter_private"
                                    }
                                }
                                // In the foreground, the call page is refused when a CallActivity
                                // is already on top, or when the enter_mic_ing preference says a
                                // call page is being opened.
                                if (AppContext.getInstance().isAppForeground(ActivityHolder.getTopActivity())) {// APP在前台

                                    if (ActivityHolder.getTopActivity() is CallActivity) {
                                        LTLogUtil.callE("当前存在通话，无法进入通话页面 --> Return")
                                        return
                                    }
                                    if (PreferenceUtil.getBoolean("enter_mic_ing", false)
                                    ) {
                                        LTLogUtil.callE("当前正在准备进入通话页面 --> Return")
                                        return
                                    }
                                    // A beauty-setup or simulated-call screen on top is closed
                                    // with exitPage before the call page is launched. Any other
                                    // top screen stays open.
                                    ActivityHolder.getTopBaseActivity()?.apply {
                                        if(this is BeautySetActivity){
                                            exitPage()
                                        }else if(this is SimulationCallActivity){
                                            exitPage()
                                        }
                                    }

                                    // The call page gets the entry type, the video RTC type from
                                    // CallVm, the caller's id from sender_match_user and the whole
                                    // CallResultBean.
                                    RouterUtil.build("/module_message/call/activity").greenChannel().apply {
                                        withString("mic_enter_type", enterType)
                                        withString("rtcType", CallVm.videoRtcType())
                                        withString("toUserId", callResult.sender_match_user.user_id.toString())
                                        withObject("callResult", callResult)
                                    }.launch()
                                } else { //APP 在后台
                                    // In the background, no page is opened. The call goes to
                                    // NoticeHelper.savePendingCall with the video RTC type and the
                                    // chosen entry type.
                                    NoticeHelper.savePendingCall(callResult, CallVm.videoRtcType(), enterType)
                                }
                            }
                            "voice_sender" -> {
                                // Voice invitations follow the video flow with a fixed
                                // mic_enter_private entry and the voice RTC type. The foreground
                                // test is given the top BaseActivity rather than the top activity.
                                val callResult = gson.fromJson(gson.toJson(customMessage.data), CallResultBean::class.java)
                                LTLogUtil.callI("callResult --> callID=${callResult.match_call_id}")

                                val messageProvider = IMMessageManager.messageProvider
                                if (messageProvider?.checkCallStatus(true) == true) {// 通话状态
                                    return
                                }
                                if (RtcCallHelper.getInstance().isBusy()) {
                                    LTLogUtil.callE("收到语音通话消息，但上一通通话尚未彻底销毁完成，拒收 callID=${callResult.match_call_id}")
                                    return
                                }

                                if (AppContext.getInstance().isAppForeground(ActivityHolder.getTopBaseActivity())) {// APP在前台

                                    if (ActivityHolder.getTopActivity() is CallActivity) {
                                        LTLogUtil.callE("当前存在通话，无法进入通话页面 --> Return")
                                        return
                                    }
                                    if (PreferenceUtil.getBoolean("enter_mic_ing", false)
                                    ) {
                                        LTLogUtil.callE("当前正在准备进入通话页面 --> Return")
                                        return
                                    }
                                    // Only a simulated-call screen on top is finished here, and it
                                    // is finished directly rather than through exitPage. A
                                    // beauty-setup screen stays open in the voice case.
                                    if(ActivityHolder.getTopActivity() is SimulationCallActivity){
                                        ActivityHolder.getTopActivity()?.finish()
                                        LTLogUtil.callE("进入语音通话 --> 杀掉模拟通话页面")
                                    }
                                    RouterUtil.build("/module_message/call/activity").greenChannel().apply {
                                        withString("mic_enter_type", "mic_enter_private")
                                        withString("rtcType", CallVm.voiceRtcType())
                                        withString("toUserId", callResult.sender_match_user.user_id.toString())
                                        withObject("callResult", callResult)
                                    }.launch()
                                } else { //APP 在后台
                                    // The pending voice call is saved with its RTC type only,
                                    // without an entry type as the video case passes.
                                    NoticeHelper.savePendingCall(callResult, CallVm.voiceRtcType())
                                }

                            }
                            "rob_chat_matching" -> {
                                // Rob-chat matches check the top screen and the enter_mic_ing flag
                                // before parsing. They have no foreground test, so the launch
                                // below runs whether or not the app is in front.
                                if (ActivityHolder.getTopActivity() is CallActivity) {
                                    LTLogUtil.callE("当前存在通话，无法进入通话页面 --> Return")
                                    return
                                }
                                if (PreferenceUtil.getBoolean("enter_mic_ing", false)
                                ) {
                                    LTLogUtil.callE("当前正在准备进入通话页面 --> Return")
                                    return
                                }
                                val callResult = gson.fromJson(gson.toJson(customMessage.data), CallResultBean::class.java)
                                val messageProvider = IMMessageManager.messageProvider
                                if (messageProvider?.checkCallStatus(true) == true) {// 通话状态
                                    return
                                }
                                if (RtcCallHelper.getInstance().isBusy()) {
                                    LTLogUtil.callE("收到语音通话消息，但上一通通话尚未彻底销毁完成，拒收 callID=${callResult.match_call_id}")
                                    return
                                }
                                ActivityHolder.getTopBaseActivity()?.apply {
                                    if(this is BeautySetActivity){
                                        exitPage()
                                    }else if(this is SimulationCallActivity){
                                        exitPage()
                                    }
                                }
                                RouterUtil.build("/module_message/call/activity").greenChannel().apply {
                                    // The RTC type comes from the bean's category field rather
                                    // than from CallVm, and mic_enter_rob is the entry type.
                                    withString("rtcType", callResult.category)
                                    withString("mic_enter_type", "mic_enter_rob")
                                    withString("toUserId", callResult.sender_match_user.user_id.toString())
                                    withObject("callResult", callResult)
                                }.launch()
                            }
                            "room_chat" -> {
                                val imMessage = gson.fromJson(gson.toJson(customMessage.data), IMMessage::class.java)
                                // Only a room_msg payload becomes a RoomMessageEvent. Other
                                // msgType values under room_chat are ignored.
                                if (imMessage.msgType == "room_msg") {
                                    AppEventBus.getDefault().post(RoomMessageEvent(imMessage))
                                }
                            }
                            "message_forbid" ->{
                                // Branches like this read their keys straight from the JsonObject
                                // with no presence check. They copy the values onto a
                                // MsgCommandEvent whose type field repeats the message type
                                // string.
                                val mssageForbidden = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "message_forbid"
                                    this.to_user_id = mssageForbidden["to_user_id"].asString
                                    this.MsgSeq = mssageForbidden["localMsgSeq"].asLong
                                })
                            }
                            "withdraw_notify_Signal_new" ->{
                                //撤回消息
                                val withdrawnotify = Gson().toJsonTree(customMessage.data).asJsonObject
                                // A recall notice carries the room flag and the message sequence
                                // as a Long. It is posted like the other command events.
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "withdraw_notify_Signal_new"
                                    this.user_chat_room_flg = withdrawnotify["user_chat_room_flg"].asString
                                    this.MsgSeq = withdrawnotify["user_chat_message_seq"].asLong
                                })
                            }
                            "system_notify_signal" ->{
                                //系统消息
                                val systemMessage = gson.fromJson(gson.toJson(customMessage.data), SystemMessage::class.java)
                                // System notices are always posted as an event. A banner with an
                                // empty UserInfo is also shown when no banner is showing and no
                                // chat or call screen is on top. This path has no foreground test.
                                AppEventBus.getDefault().post(SystemMessageEvent(systemMessage))
                                if (!NoticeHelper.isShowing() && ActivityHolder.getTopActivity() !is ChatActivity && ActivityHolder.getTopActivity() !is CallActivity) {
                                    NoticeHelper.setShowing(true)
                                    NoticeHelper.showNotice(UserInfo(), systemMessage.content, "system_notify_signal")
                                }
                            }
                            "real_person" ->{
                                val result = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "real_person"
                                    this.user_real_certification_status = result["user_real_certification_status"].asString
                                    this.user_real_certification_result = result["user_real_certification_result"].asString
                                })
                            }
                            "real_person_avatar_check" ->{
                                val result = gson.toJsonTree(customMessage.data).asJsonObject
                                // This branch and the next use MsgCommandEvent's constructor that
                                // takes the type plus two strings read from the data.
                                AppEventBus.getDefault().post(MsgCommandEvent(customMessage.type, result["status"].asString, result["result"].asString))
                            }
                            "update_avatar_notice" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent(customMessage.type, rJson["update_avatar_status"].asString, rJson["result_msg"].asString))
                            }
                            "user_certification_chuang_lan" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "user_certification_chuang_lan"
                                    this.result = rJson["result"].asString
                                    this.message = rJson["message"].asString
                                })
                            }
                            "user_certification_chuang_lan_living" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "user_certification_chuang_lan_living"
                                    this.result = rJson["result"].asString
                                })
                            }
                            "user_abnormal_check" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "user_abnormal_check"
                                    this.user_abnormal_certification_status = rJson["user_abnormal_certification_status"].asString
                                    this.user_abnormal_certification_result = rJson["user_abnormal_certification_result"].asString
                                })
                            }
                            "user_video_check" ->{
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "user_video_check"
                                    // The video-check result is carried as a typed
                                    // UserCheckVideoBean in the event's data field rather than as
                                    // separate strings.
                                    this.data = gson.fromJson(gson.toJson(customMessage.data), UserCheckVideoBean::class.java)
                                })
                            }
                            "call_push_message" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "call_push_message"
                                    this.match_call_id = rJson["match_call_id"].asString

                                    // Only match_call_id is read without a check. location,
                                    // hangup_user_id, call_duration and user_call_score_flg are
                                    // copied only when present, and the outer msg becomes the
                                    // event message.
                                    rJson["location"]?.let {
                                        this.location = it.asString
                                    }
                                    rJson["hangup_user_id"]?.let {
                                        this.hangup_user_id = it.asString
                                    }
                                    rJson["call_duration"]?.let {
                                        this.call_duration = it.asString
                                    }
                                    rJson["user_call_score_flg"]?.let {
                                        this.user_call_score_flg = it.asString
                                    }
                                    this.message = customMessage.msg
                                })
                            }
                            "start_timing" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "start_timing"
                                    this.match_call_id = rJson["match_call_id"].asString
                                })
                            }
                            "balance_Lack_tow_min" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // The warning event is posted for every receiver. The toast is
                                // added only when call_pay_user_id equals the logged-in user and
                                // the VIDEO_CALL_FLOAT float window is enabled.
                                val event = MsgCommandEvent().apply {
                                    this.type = "balance_Lack_tow_min"
                                    this.match_call_id = rJson["match_call_id"].asString
                                    this.call_pay_user_id = rJson["call_pay_user_id"].asString
                                }
                                AppEventBus.getDefault().post(event)
                                if(event.call_pay_user_id == PreferenceUtil.getString("login_user_id", "")){
                                    if (FloatWindowManager.isFloatEnabled("VIDEO_CALL_FLOAT")) {
                                        ToastUtil.show("您的金币余额不足，2分钟后通话自动挂断")
                                    }
                                }
                            }
                            "balance_Lack_one_min" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                val event = MsgCommandEvent().apply {
                                    this.type = "balance_Lack_one_min"
                                    this.match_call_id = rJson["match_call_id"].asString
                                    this.call_pay_user_id = rJson["call_pay_user_id"].asString
                                }
                                AppEventBus.getDefault().post(event)

                                // Same rule as the two-minute warning, with the one-minute text.
                                if(event.call_pay_user_id == PreferenceUtil.getString("login_user_id", "")){
                                    if (FloatWindowManager.isFloatEnabled("VIDEO_CALL_FLOAT")) {
                                        ToastUtil.show("您的金币余额不足，1分钟后通话自动挂断")
                                    }
                                }

                            }
                            "matching_decline" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // matching_decline and matching_hangup carry the same three
                                // fields. call_kill below leaves out call_in_type and sets
                                // user_call_score_flg to an empty string.
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "matching_decline"
                                    this.match_call_id = rJson["match_call_id"].asString
                                    this.hangup_user_id = rJson["hangup_user_id"].asString
                                    this.call_in_type = rJson["call_in_type"].asString
                                })
                            }
                            "call_answer" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "call_answer"
                                    this.match_call_id = rJson["match_call_id"].asString
                                })
                            }
                            "matching_hangup" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "matching_hangup"
                                    this.match_call_id = rJson["match_call_id"].asString
                                    this.hangup_user_id = rJson["hangup_user_id"].asString
                                    this.call_in_type = rJson["call_in_type"].asString
                                })
                            }
                            "call_kill" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "call_kill"
                                    this.match_call_id = rJson["match_call_id"].asString
                                    this.hangup_user_id = rJson["hangup_user_id"].asString
                                    this.user_call_score_flg = ""
                                })
                            }
                            "intimacy_upgrade" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "intimacy_upgrade"
                                    this.user_flg = rJson["user_flg"].asString
                                    // user_flg and intimacy are passed on as the strings received,
                                    // with no parsing.
                                    this.intimacy = rJson["intimacy"].asString
                                })
                            }
                            "simulated_call_female_info" ->{
                                val callUserInfo = gson.fromJson(gson.toJson(customMessage.data), CallFemaleInfoBean::class.java)
                                // knapsack_item_number is forced to 1 on every simulated call
                                // before any check runs.
                                callUserInfo.knapsack_item_number = 1

                                // When there is no top activity, nothing happens, and not even
                                // noticeCallVoid runs. A top screen that is not a BaseActivity, or
                                // whose isEnabled is false, voids the call, and so does an active
                                // call or a CallActivity on top. In the foreground, the call is
                                // voided when enter_mic_ing is set; otherwise the simulated-call
                                // page opens. In the background, the call is voided. Every void
                                // reports the female user's id through noticeCallVoid.
                                ActivityHolder.getTopActivity()?.apply {
                                    if (this is BaseActivity) {
                                        if (isEnabled()) { // 检测当前页面是否支持模拟通话
                                            val messageProvider = IMMessageManager.messageProvider
                                            // checkCallStatus gets false here, while the real call
                                            // branches above pass true.
                                            if (messageProvider?.checkCallStatus(false) == true || this is CallActivity) { // 通话状态
                                                IMMessageManager.noticeCallVoid(callUserInfo.female_info.user_id)
                                                LTLogUtil.callE("当前通话未完全结束 本次模拟通话作废 --> Return")
                                                return
                                            } else if (AppContext.getInstance().isAppForeground(this)) { // APP在前台
                                                // 模拟通话在通话时禁止进入
                                                if (PreferenceUtil.getBoolean("enter_mic_ing", false)) {
                                                    IMMessageManager.noticeCallVoid(callUserInfo.female_info.user_id)
                                                    LTLogUtil.callE("当前正在准备进入通话页面 本次模拟通话作废 --> Return")
                                                    return
                                                }
                                                RouterUtil.build("/module_message/simulationCall/activity").greenChannel().apply {
                                                    withObject("callUserInfo", callUserInfo)
                                                }.launch()
                                            } else {
                                                LTLogUtil.callE("APP处于后台状态 模拟通话作废 --> Return")
                                                IMMessageManager.noticeCallVoid(callUserInfo.female_info.user_id)
                                            }
                                        } else {
                                            IMMessageManager.noticeCallVoid(callUserInfo.female_info.user_id)
                                            LTLogUtil.msgE("当前页面不支持模拟通话 模拟通话作废 --> Return")
                                            return
                                        }
                                    } else {
                                        LTLogUtil.msgE("当前三方页面不支持模拟通话 模拟通话作废 --> Return")
                                        IMMessageManager.noticeCallVoid(callUserInfo.female_info.user_id)
                                        return
                                    }
                                }
                            }
                            "rob_chat" ->{
                                val event = RobCommandEvent().apply {
                                    // The data object is mapped straight into a RobChatBean, which
                                    // the RobCommandEvent carries.
                                    data = GsonUtils.getGson().fromJson(gson.toJsonTree(customMessage.data).asJsonObject, RobChatBean::class.java)
                                }
                                AppEventBus.getDefault().post(event)
                            }
                            "online_push_notice" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // The whole data object is parsed into an OnlineNoticeListBean and
                                // posted, with no screen or foreground check.
                                val onlineNoticeListBean = GsonUtils.getGson().fromJson(rJson, OnlineNoticeListBean::class.java)
                                AppEventBus.getDefault().post(OnlinePushNoticeEvent(onlineNoticeListBean))
                            }
                            "forbid_user" ->{
                                IMMessageManager.forbidUser()
                            }
                            "user_warning" ->{
                                // The warning uses a fixed text, while user_violation below shows
                                // the content sent with the message.
                                IMMessageManager.showDialog("温馨提示", "经系统检测您当前存在违规行为，给予警告处理，多次违规将被处罚，请文明聊天")
                            }
                            "user_violation" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                val content = rJson["content"].asString
                                IMMessageManager.showDialog("温馨提示", content)
                            }
                            "user_violation_close" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                val toUserId = rJson["user_id"].asString
                                // The toast text depends on who closed. It is content1 when the
                                // payload's user_id equals the logged-in user, and content2
                                // otherwise.
                                if (PreferenceUtil.getString("login_user_id", "") == toUserId) {
                                    //自己关闭
                                    ToastUtil.show(rJson["content1"].asString)
                                } else {
                                    //对方关闭
                                    ToastUtil.show(rJson["content2"].asString)
                                }
                            }
                            "user_violation_black_screen" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                AppEventBus.getDefault().post(MsgCommandEvent().apply {
                                    this.type = "user_violation_black_screen"
                                    // black_screen_second is read as an Int and passed on. Any
                                    // other fields in the data are ignored.
                                    this.black_screen_second = rJson["black_screen_second"].asInt
                                })
                            }
                            "charm_grade_upgrade" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // Both grade branches pass the grade string to updateUserStatus.
                                // Charm upgrades use 2 as the second argument, rich upgrades use
                                // 1, and nothing happens without a user provider.
                                IMMessageManager.userProvider?.updateUserStatus(rJson["grade"].asString, 2)
                            }
                            "rich_grade_upgrade" ->{
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                IMMessageManager.userProvider?.updateUserStatus(rJson["grade"].asString, 1)
                            }
                            "certification_pop" ->{
                                // The toast prefers the data's message key. It falls back to the
                                // outer msg when that key is absent, and also when the data cannot
                                // be read as an object and the catch runs.
                                try {
                                    val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                    if (rJson.has("message")) {
                                        ToastUtil.show(rJson["message"].asString)
                                    } else {
                                        ToastUtil.show(customMessage.msg)
                                    }
                                } catch (e: Exception) {
                                    ToastUtil.show(customMessage.msg)
                                }
                            }
                            "not_certification_pop" ->{
                                // Shows a fixed tip through the user provider and does not read
                                // data. Nothing is shown when no provider is set.
                                IMMessageManager.userProvider?.apply {
                                    showTip("真人认证后才可进行操作哦~")
                                }
                            }
                            "upload_log" ->{
                                val dataJson = Gson().toJsonTree(customMessage.data).asJsonObject
                                // A log upload runs only when data holds a date key. Its string
                                // value is passed unchanged to uploadLog.
                                dataJson.get("date")?.apply {
                                    IMMessageManager.uploadLog(asString)
                                }
                            }
                            "male_one_click_accost_push" ->{
                                //男性一键搭讪 推送
                                try {
                                    val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                    // The scalar key holds a JSON array written as a string, so it
                                    // is parsed a second time into ScalarBean items. At least 6
                                    // items are needed before the dialog opens on the main
                                    // activity found by class name. Nothing is shown if that
                                    // activity is not found. A parse error or missing key is
                                    // caught and logged.
                                    val scalars = GsonUtils.getGson().
                                    fromJson<MutableList<ScalarBean>>(rJson["scalar"].asString,
                                        object : TypeToken<MutableList<ScalarBean>>() {}.type)

                                    if(scalars.size >= 6){
                                        ActivityHolder.findActivity<FragmentActivity>("com.talroza.dks.MainActivity")?.apply{
                                            OneKeyProbeDialog(this, scalars).show(supportFragmentManager, "OneKeyProbeDialog")
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    LTLogUtil.msgE(
                                        "MALE_ONE_CLICK_ACCOST_PUSH --> Error " + e.message
                                    )
                                }

                            }
                            "user_follow_online_notification" -> {
                                //关注在线提示
                                try {
                                    // Follow-online banners need the set_notice_set preference,
                                    // which defaults to true, and a top screen that is neither a
                                    // chat nor a call.
                                    if (PreferenceUtil.getBoolean("set_notice_set", true)) {
                                        if (ActivityHolder.getTopActivity() !is ChatActivity && ActivityHolder.getTopActivity() !is CallActivity) {
                                            val scalars = GsonUtils.getGson().
                                            fromJson<MutableList<ScalarBean>>(gson.toJsonTree(customMessage.data).asJsonObject.get("scalar").asString,
                                            object : TypeToken<MutableList<ScalarBean>>() {}.type)
                                                // Only items whose user_id is the logged-in user are
                                                // shown, each with a UserInfo built from the item's
                                                // sender fields. Unlike the other banners, this path
                                                // neither checks nor sets NoticeHelper's showing
                                                // flag, so several items can each call showNotice.
                                                for (scalar in scalars) {
                                                    if (scalar.user_id == PreferenceUtil.getString("login_user_id", "")) {
                                                        val userInfo = UserInfo()
                                                        userInfo.user_id = scalar.from_user_id
                                                        userInfo.user_avatar = scalar.user_avatar
                                                        userInfo.user_gender = scalar.user_avatar
                                                        userInfo.user_nickname = scalar.user_nickname
                                                        NoticeHelper.showNotice(
                                                            userInfo,
                                                            scalar.content,
                                                            MessageObtain.TYPE_FOLLOW_ONLINE,
                                                            scalar.user_chat_up
                                                        )
                                                    }
                                                }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    LTLogUtil.msgE(
                                        "follow online --> Error " + e.message
                                    )
                                }
                            }
                            "user_look_me" -> {
                                // B看A 给A的提醒
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // The entry gets the fixed dialog id "-1". update_time and time
                                // both take the payload time as a Long, and unread is set only
                                // when the key is present.
                                val conversationBean = ConversationBean()
                                conversationBean.user_chat_dialog_id = "-1"
                                conversationBean.user_member_look_user_avatar =
                                    rJson["user_avatar"].asString
                                conversationBean.user_member_look_name =
                                    rJson["user_nickname"].asString
                                conversationBean.update_time =
                                    rJson["time"].asLong
                                conversationBean.time = rJson["time"].asLong
                                rJson["unread"]?.let {
                                    conversationBean.unread = it.asInt
                                }
                                AppEventBus.getDefault().post(
                                    UserLookMeEvent(
                                        conversationBean
                                    )
                                )
                            }
                            "heartbeat_courtesy_man_video",
                            "heartbeat_courtesy_man_text" -> {
                                // Both man-side courtesy types post the outer msg and type
                                // unchanged, without reading data.
                                val newEvent =  EventManHeartBeatCourtesy()
                                newEvent.content = customMessage.msg
                                newEvent.type = customMessage.type
                                AppEventBus.getDefault().post(newEvent)
                            }
                            "heartbeat_courtesy_video_notice"-> {
                                val imMessage = gson.fromJson(gson.toJson(customMessage.data), IMMessage::class.java)
                                // The nickname is replaced before the type check. The message is
                                // forwarded as a heart-felt room message only when it is a notice
                                // type and the logged-in user's userSex() returns 2; otherwise it
                                // is dropped.
                                imMessage.fromUser.user_nickname = "【系统】"
                                if(imMessage.msgType == MessageObtain.TYPE_NOTICE){
                                    IMMessageManager.userProvider?.getLoginInfo()?.apply {
                                        if(this.userSex() == 2){
                                            imMessage.isHeartFeltType = true
                                            AppEventBus.getDefault().post(RoomMessageEvent(imMessage))
                                        }
                                    }

                                }
                            }
                            "speed_dating_push" -> {
                                // 极速配队 推送
                                if (ActivityHolder.isActivityOpen(CallActivity::class.java.getName())) {
                                    // 通话页面 不推送
                                    return
                                }
                                // The push is skipped while a CallActivity is open anywhere in the
                                // stack. It is shown only when the app_status preference reads
                                // foreground_status, rather than through the isAppForeground test
                                // the other branches use.
                                if (PreferenceUtil.getString("app_status", "") == "foreground_status") {
                                    // APP处于前台状态时，才可推送
                                    val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                    val provider: ISpeedPushProvider? = IMMessageManager.speedPushProvider
                                    if (provider != null) {
                                        // The dialog gets the main activity by class name, which
                                        // can be null, plus the voice and video prices as strings
                                        // and speed_volume_number as an Int. A missing provider
                                        // means nothing is shown.
                                        provider.showSpeedPushDialog(
                                            ActivityHolder.findActivity("com.talroza.dks.MainActivity"),
                                            rJson.get("voice_price").asString,
                                            rJson.get("video_price").asString,
                                            rJson.get("speed_volume_number").asInt
                                        )
                                    }
                                }
                            }
                            "yohipay_zfb_recharge_success" ->{
                                // A recharge success marks the user as recharged, clears
                                // AppConfig's session flag and current user id, shows a toast, and
                                // posts a PayEvent with result 1. The data field is not read.
                                PreferenceUtil.putBoolean(UserStateKeys.userRechargeKey(), true)
                                AppConfig.sessionFlag = false
                                AppConfig.currentUserId = ""
                                val payEvent = PayEvent(1)
                                ToastUtil.show("支付成功")
                                payEvent.payResult = 1
                                AppEventBus.getDefault().post(payEvent)
                            }
                            "deduction_section" ->{
                                val rJson = Gson().toJsonTree(customMessage.data).asJsonObject
                                // start_time and end_time are read as Longs and passed with the
                                // type to MsgCommandEvent's constructor that takes two longs.
                                AppEventBus.getDefault().post(MsgCommandEvent(customMessage.type, rJson["start_time"].asLong, rJson["end_time"].asLong))
                            }
                            "short_posts_notice" ->{
                                // Only sets the dynamic_has_notice command to true. The data field
                                // is not read.
                                CommandDispatcher.getInstance().event("dynamic_has_notice").setValue(true)
                            }

                            "complete_task_push" ->{
                                val task = TaskBean()
                                val rJson = gson.toJsonTree(customMessage.data).asJsonObject
                                // task_id fills taskRecordId as an Int and task_name fills
                                // taskName. The dialog is shown only when a user provider is set.
                                task.taskRecordId = (rJson["task_id"].asInt)
                                task.taskName = (rJson["task_name"].asString)
                                IMMessageManager.userProvider?.also {
                                    it.showTaskDialog(task)
                                }
                            }

                            else -> {

                            }
                        }
                }else{
                    // Reached for custom elements whose data is null or empty. Nothing is
                    // dispatched for them.
                    LTLogUtil.mainI("onRecvNewMessage customData:data=null" + msg.customElem.description)
                }
            }
        }
    }

    /**
     * This callback and the revoke and receipt callbacks below have empty bodies and do not call
     * super, so those events cause no action in this listener.
     */
    override fun onRecvMessageModified(message: V2TIMMessage?) {
    }

    override fun onRecvMessageRevoked(msgId: String?) {
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
    }

    /**
     * Extension changes are only logged. The message id is logged every time, and the extension
     * list only when it is not null.
     */
    override fun onRecvMessageExtensionsChanged(msgID: String?, extensions: MutableList<V2TIMMessageExtension>?) {
        super.onRecvMessageExtensionsChanged(msgID, extensions)
        LTLogUtil.msgI("onRecvMessageExtensionsChanged --> msgId=$msgID")
        if(null != extensions){
            LTLogUtil.msgI("onRecvMessageExtensionsChanged --> msgId=${msgID} ${extensions.toString()}")
        }
    }

    /**
     * Deleted extension keys are only logged, the same way as changed extensions above.
     */
    override fun onRecvMessageExtensionsDeleted(msgID: String?, extensionKeys: MutableList<String>?) {
        super.onRecvMessageExtensionsDeleted(msgID, extensionKeys)
        LTLogUtil.msgI("onRecvMessageExtensionsDeleted --> msgId=$msgID")
        if(null != extensionKeys){
            LTLogUtil.msgI("onRecvMessageExtensionsDeleted --> msgId=${msgID} ${extensionKeys.toString()}")
        }
    }

    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
    }
}
