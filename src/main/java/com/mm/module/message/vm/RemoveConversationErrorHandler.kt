/*
 * Logs a failed conversation removal at error level with the throwable's message, which prints as
 * null when the throwable has none.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 删除会话错误处理器
 */
object RemoveConversationErrorHandler : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        logRemoveConversationError(throwable)
    }
    
    /**
     * 记录删除会话错误
     */
    private fun logRemoveConversationError(throwable: Throwable) {
        LTLogUtil.msgE("removeConversation ERROR ${throwable.message}")
    }
}
