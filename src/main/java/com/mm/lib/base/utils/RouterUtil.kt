/*
 * The app's entry to ARouter: build(path) starts a Postcard that Postcard.launch() navigates,
 * load(type) gives the registered provider of a service interface (or null), inject fills a
 * screen's @Autowired fields. getInstance/getRouter/get return the same object for callers that
 * chain on an instance (buildPath, buildUri, navigation).
 */
package com.mm.lib.base.utils

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object RouterUtil {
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
    fun <T> load(type: Class<out T>): T = ARouter.getInstance().navigation(type)

    @JvmStatic
    fun <T> navigation(type: Class<out T>): T = load(type)

    @JvmStatic
    fun inject(target: Any) = ARouter.getInstance().inject(target)
}

/** Opens the destination of this Postcard. */
fun Postcard.launch(): Any? = navigation()
