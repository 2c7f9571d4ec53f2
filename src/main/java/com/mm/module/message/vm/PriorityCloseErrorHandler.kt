/*
 * Logs a failed close of the priority exposure of log id logId.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

class PriorityCloseErrorHandler(private val logId: Int) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("priorityInfoClose ==> ERROR priority_id= $logId ${throwable.message}")
    }
}
