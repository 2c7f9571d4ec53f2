/*
 * Base of the app's HTTP services. mapToRequestBody turns a parameter map into the JSON request
 * body that every endpoint is posted with.
 */
package com.mm.lib.base.http

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

interface IBaseHttpService {
    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()

        @JvmStatic
        fun mapToRequestBody(params: Map<*, *>?): RequestBody =
            gson.toJson(params ?: emptyMap<String, Any>()).toRequestBody(JSON)
    }
}
