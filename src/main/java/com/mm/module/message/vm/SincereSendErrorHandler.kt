/*
 * Logs a failed Mora sincere-words send at info level with the throwable's message, which prints
 * as null when absent.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 真心话发送错误处理器
 */
object SincereSendErrorHandler : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        logSincereSendError(throwable)
    }
    
    /**
     * 记录Mora真心话发送错误
     */
    private fun logSincereSendError(throwable: Throwable) {
        LTLogUtil.msgI("sendMoraSincereWords --> Error=${throwable.message}")
    }
}
