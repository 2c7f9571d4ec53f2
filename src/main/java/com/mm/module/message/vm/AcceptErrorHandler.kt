/*
 * Logs a failed accept of the Mora sincere-words invitation at info level with the throwable's
 * message.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 接受错误处理器
 */
object AcceptErrorHandler : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        logAcceptError(throwable)
    }
    
    /**
     * 记录Mora真心话接受错误
     */
    private fun logAcceptError(throwable: Throwable) {
        LTLogUtil.msgI("acceptMoraSincereWords --> Error=${throwable.message}")
    }
}
