/*
 * The app's entry to ARouter: build(path) starts a Postcard that Postcard.launch() navigates,
 * load(type) gives the registered provider of a service interface (or null), inject fills a
 * screen's @Autowired fields. getInstance/getRouter/get return the same object for callers that
 * chain on an instance (buildPath, buildUri, navigation). Providers are found by their
 * interface in the provider groups the app registers at start (registerProviders), and created by
 * ARouter from their routes.
 */
package com.mm.lib.base.utils

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ConcurrentHashMap

object RouterUtil {
    private val providers = ConcurrentHashMap<String, RouteMeta>()

    /**
     * Adds a provider group's interface-to-route entries, so load(type) finds their providers; and
     * to ARouter's own index, as its build-time register plugin would, for the services ARouter
     * itself looks up by interface (the JSON service of Postcard.withObject).
     */
    @JvmStatic
    fun registerProviders(group: IProviderGroup) {
        group.loadInto(providers)
        group.loadInto(arouterProviders)
    }

    @Suppress("UNCHECKED_CAST")
    private val arouterProviders: MutableMap<String, RouteMeta> by lazy {
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun getRouter() = this

    @JvmStatic
    fun get() = this

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun build(uri: Uri): Postcard = ARouter.getInstance().build(uri)

    @JvmStatic
    fun buildPath(path: String): Postcard = build(path)

    @JvmStatic
    fun buildUri(uri: Uri): Postcard = build(uri)

    /** The provider registered for the type, or null when none is; callers declare which they expect. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> load(type: Class<out T>): T =
        ARouter.getInstance().navigation(type) ?: providers[type.name]?.let { ARouter.getInstance().build(it.path).navigation() } as T

    @JvmStatic
    fun <T> navigation(type: Class<out T>): T = load(type)

    @JvmStatic
    fun inject(target: Any) = ARouter.getInstance().inject(target)
}

/** Opens the destination of this Postcard. */
fun Postcard.launch(): Any? = navigation()
