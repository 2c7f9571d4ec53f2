/*
 * Logs that the priority exposure of log id logId was closed on the server.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

class PriorityCloseSuccessHandler(private val logId: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        LTLogUtil.msgI("priorityInfoClose ==> Success priority_id= $logId")
    }
}
