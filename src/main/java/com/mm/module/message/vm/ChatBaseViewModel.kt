/*
 * The base of the rows of a chat (ChatViewModel.messageList): a row stands for one chat record
 * (record) whose message (chatBean, message: the IMMessage in its extra JSON) it shows. Its kind (getMessageType,
 * getViewType, layoutName, itemType) picks its layout; it tells whether the login user sent it,
 * its delivery (sendStatus 0 shows the failed mark, 8 hides it), its read receipt (readText,
 * readColor) and the points it earned (priceText, priceStatusText).
 */
package com.mm.module.message.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mm.common.data.model.ChatBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.SentStatus
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.msg.BaseIMMessage

open class ChatBaseViewModel(val vm: BaseViewModel, val record: ChatBean) : BaseViewModel3(vm) {
    val message: IMMessage = parse(record.user_chat_extra)
    @JvmField
    val chatBean: IMMessage = message
    val isSender: Boolean = message.fromUser.user_id == PreferenceUtil.getString("login_user_id", "")
    val messageContent = LiveCommand(message.content)
    val sendStatus = MutableLiveData(if (message.state == SentStatus.FAILED.value) 0 else 8)
    val readText = MutableLiveData(if (record.user_chat_message_read == "Y") "已读" else "")
    val readColor = MutableLiveData<Int>()
    val priceText: String get() = message.user_chat_dot.toString()
    val priceStatusText = MutableLiveData("")

    fun getChatBean(): IMMessage = message

    /** The time head over the row, shown when it is far enough from the row before. */
    val showTime = MutableLiveData("")
    val timeVisibility = MutableLiveData(View.GONE)
    /** The message's audit: a warned message shows the failed mark. */
    val auditInfo = AuditInfo()

    class AuditInfo {
        var isWarn = false
    }

    fun isFromSelf(): Boolean = isSender

    fun isSelf(): Boolean = isSender

    open fun initData() {
        messageContent.value = message.content
    }

    open fun getMessageType(): String = message.msgType.ifEmpty { record.user_chat_type }

    open fun getViewType(): String = getMessageType()

    open fun layoutName(): String = getViewType()

    override val itemType: Any get() = layoutName()

    private fun parse(extra: String): IMMessage {
        if (extra.isEmpty()) return IMMessage()
        val gson = Gson()
        val base = gson.fromJson(extra, BaseIMMessage::class.java)
        return gson.fromJson(gson.toJson(base.data), IMMessage::class.java) ?: IMMessage()
    }
}
