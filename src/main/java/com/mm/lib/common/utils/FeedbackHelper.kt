/*
 * Sends a feedback entry (its type, an uploaded file's URL and a remark) to the app's feedback
 * endpoint; the outcome is only logged.
 */
package com.mm.lib.common.utils

import app.api.ProfileApi
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.utils.LTLogUtil
import service.ServiceLocator

object FeedbackHelper {

    @JvmStatic
    fun submit(type: String, url: String, remark: String = "") {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["image"] = url
        params["content"] = remark
        ServiceLocator.getService(ProfileApi::class.java)
            .submitFeedback(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .subscribe({ LTLogUtil.userI("feedback --> SUCCESS") }, { LTLogUtil.userE("feedback --> ERROR ${it.message}") })
    }
}
