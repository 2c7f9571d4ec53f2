/*
 * Backs a group chat input bar by switching between text and voice input through LiveCommand and
 * LiveData fields that the layout binds to, and it blocks sending when more than one user is
 * selected. Recorded voice arrives as GroupVoiceMsgEvent on the event bus. Each event stores
 * voicePath and voiceTime, then sendVoice uploads the file and runs onUploadComplete on the main
 * thread. init must run while a lifecycle owner exists, because it observes inputText to keep
 * sendEnabled and the send button visibility in step. unUnit removes the bus subscription that
 * init created.
 */
package com.mm.module.message.vm

import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.settings.UserStateKeys
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.google.gson.reflect.TypeToken
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import com.mm.common.data.model.FileBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions as SubscriptionUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.event.GroupVoiceMsgEvent
import com.mm.module.message.model.NoticeUserBean
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.disposables.Disposable
import res.ColorRes
import io.reactivex.rxjava3.functions.Consumer

class GroupChatFragmentVM : BaseViewModel() {

    private var voiceTime = 0
    /**
     * Kept so that unUnit can remove this subscription from SubscriptionUtil.
     */
    private var voiceSubscription: Disposable? = null
    val tipText = MutableLiveData<String>()
    val receiverNames = MutableLiveData<String>()
    /**
     * When this holds more than one user, the voice toggle, sendVoice and checkCustomMessage all
     * stop at a toast.
     */
    var selectedUsers: ObservableList<Any> = ObservableArrayList()

    var msgItemBinding = ItemBinding.of<Any>(CallBR.item, MessageLayouts.item_group_chat_msg)
    var replyVisibility = MutableLiveData(View.GONE)
    /** The page's keyboard height (KeyboardViewModel of GroupChatActivity), handed on by the fragment. */
    var keyboardViewModel: KeyboardViewModel? = null
    var replyItems: ObservableList<Any> = ObservableArrayList()
    var replyItemBinding = ItemBinding.of<Any>(CallBR.item, MessageLayouts.item_reply)

    val voiceIconCommand = LiveCommand(getDrawable(MessageDrawables.msg_input_voice))
    val sendButtonCommand = LiveCommand(View.GONE)
    val keyboardVisibilityCommand = LiveCommand(View.VISIBLE)
    val voiceVisibilityCommand = LiveCommand(View.VISIBLE)
    /**
     * Holds the current input mode key and starts in text mode; onVoiceButtonClick and the
     * inputText observer in init compare against it.
     */
    val iconCommand = LiveCommand(ChatViewModel.keys.inputTextModelKey)
    val sendEnabled = MutableLiveData(false)
    var voiceMode = MutableLiveData(false)
    var sendButtonVisibility = MutableLiveData(View.VISIBLE)
    val hintText = MutableLiveData("请输入消息...")
    val hintColor = MutableLiveData(getColor(ColorRes.color_hint_text))
    val inputText = MutableLiveData("")

    var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    /** The group (its group assistant log id) and its users as JSON, set by the fragment before init. */
    var groupId = ""
    var extra = ""

    /**
     * Parsed from extra by init to build tipText and receiverNames; an empty list gives a count
     * of 0 and an empty names string. Each message goes to every one of them.
     */
    private var noticeUsers: MutableList<NoticeUserBean> = ArrayList()

    val voiceClickCommand = BindingCommand { onVoiceButtonClick() }
    val sendTextCommand = BindingCommand { onSendTextClick() }
    val textChangeCommand = BindingCommand<Any?> { args -> resetInputState(args) }

    private var voiceUrl = ""
    private var voicePath = ""

    /**
     * Acts only when args is the Boolean true and voice mode is on; null, false or a non-Boolean
     * argument leaves all state unchanged.
     */
    fun resetInputState(args: Any?) {
        if (args is Boolean && args && voiceMode.value == true) {
            PreferenceUtil.putBoolean(UserStateKeys.messageProbeGuideKey, false)
            voiceMode.value = false
            hintText.value = "请输入消息"
            hintColor.value = getColor(ColorRes.color_hint_text)
        }
    }

    fun onVoiceButtonClick() {
        // With no foreground activity, no permission request is made and the mode stays as it is.
        if (ActivityHolder.topActivity == null) return
        // The callback receives whether permission was granted; if it was denied, nothing changes.
        CommonUtils.requestPermissions(3) { z ->
            if (!z) return@requestPermissions
            // Text mode switches to voice mode, unless more than one user is selected, in which
            // case a toast shows and the mode stays text.
            if (iconCommand.value == ChatViewModel.keys.inputTextModelKey) {
                if (selectedUsers.size > 1) {
                    ToastUtil.show("每次群发打招呼消息，仅可额外再发送一条免费消息")
                } else {
                    iconCommand.value = ChatViewModel.keys.inputVoiceModelKey
                    val drawable = getDrawable(MessageDrawables.msg_input_keyboard)
                    drawable?.let { voiceIconCommand.setValue(it) }
                    sendButtonCommand.setValue(View.VISIBLE)
                    keyboardVisibilityCommand.setValue(View.INVISIBLE)
                    voiceVisibilityCommand.setValue(View.GONE)
                }
            } else {
                iconCommand.value = ChatViewModel.keys.inputTextModelKey
                val text = inputText.value
                // Back in text mode, the send button shows only for empty input, the same rule the
                // init observer applies.
                sendButtonVisibility.value =
                    if (text != null && text.isNotEmpty()) View.GONE else View.VISIBLE
                val drawable = getDrawable(MessageDrawables.msg_input_voice)
                drawable?.let { voiceIconCommand.setValue(it) }
                sendButtonCommand.setValue(View.GONE)
                keyboardVisibilityCommand.setValue(View.VISIBLE)
                voiceVisibilityCommand.setValue(View.VISIBLE)
            }
        }
    }

    fun onSendTextClick() {
        val text = inputText.value
        // Whitespace-only input such as "  " trims to empty, so nothing is checked, but the input
        // is still cleared below.
        if (!TextUtils.isEmpty(text?.trim())) {
            hintText.value = "请输入消息"
            hintColor.value = getColor(ColorRes.color_hint_text)
            // The untrimmed text is passed on, not the trimmed copy used for the check above.
            checkCustomMessage(inputText.value ?: "")
        }
        inputText.value = ""
    }

    /**
     * Uploads the single file at voicePath, which subscribeVoiceEvents sets just before calling
     * this.
     */
    private fun sendVoice() {
        if (selectedUsers.size > 1) {
            ToastUtil.show("每次群发打招呼消息，仅可额外再发送一条免费消息")
            return
        }
        val voices = ArrayList<String>()
        voices.add(voicePath)
        UploadManager.instance.upload(
            voices, "stranger-APP_ID", "voice/", false,
            object : UploadCallback {
                override fun onError(error: String) {
                    LTLogUtil.msgE("sendVoice uploadImage error $error")
                    ToastUtil.show("发送失败")
                }

                override fun onSuccess(success: Map<String, String>, failure: List<String>) {
                    // Any failed file ends the callback with only a log entry, with no toast,
                    // unlike onError.
                    if (failure.isNotEmpty()) {
                        LTLogUtil.msgE("sendImage uploadImage complete fail")
                        return
                    }
                    // With several entries in success, url ends as the value of the last key in
                    // the map's iteration order; a null or empty result leaves voiceUrl unchanged
                    // and skips completion.
                    var url: String? = ""
                    for (key in success.keys) {
                        url = success[key]
                        LTLogUtil.msgE("sendImage uploadImage complete success")
                    }
                    if (!TextUtils.isEmpty(url)) {
                        voiceUrl = url ?: ""
                        // Run right away on the main thread, otherwise post to the main handler
                        val onComplete = { onUploadComplete() }
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            onComplete()
                        } else {
                            mainHandler().post(Runnable(onComplete))
                        }
                    }
                }

                override fun onUploadPrepared(list: Map<*, *>) {
                }
            })
    }

    fun onUploadComplete() {
        sendToReceivers { fromUser, toUser ->
            MessageObtain.createVoiceMessage(fromUser, toUser, voiceUrl, "", groupId).apply {
                remoteUri = voiceUrl
                file = FileBean().apply { videoCoverUrl = voiceUrl; duration = voiceTime }
            }
        }
    }

    /**
     * Sends each receiver its own message through the chat's gate (message/check: 403 opens the
     * recharge dialog, 406 and 407 ask for the real-person and real-name checks).
     */
    private fun sendToReceivers(build: (UserInfo, UserInfo) -> IMMessage) {
        val fromUser = GsonUtils.getGson()
            .fromJson(PreferenceUtil.getString("login_user_info", ""), UserInfo::class.java)
        for (user in noticeUsers) {
            val toUser = UserInfo(user.user_id, "", user.user_nickname, user.user_avatar, "", "")
            messageProvider?.sendIMMessage("chat", toUser, build(fromUser, toUser))
        }
    }

    fun subscribeVoiceEvents() {
        // Each GroupVoiceMsgEvent overwrites voicePath and voiceTime before sendVoice runs, so
        // only the latest recording is uploaded.
        voiceSubscription = EventBus.getInstance().ofType(GroupVoiceMsgEvent::class.java)
            .subscribe(Consumer{ event ->
                voicePath = event.voicePath
                voiceTime = event.voiceTime
                sendVoice()
            })
        // Registering the Disposable with SubscriptionUtil is what lets unUnit remove it later.
        SubscriptionUtil.add(voiceSubscription)
    }

    /**
     * With more than one selected user this shows a toast; otherwise the text goes to each
     * receiver.
     */
    fun checkCustomMessage(msgContent: String) {
        if (selectedUsers.size > 1) {
            ToastUtil.show("每次群发打招呼消息，仅可额外再发送一条免费消息")
        } else {
            LTLogUtil.msgI("checkCustomMessage --> Start")
            sendToReceivers { fromUser, toUser ->
                MessageObtain.createTextMessage(fromUser, toUser, msgContent, "", "", groupId)
            }
        }
    }

    override fun init() {
        super.init()
        subscribeVoiceEvents()
        // The !! throws if no lifecycle owner is available when init runs.
        inputText.observe(getLifecycleOwner()!!) { s ->
            sendEnabled.value = !(s.isNullOrEmpty())
            // For example, "hi" gives GONE, empty input in voice mode gives GONE, and empty input
            // in text mode gives VISIBLE.
            sendButtonVisibility.value =
                if (!s.isNullOrEmpty() || iconCommand.value != ChatViewModel.keys.inputTextModelKey
                ) View.GONE else View.VISIBLE
        }
        val type = object : TypeToken<List<NoticeUserBean>>() {}.type
        noticeUsers = GsonUtils.getGson().fromJson<MutableList<NoticeUserBean>>(extra, type) ?: ArrayList()
        tipText.value = "你将发消息给${noticeUsers.size}位用户"
        val names = StringBuilder()
        // Names are joined with "、" and no leading separator; for users A, B and C the result is
        // "A、B、C".
        for (user in noticeUsers) {
            if (names.isEmpty()) {
                names.append(user.user_nickname)
            } else {
                names.append("、").append(user.user_nickname)
            }
        }
        receiverNames.value = names.toString()
    }

    /**
     * Removes the subscription that init created through subscribeVoiceEvents, so no further voice
     * events reach this ViewModel.
     */
    override fun unUnit() {
        SubscriptionUtil.remove(voiceSubscription)
    }

}
