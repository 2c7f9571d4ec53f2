/*
 * Sends a voice message when invoked as a no-argument function, reading everything it needs from
 * the SendMessageBeforeCheckEvent it was built with.
 */
package com.mm.module.message

import com.mm.common.data.provider.IMessageProvider
import com.mm.module.message.event.SendMessageBeforeCheckEvent
import com.mm.module.message.msg.MessageObtain

/**
 * 语音消息发送任务实现。
 */
class VoiceMessageSendTask(
    val data: SendMessageBeforeCheckEvent
) : () -> Unit {
    override fun invoke() {
        sendVoiceMessage()
    }

    /**
     * 执行语音消息发送。
     */
    private fun sendVoiceMessage() {
        val provider: IMessageProvider? = IMMessageManager.getMessageProvider()
        // If IMMessageManager has no provider, the send is skipped without any error; otherwise
        // the group id, file URL, voice type and duration go to sendSystemMessage in that order.
        provider?.sendSystemMessage(
            data.group_id,
            data.file_url,
            MessageObtain.TYPE_VOICE,
            data.msg_duration
        )
    }
}
