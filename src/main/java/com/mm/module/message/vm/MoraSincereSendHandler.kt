/*
 * After a successful sincere-words send, replies to user with a reply topic message. It reads the
 * last reply topic id that PreferenceUtil stores per user id, logs it, builds the message with the
 * bean's expiration time and sends it to the same user through IMMessageManager.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.IMMessageManager
import com.mm.module.message.model.SincereSendBean
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.functions.Consumer
import app.settings.UserStateKeys

/**
 * Mora真心话发送处理器
 */
class MoraSincereSendHandler(private val user: UserInfo) : Consumer<SincereSendBean> {
    
    override fun accept(sendBean: SincereSendBean) {
        // 发送回复话题消息
        sendMoraSincereReply(sendBean)
    }
    
    /**
     * 发送Mora真心话回复消息
     */
    private fun sendMoraSincereReply(sendBean: SincereSendBean) {
        // 获取上次回复的话题消息序号
        val lastReplyTopicId = PreferenceUtil.getLong(
            UserStateKeys.sendReplyTopicKey(user.user_id), 
            0L
        )
        // When no id was ever stored for this user, 0 is logged and passed on to
        // createReplyTopicMessage.
        LTLogUtil.msgI("sendMoraSincereWords --> Success lastReplyTopicMsgSeq=$lastReplyTopicId")
        
        // 创建真心话回复消息
        val replyTopicMessage = MessageObtain.createReplyTopicMessage(
            user,
            lastReplyTopicId,
            expirationTime = sendBean.mora_sincere_words_expiration_time
        )
        
        // 发送消息
        IMMessageManager.instance.sendChatMessage(replyTopicMessage, user.user_id)
    }
}
