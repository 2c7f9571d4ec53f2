/*
 * Sends custom chat messages through the Tencent IM SDK and manages the SDK listeners and group
 * joins for the message module. A chat send wraps the IMMessage in a BaseIMMessage and serializes
 * it with Gson. For one-to-one messages it also attaches offline-push text. It then reports the
 * result: successes and some error codes are broadcast on EventBus as NewMessageEvent or
 * RoomMessageEvent, while other errors become tips, toasts or a coin-balance command. Listener
 * state is shared across calls: initListeners must run before removeListeners, and a successful
 * joinGroup2 installs the group listener that removeListeners later detaches.
 */
package com.mm.module.message

import android.view.Gravity
import api.ThreadDispatcher
import com.google.gson.Gson
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.event.CallFloatHangupEvent
import com.mm.common.data.event.RoomMessageEvent
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.SentStatus
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogManager
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.LogPathUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.dialog.DialogUtil
import com.mm.module.message.event.NewMessageEvent
import com.mm.module.message.model.OfflineMessageBean
import com.mm.module.message.model.OfflineMessageContainerBean
import com.mm.module.message.msg.BaseIMMessage
import com.mm.module.message.msg.MessageObtain
import com.mm.module.message.service.CallService
import com.mm.module.message.utils.OppoChannelUtil
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import dispatch.UrlDispatcher
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

object IMMessageManager {
    val instance: IMMessageManager get() = this

    /**
     * Providers are resolved once through RouterUtil when the object initializes and may be null,
     * so every use goes through a safe call.
     */
    @get:JvmName("messageProvider")
    var messageProvider =
        RouterUtil.load(IMessageProvider::class.java)
    var userProvider = RouterUtil.load(IUserProvider::class.java)
    var speedPushProvider = RouterUtil.load(ISpeedPushProvider::class.java)

    fun getMessageProvider(): IMessageProvider? = messageProvider
    /**
     * Assigned only by initListeners; reading it in removeListeners before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var v2TIMAdvancedMsgListener: V2TIMAdvancedMsgListener
    /**
     * Null until addGroupListener2 runs, which lets removeListeners skip the group side when no
     * group listener was installed.
     */
    private var groupListener: V2TIMGroupListener? = null


    /**
     * Always detaches the message listener, and detaches the group listener only if one was
     * installed.
     */
    fun removeListeners() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener)
        if (groupListener != null) {
            V2TIMManager.getInstance().removeGroupListener(groupListener)
        }
    }

    /**
     * 发送聊天消息
     */
    fun sendChatMessage(
        imMessage: IMMessage,
        receiverUserId: String,
        msgType: String = "send_chat",
        isGroup: Boolean = false,
        completeListener: SendCompleteListener? = null
    ) {

        // The payload is the BaseIMMessage envelope with msgType as its type, not the bare
        // IMMessage; the same JSON string is reused verbatim in the success and error logs.
        val baseMessage = BaseIMMessage<IMMessage>().apply {
            type = msgType
            setIMMessage(imMessage)
        }
        val content = Gson().toJson(baseMessage)
        // The custom message body is the UTF-8 bytes of the envelope JSON.
        val message =
            V2TIMManager.getMessageManager().createCustomMessage(content.toByteArray())
        //消息离线推送文案
        val offlineMessageContainerBean = OfflineMessageContainerBean()
        // The push ext is a second, separate JSON document: an OfflineMessageContainerBean
        // wrapping the sender id, sender user and text.
        val offlineMessageBean = OfflineMessageBean()
        offlineMessageBean.content = imMessage.content
        offlineMessageBean.sender = imMessage.fromUser.user_id
        offlineMessageBean.fromUser = imMessage.fromUser
        offlineMessageContainerBean.setEntity(offlineMessageBean)
        val offlineMessageInfo = V2TIMOfflinePushInfo()
        offlineMessageInfo.ext = Gson().toJson(offlineMessageContainerBean).toByteArray()
        // The notification title is the sender's nickname.
        offlineMessageInfo.title = offlineMessageBean.fromUser.user_nickname
        // Image and voice messages get a fixed placeholder as the push description, and every
        // other type shows its raw content text.
        if (imMessage.msgType == MessageObtain.TYPE_IMAGE) {
            offlineMessageInfo.desc = "[图片消息]"
        } else if (imMessage.msgType == MessageObtain.TYPE_VOICE) {
            offlineMessageInfo.desc = "[语音消息]"
        } else {
            offlineMessageInfo.desc = imMessage.content
        }
        offlineMessageInfo.androidHuaWeiCategory = "IM"
        offlineMessageInfo.androidOPPOChannelID = OppoChannelUtil.channelId()

        // One-to-one say_hi_packet sends are tracked before sending, so they are counted even if
        // the send fails; other send_chat types are tracked only in onSuccess.
        if (!isGroup && msgType == "send_chat" && imMessage.msgType == "say_hi_packet") {
            BehaviorReporter.trackSendEvent(
                imMessage.msgType,
                imMessage.location,
                imMessage.toUser.user_id,
                imMessage.source,
                imMessage.behaviorScene
            )
        }
        // For a group send the receiver goes in the groupID slot and userID is null, and for
        // one-to-one sends it is the reverse. onlineUserOnly is false, so offline receivers still
        // get the message. Push info is dropped for groups and for the three read-receipt types,
        // so those never raise a notification.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            if (isGroup) null else receiverUserId,
            if (isGroup) receiverUserId else null,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT, // 优先级
            false,
            if (isGroup || imMessage.msgType == MessageObtain.TYPE_HAVE_READ
                || imMessage.msgType == MessageObtain.TYPE_CHAT_MSG_READ
                || imMessage.msgType == MessageObtain.TYPE_CHAT_SESSION_READ
            ) null else offlineMessageInfo,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage?) {
                    LTLogUtil.msgI("sendChatMessage SUCCESS --> msgId=${t?.msgID} --> $content")
                    if (!isGroup && msgType == "send_chat" && imMessage.msgType != "say_hi_packet") {
                        BehaviorReporter.trackSendEvent(
                            imMessage.msgType,
                            imMessage.location,
                            imMessage.toUser.user_id,
                            imMessage.source,
                            imMessage.behaviorScene
                        )
                    }
                    // The listener fires on both success and error, before any event is posted.
                    completeListener?.onComplete()
                    // Room messages are stamped with the SDK seq (0 if the result is null) and
                    // broadcast as RoomMessageEvent. Image and voice messages get no
                    // NewMessageEvent here, but every other type does.
                    if (imMessage.msgType == "room_msg") {
                        imMessage.msgSeq = t?.seq ?: 0
                        imMessage.isSender = true
                        //广播
                        EventBus.getDefault().post(RoomMessageEvent(imMessage))
                    } else {
                        if (imMessage.msgType != MessageObtain.TYPE_IMAGE && imMessage.msgType != MessageObtain.TYPE_VOICE) {
                            imMessage.msgSeq = t?.seq ?: 0
                            imMessage.isSender = true
                            EventBus.getDefault().post(NewMessageEvent(imMessage))
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LTLogUtil.msgE("sendChatMessage ERROR --> code=$code msg=$msg content=$content")
                    completeListener?.onComplete()
                    // Only the listed codes react, and any other code is just logged. 120006 and
                    // 10105 post the message as FAILED and marked as sender. 120016 posts it as
                    // FAILED without setting sender and then opens the user page. 120008 posts it
                    // unchanged.
                    when (code) {
                        120006 -> {
                            imMessage.state = SentStatus.FAILED.value
                            imMessage.isSender = true
                            EventBus.getDefault().post(NewMessageEvent(imMessage))

                        }

                        120008 -> {
                            EventBus.getDefault().post(NewMessageEvent(imMessage))
                        }

                        120016 -> {
                            imMessage.state = SentStatus.FAILED.value
                            EventBus.getDefault().post(NewMessageEvent(imMessage))
                            val topActivity = ActivityHolder.getTopActivity()
                            if (topActivity != null) {
                                userProvider?.openUserPage(topActivity, "请先上传头像并完成审核")
                            }
                        }

                        10103 -> {
                            userProvider?.showTip("您还没有通过实名认证，快去认证吧")
                        }

                        10104 -> {
                            userProvider?.showTip("您还没有通过真人认证，快去认证吧")
                        }


                        // Opens the coin balance dialog through the command router.
                        120004 -> {
                            CommandDispatcher.instance.route(
                                "coin_balance_dialog",
                            ).execute(true)

                        }

                        // These three codes show the SDK's error text directly as a toast.
                        120003 -> {
                            ToastUtil.show(msg)
                        }

                        10102 -> {
                            ToastUtil.show(msg)
                        }

                        10101 -> {
                            ToastUtil.show(msg)

                        }

                        10105 -> {
                            imMessage.state = SentStatus.FAILED.value
                            imMessage.isSender = true
                            EventBus.getDefault().post(NewMessageEvent(imMessage))
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                }
            })
    }


    /**
     * Each call replaces the field, so only the listener from the latest call can be removed
     * later.
     */
    fun initListeners() {
        v2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    /** The provider's registration of the IM listener (its disconnect). */
    fun addAdvancedListener() {
        v2TIMAdvancedMsgListener = AdvancedMsgListener()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    /**
     * 通知服务端通话作废
     */
    fun noticeCallVoid(userID: String) = noticeServiceCallVoided(userID)

    private fun noticeServiceCallVoided(userID: String) {
        LTLogUtil.msgI("noticeServiceCallVoided --> userID=$userID")
        // The result is only logged; a failure changes no state and is not retried.
        ThreadDispatcher.voidCall(userID)
            .subscribe({
                LTLogUtil.msgI("noticeServiceCallVoided --> Success userID=$userID")
            }, { error ->
                LTLogUtil.msgI("noticeServiceCallVoided --> Error userID=$userID error=${error.message}")
            })
    }

    fun joinGroup(groupName: String) = joinGroup2(groupName)

    /**
     * 申请加入群聊
     */
    fun joinGroup2(groupName: String) {
        LTLogUtil.msgI("add Group START $groupName")
        // Joins with an empty join message. The group listener is installed only after the join
        // succeeds, and a failed join is only logged.
        V2TIMManager.getInstance().joinGroup(groupName, "", object : V2TIMCallback {
            override fun onSuccess() {
                LTLogUtil.msgI("add Group SUCCESS ")
                addGroupListener2()
            }

            override fun onError(errorCode: Int, desc: String) {
                LTLogUtil.msgI("add Group ERROR code=$errorCode desc=$desc")

            }

        })

    }


    fun showDialog(title: String, content: String) {

        // Does nothing when no activity is in the foreground; the single button only dismisses the
        // dialog.
        val topActivity = ActivityHolder.getTopActivity()
        if (topActivity != null) {
            val dialog = DialogUtil.stringContainsTitleSingleBtn(
                topActivity,
                title,
                content, "我知道了"
            ) {
                setOnButtonClick {
                    it.dismiss()
                }
            }
            dialog.show()
        }

    }

    /**
     * Before the dialog appears, releases the message provider and posts a hangup for the floating
     * call when CallService is registered.
     */
    fun forbidUser() = showBanDialog()

    private fun showBanDialog() {
        messageProvider?.release()
        if (ServiceRegistry.findService(CallService::class.java) != null) {
            EventBus.getDefault().post(CallFloatHangupEvent())
        }
        // Like showDialog, the dialog is skipped when no activity is in the foreground.
        val topActivity = ActivityHolder.getTopActivity() ?: return
        val build = DialogUtil.createDialog(
            topActivity,
            "账号封禁通知",
            "您的账号${UserUtil.getUserId()}于被平台封禁。当前登录已退出",
            "我知道了", Gravity.CENTER
        ) {
            setOnButtonClick(GoToLoginAction)
            setOnCloseClick(DismissBannedDialogAction)
        }
        // Back press and outside taps cannot close it, so the login button or the close action are
        // the only ways out.
        build.setCancelable(false)
        build.setCanceledOnTouchOutside(false)
        build.show()
    }


    /**
     * 添加群成员监听和通知
     */
    fun addGroupListener2() {
        // Only logs custom data pushed to the group.
        groupListener?.let { V2TIMManager.getInstance().removeGroupListener(it) }
        groupListener = object : V2TIMGroupListener() {
            override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
                LTLogUtil.msgI("receiverRESTCustomData ${String(customData)}")
            }

        }
        V2TIMManager.getInstance().addGroupListener(groupListener)
    }

    /**
     * 上传日志文件
     */
    fun uploadLog(bucket: String) {
        // The path is built as the log directory, then the current date, then bucket.log; for
        // example, bucket main gives <logDir>/<date>/main.log.
        val logPath = LogPathUtil.getLogDir(ActivityHolder.getAppContext()) +
                "/" + LTLogManager.currentDate() + "/" + bucket + ".log"
        LTLogUtil.msgI("UploadLog --> Start")
        val paths = ArrayList<String>()
        paths.add(logPath)
        UploadManager.getInstance()
            .upload(paths, "stranger-YOUR_APP_ID", "app-log/", false,
                object : UploadCallback {
                    override fun onUploadPrepared(uploadedFiles: MutableMap<*, *>?) {}

                    override fun onUploadSuccess(
                        uploadedFiles: MutableMap<*, *>?,
                        errorFiles: MutableList<*>?
                    ) {
                        LTLogUtil.msgI("UploadLog --> onUploadComplete")
                        // Only one path is uploaded, so only the first uploaded entry's URL is
                        // used; errorFiles is ignored.
                        if (!uploadedFiles.isNullOrEmpty()) {
                            val logUrl = uploadedFiles.values.first() as String
                            UrlDispatcher.getInstance().execute {
                                userProvider?.saveUserId(logUrl)
                            }
                        }
                    }

                    override fun onUploadFailed(message: String?) {
                        LTLogUtil.msgE("UploadLog --> Fail $message")
                    }

                })
    }


    /**
     * Called once per send, on success or on error, never on progress.
     */
    interface SendCompleteListener {
        fun onComplete()
    }


}
