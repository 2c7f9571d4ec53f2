/*
 * Runs on each tick of the priority-exposure timer: tells the server the exposure of this log is
 * still on (priority/enableFeatureHeartbeat).
 */
package com.mm.module.message.vm

import api.ChatApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.module.message.model.PriorityModeBean

class PriorityHeartbeatTask(private val data: PriorityModeBean) : Runnable {
    override fun run() {
        ChatApi.getPriorityList(data.user_priority_log_id).subscribe({
            LTLogUtil.msgI("priorityHeartbeat --> Success priority_id=${data.user_priority_log_id}")
        }, PriorityCloseErrorHandler(data.user_priority_log_id))
    }
}
