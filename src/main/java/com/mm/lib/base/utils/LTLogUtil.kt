/*
 * The app's log channels: each writes to logcat under its own tag and to today's log file (see
 * LTLogManager). The I channels log at info level, the E channels and error at error level, the
 * others at debug level.
 */
package com.mm.lib.base.utils

import android.util.Log

object LTLogUtil {
    private fun log(level: Int, tag: String, msg: String?) {
        Log.println(level, tag, msg ?: "null")
        LTLogManager.write(if (level == Log.ERROR) "E" else if (level == Log.INFO) "I" else "D", tag, msg)
    }

    @JvmStatic fun userI(msg: String?) = log(Log.INFO, "user", msg)
    @JvmStatic fun userE(msg: String?) = log(Log.ERROR, "user", msg)
    @JvmStatic fun callI(msg: String?) = log(Log.INFO, "call", msg)
    @JvmStatic fun callE(msg: String?) = log(Log.ERROR, "call", msg)
    @JvmStatic fun callDebug(msg: String?) = log(Log.DEBUG, "call", msg)
    @JvmStatic fun msgI(msg: String?) = log(Log.INFO, "msg", msg)
    @JvmStatic fun msgE(msg: String?) = log(Log.ERROR, "msg", msg)
    @JvmStatic fun speedI(msg: String?) = log(Log.INFO, "speed", msg)
    @JvmStatic fun speedE(msg: String?) = log(Log.ERROR, "speed", msg)
    @JvmStatic fun homeI(msg: String?) = log(Log.INFO, "home", msg)
    @JvmStatic fun homeE(msg: String?) = log(Log.ERROR, "home", msg)
    @JvmStatic fun mainI(msg: String?) = log(Log.INFO, "main", msg)
    @JvmStatic fun mainE(msg: String?) = log(Log.ERROR, "main", msg)
    @JvmStatic fun loginI(msg: String?) = log(Log.INFO, "login", msg)
    @JvmStatic fun loginE(msg: String?) = log(Log.ERROR, "login", msg)
    @JvmStatic fun dynamicI(msg: String?) = log(Log.INFO, "dynamic", msg)
    @JvmStatic fun dynamicE(msg: String?) = log(Log.ERROR, "dynamic", msg)
    @JvmStatic fun d(msg: String?) = log(Log.DEBUG, "app", msg)
    @JvmStatic fun d(tag: String, msg: String?) = log(Log.DEBUG, tag, msg)
    @JvmStatic fun r(msg: String?) = log(Log.DEBUG, "request", msg)
    @JvmStatic fun error(msg: String?) = log(Log.ERROR, "error", msg)
    @JvmStatic fun testD(msg: String?) = log(Log.DEBUG, "test", msg)
}
