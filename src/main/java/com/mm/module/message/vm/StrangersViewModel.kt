/*
 * The common chat list (CommonChatListFragment): the stranger list's rows, with refreshCommand
 * reloading the strangers (message/strangers) and ending the pull-to-refresh with the outcome.
 */
package com.mm.module.message.vm

import com.mm.lib.base.component.command.BindingCommand

class StrangersViewModel : StrangerListVM() {
    val refreshCommand = BindingCommand<Any> {
        ConversationStore.loadStrangers { loaded -> updateRefreshState(if (loaded) 1 else 2) }
    }
}
