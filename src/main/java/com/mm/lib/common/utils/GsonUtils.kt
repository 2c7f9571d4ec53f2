/*
 * The app's shared Gson, and the server's base configuration that the app keeps in the
 * preference base_config (an empty configuration while none is stored).
 */
package com.mm.lib.common.utils

import com.google.gson.Gson
import com.mm.common.data.model.ConfigBean
import com.mm.lib.base.utils.PreferenceUtil

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getBaseConfig(): ConfigBean {
        val json = PreferenceUtil.getString("base_config", "")
        return if (json.isEmpty()) ConfigBean() else gson.fromJson(json, ConfigBean::class.java) ?: ConfigBean()
    }
}
