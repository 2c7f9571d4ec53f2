/*
 * On a successful accept request, sends a reply topic message with two distinct random numbers
 * back to the invitation's sender through IMMessageManager, and ignores the received value.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import com.mm.module.message.IMMessageManager
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.functions.Consumer

/**
 * 接受成功处理器
 */
class AcceptSuccessHandler(private val viewModel: SincereWordsReplyViewModel) : Consumer<Any> {
    
    override fun accept(value: Any) {
        LTLogUtil.msgI("acceptMoraSincereWords --> Success")
        
        // 获取回复话题消息序号
        val replyTopicMsgId = if (viewModel.chatBean.reply_topic_msg_seq > 0) {
            viewModel.chatBean.reply_topic_msg_seq
        } else {
            viewModel.chatBean.msgSeq
        }
        
        // 生成随机数字用于回复
        val randomNumbers = viewModel.generateRandomNumbers()
        
        // 创建回复话题消息
        val replyTopicMsg = MessageObtain.createReplyTopicMessage(
            viewModel.chatBean.fromUser,
            replyTopicMsgId,
            randomNumbers[0],
            randomNumbers[1]
        )
        
        // 发送消息
        IMMessageManager.instance.sendChatMessage(replyTopicMsg, viewModel.chatBean.fromUser.user_id)
    }
}
