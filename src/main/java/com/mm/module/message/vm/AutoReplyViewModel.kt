/*
 * Wraps one configured auto-reply for a list item and sends it when sendCommand fires. The owner
 * view model decides how it is sent. In a ChatViewModel the reply goes through its messageProvider
 * according to reply type. In a GroupChatFragmentVM only type 1 content is passed to
 * checkCustomMessage. Either way, the owner's reply panel visibility is then set to 8.
 */
package com.mm.module.message.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.ConfigReplyBean

class AutoReplyViewModel(
    vm: BaseViewModel,
    val reply: ConfigReplyBean
) : BaseViewModel3(vm) {

    val owner: BaseViewModel = vm

    val sendCommand: BindingCommand<Unit> = BindingCommand(::sendReply)

    private fun sendReply() {
        // Owners of any other type make the command do nothing.
        when (owner) {
            is ChatViewModel -> {
                if (owner.userProvider != null && owner.userProvider!!.isLoggedIn) return
                if (owner.messageProvider == null) return
                if (reply.type == 1) {
                    owner.messageProvider!!.sendTimedMessage(
                        "chat",
                        (owner.chatSettingsVM!! as ChatSettingsViewModel).userInfo!!,
                        reply.content,
                        reply.say_hi_id
                    )
                } else if (reply.type == 2) {
                    // Type 2 sends the content with its duration to the same user info. Other
                    // types send nothing but still set the panel visibility.
                    owner.messageProvider!!.sendGroupMessage(
                        reply.content, reply.duration,
                        (owner.chatSettingsVM!! as ChatSettingsViewModel).userInfo, null, false
                    )
                }
                owner.replyListVisibility.value = 8
            }
            is GroupChatFragmentVM -> {
                if (owner.userProvider != null && owner.userProvider!!.isLoggedIn) return
                if (owner.messageProvider == null) return
                if (reply.type == 1) {
                    owner.checkCustomMessage(reply.content)
                }
                owner.replyVisibility.value = 8
            }
        }
    }
}
