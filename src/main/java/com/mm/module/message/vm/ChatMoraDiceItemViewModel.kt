/*
 * A dice or rock-paper-scissors message in a chat.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatMoraDiceItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    /** Dice and rock-paper-scissors share the game row (the chat binds "mora" to it). */
    override fun layoutName(): String = "mora"
}
