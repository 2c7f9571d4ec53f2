/*
 * Writes the app's log lines to a file per day, <log dir>/<yyyy-MM-dd>/<yyyy-MM-dd>.log, on a
 * background thread. logFile is today's file, which the app uploads on a crash or when the
 * server asks for the log of a day; deleteLogFile removes the folders of days older than a week.
 */
package com.mm.lib.base.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

object LTLogManager {
    private const val KEEP_DAYS = 7
    private val writer = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun logDir() = File(LogPathUtil.getLogDir(ContextUtils.getContext()))

    /** Today's log file. */
    @JvmStatic
    val logFile: String
        get() = File(File(logDir(), currentDate()), currentDate() + ".log").absolutePath

    fun write(level: String, tag: String, msg: String?) {
        val line = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date()) + " $level/$tag: $msg\n"
        writer.execute {
            runCatching {
                val file = File(logFile)
                file.parentFile?.mkdirs()
                file.appendText(line)
            }
        }
    }

    /** Deletes the folders of the days before the last KEEP_DAYS days. */
    fun deleteLogFile() {
        val oldest = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Date(System.currentTimeMillis() - KEEP_DAYS * 24 * 3600 * 1000L))
        writer.execute {
            logDir().listFiles()?.filter { it.isDirectory && it.name < oldest }?.forEach { it.deleteRecursively() }
        }
    }
}
