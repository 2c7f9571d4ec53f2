/*
 * Logs a failed guard center pop status request at info level.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * GuardCenter弹窗错误处理器
 */
object GuardCenterPopErrorHandler : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        logGuardCenterPopError(throwable)
    }
    
    /**
     * 记录守护中心状态弹窗错误
     */
    private fun logGuardCenterPopError(throwable: Throwable) {
        // The cause's message wins when there is one; when neither message is set, the log shows
        // null.
        val errorMessage = (throwable.cause?.message ?: throwable.message)
        LTLogUtil.msgI("guardCenterPopStatus --> Error $errorMessage")
    }
}
