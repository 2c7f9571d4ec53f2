/*
 * Fetches the app's base configuration (coin names, heartbeat interval, h5 domain ...) and keeps
 * it as JSON under "base_config", where the screens and view models read it as a ConfigBean.
 */
package com.talroza.dks

import com.google.gson.Gson
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.utils.toObservable
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST
import service.ServiceLocator

interface BaseConfigApi {

    @POST("app/baseConfig")
    fun getBaseConfig(@Body body: RequestBody): PendingRequest<ResultBean<Any>>

    companion object {
        @JvmStatic
        fun refresh() {
            ServiceLocator.getService(BaseConfigApi::class.java)
                .getBaseConfig(IBaseHttpService.mapToRequestBody(HashMap<String, Any>()))
                .toObservable()
                .subscribe({
                    if (it.isSuccess && it.data != null) PreferenceUtil.putString("base_config", Gson().toJson(it.data))
                }, { LTLogUtil.mainE("baseConfig --> ERROR ${it.message}") })
        }
    }
}
