/*
 * One row of the group assistant list: the users a group send went to, what was sent and when; a
 * tap opens the group's chat (/module_message/groupChatDetail/activity with its groupId, and its
 * users as JSON in extra).
 */
package com.mm.module.message.vm

import com.google.gson.Gson
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.GroupListBean

class ItemGroupListVM(viewModel: GroupAssistantVM, val group: GroupListBean) : BaseViewModel3(viewModel) {
    val names = LiveCommand(group.user_nickname_list)
    val content = LiveCommand(group.content)
    val timeText = LiveCommand(UserUtil.formatMessageTime(group.create_time))

    val clickCommand = BindingCommand<Any> {
        RouterUtil.build("/module_message/groupChatDetail/activity")
            .withString("groupId", group.user_group_assistant_log_id)
            .withString("extra", Gson().toJson(group.user_list))
            .launch()
    }
}
