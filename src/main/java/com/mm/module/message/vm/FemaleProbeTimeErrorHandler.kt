/*
 * Logs a failed female probe countdown request at error level with the throwable's message.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

object FemaleProbeTimeErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("getFemaleTodayFateMaleUserTtl --> ERROR ${throwable.message}")
    }
}
