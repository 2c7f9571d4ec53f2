/*
 * Logs a failed fate list request.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * Used by FateListHandler when turning on priority mode fails: it only logs the error's message
 * under fateList, so the tips dialog stays open.
 */
class FateListErrorHandler(private val viewModel: MessageHomeViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("fateList --> ERROR ${throwable.message}")
    }
}
