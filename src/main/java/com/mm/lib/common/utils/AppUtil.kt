/*
 * Whether another app (a payment client) is installed on the device.
 */
package com.mm.lib.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
