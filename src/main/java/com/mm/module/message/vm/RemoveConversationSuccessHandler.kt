/*
 * Logs a fixed success line for conversation removal, whatever Boolean value accept receives.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 删除会话成功处理器
 */
object RemoveConversationSuccessHandler : Consumer<Boolean> {
    
    override fun accept(result: Boolean) {
        logRemoveConversationSuccess(result)
    }
    
    /**
     * 记录删除会话成功
     */
    private fun logRemoveConversationSuccess(result: Boolean) {
        LTLogUtil.msgI("removeConversation SUCCESS")
    }
}
