/*
 * Backs one row of the online-notice list and its one-click greeting button, with the status text
 * and button drawable held in LiveCommand fields that the row binds to. A click on a row whose
 * send flag is "N" calls ChatApi.checkGroupPush, and the response chooses between two send paths.
 * The plain path sends the response's greeting text to every receiver. The custom path sends the
 * user's own image, voice and text greetings, staggered by one second each. Both paths count down
 * a shared counter in IMMessageManager completion callbacks, and the final callback marks the row
 * sent, clears the loading flag, opens the group chat page and posts list-refresh commands.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import com.mm.common.data.model.FileBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.TimeUtil as TimeUtils
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.IMMessageManager
import com.mm.module.message.MessageDrawables
import com.mm.module.message.model.CheckGroupPushBean
import com.mm.module.message.model.OnlineNoticeListBean
import com.mm.module.message.msg.MessageObtain

import dispatch.UrlDispatcher

import api.ChatApi

import toast.ToastUtil

/**
 * Holds the bound state for one OnlineNoticeListBean and drives its greeting flow through the
 * parent OnlineNoticeListViewModel, which supplies drawables, the loading flag and the app-level
 * login data.
 */
class OneClickAccostItem(private val viewModel: OnlineNoticeListViewModel, val item: OnlineNoticeListBean) :
    BaseViewModel3(viewModel) {
    val noticeBean: OnlineNoticeListBean get() = item
    val sendStatusText = SpannableStringBuilder("")
    /**
     * Holds the group chat's creation time, formatted once in init and not updated afterwards.
     */
    val createTimeText: LiveCommand<String> = LiveCommand("")
    /**
     * Loaded through the router and may be null, so every use goes through a safe call and is
     * skipped when no provider is registered.
     */
    val userProvider = RouterUtil.load(IUserProvider::class.java)
    val statusText: LiveCommand<String> = LiveCommand("")
    /**
     * Starts with the grey drawable, so a row whose send flag is not "Y", "N" or "F" keeps a grey
     * button and an empty status label.
     */
    val buttonBackground: LiveCommand<Drawable> = LiveCommand(viewModel.getDrawable(MessageDrawables.shape_d8d8d8_7))

    init {

        // The bean stores the time in seconds and TimeUtils takes milliseconds, so a value of 60
        // becomes 60000 before formatting.
        createTimeText.set(
            TimeUtils.formatTime(
                item.user_group_chat_create_time * 1000L,
                AppContext.getContext()
            )
        )
        // The elvis operator binds tighter than ==, so a null flag counts as "N". "Y" shows "Sent"
        // on grey, "N" shows "One-click greeting" on the gradient drawable, and "F" shows "Send
        // failed" on grey.
        if (item.is_send ?: "N" == "Y") {
            statusText.set("已发送")
            buttonBackground.set(viewModel.getDrawable(MessageDrawables.shape_d8d8d8_7))
        }else if (item.is_send ?: "N" == "N"){
            statusText.set("一键打招呼")
            buttonBackground.set(viewModel.getDrawable(MessageDrawables.shape_7fc7ff_6579ff_7))
        }else if (item.is_send ?: "N" == "F"){
            statusText.set("发送失败")
            buttonBackground.set(viewModel.getDrawable(MessageDrawables.shape_d8d8d8_7))
        }

    }

    /**
     * Sends each non-empty custom greeting part to every receiver in the response. Images go out
     * at once, voice clips after 1000 ms and text after 2000 ms, all through
     * UrlDispatcher.postDelayed. Every completion callback decrements the same userCount, and the
     * flow only finishes when that counter reaches zero.
     */
    private fun sendCustomSayMessages(checkGroupPushBean: CheckGroupPushBean) {
        // Rebuilds the sender profile from the JSON stored under "login_user_info", and the voice
        // and text messages use it as the sender.
        val userBean = GsonUtils.getGson().fromJson(
            PreferenceUtil.getString(
                "login_user_info", ""
            ), UserInfo::class.java
        )
        userBean.user_avatar_frame = checkGroupPushBean.user_avatar_frame
        userBean.user_bubble = checkGroupPushBean.user_bubble
        // The avatar frame and chat bubble from the response are kept only when the member flag is
        // "Y". Every other member flag blanks both fields, so they are not shown on the sent
        // messages.
        if (userBean.user_member_flg != "Y") {
            userBean.user_avatar_frame = ""
            userBean.user_bubble = ""
        }
        // This list is used only to count how many content kinds are present, and that count sets
        // the size of the completion countdown.
        val contentVoiceTextList = ArrayList<CharSequence>()
        val customSayInfo = checkGroupPushBean.userCustomSay
        if (customSayInfo != null) {
            if (!customSayInfo.custom_say_image.isNullOrEmpty()) {
                contentVoiceTextList.add(customSayInfo.custom_say_image)
            }
            if (!customSayInfo.custom_say_voice.isNullOrEmpty()) {
                contentVoiceTextList.add(customSayInfo.custom_say_voice)
            }
            if (!customSayInfo.custom_say_msg.isNullOrEmpty()) {
                contentVoiceTextList.add(customSayInfo.custom_say_msg)
            }
            if (!checkGroupPushBean.receiveUserList.isNullOrEmpty()) {
                // Expects one completion per receiver per content kind. For example, 3 receivers
                // with an image and a text but no voice start the counter at 3 × 2 = 6, and the
                // sixth callback runs the finish block.
                var userCount =
                    checkGroupPushBean.receiveUserList.size * contentVoiceTextList.size
                // The image round runs synchronously here, before either delayed round is
                // scheduled.
                checkGroupPushBean.receiveUserList.forEach { userData1 ->
                    if (!customSayInfo.custom_say_image.isNullOrEmpty()) {
                        //------------------------------------ 发送打招呼图片消息
                        val userInfo1 = UserInfo(
                            userData1.user_id,
                            userData1.user_birth,
                            userData1.user_nickname,
                            userData1.user_avatar,
                            userData1.user_city,
                            userData1.user_gender
                        )
                        val message1 = MessageObtain.createImageMessage(
                            userInfo1,
                            customSayInfo.custom_say_image,
                            "online_push_one_click_accost"
                        )
                        // The image URL is set both as the message's remote URI and as the
                        // FileBean's file URL, so the message already points at an uploaded
                        // resource.
                        message1.remoteUri = customSayInfo.custom_say_image
                        val mediaInfo1 = FileBean()
                        mediaInfo1.setFileUrl(customSayInfo.custom_say_image)
                        message1.file = (mediaInfo1)
                        // The receiver ID is read back from the message's toUser, which
                        // createImageMessage built from userInfo1.
                        IMMessageManager.instance
                            .sendChatMessage(message1, message1.toUser.user_id,
                                "send_chat", false, object :
                                    IMMessageManager.SendCompleteListener {
                                    override fun onComplete() {
                                        // The counter is a captured local var shared by all three
                                        // rounds, so callbacks from image, voice and text sends
                                        // all count toward the same total.
                                        userCount--
                                        CommandDispatcher.getInstance()
                                            .with("probe_success")
                                            .post(userData1.user_id)
                                        // Runs the finish sequence once the expected number of
                                        // completions has arrived. It marks the bean "Y" so later
                                        // clicks are ignored, clears the loading flag, opens the
                                        // quick group chat page for this group, and broadcasts
                                        // refresh commands.
                                        if (userCount == 0) {
                                            statusText.set("已发送")
                                            buttonBackground.set(
                                                viewModel.getDrawable(
                                                    MessageDrawables.shape_d8d8d8_7)
                                            )
                                            item.is_send = ("Y")
                                            viewModel.getLoading().set(false)
                                            RouterUtil.build("/module_message/quickGroupChat/activity")
                                                .withString("groupChatId", item.user_group_chat_id)
                                                .launch()
                                            //刷新列表
                                            CommandDispatcher.getInstance()
                                                .with("refresh_quick_helper_time")
                                                .postLong(System.currentTimeMillis())
                                            // Posts the group chat ID on
                                            // "refresh_online_user_color", so listeners can tell
                                            // which row changed.
                                            CommandDispatcher.getInstance()
                                                .with("refresh_online_user_color")
                                                .post(item.user_group_chat_id)
                                        }
                                    }
                                })
                    }
                }

                // The voice round starts 1000 ms after the image round was dispatched, and the
                // text round starts 2000 ms after it.
                UrlDispatcher.getInstance().postDelayed({
                    checkGroupPushBean.receiveUserList.forEach { userData1 ->
                        if (!customSayInfo.custom_say_voice.isNullOrEmpty()) {
                            val userInfo = viewModel.getAppVM()?.getLoginData()?.value
                            // Compares the logged-in user's gender from the app view model with
                            // the receiver's. On a match it shows a toast saying voice messages
                            // cannot be sent between users of the same gender and moves on to the
                            // next receiver without sending a voice clip.
                            if (userInfo?.user_gender == userData1.user_gender) {
                                ToastUtil.show("同性之间暂不可发送语音消息")
                                userCount--
                                if (userCount == 0) {
                                    statusText.set("已发送")
                                    buttonBackground.set(
                                        viewModel.getDrawable(
                                            MessageDrawables.shape_d8d8d8_7)
                                    )
                                    item.is_send = ("Y")
                                    viewModel.getLoading().set(false)
                                    RouterUtil.build("/module_message/quickGroupChat/activity")
                                        .withString("groupChatId", item.user_group_chat_id)
                                        .launch()
                                    //刷新列表
                                    CommandDispatcher.getInstance().with("refresh_quick_helper_time").postLong(System.currentTimeMillis())
                                    CommandDispatcher.getInstance().with("refresh_online_user_color")
                                        .post(item.user_group_chat_id)
                                }
                                return@forEach
                            }
                            //------------------------------------ 发送打招呼语音消息
                            val userInfo2 = UserInfo(
                                userData1.user_id,
                                userData1.user_birth,
                                userData1.user_nickname,
                                userData1.user_avatar,
                                userData1.user_city,
                                userData1.user_gender
                            )
                            // Unlike the image message, the voice message takes the stored sender
                            // profile userBean as an explicit sender.
                            val message2 = MessageObtain.createVoiceMessage(
                                userBean, userInfo2,
                                customSayInfo.custom_say_voice,
                                "",
                                "",
                                "online_push_one_click_accost",
                            )
                            message2.remoteUri = customSayInfo.custom_say_voice
                            val mediaInfo2 = FileBean()
                            mediaInfo2.setVideoCoverUrl(customSayInfo.custom_say_voice)
                            // A missing voice duration is treated as "0" and parsed to an Int
                            // number of seconds stored on the FileBean.
                            mediaInfo2.setDuration((customSayInfo.custom_say_voice_time ?: "0").toInt())
                            message2.file = (mediaInfo2)

                            IMMessageManager.instance
                                .sendChatMessage(message2, message2.toUser.user_id,
                                    "send_chat", false, object :
                                        IMMessageManager.SendCompleteListener {
                                        override fun onComplete() {
                                            userCount--
                                            CommandDispatcher.getInstance()
                                                .with("probe_success")
                                                .post(userData1.user_id)
                                            if (userCount == 0) {
                                                statusText.set("已发送")
                                                buttonBackground.set(
                                                    viewModel.getDrawable(
                                                        MessageDrawables.shape_d8d8d8_7)
                                                )
                                                item.is_send = ("Y")
                                                viewModel.getLoading().set(false)
                                                RouterUtil.build("/module_message/quickGroupChat/activity")
                                                    .withString("groupChatId", item.user_group_chat_id)
                                                    .launch()
                                                //刷新列表
                                                CommandDispatcher.getInstance().with("refresh_quick_helper_time").postLong(System.currentTimeMillis())
                                                CommandDispatcher.getInstance().with("refresh_online_user_color")
                                                    .post(item.user_group_chat_id)
                                            }
                                        }
                                    })
                        }
                    }
                }, 1000L)

                // The text round is scheduled independently of the voice round. It does not wait
                // for voice completions, only for its own 2000 ms delay.
                UrlDispatcher.getInstance().postDelayed({
                    checkGroupPushBean.receiveUserList.forEach { userData1 ->
                        if (!customSayInfo.custom_say_msg.isNullOrEmpty()) {
                            //------------------------------------ 发送打招呼文本消息
                            val userInfo3 = UserInfo(
                                userData1.user_id,
                                userData1.user_birth,
                                userData1.user_nickname,
                                userData1.user_avatar,
                                userData1.user_city,
                                userData1.user_gender
                            )
                            // Uses the longer createTextMessage overload, passing the custom
                            // greeting text and a 0L timestamp.
                            val message3 = MessageObtain.createTextMessage(
                                userBean, userInfo3,
                                customSayInfo.custom_say_msg, "", "", "",
                                0L, "online_push_one_click_accost"
                            )
                            IMMessageManager.instance
                                .sendChatMessage(message3, userInfo3.user_id,
                                    "send_chat", false, object :
                                        IMMessageManager.SendCompleteListener {
                                        override fun onComplete() {
                                            userCount--
                                            CommandDispatcher.getInstance()
                                                .with("probe_success")
                                                .post(userData1.user_id)
                                            if (userCount == 0) {
                                                statusText.set("已发送")
                                                buttonBackground.set(viewModel.getDrawable(
                                                    MessageDrawables.shape_d8d8d8_7))
                                                item.is_send = ("Y")
                                                viewModel.getLoading().set(false)
                                                RouterUtil.build("/module_message/quickGroupChat/activity")
                                                    .withString("groupChatId", item.user_group_chat_id)
                                                    .launch()
                                                //刷新列表
                                                CommandDispatcher.getInstance().with("refresh_quick_helper_time").postLong(System.currentTimeMillis())
                                                CommandDispatcher.getInstance().with("refresh_online_user_color")
                                                    .post(item.user_group_chat_id)
                                            }
                                        }
                                    })
                        }
                    }
                }, 2000L)

            }
        }
    }

    /**
     * Used when the response has no custom greeting parts. It sends the server-supplied greeting
     * text once to every receiver, with no delays.
     */
    private fun sendAccostTextMessages(checkGroupPushBean: CheckGroupPushBean) {
        val userBean = GsonUtils.getGson().fromJson(
            PreferenceUtil.getString(
                "login_user_info", ""
            ), UserInfo::class.java
        )
        userBean.user_avatar_frame = checkGroupPushBean.user_avatar_frame
        userBean.user_bubble = checkGroupPushBean.user_bubble
        if (userBean.user_member_flg != "Y") {
            userBean.user_avatar_frame = ""
            userBean.user_bubble = ""
        }
        if (!checkGroupPushBean.receiveUserList.isNullOrEmpty()) {
            // Exactly one message goes to each receiver here, so the countdown starts at the
            // receiver count. For example, 4 receivers finish on the fourth completion.
            var userCount = checkGroupPushBean.receiveUserList.size
            checkGroupPushBean.receiveUserList.forEach { user ->
                val userInfo = UserInfo(
                    user.user_id,
                    user.user_birth,
                    user.user_nickname,
                    user.user_avatar,
                    user.user_city,
                    user.user_gender
                )
                // The message body is the response's accost content, not anything the user
                // configured.
                val message =
                    MessageObtain.createTextMessage(userBean, userInfo,
                        checkGroupPushBean.accostcontent, "",
                        "online_push_one_click_accost")
                IMMessageManager.instance
                    .sendChatMessage(message, userInfo.user_id,
                        "send_chat", false, object :
                            IMMessageManager.SendCompleteListener {
                            // Runs the same finish sequence as the custom path once every
                            // receiver's send has completed.
                            override fun onComplete() {
                                userCount--
                                CommandDispatcher.getInstance().with("probe_success")
                                    .post(user.user_id)
                                if (userCount == 0) {
                                    statusText.set("已发送")
                                    buttonBackground.set(viewModel.getDrawable(MessageDrawables.shape_d8d8d8_7))
                                    item.is_send = ("Y")
                                    viewModel.getLoading().set(false)
                                    RouterUtil.build("/module_message/quickGroupChat/activity")
                                        .withString("groupChatId", item.user_group_chat_id)
                                        .launch()
                                    //刷新列表
                                    CommandDispatcher.getInstance().with("refresh_quick_helper_time").postLong(System.currentTimeMillis())
                                    CommandDispatcher.getInstance().with("refresh_online_user_color").post(item.user_group_chat_id)
                                }
                            }
                        })
            }

        }
    }

    /**
     * Acts only when the send flag is "N" or null. Rows already marked "Y" or "F" do nothing when
     * tapped.
     */
    val clickCommand = BindingCommand {
        if (item.is_send ?: "N" == "N") {
            requestOneClickAccost(item.user_group_chat_id)
        }
    }

    /**
     * Asks the server which users should receive the greeting and what to send, then hands the
     * result to one of the two send paths.
     */
    private fun requestOneClickAccost(groupChatID: String?) {
        // Returns before the loading flag is set, so an intercepted action leaves the spinner off
        // and makes no request.
        if (userProvider?.isActionIntercepted() == true) {
            return
        }
        // The loading flag stays set until a send path finishes or the error callback runs.
        viewModel.getLoading().set(true)
        ChatApi.sendMessage("online_push_one_click_accost", groupChatId = groupChatID ?: "")
            .subscribe({ respBean ->
                LTLogUtil.msgE("checkGroupPush SUCCESS")
                // The success callback receives an untyped result, and this cast assumes
                // checkGroupPush always returns a CheckGroupPushBean.
                val checkGroupPushBean = respBean as CheckGroupPushBean
                // Returns when the response has no receivers, so nothing is sent and the counters
                // are never created.
                if (checkGroupPushBean.receiveUserList.isNullOrEmpty()) {
                    //暂无可接收用户
                    viewModel.getLoading().set(false)
                    return@subscribe
                }
                // Takes the plain path only when image, voice and text are all empty. If any one
                // part is present, the custom path runs instead.
                if (checkGroupPushBean.userCustomSay.custom_say_image.isNullOrEmpty()
                    &&
                    checkGroupPushBean.userCustomSay.custom_say_voice.isNullOrEmpty()
                    &&
                    checkGroupPushBean.userCustomSay.custom_say_msg.isNullOrEmpty()
                ) {
                    //无自定义打招呼
                    sendAccostTextMessages(checkGroupPushBean)
                    return@subscribe
                }

                sendCustomSayMessages(checkGroupPushBean)

            }, { throwable ->
                if (throwable is ServerException && ActivityHolder.getTopActivity() != null) {
                    // Server errors are only handled while some activity is on top. Code 400 marks
                    // the row as failed, 406 asks for real-person verification, and 407 asks for
                    // real-name verification.
                    when (throwable.getCode()) {
                        400 -> {
                            // Applies the failed state on the top activity's UI thread. Setting
                            // the flag to "F" also stops clickCommand from retrying this row.
                            ActivityHolder.getTopActivity()?.runOnUiThread {
                                item.is_send = ("F")
                                statusText.set("发送失败")
                                buttonBackground.set(viewModel.getDrawable(MessageDrawables.shape_d8d8d8_7))
                            }
                        }
                        406 -> {
                            userProvider?.showRealPersonAuth("真人认证后才可进行操作哦")
                        }
                        407 -> {
                            userProvider?.showRealNameAuth("实名认证后才可进行操作哦")
                        }
                    }
                }
                // Every error, server or otherwise, shows its message as a toast and is logged.
                ToastUtil.show(throwable.message)
                LTLogUtil.msgE("checkGroupPush ERROR ${throwable.message}")
                // Clearing the loading flag here ends the spinner for every failure, including
                // codes that need no other handling.
                viewModel.getLoading().set(false)
            })
    }
}
