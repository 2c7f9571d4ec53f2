/*
 * An accepted reply-topic (rock-paper-scissors truth) message in a chat: both throws, the
 * sender's (reply_topic_left_mora) and the receiver's (reply_topic_right_mora), named in
 * IMMessage's order (1 剪刀, 2 石头, 3 布). Each throw is beaten by the next and 布 by 剪刀; the side
 * that won chooses the question the other answers (ChatViewModel.showWinTureWordDialog).
 */
package com.mm.module.message.vm

import android.view.View
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel

class ChatReplyTopicAcceptItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    private val left = message.reply_topic_left_mora
    private val right = message.reply_topic_right_mora
    val leftMoraText = "${message.fromUser.user_nickname}：${moraName(left)}"
    val rightMoraText = "${message.toUser.user_nickname}：${moraName(right)}"
    val winVisibility = if (if (isSender) beats(left, right) else beats(right, left)) View.VISIBLE else View.GONE
    val chooseCommand = BindingCommand { (vm as? ChatViewModel)?.showWinTureWordDialog() }

    private fun moraName(mora: Int) = when (mora) { 1 -> "剪刀"; 2 -> "石头"; 3 -> "布"; else -> "" }

    private fun beats(mine: Int, other: Int) = mine == other % 3 + 1

    override fun layoutName(): String = "item_chat_reply_topic_accept"
}
