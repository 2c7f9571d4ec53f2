/*
 * When invoked with a TureWordBean, sends a topic message to toUser, copying the bean's content,
 * parsed combo and id into the message that MessageObtain builds.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.ComboUtils
import com.mm.module.message.model.TureWordBean
import com.mm.module.message.msg.MessageObtain

/**
 * 话题消息发送器
 */
class TopicMessageSender(
    private val toUser: UserInfo,
    private val viewModel: ChatViewModel
) : Function1<TureWordBean, Unit> {
    
    override fun invoke(trueWord: TureWordBean) {
        sendTopicMessage(trueWord)
    }
    
    /**
     * 发送话题消息
     */
    private fun sendTopicMessage(trueWord: TureWordBean) {
        val customMessage = MessageObtain.createTopicMessage(
            toUser,
            trueWord.user_sincere_words_content,
            ComboUtils.parseCombo(trueWord.user_sincere_words_combo),
            "",
            0L,
            trueWord.user_sincere_words_id
        )
        
        // Nothing is sent if messageProvider is null. The sender is the parent's userInfo, or an
        // empty UserInfo when the parent is null, and a parent of any other type fails the cast.
        viewModel.messageProvider?.sendIMMessage(
            "chat", 
            (viewModel.parentViewModel() as ChatSettingsViewModel?)?.userInfo ?: UserInfo(), 
            customMessage
        )
    }
}
