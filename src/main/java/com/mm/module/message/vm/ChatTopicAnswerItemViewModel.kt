/*
 * A truth-or-dare topic answered (its true words given) in a chat.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatTopicAnswerItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    override fun getViewType(): String = "item_chat_topic_a"
}
