/*
 * Reports a black screen in a call to the server (call/submitAnomalyFeedback): the call, the
 * feedback id, the peer and the black seconds. The outcome is only logged.
 */
package com.mm.module.message.utils

import api.ChatApi
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.toObservable

object CallReportUtil {
    @JvmStatic
    fun reportBlackScreen(callId: String, feedbackId: String, callingUserId: String, blackSeconds: Long) {
        val params = HashMap<String, Any>()
        params["match_call_id"] = callId
        params["feedback_id"] = feedbackId
        params["calling_user_id"] = callingUserId
        params["black_screen_second"] = blackSeconds
        ChatApi.api.submitAnomalyFeedback(IBaseHttpService.mapToRequestBody(params)).toObservable()
            .subscribe({ LTLogUtil.callI("submitAnomalyFeedback --> SUCCESS") }, { LTLogUtil.callE("submitAnomalyFeedback --> ERROR ${it.message}") })
    }
}
