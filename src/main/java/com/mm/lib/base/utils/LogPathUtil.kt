/*
 * Where the app keeps its log files: the "log" folder of the app's external files, or of its
 * internal files when there is no external storage.
 */
package com.mm.lib.base.utils

import android.content.Context
import java.io.File

object LogPathUtil {
    @JvmStatic
    fun getLogDir(context: Context): String =
        (context.getExternalFilesDir("log") ?: File(context.filesDir, "log")).absolutePath
}
