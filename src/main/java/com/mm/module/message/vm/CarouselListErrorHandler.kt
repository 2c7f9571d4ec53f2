/*
 * Logs a failed carousel list request at error level with the throwable's own message, which
 * prints as null when absent.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 轮播列表错误处理器
 */
object CarouselListErrorHandler : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        logCarouselListError(throwable)
    }
    
    /**
     * 记录轮播列表错误
     */
    private fun logCarouselListError(throwable: Throwable) {
        LTLogUtil.msgE("getCarouselList --> ERROR ${throwable.message}")
    }
}
