/*
 * Creates the app's Retrofit services, once per interface. Every request goes to the base URL
 * setting as it is when the request is made (preference "api_base_url", else the string resource
 * api_base_url), carries the stored login token in a "token" header, and is decoded with the
 * app's Gson converter; the interfaces return the PendingRequest call type.
 */
package service

import app.network.convert.GsonConverterFactory
import com.mm.lib.base.utils.ContextUtils
import com.mm.lib.base.utils.PreferenceUtil
import com.talroza.dks.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import reactive.PendingRequest
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val base = baseUrl().toHttpUrl()
                val request = chain.request()
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                val token = PreferenceUtil.getString("login_user_token", "") ?: ""
                chain.proceed(request.newBuilder().url(url).header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .addCallAdapterFactory(PendingRequest.Factory)
            .build()
    }

    @JvmStatic
    fun baseUrl(): String {
        val configured = PreferenceUtil.getString("api_base_url", "")
        return if (configured.isNullOrEmpty()) ContextUtils.getContext().getString(R.string.api_base_url) else configured
    }

    @get:JvmName("instance")
    val instance: ServiceLocator
        get() = this

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T = services.getOrPut(service) { retrofit.create(service) } as T

    fun <T> get(service: Class<T>): T = getService(service)

    fun <T> create(service: Class<T>): T = getService(service)

    fun <T> createService(service: Class<T>): T = getService(service)
}
