/*
 * Builds the display values for one online-notice group entry: a line of member nicknames, a
 * formatted time and the last sent content. All values are computed once in init from the bean,
 * and nothing updates them afterwards. Tapping the entry opens the quick group chat for the bean's
 * user_group_chat_id.
 */
package com.mm.module.message.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.OnlineNoticeListBean

class OnlineNoticeViewModel(viewModel: QuickAccostVM, item: OnlineNoticeListBean) : BaseViewModel3(viewModel) {
    companion object {

        fun openGroupChat(item: OnlineNoticeListBean) {
            RouterUtil.build("/module_message/quickGroupChat/activity")
                    .withString("groupChatId", item.user_group_chat_id)
                    .launch()
        }
    }

    val listViewModel = viewModel

    val memberNames = LiveCommand<String>("")
    val timeText = LiveCommand<String>("")
    val lastContent = LiveCommand<String>("")

    init {
        val maxNickNames = item.push_user_list

        // If push_user_list is null or empty, memberNames keeps its empty start value. Nicknames
        // A, B and C would give "A、B、C".
        if (!maxNickNames.isNullOrEmpty()) {
            // Nicknames joined with "、", no separator after the last one
            val strs = StringBuilder()
            maxNickNames.forEachIndexed { index, user ->
                if (index == maxNickNames.size - 1) {
                    strs.append("${user.user_nickname}")
                } else {
                    strs.append("${user.user_nickname}、")
                }
            }

            memberNames.setValue(strs.toString())
        }
        // The raw create time goes to formatMessageTime unscaled.
        timeText.setValue(UserUtil.formatMessageTime(item.user_group_chat_msg_create_time))
        lastContent.setValue(item.user_group_last_send_content)
    }

    /**
     * The command captures the constructor's bean, so it always routes to the group given at
     * creation.
     */
    val groupChatCommand = BindingCommand<Any>({ openGroupChat(item) })
}
