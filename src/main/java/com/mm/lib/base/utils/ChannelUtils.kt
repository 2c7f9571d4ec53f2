/*
 * The install channel the app was packaged for, read from the UMENG_CHANNEL meta-data of the
 * manifest; "" when there is none.
 */
package com.mm.lib.base.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    @Suppress("DEPRECATION")
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
}
