/*
 * TEMP: a minimal copy of the app-start developer's service.ServiceLocator, so that the HTTP layer
 * compiles and its tests run before that one is merged; it is dropped at merge. Retrofit at the
 * base URL of the setting "api_base_url", Gson bodies, the PendingRequest call type.
 */
package service

import com.google.gson.Gson
import com.mm.lib.base.utils.PreferenceUtil
import okhttp3.ResponseBody
import reactive.PendingRequest
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

object ServiceLocator {

    val instance: ServiceLocator
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    fun <T> getService(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(PreferenceUtil.getString("api_base_url", ""))
        .addConverterFactory(object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Any> { Gson().fromJson(it.charStream(), type) }
        })
        .addCallAdapterFactory(PendingRequest.Factory)
        .build()
        .create(service)

    fun <T> get(service: Class<T>): T = getService(service)

    fun <T> create(service: Class<T>): T = getService(service)

    fun <T> createService(service: Class<T>): T = getService(service)
}
