/*
 * Chat item for a topic question. The init block loads the chat data and exposes topic_question
 * through question. submitAnswer sends the user's answer back through the parent ChatViewModel,
 * together with the question, the preset answer and the message's msgSeq.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.vm.BaseViewModel
import app.settings.UserStateKeys

class ChatTopicViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {

    private val chatVm = vm
    val question = MutableLiveData("")

    init {
        initData()
        question.setValue(this.getChatBean().topic_question)
    }

    override fun getViewType(): String {
        return "item_chat_topic_q"
    }

    fun submitAnswer(tureWords: String) {
        // Messages sent by this user are ignored, and a parent that is not a ChatViewModel drops
        // the answer without any notice.
        if (!isSelf()) {
            val fromUseId = getChatBean().fromUser.user_id
            // 已保存过答案的消息不再重复发送
            val tureWordSubmitted = PreferenceUtil.getString(UserStateKeys.tureWordKey(fromUseId, getChatBean().msgSeq), "")
            if (tureWordSubmitted.isNullOrEmpty()) {
                if (chatVm is ChatViewModel) {
                    chatVm.sendTopicMessage(getChatBean().topic_question, getChatBean().topic_answer,
                            tureWords, getChatBean().msgSeq)
                }
            }
        }
    }
}
