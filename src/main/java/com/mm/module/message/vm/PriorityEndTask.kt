/*
 * Runs when the priority-exposure time is over: the card is hidden and the exposure of this log
 * is closed on the server (priority/closeEnableFeature).
 */
package com.mm.module.message.vm

import android.view.View
import api.ChatApi
import com.mm.module.message.model.PriorityModeBean

class PriorityEndTask(private val data: PriorityModeBean, private val viewModel: MessageHomeViewModel) : Runnable {
    override fun run() {
        viewModel.priorityEntryVisibility.value = View.GONE
        val logId = data.user_priority_log_id
        ChatApi.getPriorityUsers(logId).subscribe(PriorityCloseSuccessHandler(logId), PriorityCloseErrorHandler(logId))
    }
}
