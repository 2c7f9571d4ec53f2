/*
 * The app's key-value settings, kept in the app's default SharedPreferences file. get(key, def)
 * and put(key, value) pick the typed getter or setter from the type of the default or value.
 */
package com.mm.lib.base.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {

    /** Called by the Application before anything reads or writes a setting. */
    @JvmStatic
    fun init(context: Context) = ContextUtils.init(context)

    /**
     * Opens the file on every call, under the same name the default shared preferences use; init
     * must have run first so that a context exists.
     */
    private fun prefs(): SharedPreferences {
        val context = ContextUtils.getContext()
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * A key holding null returns def.
     */
    @JvmStatic
    fun getString(key: String, def: String = ""): String = prefs().getString(key, def) ?: def

    @JvmStatic
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs().getBoolean(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int = 0): Int = prefs().getInt(key, def)

    @JvmStatic
    fun getLong(key: String, def: Long = 0L): Long = prefs().getLong(key, def)

    /**
     * apply() saves in the background; putting null removes the key.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs().edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, def: T): T = when (def) {
        is Boolean -> getBoolean(key, def)
        is Int -> getInt(key, def)
        is Long -> getLong(key, def)
        is Float -> prefs().getFloat(key, def)
        else -> prefs().getString(key, def?.toString()) ?: def
    } as T

    /**
     * Booleans, Ints, Longs and Floats are stored typed; any other value is stored as its
     * toString, so 1.5 as a Double becomes "1.5", and null removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> prefs().edit().putFloat(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }

    @JvmStatic
    fun remove(key: String) = prefs().edit().remove(key).apply()
}
