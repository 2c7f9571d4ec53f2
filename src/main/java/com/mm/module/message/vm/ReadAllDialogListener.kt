/*
 * The message tab's list menu: 0 "一键已读消息" clears the unread counts of every conversation on
 * the server (message/deleteAllDialogUnread) and in the IM service, then in the list and the tab
 * badge; 1 "消息会话管理" opens the conversation manager.
 */
package com.mm.module.message.vm

import androidx.fragment.app.FragmentActivity
import api.ChatApi
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.message.event.MessageCommandEvent

class ReadAllDialogListener(private val activity: FragmentActivity, private val viewModel: MessageHomeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 1) {
            RouterUtil.build("/module_message/chatManager/activity").launch()
            return
        }
        ChatApi.getBlacklist().subscribe({
            LTLogUtil.msgI("deleteAllDialogUnread --> SUCCESS")
            viewModel.messageProvider?.clearConversationUnread("")
            EventBus.getDefault().post(MessageCommandEvent(MessageCommandEvent.CLEAR_ITEM_UN_READ, "-1"))
            CommandDispatcher.instance.post("msg_unread_num").update(0)
        }, { error ->
            LTLogUtil.msgE("deleteAllDialogUnread --> ERROR ${error.message}")
        })
    }
}
