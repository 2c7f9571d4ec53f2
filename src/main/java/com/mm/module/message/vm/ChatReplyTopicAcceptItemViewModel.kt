/*
 * An accepted reply-topic (rock-paper-scissors truth) message in a chat.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatReplyTopicAcceptItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    override fun layoutName(): String = "item_chat_reply_topic_accept"
}
