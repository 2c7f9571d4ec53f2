/*
 * Runs the input bar and message list of a group chat. It loads the group's info and earlier
 * messages from ChatApi and turns each one into a ChatBaseViewModel item, whose layout is chosen
 * by message type. A new message first passes a server gate in sendMessage. For text,
 * checkGroupPush then fetches the receivers, and sendToReceivers sends one IM message to each of
 * them through IMMessageManager. New bubbles come back through the EventBus InsertMessageEvent
 * stream into addMessage, so the list grows in one place. checkSendEnabled gates every send; it is
 * set from the group info and cleared when a fan-out finishes.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.ChatApi
import com.google.gson.Gson
import com.mm.common.data.model.ChatBean
import com.mm.common.data.model.FileBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.SentStatus
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.RxSubscriptions as DisposableUtil
import com.mm.lib.base.download.EventBus
import com.mm.module.message.VoiceMessageSendTask
import com.mm.module.message.event.SendMessageBeforeCheckEvent
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.IMMessageManager
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.event.InsertMessageEvent
import com.mm.module.message.event.SendGroupVoiceEvent
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.model.CheckGroupPushBean
import com.mm.module.message.model.UserGroupChatInfoBean
import com.mm.module.message.model.SendMessageBeforeCheckBean
import com.mm.module.message.msg.BaseIMMessage
import com.mm.module.message.msg.MessageObtain
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import util.RandomUtil
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Item view models get this instance as their owner in addMessage, so they share its state and
 * commands.
 */
open class ChatInputViewModel : BaseViewModel() {

    /**
     * Keys compared against modeState in toggleInputMode; only inputTextModel selects the
     * keyboard-to-voice branch.
     */
    companion object {
        private val inputTextModel = "input_text_model"
        val voiceModel = "input_voice_model"
    }

    /**
     * Group chat id read by loadGroupChatInfo, which init calls, so it must be set before init
     * runs.
     */
    var chatId = ""
    /**
     * Becomes true only when the server's info.check_send is "Y". The last completion of a fan-out
     * in sendToReceivers clears it. While it is false, both sendMessage and the voice event
     * handler show a toast and stop.
     */
    var checkSendEnabled = false

    /**
     * Filled in init from the provider, falling back to an empty LoginBean when the provider or
     * its result is null.
     */
    private var loginUser = LoginBean()

    /**
     * Stays null until loadGroupChatInfo succeeds. Until then the voice handler's safe calls give
     * the sender a null avatar frame and bubble.
     */
    private var groupChatInfo: UserGroupChatInfoBean? = null

    /**
     * Appended to by loadGroupChatInfo and never cleared, so a second load adds duplicate entries.
     * The voice handler always sends to the first entry.
     */
    var memberUsers = mutableListOf<UserInfo>()

    /**
     * Starts with the voice icon; toggleInputMode swaps it with the keyboard icon.
     */
    val inputIcon =
        LiveCommand<Drawable>(this.getDrawable(MessageDrawables.msg_input_voice))

    /**
     * The keyboard, record and send visibilities always change together in toggleInputMode; at
     * first only the keyboard is hidden.
     */
    val keyboardVisibility = LiveCommand<Int>(View.GONE)

    val recordVisibility = LiveCommand<Int>(View.VISIBLE)

    private val sendVisibility = LiveCommand<Int>(View.VISIBLE)

    val remindText = LiveCommand<String>("")

    /**
     * Shown only when the server's remind text is non-null and non-empty.
     */
    val remindVisibility = LiveCommand<Int>(View.GONE)

    /**
     * Receiver nicknames joined with "、", for example "A、B、C" for three receivers.
     */
    val nicknames = LiveCommand<String>("")

    /**
     * Starts from ChatViewModel.voiceModel. Because that value is not inputTextModel, the first
     * toggle takes the branch that switches to text mode.
     */
    val modeState = LiveCommand(voiceModel)

    /**
     * Observable, so the binding adapter follows changes; only addMessage adds to it.
     */
    var messageItems: ObservableList<ChatBaseViewModel> = ObservableArrayList()
    /**
     * Chooses a layout for each row by calling bindItemLayout with that row's item.
     */
    var itemBinding: ItemBinding<ChatBaseViewModel> = ItemBinding.of(OnItemBind<ChatBaseViewModel> { itemBinding, position, item ->
        bindItemLayout(itemBinding, position, item)
    })

    /**
     * Receives a scroll-to-end event after every addMessage call.
     */
    var scrollEvent = LiveCommand<Any>()

    /**
     * May be null, so every use goes through a safe call.
     */
    var userProvider: IUserProvider? =
        RouterUtil.load(IUserProvider::class.java)

    /**
     * Maps the word, voice and image types to their layouts and the CallBR.item variable. A null
     * item or any other type sets nothing, which matches addMessage creating items only for these
     * three types.
     */
    private fun bindItemLayout(
        itemBinding: ItemBinding<*>,
        position: Int,
        item: ChatBaseViewModel?
    ) {
        if (item != null) {
            when (item.getMessageType()) {
                MessageObtain.TYPE_WORD -> {
                    itemBinding.set(
                        CallBR.viewModel,
                        MessageLayouts.item_chat_word
                    )
                }

                MessageObtain.TYPE_VOICE -> {
                    itemBinding.set(
                        CallBR.viewModel,
                        MessageLayouts.item_chat_voice
                    )
                }

                MessageObtain.TYPE_IMAGE -> {
                    itemBinding.set(
                        CallBR.viewModel,
                        MessageLayouts.item_chat_image
                    )
                }
            }
        }
    }

    val inputText = LiveCommand<String>("")

    /**
     * Bound to the view; it runs toggleInputMode, switching between text and voice input.
     */
    val sendTextCommand = BindingCommand<Unit>({
        toggleInputMode()
    })

    /**
     * Bound to the view; it runs sendTextIfNotEmpty.
     */
    val sendVoiceCommand = BindingCommand<Unit>({
        sendTextIfNotEmpty()
    })

    /**
     * Text that is empty after trimming is not sent: "  " trims to "", so nothing goes out. The
     * field is cleared either way, so blank input is wiped as well.
     */
    private fun sendTextIfNotEmpty() {
        if (!TextUtils.isEmpty(inputText.value?.trim())) {
            sendMessage(chatId, inputText.value ?: "", MessageObtain.TYPE_WORD, "")
        }
        inputText.value = ""
    }

    /**
     * Sends every InsertMessageEvent to addMessage, whether it was posted by sendToReceivers or by
     * the voice handler. The disposable is registered with DisposableUtil so that unUnit can
     * remove it.
     */
    private fun subscribeInsertMessages() {
        insertMessageDisposable =
            EventBus.getDefault().toObservable(InsertMessageEvent::class.java).subscribe(Consumer<InsertMessageEvent> { event ->
                val imMessage = event.imMessage
                addMessage(imMessage)
            })
        DisposableUtil.add(insertMessageDisposable)
    }

    /**
     * Wraps an IMMessage in a ChatBean for the item view models. The type and sequence are copied,
     * the price status is fixed to "C", and the whole message is stored as the Gson JSON of a
     * BaseIMMessage in user_chat_extra. Only word, voice and image types add an item; other types
     * still trigger the scroll event.
     */
    private fun addMessage(imMessage: IMMessage) {
        val chatBean = ChatBean()
        chatBean.user_chat_type = imMessage.msgType
        chatBean.user_chat_price_status = "C"
        chatBean.user_chat_message_seq = imMessage.msgSeq.toString()
        val baseIMMessage = BaseIMMessage<Any>()
        baseIMMessage.type = imMessage.msgType
        baseIMMessage.setIMMessage(imMessage)
        val baseJson = Gson().toJson(baseIMMessage)
        chatBean.user_chat_extra = baseJson
        if (imMessage.msgType == MessageObtain.TYPE_WORD) {
            val mb = ChatWordItemViewModel(this@ChatInputViewModel, chatBean)
            messageItems.add(mb)
        } else if (imMessage.msgType == MessageObtain.TYPE_VOICE) {
            val mb = ChatVoiceItemViewModel(this@ChatInputViewModel, chatBean)
            messageItems.add(mb)
        } else if (imMessage.msgType == MessageObtain.TYPE_IMAGE) {
            val mb = ChatImageItemViewModel(this@ChatInputViewModel, chatBean)
            messageItems.add(mb)
        }
        // Posted even when no item was added.
        scrollEvent.value = UiPageEvent.scrollNewToEndEvent
    }

    /**
     * Asks the server, under the fixed "online_push_private_message" key, who should receive the
     * message. A non-empty receiveUserList continues to sendToReceivers; an empty or null list
     * sends nothing.
     */
    private fun checkGroupPush(
        extra: String,
        msgType: String,
        obtainInfo: String,
        duration: String
    ) {
        ChatApi
            .sendMessage(
                "online_push_private_message",
                extra,
                msgType,
                duration,
                obtainInfo
            )
            .subscribe(Consumer { t ->
                LTLogUtil.msgE("checkGroupPush SUCCESS")
                var receiveUserList = t.receiveUserList
                if (receiveUserList != null && receiveUserList.isNotEmpty()) {
                    sendToReceivers(t, extra, msgType, duration)
                } else {
                    getLoading().value = false
                }
            }, Consumer<Throwable> {
                // Server codes 407 and 406 open the provider's authentication prompts, but only
                // while an activity is on top. A toast, a log entry and the end of loading follow
                // for every error.
                if (it is ServerException && ActivityHolder.getTopActivity() != null) {
                    when (it.code) {
                        407 -> {
                            userProvider?.showRealNameAuthDialog("实名认证后才可进行操作哦")
                        }

                        406 -> {
                            userProvider?.updateUserName("真人认证后才可进行操作哦")
                        }
                    }
                }
                ToastUtil.show(it.message)
                LTLogUtil.msgE("checkGroupPush ERROR ${it.message}")
                getLoading().value = false
            })
    }

    /**
     * Fans one message out to each receiver. Every send reports completion back to a shared
     * counter, so the closing work runs exactly once, after all sends finish.
     */
    private fun sendToReceivers(
        checkGroupPushBean: CheckGroupPushBean,
        extra: String,
        msgType: String,
        duration: String?
    ) {
        // The sender is rebuilt from the JSON stored under "login_user_info" in preferences, not
        // from loginUser.
        val fromUser = GsonUtils.getGson().fromJson(
            PreferenceUtil.getString("login_user_info", ""),
            UserInfo::class.java
        )
        fromUser.user_avatar_frame = checkGroupPushBean.user_avatar_frame
        fromUser.user_bubble = checkGroupPushBean.user_bubble
        // Frame and bubble are kept only for members. With user_member_flg "N", both become ""
        // whatever the server returned.
        if (fromUser.user_member_flg != "Y") {
            fromUser.user_avatar_frame = ""
            fromUser.user_bubble = ""
        }

        val receiveUserList = checkGroupPushBean.receiveUserList
        if (receiveUserList != null && receiveUserList.isNotEmpty()) {
            // Counts down in every send's onComplete. With three receivers it goes 3, 2, 1, 0, and
            // only the completion that reaches 0 runs the closing block.
            var sendCount = checkGroupPushBean.receiveUserList.size
            checkGroupPushBean.receiveUserList.forEach { user ->
                if (msgType == MessageObtain.TYPE_WORD) {
                    // The receiver is built from six fields only; the member flag is not copied
                    // here.
                    val toUser = UserInfo(
                        user.user_id,
                        user.user_birth,
                        user.user_nickname,
                        user.user_avatar,
                        user.user_city,
                        user.user_gender,
                    )

                    var saveMap = ConcurrentHashMap<String, String>()

                    val message = MessageObtain.createTextMessage(
                        fromUser,
                        toUser,
                        extra,
                        "",
                        "online_push_private_message"
                    )

                    // A throwaway text message is inserted into local C2C storage for the receiver
                    // to obtain a sequence number. On success that number becomes
                    // message.localMsgSeq and the state becomes SENDING. sendChatMessage below is
                    // called without waiting for this callback.
                    var ff: V2TIMMessage? =
                        V2TIMManager.getMessageManager().createTextMessage("随意插入一条消息 得到消息唯一值")
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(ff,
                        toUser.user_id,
                        toUser.user_id,
                        object : V2TIMValueCallback<V2TIMMessage> {
                            // On failure the error is logged and the throwaway reference is
                            // dropped; the send below still happens.
                            override fun onError(code: Int, desc: String) {
                                LTLogUtil.error("sendText insertOutgoingMessage error desc=$desc")
                                ff = null
                                System.gc()
                            }

                            override fun onSuccess(insertedMessage: V2TIMMessage) {
                                //保存消息，修改发送状态
                                saveMap[insertedMessage.seq.toString()] = extra
                                message.localMsgSeq = insertedMessage.seq
                                message.state = SentStatus.SENDING.value
                                LTLogUtil.r("sendText insertOutgoingMessage success seq=${insertedMessage.seq}")
                                getLoading().value = false
                                ff = null
                                System.gc()
                            }
                        })

                    IMMessageManager.instance.sendChatMessage(
                        message,
                        toUser.user_id,
                        completeListener = object : IMMessageManager.SendCompleteListener {
                            override fun onComplete() {
                                sendCount--
                                if (sendCount == 0) {
                                    // Posts only the message whose completion brought the counter
                                    // to zero, so a fan-out shows a single bubble in this list.
                                    EventBus.getDefault().post(InsertMessageEvent(message))
                                    CommandDispatcher.getInstance().with("refresh_quick_helper_time")
                                        .post(System.currentTimeMillis())
                                    // Closing the fan-out spends the one allowed send, so later
                                    // sends are refused until the group info is loaded again.
                                    checkSendEnabled = false
                                }
                            }
                        })

                    saveMap.remove(message.localMsgSeq.toString())
                }
                // For voice, extra is the uploaded file URL. It becomes both the remote URI and
                // the file's videoCoverUrl.
                if (msgType == MessageObtain.TYPE_VOICE) {
                    val toUser = UserInfo(
                        user.user_id,
                        user.user_birth,
                        user.user_nickname,
                        user.user_avatar,
                        user.user_city,
                        user.user_gender
                    )
                    val message = MessageObtain.createVoiceMessage(
                        fromUser,
                        toUser,
                        extra,
                        "",
                        "online_push_private_message"
                    )
                    message.remoteUri = extra
                    val fileBean = FileBean()
                    fileBean.videoCoverUrl = extra
                    // A null duration counts as 0; "12" becomes 12.
                    fileBean.duration = (duration ?: "0").toInt()
                    message.file = fileBean

                    // No InsertMessageEvent is posted here, because the voice handler in init
                    // already posted the bubble before uploading.
                    IMMessageManager.instance.sendChatMessage(
                        message,
                        toUser.user_id,
                        completeListener = object : IMMessageManager.SendCompleteListener {
                            override fun onComplete() {
                                sendCount--
                                if (sendCount == 0) {
                                    CommandDispatcher.getInstance().with("refresh_quick_helper_time")
                                        .post(System.currentTimeMillis())
                                    checkSendEnabled = false
                                }
                            }
                        })
                    // Loading is turned off as soon as each voice send is issued, without waiting
                    // for completion.
                    getLoading().value = false
                }
            }
        }
    }

    /**
     * First step of every send: it checks the one-send allowance, turns on loading and calls
     * ChatApi.sendGroupChatMessage. Only a word-type reply with status "Y" goes on to
     * checkGroupPush; other types stop after this call with loading turned off.
     */
    private fun sendMessage(
        extra: String,
        _obtainInfo: String,
        msgType: String,
        duration: String,
    ) {
        // Refuses the send with a toast, before any network call, once the allowance is used up or
        // when the server never granted it.
        if (!checkSendEnabled) {
            ToastUtil.show("每次群发打招呼消息，仅可额外再发送一条免费消息")
            return
        }
        if (userProvider?.isLoggedIn() == true) {
            return
        }
        getLoading().value = true
        val obtainInfo: String = _obtainInfo
        ChatApi.sendGroupChatMessage(
            "online_push_private_message",
            obtainInfo,
            msgType,
            duration,
            extra
        )
            .map { it as SendMessageBeforeCheckBean }
            .subscribe(Consumer { t ->
                LTLogUtil.msgE("sendMessageBeforeCheck SUCCESS")
                if (msgType == MessageObtain.TYPE_WORD) {
                    // A status other than "Y" ends the send and shows the server's msg as a toast.
                    if (t.status == "Y") {
                        // Arguments are passed on in this order: obtainInfo, msgType, extra,
                        // duration.
                        checkGroupPush(obtainInfo, msgType, extra, duration)
                    } else {
                        getLoading().value = false
                        ToastUtil.show(t.msg)
                    }
                } else {
                    getLoading().value = false
                }
            }, Consumer<Throwable> {
                // Same error handling as in checkGroupPush: 407 and 406 open the provider's
                // prompts, and every error shows a toast and ends loading.
                if (it is ServerException && ActivityHolder.getTopActivity() != null) {
                    when (it.code) {
                        407 -> {
                            userProvider?.showRealNameAuthDialog("实名认证后才可进行操作哦")
                        }

                        406 -> {
                            userProvider?.updateUserName("真人认证后才可进行操作哦")
                        }
                    }
                }
                ToastUtil.show(it.message)
                LTLogUtil.msgE("sendMessageBeforeCheck ERROR ${it.message}")
                getLoading().value = false
            })
    }

    /**
     * Fetches the group info for chatId and sets up all send-related state: groupChatInfo,
     * checkSendEnabled, the remind bar, the receiver nicknames and memberUsers. It then replays
     * the saved history into the list through addMessage.
     */
    fun loadGroupChatInfo() {
        ChatApi.getGroupChatInfo(chatId)
            .map { it as UserGroupChatInfoBean }
            .subscribe(Consumer { t ->
                LTLogUtil.msgE("getUserGroupChatInfo SUCCESS")
                groupChatInfo = t
                checkSendEnabled = t.info.check_send == "Y"
                remindVisibility.value =
                    if ((t.remind == null || t.remind!!.isEmpty())) View.GONE else View.VISIBLE
                remindText.value = t.remind
                val receiveUserList = t.receiveUserList
                if (receiveUserList != null && receiveUserList.isNotEmpty()) {
                    val nicknameBuilder = StringBuilder()
                    // The last nickname gets no separator, so receivers A and B give "A、B".
                    receiveUserList.forEachIndexed { index, item ->
                        if (index == receiveUserList.size - 1) {
                            nicknameBuilder.append(item.user_nickname)
                        } else {
                            nicknameBuilder.append(item.user_nickname + "、")
                        }
                        val receiver = UserInfo(
                            item.user_id,
                            item.user_birth,
                            item.user_nickname,
                            item.user_avatar,
                            item.user_city,
                            item.user_gender
                        )
                        // The member flag is copied separately because the constructor does not
                        // take it.
                        receiver.user_member_flg = item.user_member_flg
                        memberUsers.add(receiver)
                    }
                    nicknames.value = nicknameBuilder.toString()
                }
                var chatList = t.chat_list
                if (chatList != null && chatList.isNotEmpty()) {
                    // Each history entry becomes an IMMessage sent by the stored login user to an
                    // empty UserInfo, with the frame and bubble from this response. Entry types
                    // other than word, image and voice are skipped.
                    t.chat_list.filterNotNull().forEach { chatBean ->
                        if (chatBean.user_group_type == MessageObtain.TYPE_WORD) {
                            val fromUser = GsonUtils.getGson().fromJson(
                                PreferenceUtil.getString("login_user_info", ""),
                                UserInfo::class.java
                            )
                            fromUser.user_avatar_frame = t.user_avatar_frame
                            fromUser.user_bubble = t.user_bubble
                            val iMMessage = IMMessage()
                            iMMessage.team_room_id = ""
                            iMMessage.toUser = UserInfo()
                            iMMessage.fromUser = fromUser
                            iMMessage.content = chatBean.user_group_content
                            iMMessage.msgType = chatBean.user_group_type
                            iMMessage.time = chatBean.user_group_chat_msg_create_time
                            // Each replayed message gets a number from RandomUtil.getRandom(1000,
                            // 9999) as its original_content.
                            iMMessage.original_content = RandomUtil.getRandom(1000, 9999)
                            iMMessage.source = ""
                            addMessage(iMMessage)
                        } else if (chatBean.user_group_type == MessageObtain.TYPE_IMAGE) {
                            val fromUser = GsonUtils.getGson().fromJson(
                                PreferenceUtil.getString("login_user_info", ""),
                                UserInfo::class.java
                            )
                            fromUser.user_avatar_frame = t.user_avatar_frame
                            fromUser.user_bubble = t.user_bubble
                            val iMMessage = IMMessage()
                            iMMessage.team_room_id = ""
                            iMMessage.toUser = UserInfo()
                            iMMessage.fromUser = fromUser
                            // Image entries show fixed placeholder text. The content URL is used
                            // as the local URI, the remote URI and the file URL.
                            iMMessage.content = "发送了一条图片消息"
                            iMMessage.msgType = chatBean.user_group_type
                            iMMessage.time = chatBean.user_group_chat_msg_create_time
                            iMMessage.original_content = RandomUtil.getRandom(1000, 9999)
                            iMMessage.localUri = chatBean.user_group_content
                            iMMessage.source = ""
                            iMMessage.remoteUri = chatBean.user_group_content
                            val fileBean = FileBean()
                            fileBean.fileUrl = chatBean.user_group_content
                            iMMessage.file = fileBean
                            addMessage(iMMessage)
                        } else if (chatBean.user_group_type == MessageObtain.TYPE_VOICE) {
                            val fromUser = GsonUtils.getGson().fromJson(
                                PreferenceUtil.getString("login_user_info", ""),
                                UserInfo::class.java
                            )
                            fromUser.user_avatar_frame = t.user_avatar_frame
                            fromUser.user_bubble = t.user_bubble
                            val iMMessage = IMMessage()
                            iMMessage.team_room_id = ""
                            iMMessage.toUser = UserInfo()
                            iMMessage.fromUser = fromUser
                            // Voice entries likewise show fixed text. The content URL is used as
                            // both URIs and as the file's videoCoverUrl.
                            iMMessage.content = "发送了一条语音消息"
                            iMMessage.msgType = chatBean.user_group_type
                            iMMessage.time = chatBean.user_group_chat_msg_create_time
                            iMMessage.original_content = RandomUtil.getRandom(1000, 9999)
                            iMMessage.localUri = chatBean.user_group_content
                            iMMessage.source = ""
                            iMMessage.remoteUri = chatBean.user_group_content
                            val fileBean = FileBean()
                            fileBean.videoCoverUrl = chatBean.user_group_content
                            fileBean.duration =
                                (chatBean.user_group_chat_msg_duration ?: "0").toInt()
                            iMMessage.file = fileBean
                            addMessage(iMMessage)
                        }
                    }
                }
            }, Consumer<Throwable> {
                // Failures are only logged. checkSendEnabled stays false, so every later send is
                // refused.
                LTLogUtil.msgE("getUserGroupChatInfo ERROR ${it.message}")
            })
    }

    /**
     * Assigned in init and read in unUnit; calling unUnit before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var insertMessageDisposable: Disposable

    private lateinit var sendVoiceDisposable: Disposable

    /**
     * Order of setup: login info, then the group info request, then the insert-message
     * subscription, then the voice-event subscription.
     */
    override fun init() {
        super.init()

        loginUser = userProvider?.getLoginInfo() ?: LoginBean()
        loadGroupChatInfo()
        subscribeInsertMessages()

        // Handles a recorded voice clip in four steps. It checks the allowance, then shows the
        // clip at once through a local insert and InsertMessageEvent. It then uploads the audio
        // file, and on success sends the uploaded URL through sendMessage with the voice type.
        sendVoiceDisposable =
            EventBus.getDefault().toObservable(SendGroupVoiceEvent::class.java).subscribe(Consumer<SendGroupVoiceEvent> { event ->
                if (!checkSendEnabled) {
                    ToastUtil.show("每次群发打招呼消息，仅可额外再发送一条免费消息")
                    return@Consumer
                }
                val fromUser = GsonUtils.getGson()
                    .fromJson(PreferenceUtil.getString("login_user_info", ""), UserInfo::class.java)
                fromUser.user_avatar_frame = groupChatInfo?.user_avatar_frame
                fromUser.user_bubble = groupChatInfo?.user_bubble
                // The recipient is memberUsers[0], the first receiver from loadGroupChatInfo.
                val message = MessageObtain.createVoiceMessage(
                    fromUser,
                    memberUsers[0],
                    event.mAudioPath,
                    "",
                    ""
                )

                var ff: V2TIMMessage? =
                    V2TIMManager.getMessageManager().createTextMessage("随意插入一条消息 得到消息唯一值")
                V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(ff,
                    memberUsers[0].user_id,
                    fromUser.user_id,
                    object : V2TIMValueCallback<V2TIMMessage> {
                        override fun onError(code: Int, desc: String) {
                            LTLogUtil.error("sendVoice insertOutgoingMessage error desc=$desc")
                            ff = null
                            System.gc()
                        }

                        // On success the local sequence, SENDING state and a FileBean holding the
                        // local audio path and duration are attached before the bubble is posted.
                        // The list therefore shows the local file before the upload finishes.
                        override fun onSuccess(insertedMessage: V2TIMMessage) {
                            //保存消息，修改发送状态
                            message.localMsgSeq = insertedMessage.seq
                            message.state = SentStatus.SENDING.value
                            val fileBean = FileBean()
                            fileBean.videoCoverUrl = event.mAudioPath
                            fileBean.duration = event.duration
                            message.file = fileBean
                            LTLogUtil.r("sendVoice insertOutgoingMessage success seq=${insertedMessage.seq}")
                            EventBus.getDefault().post(InsertMessageEvent(message))
                            ff = null
                            System.gc()
                        }
                    })

                // Only the one recorded file is uploaded, to the "voice/" path.
                var imageList = ArrayList<String>()
                imageList.add(event.mAudioPath)
                UploadManager.getInstance()
                    .upload(
                        imageList,
                        "stranger-YOUR_APP_ID",
                        "voice/",
                        false,
                        object : UploadCallback {
                            override fun onError(error: String) {
                                LTLogUtil.msgE("sendImage uploadImage error $error")
                            }

                            override fun onSuccess(
                                success: MutableMap<String, String>,
                                failure: MutableList<String>
                            ) {
                                // Any failed file stops the send after logging, and the local
                                // bubble stays in the list.
                                if (failure.size > 0) {
                                    LTLogUtil.msgE("sendImage uploadImage complete fail")
                                    return
                                }
                                var path = ""
                                // The loop keeps the last URL in the map; with one file, that is
                                // the clip's URL.
                                for (entry in success) {
                                    path = success[entry.key] ?: ""
                                    LTLogUtil.msgE("sendImage uploadImage complete success")
                                }
                                // An empty URL sends nothing.
                                if (!TextUtils.isEmpty(path)) {
                                    // sendMessage sets loading values, so it runs on the UI
                                    // thread. If no activity is on top, the send is dropped.
                                    ActivityHolder.getTopActivity()?.runOnUiThread {
                                        sendMessage(
                                            chatId,
                                            path,
                                            MessageObtain.TYPE_VOICE,
                                            "${event.duration}"
                                        )
                                    }
                                }
                            }
                        })
            })
        DisposableUtil.add(sendVoiceDisposable)
    }

    /**
     * Removes both subscriptions that init added to DisposableUtil, and ends the voice go-ahead one.
     */
    override fun unUnit() {
        super.unUnit()
        DisposableUtil.remove(insertMessageDisposable)
        DisposableUtil.remove(sendVoiceDisposable)
        voiceCheckedDisposable.dispose()
    }

    /** The server's go-ahead for a checked voice clip (SendMessageBeforeCheckEvent): VoiceMessageSendTask sends it. */
    private val voiceCheckedDisposable =
        EventBus.getDefault().toObservable(SendMessageBeforeCheckEvent::class.java).subscribe { VoiceMessageSendTask(it)() }

    /**
     * Flips between the two input modes. From text mode it shows the keyboard icon and keyboard,
     * and hides record and send. From any other mode it switches to text mode and reverses all
     * three visibilities. A null drawable leaves the current icon in place.
     */
    private fun toggleInputMode() {
        if (userProvider?.isLoggedIn() == true) {
            return
        }
        if (modeState.value == inputTextModel) {
            //键盘模式切换到语音模式
            modeState.value = voiceModel
            this.getDrawable(MessageDrawables.msg_input_keyboard)?.let {
                inputIcon.value = it
            }
            keyboardVisibility.value = View.VISIBLE
            recordVisibility.value = View.GONE
            sendVisibility.value = View.GONE
        } else {
            //语音模式切换键盘模式
            modeState.value = inputTextModel
            this.getDrawable(MessageDrawables.msg_input_voice)?.let {
                inputIcon.value = it
            }
            keyboardVisibility.value = View.GONE
            recordVisibility.value = View.VISIBLE
            sendVisibility.value = View.VISIBLE
        }
    }

}
