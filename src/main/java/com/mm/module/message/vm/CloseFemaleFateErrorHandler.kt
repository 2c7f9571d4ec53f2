/*
 * Logs a failed close-female-fate request at error level with the throwable's message.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

object CloseFemaleFateErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("closeFemaleTodayFate --> ERROR ${throwable.message}")
    }
}
