/*
 * Holds the application context for the base library. The Application hands it over through
 * init (PreferenceUtil.init does so too); until then, as in unit tests, the running application
 * is taken from the framework's ActivityThread. versionCode reads the app's installed version.
 */
package com.mm.lib.base.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object ContextUtils {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext ?: currentApplication()

    @JvmStatic
    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
