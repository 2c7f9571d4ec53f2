/*
 * Implements the message provider that other modules obtain through the router. Outgoing
 * greetings, chat text, voice and group-push messages first pass a ChatApi server check, are then
 * built with MessageObtain, and finally go to IMMessageManager for delivery. Server failures
 * arrive as ServerException: a 403, 406 or 407 code triggers a recharge dialog or toast, and Int
 * callbacks forward the code, with 200 meaning the send path ran and -1 meaning a non-server
 * failure. The sender is parsed again from the login_user_info preference on every send, so that
 * JSON must be stored before any send path runs. The same class also drives IM login and unread
 * clearing on V2TIMManager, detects active calls through the float window and CallService, and
 * launches the simulated call page only after a chain of gating checks.
 */
package com.mm.module.message

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import api.ThreadDispatcher
import api.ChatApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.mm.common.data.model.AccostContentBean
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.FileBean
import com.mm.common.data.model.GroupInfo
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.SentStatus
import com.mm.common.data.model.UnReadBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.model.simulateLogText
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.showDialog
import com.mm.module.message.dialog.OneKeyProbeNewDialog
import com.mm.module.message.dialog.VideoDescTipsDialog
import com.mm.module.message.dialog.VideoFateDialog
import com.mm.module.message.event.InsertMessageEvent
import com.mm.module.message.event.MessageCommandEvent
import com.mm.module.message.event.NewMessageEvent
import com.mm.module.message.model.CheckGroupPushBean
import com.mm.module.message.model.ManualTouchSimulated
import com.mm.module.message.msg.MessageObtain
import com.mm.module.message.service.CallService
import com.mm.module.message.utils.AnimationHelper
import com.mm.module.message.utils.OppoChannelUtil
import com.mm.module.message.view.CallActivity
import com.mm.module.message.view.SimulationCallActivity
import com.mm.module.message.vm.CallViewModel2
import com.mm.module.message.vm.CallVm
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import floatwindow.FloatWindowManager
import io.reactivex.rxjava3.core.Observable
import com.mm.lib.base.utils.launch
import scheduler.HandlerSchedulers
import toast.ToastUtil

/**
 * The router path registers this class as the implementation of IMessageProvider. CheckResult is
 * suppressed because the subscribe calls below discard their return values.
 */
@Route(path = "/module_message/provider")
@SuppressLint("CheckResult")
class MessageProviderImpl : IMessageProvider {
    /**
     * Resolved once, when the instance is constructed. Every use goes through ?., so a missing
     * user provider silently skips recharge dialogs, toasts and the custom-greeting lookup.
     */
    @JvmField
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    /**
     * Left empty, so no other method here depends on init having run.
     */
    override fun init(context: Context) {

    }

    /**
     * Left empty, so no other method here depends on startService having run.
     */
    override fun startService(context: Context) {

    }

    override fun showVideoDescTipsDialog(context: Context) {
        // Returns silently when no current activity is held, because the dialog needs that
        // activity's FragmentManager to attach to.
        val currentFragmentActivity: FragmentActivity = ActivityHolder.getCurrentActivity() ?: return
        VideoDescTipsDialog(context).show(currentFragmentActivity.supportFragmentManager, "showVideoDescTipsDialog")
    }

    /**
     * Fetches the user's custom greeting lists. When all three lists are empty, it falls back to
     * the server's accost content from getChatRecord and sends that text with flag N. Otherwise it
     * sends the fixed custom-greeting text with flag Y. The message location is always today_fate.
     * The callback receives 200, the ServerException code, or -1.
     */
    override fun requestUserInfo(toUser: UserInfo, fromVoice: Boolean, location: Int, callback: (Int) -> Unit) {
        LTLogUtil.msgE("getCustomSay -->START")
        userProvider?.fetchUserInfo()
            ?.subscribe({
                LTLogUtil.msgE("getCustomSay -->SUCCESS")
                // The size <= 0 tests act as empty checks, so the server text is used only when
                // the message, voice and image lists are all empty.
                if (it.message_list.size <= 0 && it.voice_list.size <= 0 && it.image_list.size <= 0) {
                    getChatRecord(toUser, "")
                        .subscribe({ accost ->
                            LTLogUtil.msgE("getAccostContent -->SUCCESS")
                            // The callback fires before sendProbeTextMessage is called, so 200
                            // reports that content was obtained, not that the IM send completed.
                            callback(200)
                            sendProbeTextMessage(toUser, accost.accost_content, "today_fate", "N", fromVoice, "")
                        }, { error ->
                            LTLogUtil.msgE("getAccostContent -->Error=${error.message}")
                            if (error is ServerException) {
                                // A null code falls back to -1, the same value reported for any
                                // non-server throwable.
                                callback(error.code ?: -1)
                            } else {
                                callback(-1)
                            }
                        })
                } else {
                    // The literal text is passed as content, with Y as userCustomExitsFlg.
                    sendProbeTextMessage(toUser, "用户自定义打招呼", "today_fate", "Y", fromVoice, "")
                    // On this path the callback comes after the send, the reverse of the fallback
                    // path above.
                    callback(200)
                }
            }, { error ->
                if (error is ServerException) {
                    callback(error.code ?: -1)
                } else {
                    callback(-1)
                }
                LTLogUtil.msgE("getCustomSay -->ERROR ${error.message}")
            })
    }

    /**
     * Greets a user from a caller-given location. The accost server check runs first, then the
     * same choice between custom greeting and server fallback as in requestUserInfo, with the
     * message tagged by location and the interface defaults used for fromVoice and behaviorScene.
     * Codes reach the callback the same way as in requestUserInfo.
     */
    override fun accostUser(
        toUser: UserInfo,
        location: String,
        callback: (Int) -> Unit
    ) {
        val provider = userProvider
        // A null provider does not block the request. Only a provider that answers isLoggedIn()
        // true short-circuits, with callback 414 and no request sent.
        if (provider != null && provider.isLoggedIn()) {
            callback(414)
            return
        }

        // The Boolean result of the accost check is ignored. Only success versus error decides
        // whether the greeting continues.
        getMessageList(toUser, location)
            .subscribe({
                LTLogUtil.msgE("getCustomSay -->START")
                val currentProvider = userProvider
                // If the provider is null at this point, nothing further runs and the callback
                // stays uncalled.
                if (currentProvider != null) {
                    currentProvider.fetchUserInfo()
                        ?.subscribe({ sayBean ->
                            LTLogUtil.msgE("getCustomSay -->SUCCESS")
                            if (sayBean.message_list.size <= 0 && sayBean.voice_list.size <= 0 && sayBean.image_list.size <= 0) {
                                getChatRecord(toUser, location)
                                    .subscribe({ accost ->
                                        LTLogUtil.msgE("getAccostContent -->SUCCESS")
                                        callback(200)
                                        sendProbeTextMessage(toUser, accost.accost_content, location, "N", false, "")
                                    }, { error ->
                                        LTLogUtil.msgE("getAccostContent -->Error=${error.message}")
                                        if (error is ServerException) {
                                            callback(error.code ?: -1)
                                        } else {
                                            callback(-1)
                                        }
                                    })
                            } else {
                                sendProbeTextMessage(toUser, "用户自定义打招呼", location, "Y", false, "")
                                callback(200)
                            }
                        }, { error ->
                            if (error is ServerException) {
                                callback(error.code ?: -1)
                            } else {
                                callback(-1)
                            }
                            LTLogUtil.msgE("getCustomSay -->ERROR ${error.message}")
                        })
                }
            }, { error ->
                if (error is ServerException) {
                    // Codes are compared after toInt(). For example, code 403 opens the recharge
                    // dialog and then calls back 403, while an unlisted code such as 500 is only
                    // forwarded to the callback.
                    when (error.code?.toInt()) {
                        403 -> userProvider?.showRechargeDialog(0, false, false)
                        406 -> userProvider?.showToast("真人认证后才可进行操作哦")
                        407 -> userProvider?.showToast("实名认证后才可进行操作哦")
                    }
                    callback(error.code?.toInt() ?: -1)
                } else {
                    callback(-1)
                }

                // Every failure toasts the raw error message, in addition to any dialog or toast
                // chosen by code above.
                ToastUtil.show(error.message)
                val msg = error.message
                LTLogUtil.msgE("messageCheck ERROR $msg")
            })
    }

    /**
     * Gets CallVm scoped to the current activity, so repeated calls from one screen reuse the same
     * view model. The lifecycle owner, app view model and call position are all set before
     * startCall. Returns silently when there is no current activity.
     */
    override fun videoCall(userId: String, callPosition: String, chooseVideo: Boolean) {
        val currentFragmentActivity: FragmentActivity = ActivityHolder.getCurrentActivity() ?: return
        val viewModel =
            ViewModelProvider(currentFragmentActivity).get(CallVm::class.java)
        viewModel.setLifecycleOwner(ActivityHolder.getCurrentActivity())
        viewModel.setAppVM(AppContext.getInstance().appViewModel)
        viewModel.setCallPosition(callPosition)
        viewModel.startCall(userId, callPosition, chooseVideo)
    }

    /**
     * Registers the advanced IM listener and a group listener with no overrides. Each call creates
     * a new listener object and adds it again.
     */
    override fun disconnect() {
        IMMessageManager.instance.addAdvancedListener()
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {
        })
    }

    /**
     * Logs out of the IM SDK. The outcome only reaches the log, and callers get no notification.
     */
    override fun release() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LTLogUtil.msgI("IM Logout --> SUCCESS")
            }

            override fun onError(code: Int, desc: String) {
                LTLogUtil.msgE("IM Logout --> FAIL code=$code desc=$desc")
            }
        })
    }

    /**
     * Looks up the main activity by its fully qualified class name and shows VideoFateDialog on
     * it. Does nothing when ActivityHolder does not hold that activity.
     */
    override fun clearCache() {
        val mainAct = ActivityHolder.getActivity("com.talroza.dks.MainActivity")
        if (mainAct != null) {
            mainAct.showDialog(VideoFateDialog(), "VideoFateDialog")
        }
    }

    /**
     * Returns V2TIMManager's loginStatus integer directly.
     */
    override fun getUnreadCount(): Int {
        return V2TIMManager.getInstance().loginStatus
    }

    /**
     * Uses getFragmentActivity rather than getCurrentActivity. Returns silently when none is
     * available.
     */
    override fun showOneKeyProbeDialog(type: Int, list: List<UserInfo>) {
        val currentFragmentActivity: FragmentActivity = ActivityHolder.getFragmentActivity() ?: return
        OneKeyProbeNewDialog.newInstance(type, list)
            .show(currentFragmentActivity.supportFragmentManager, "OneKeyProbeNewDialog")
    }

    /**
     * Always builds the notification with the application context from AppContext, never a
     * caller's activity.
     */
    override fun buildNotification(title: String, content: String): Notification {
        return OppoChannelUtil.instance.buildNotification(AppContext.getInstance(), title, content)
    }

    override fun playAnimation(animUrl: String, loop: Boolean) {
        AnimationHelper.play(animUrl, loop)
    }

    /**
     * Does nothing when the user provider reports logged in. Otherwise it asks the server to push
     * the message. The response lists the receivers and carries an avatar frame and bubble, and
     * sendGroupPushMessages runs only when that list is non-empty. Errors are only logged.
     */
    override fun sendSystemMessage(userGroupChatId: String, msg: String, type: String, duration: String) {
        if (userProvider?.isLoggedIn() == true) return
        ChatApi.sendMessage("online_push_private_message", msg, type, duration, userGroupChatId)
            .subscribe({
                LTLogUtil.msgE("checkGroupPush SUCCESS")
                val receiveUserList = it.receiveUserList
                if (!receiveUserList.isNullOrEmpty()) {
                    sendGroupPushMessages(it, msg, type, duration)
                }
            }, {
                LTLogUtil.msgE("checkGroupPush ERROR ${it.message}")
            })
    }

    /**
     * Builds the greeting from the stored login user and the target, then hands it to
     * IMMessageManager for toUser.user_id. No server check runs here, so callers perform one
     * first.
     */
    override fun sendProbeTextMessage(
        toUser: UserInfo,
        content: String,
        location: String,
        userCustomExitsFlg: String,
        fromVoice: Boolean,
        behaviorScene: String
    ) {
        val loginUserInfo = Gson().fromJson(PreferenceUtil.get("login_user_info", ""), UserInfo::class.java)
        val targetMessage = MessageObtain.createProbeMessage(
            loginUserInfo, toUser, content, location, userCustomExitsFlg, fromVoice, behaviorScene
        )
        IMMessageManager.instance.sendChatMessage(targetMessage, toUser.user_id)
    }

    /**
     * Sends plain text tagged with checkFlg. It is reached from messageCheck only after the chat
     * check returns true.
     */
    fun sendTextMessageAfterCheck(toUser: UserInfo, content: String, checkFlg: String) {
        val loginUserInfo = Gson().fromJson(PreferenceUtil.get("login_user_info", ""), UserInfo::class.java)
        val targetMessage = MessageObtain.createTextMessage(loginUserInfo, toUser, content, checkFlg)
        IMMessageManager.instance.sendChatMessage(targetMessage, toUser.user_id)
    }

    /**
     * Runs the chat server check for the receiver before delivering an already-built voice
     * message. toUser is dereferenced with !!, so it must be non-null. Delivery goes to
     * message.toUser, not to the toUser parameter.
     */
    fun sendVoiceMessageRemote(
        path: String?,
        duration: Int,
        message: IMMessage,
        toUser: UserInfo?,
        groupInfo: GroupInfo?,
        fromVoice: Boolean
    ) {
        LTLogUtil.msgE("sendRemoteVoiceMessage messageCheck START ")
        ChatApi.getTypedUserInfo("chat", toUser!!.user_id)
            .observeOn(HandlerSchedulers.immediate())
            .subscribe({ _ ->
                LTLogUtil.msgE("sendRemoteVoiceMessage messageCheck SUCCESS ")
                // After a successful check, a null or empty path sends nothing and leaves the
                // message state unchanged.
                if (!TextUtils.isEmpty(path)) {
                    message.remoteUri = path!!
                    val fileBean = FileBean()
                    fileBean.videoCoverUrl = path
                    fileBean.duration = duration
                    message.file = fileBean
                    IMMessageManager.instance.sendChatMessage(message, message.toUser.user_id)
                }
            }, { throwable ->
                if (throwable is ServerException) {
                    ToastUtil.show(throwable.message)
                    // A 403 opens the recharge dialog in voice mode and a 406 shows a toast. Other
                    // codes only get the toasted message.
                    if (throwable.code == 403) {
                        userProvider?.showRechargeDialog(0, true, false)
                    } else if (throwable.code == 406) {
                        userProvider?.showToast("真人认证后才可进行操作哦!")
                    }
                }
                // The state is set before posting, so subscribers of NewMessageEvent see FAILED on
                // the same object that was inserted locally through InsertMessageEvent.
                message.state = SentStatus.FAILED.value
                EventBus.instance.post(NewMessageEvent(message))
                ToastUtil.show(throwable.message)
                LTLogUtil.msgE("sendRemoteVoiceMessage messageCheck ERROR ${throwable.message}")
            })
    }

    /**
     * Sends a recorded voice file. It builds the voice IMMessage, then inserts a throwaway text
     * message into local C2C storage to get a sequence number. When that insert succeeds, the
     * voice message is stamped with the seq, SENDING state and file data, and posted as
     * InsertMessageEvent so it shows locally. The remote check and send start right after the
     * insert is requested, without waiting for its callback.
     */
    override fun sendGroupMessage(path: String?, duration: Int, toUser: UserInfo?, groupInfo: GroupInfo?, fromVoice: Boolean) {
        LTLogUtil.d("AudioRecordManager", "sendRemoteAudio path = $path")

        // A null or empty path does nothing: no local message is inserted and nothing is sent.
        path?.let {
            if (!TextUtils.isEmpty(path)) {
                val gUserInfo = GsonUtils.getGson().fromJson(PreferenceUtil.get("login_user_info", ""), UserInfo::class.java)
                // The stored login user and toUser are both forced non-null with !!.
                val voiceMessage: IMMessage = MessageObtain.createVoiceMessage(gUserInfo!!, toUser!!, path)

                // placeholder local message, only used to obtain a unique sequence
                val messageD: V2TIMMessage = V2TIMManager.getMessageManager().createTextMessage("随意插入一条消息 得到消息唯一值")
                // The placeholder is stored with the receiver as the conversation user and the
                // logged-in user as sender. Only its seq is read back.
                V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageD, toUser.user_id, gUserInfo.user_id, object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage) {
                        // localMsgSeq ties the locally displayed voice message to a unique
                        // sequence from the SDK's local store.
                        voiceMessage.localMsgSeq = message.seq
                        voiceMessage.state = SentStatus.SENDING.value
                        val fileBean = FileBean()
                        fileBean.videoCoverUrl = path
                        fileBean.duration = duration
                        voiceMessage.file = fileBean
                        voiceMessage.remoteUri = path
                        LTLogUtil.r("sendRemoteAudio insertOutgoingMessage success seq=${message.seq}")
                        EventBus.instance.post(InsertMessageEvent(voiceMessage))
                    }

                    override fun onError(code: Int, desc: String) {
                        // When the insert fails, the voice message is never posted locally, but
                        // the remote send below still runs.
                        LTLogUtil.error("sendRemoteAudio insertOutgoingMessage error desc=$desc")
                    }
                }
                )

                sendVoiceMessageRemote(path, duration, voiceMessage, toUser, groupInfo, fromVoice)
            }

        }
    }

    /**
     * Returns early when no login user JSON is stored, so a read receipt is never built without a
     * sender. No server check runs before sending.
     */
    override fun sendHaveReadMessage(toUser: UserInfo, chatSeq: String, userCustomExitsFlg: String?) {
        val userJson = PreferenceUtil.get("login_user_info", "")
        if (userJson.isNullOrEmpty()) return
        val currentUser = Gson().fromJson(userJson, UserInfo::class.java)
        val targetMessage = MessageObtain.createHaveReadMessage(currentUser, toUser, chatSeq, userCustomExitsFlg)
        IMMessageManager.instance.sendChatMessage(targetMessage, toUser.user_id)

    }

    /**
     * Returns true when any call appears active. The VIDEO_CALL_FLOAT float window is checked
     * first, then a registered CallService. A service whose CallViewModel2 has match_call_id 0 is
     * treated as stale and closed, yet true is still returned. isCallIng only decides whether a
     * live service shows a toast; the float-window case always toasts.
     */
    override fun checkCallStatus(isCallIng: Boolean): Boolean {
        if (FloatWindowManager.instance.isShowing("VIDEO_CALL_FLOAT")) {
            ToastUtil.show("存在进行中的通话")
            LTLogUtil.msgE("存在进行中的通话 --> VIDEO_CALL_FLOAT悬浮窗是打开状态")
            return true
        }

        val service = ServiceRegistry.findService(CallService::class.java)

        if (service != null && service is CallService) {
            LTLogUtil.msgE("存在进行中的通话 --> 当前通话Service存活")
            // The cast assumes the service's view model is a CallViewModel2; any other type throws
            // ClassCastException.
            val viewModel = service.getCallViewModel() as CallViewModel2
            val value = viewModel.getCallInfo().match_call_id
            if (value == 0) {
                LTLogUtil.msgE("存在进行中的通话 --> 当前通话Service  异常状态")
                service.close(true)
            } else if (isCallIng) {
                ToastUtil.show("存在进行中的通话")
            }
            return true
        }

        return false
    }

    /**
     * Delivers directly, with no server check.
     */
    fun sendMessage(toUserInfo: UserInfo, message: IMMessage) {
        IMMessageManager.instance.sendChatMessage(message, toUserInfo.user_id)
    }

    /**
     * Returns the accost server check for the target user, which accostUser uses as the gate
     * before greeting.
     */
    override fun getMessageList(toUser: UserInfo, location: String): Observable<Boolean> {
        return ChatApi.getTypedUserInfo("accost", toUser.user_id)
    }

    /**
     * Requests accost content for the target. requestUserInfo and accostUser both use its
     * accost_content as the fallback greeting text.
     */
    override fun getChatRecord(toUser: UserInfo, location: String): Observable<AccostContentBean> {
        LTLogUtil.msgI("messageCheck SUCCESS getAccostContent Start")
        return ChatApi.getUserAccountInfo(toUser.user_id)
    }

    /**
     * On success, pushes user_message_unread to the msg_unread_num command channel. Failures are
     * only logged and leave the previous value in place. sendLinkMessage calls this after IM login
     * succeeds.
     */
    fun fetchUnreadCount() {
        LTLogUtil.msgI("getUnReadCount --> START")
        ChatApi.getAnnouncements().subscribe(
            { unReadBean: UnReadBean ->
                LTLogUtil.msgI("getUnReadCount --> SUCCESS unReadCount=" + Gson().toJson(unReadBean) + "}")
                CommandDispatcher.instance.post("msg_unread_num").update(unReadBean.user_message_unread)
            },
            { throwable ->
                LTLogUtil.msgE("getUnReadCount --> ERROR ${throwable.message}")
            }
        )
    }

    /**
     * Copies the avatar frame and bubble from the push response onto the stored sender, blanking
     * both unless user_member_flg is Y. It then sends a voice message to each receiver; only the
     * voice type sends anything. count starts at the receiver total and drops by one on each
     * completed send. When it reaches zero, refresh_quick_helper_time is set to the current time.
     */
    fun sendGroupPushMessages(
        bean: CheckGroupPushBean,
        msg: String,
        type: String,
        duration: String?
    ) {
        val userJson = PreferenceUtil.get("login_user_info", "")
        val currentUser = GsonUtils.getGson().fromJson(userJson, UserInfo::class.java)
        currentUser.user_avatar_frame = bean.user_avatar_frame
        currentUser.user_bubble = bean.user_bubble
        //非VIP用户
        if (currentUser.user_member_flg != "Y") {
            currentUser.user_avatar_frame = ""
            currentUser.user_bubble = ""
        }
        val receiveUserList = bean.receiveUserList
        // An empty or null list returns before any send, so refresh_quick_helper_time is not
        // updated.
        if (receiveUserList.isNullOrEmpty()) return

        var count = bean.receiveUserList.size

        bean.receiveUserList.forEach { receiver ->
            if (type == MessageObtain.TYPE_VOICE) {
                // Only these six receiver fields are copied into the target UserInfo.
                val userInfo = UserInfo(
                    receiver.user_id, receiver.user_birth,
                    receiver.user_nickname, receiver.user_avatar, receiver.user_city, receiver.user_gender
                )
                val message = MessageObtain.createVoiceMessage(
                    currentUser, userInfo, msg, "", "online_push_private_message"
                )
                // Here msg holds the voice file location, so it serves as both remoteUri and
                // FileBean.videoCoverUrl.
                message.remoteUri = msg
                val fileBean = FileBean()
                fileBean.videoCoverUrl = msg
                // A null duration becomes 0. A non-numeric string makes toInt throw
                // NumberFormatException, which ends the loop.
                fileBean.duration = (duration ?: "0").toInt()
                message.file = fileBean
                IMMessageManager.instance.sendChatMessage(message, userInfo.user_id,
                    completeListener = object : IMMessageManager.SendCompleteListener {
                        override fun onComplete() {
                            // Pre-decrement: with 3 receivers, the third completion takes count
                            // from 1 to 0 and sets the timestamp exactly once.
                            if (--count == 0) {
                                val cct = CommandDispatcher.instance.post("refresh_quick_helper_time")
                                cct.set(System.currentTimeMillis())
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sends a prebuilt message only when the check for the given type returns true; a false result
     * drops the message without notice. Errors show the 403, 406 and 407 dialogs or toasts and
     * always toast the message, but no failure state is posted for the message.
     */
    override fun sendIMMessage(type: String, toUser: UserInfo, message: IMMessage) {
        LTLogUtil.msgI("messageCheck --> START")
        ChatApi.getTypedUserInfo(type, toUser.user_id)
            .subscribe({ isSuccess ->
                LTLogUtil.msgI("messageCheck --> SUCCESS")
                if (isSuccess) {
                    sendMessage(toUser, message)
                }
            }, { error ->
                if (error is ServerException) {
                    when (error.code?.toInt()) {
                        403 -> userProvider?.showRechargeDialog(0, false, false)
                        406 -> userProvider?.showToast("真人认证后才可进行操作哦")
                        407 -> userProvider?.showToast("实名认证后才可进行操作哦")
                    }
                }

                ToastUtil.show(error.message)
                val msg = error.message
                LTLogUtil.msgE("messageCheck ERROR $msg")
            })
    }

    /**
     * Sends text with sayHiId as text_index and an empty check flag.
     */
    fun sendTimedTextMessage(toUser: UserInfo, content: String, sayHiId: Long) {
        val loginUserInfo = Gson().fromJson(PreferenceUtil.get("login_user_info", ""), UserInfo::class.java)
        val targetMessage = MessageObtain.createTextMessage(
            loginUserInfo, toUser,
            content, "", sayHiId = sayHiId
        )
        IMMessageManager.instance.sendChatMessage(targetMessage, toUser.user_id)
    }

    /**
     * Only type chat leads to a send. Any other type can pass the check and still send nothing.
     */
    override fun sendTimedMessage(type: String, toUser: UserInfo, content: String, sayHiId: Long) {
        LTLogUtil.msgI("messageCheck --> START replayMessageCheck --> sayHiId = $sayHiId")

        ChatApi.getTypedUserInfo(type, toUser.user_id)
            .subscribe({ isSuccess ->
                LTLogUtil.msgI("messageCheck --> SUCCESS")
                if (isSuccess && type == "chat") {
                    sendTimedTextMessage(toUser, content, sayHiId)
                }
            }, { error ->
                if (error is ServerException) {
                    when (error.code?.toInt()) {
                        403 -> userProvider?.showRechargeDialog(0, false, false)
                        406 -> userProvider?.showToast("真人认证后才可进行操作哦")
                        407 -> userProvider?.showToast("实名认证后才可进行操作哦")
                    }
                }

                ToastUtil.show(error.message)
                val msg = error.message
                LTLogUtil.msgE("messageCheck ERROR $msg")
            })
    }


    /**
     * Delegates listener removal to IMMessageManager.
     */
    override fun clearListeners() {
        IMMessageManager.instance.removeListeners()
    }


    /**
     * Only posts SHOW_EDIT_APP_DIALOG with the logout flag on the EventBus. The dialog itself is
     * shown by whatever subscribes to that event.
     */
    override fun showEditAppDialog(logout: Boolean) {

        val event = MessageCommandEvent(MessageCommandEvent.SHOW_EDIT_APP_DIALOG)
        event.logout = logout
        EventBus.instance.post(event)
    }

    /**
     * Sets up the activity-scoped CallVm the same way videoCall does, then calls requestCall with
     * userId. Returns silently when there is no current activity.
     */
    override fun deleteMessage(userId: String) {
        val currentFragmentActivity: FragmentActivity = ActivityHolder.getCurrentActivity() ?: return
        val viewModel =
            ViewModelProvider(currentFragmentActivity).get(CallVm::class.java)
        viewModel.setLifecycleOwner(ActivityHolder.getCurrentActivity())
        viewModel.setAppVM(AppContext.getInstance().appViewModel)
        viewModel.requestCall(userId)
    }

    /**
     * Uses the same gate and error handling as sendTimedMessage. On a true result for type chat,
     * it sends checkFlg-tagged text through sendTextMessageAfterCheck.
     */
    override fun messageCheck(type: String, toUser: UserInfo, content: String, checkFlg: String) {
        LTLogUtil.msgI("messageCheck --> START checkFlg=$checkFlg")
        ChatApi.getTypedUserInfo(type, toUser.user_id)
            .subscribe({ isSuccess ->
                LTLogUtil.msgI("messageCheck --> SUCCESS")
                if (isSuccess && type == "chat") {
                    sendTextMessageAfterCheck(toUser, content, checkFlg)
                }
            }, { error ->
                if (error is ServerException) {
                    when (error.code?.toInt()) {
                        403 -> userProvider?.showRechargeDialog(0, false, false)
                        406 -> userProvider?.showToast("真人认证后才可进行操作哦")
                        407 -> userProvider?.showToast("实名认证后才可进行操作哦")
                    }
                }

                ToastUtil.show(error.message)
                val msg = error.message
                LTLogUtil.msgE("messageCheck ERROR $msg")
            })
    }

    /**
     * With a blank scene, the simulation page opens immediately after the checks. Otherwise the
     * scene is reported to the server first, and the checks run again on the response, because
     * conditions such as an active call can change while the request is pending.
     * knapsack_item_number from the server is copied onto info before launch, and the log text is
     * recomputed from the updated info. Failures are only logged.
     */
    override fun handleCallInvite(info: CallFemaleInfoBean) {
        if (!checkSimulatedCallAllowed(info)) return
        val logText = info.simulateLogText()
        if (info.scene.isBlank()) {
            launchSimulationPage(info, logText)
        } else {
            LTLogUtil.callI("模拟通话 请求manualTouchSimulated $logText")
            ThreadDispatcher.manualTouchSimulated(info.female_info.user_id, info.scene)
                .observeOn(HandlerSchedulers.immediate())
                .subscribe({ model: ManualTouchSimulated ->
                    LTLogUtil.callI("模拟通话 manualTouchSimulated成功 $logText")
                    if (checkSimulatedCallAllowed(info)) {
                        info.knapsack_item_number = model.knapsack_item_number
                        launchSimulationPage(info, info.simulateLogText())
                    }
                }) { error ->
                    LTLogUtil.callE("模拟通话 manualTouchSimulated失败 $logText ${error.message}")
                }
        }
    }

    /**
     * Every rejection logs its reason and returns false. The checks run in this order: distinct,
     * non-empty user ids; login_user_sex equal to 1, with 1 as the default when it is missing; no
     * mic session or active call; a top BaseActivity that is enabled and is not a call page; and
     * the app in the foreground.
     */
    fun checkSimulatedCallAllowed(callUserInfo: CallFemaleInfoBean): Boolean {
        val femaleUserId = callUserInfo.female_info.user_id
        val maleUserId = PreferenceUtil.get("login_user_id", "")
        val logText = callUserInfo.simulateLogText()
        if (femaleUserId.isEmpty() || maleUserId.isEmpty() || femaleUserId == maleUserId) {
            LTLogUtil.callE("模拟通话 不拉起：用户无效 maleUserId=$maleUserId $logText")
            return false
        }
        if (PreferenceUtil.get("login_user_sex", 1) != 1) {
            LTLogUtil.callE("模拟通话 不拉起：当前不是男用户 $logText")
            return false
        }
        // checkCallStatus(false) is evaluated for its result, but it still toasts when the float
        // window is showing and closes a stale CallService.
        if (PreferenceUtil.get("enter_mic_ing", false) || checkCallStatus(false)) {
            LTLogUtil.callE("模拟通话 不拉起：当前通话中 $logText")
            return false
        }

        val activity = ActivityHolder.getFragmentActivity()
        // A null activity fails the BaseActivity test, so it is rejected here too.
        if (activity !is BaseActivity || activity.isEnabled.not()) {
            LTLogUtil.callE("模拟通话 不拉起：当前页面不支持 page=${activity?.javaClass?.simpleName} $logText")
            return false
        }
        if (activity is CallActivity || activity is SimulationCallActivity) {
            LTLogUtil.callE("模拟通话 不拉起：已在通话页 page=${activity.javaClass.simpleName} $logText")
            return false
        }
        if (AppContext.getInstance().isAppForeground(activity).not()) {
            LTLogUtil.callE("模拟通话 不拉起：应用在后台 $logText")
            return false
        }
        return true
    }

    /**
     * Routes to the simulation call page through greenChannel, which bypasses ARouter
     * interceptors, and passes the whole bean as callUserInfo. logText is used only for logging.
     */
    fun launchSimulationPage(callUserInfo: CallFemaleInfoBean, logText: String) {
        val activity = ActivityHolder.getFragmentActivity()
        LTLogUtil.callI("模拟通话 拉起页面 page=${activity?.javaClass?.simpleName} $logText")
        RouterUtil
            .build("/module_message/simulationCall/activity")
            .greenChannel()
            .withObject("callUserInfo", callUserInfo)
            .launch()
    }

    /**
     * Logs in to IM only when the SDK reports status 3. After a successful login it joins
     * groupName, refreshes the unread count and clears the c2c_administrator conversation. For any
     * other status it only clears the unread count of the conversation id group.
     */
    override fun sendLinkMessage(userId: String, userSign: String, groupName: String, reLogin: Boolean) {
        val status = V2TIMManager.getInstance().loginStatus
        LTLogUtil.msgE("IM LoginStatus  --> loginStatus=$status")
        // 3: not logged in
        if (status == 3) {
            val loginStatusListener = object : V2TIMCallback {
                override fun onSuccess() {
                    LTLogUtil.msgE("IM Login --> Success userId=$userId")
                    IMMessageManager.instance.joinGroup(groupName)
                    fetchUnreadCount()
                    clearConversationUnread("c2c_administrator")
                }

                override fun onError(code: Int, desc: String) {
                    LTLogUtil.msgE("IM Login --> FAIL userId=$userId code=$code desc=$desc")
                }

            }
            V2TIMManager.getInstance().login(userId, userSign, loginStatusListener)
        } else {
            // Passes zero timestamp and sequence, the same values clearConversationUnread uses.
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
                "group", 0L, 0L,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        LTLogUtil.msgI("IM Login --> cleanConversationUnreadMessageCount success")
                    }

                    override fun onError(code: Int, desc: String) {
                        LTLogUtil.msgE("IM Login --> cleanConversationUnreadMessageCount failure, code:$code, desc:$desc")
                    }
                })
        }
    }

    /**
     * Clears the unread count for one conversation id. The outcome is only logged, so callers
     * cannot detect a failure.
     */
    override fun clearConversationUnread(conversationID: String) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
            conversationID,
            0L,
            0L,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LTLogUtil.msgI("cleanConversationUnreadMessageCount --> SUCCESS conversationID=$conversationID")
                }

                override fun onError(code: Int, desc: String?) {
                    LTLogUtil.msgE("cleanConversationUnreadMessageCount --> ERROR conversationID=$conversationID code=$code desc=$desc")
                }
            }
        )
    }
}
