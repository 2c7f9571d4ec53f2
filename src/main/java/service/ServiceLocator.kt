/*
 * Creates the app's Retrofit services. The Retrofit instance is built from the base URL setting
 * (preference "api_base_url", else the string resource api_base_url), with the app's Gson
 * converter and the PendingRequest call type, and built again when that setting changes; every
 * request carries the stored login token in a "token" header. Services are cached per interface.
 */
package service

import app.network.convert.GsonConverterFactory
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.ContextUtils
import com.talroza.dks.R
import okhttp3.OkHttpClient
import reactive.PendingRequest
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @Volatile
    private var current: Pair<String, Retrofit>? = null

    @Synchronized
    private fun retrofit(): Retrofit {
        val url = baseUrl()
        current?.let { if (it.first == url) return it.second }
        services.clear()
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = PreferenceUtil.getString("login_user_token", "") ?: ""
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .addCallAdapterFactory(PendingRequest.Factory)
            .build()
        current = url to retrofit
        return retrofit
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
    fun <T> getService(service: Class<T>): T {
        val retrofit = retrofit()
        return services.getOrPut(service) { retrofit.create(service) } as T
    }

    fun <T> get(service: Class<T>): T = getService(service)

    fun <T> create(service: Class<T>): T = getService(service)

    fun <T> createService(service: Class<T>): T = getService(service)
}
