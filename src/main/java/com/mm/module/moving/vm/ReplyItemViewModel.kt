/*
 * One reply under a comment in a post's detail (layout moving_item_detail_comment_reply): the
 * replier's nickname and the reply's text and time. A tap on the nickname opens the replier's
 * profile.
 */
package com.mm.module.moving.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.moving.model.CommentReplyBean

class ReplyItemViewModel(val viewModel: MovingDetailViewModel, val reply: CommentReplyBean) : BaseViewModel3(viewModel) {

    val nickname = reply.user_nickname + "："
    val content = reply.comment_content
    val updateTime = UserUtil.formatTime(reply.comment_update_time)

    val profileCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity").withObject("userId", reply.user_id).launch()
    }
}
