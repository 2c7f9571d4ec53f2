/*
 * Downloads a file into the app's cache dir under the given name (the same place GiftView looks
 * for it) and reports the saved path, or the failure, on the main thread.
 */
package com.mm.lib.common.utils

import android.os.Handler
import android.os.Looper
import com.mm.lib.base.utils.ContextUtils
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.gift.GiftView
import dispatch.UrlDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object FileDownloader {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun download(url: String, fileName: String, callback: GiftView.DownloadCallback) {
        val main = Handler(Looper.getMainLooper())
        UrlDispatcher.getInstance().execute {
            val target = File(ContextUtils.getContext().cacheDir, fileName)
            val saved = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                    val part = File(target.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    part.renameTo(target)
                }
            } catch (e: Exception) {
                LTLogUtil.error("download $url --> ${e.message}")
                false
            }
            main.post { if (saved) callback.onSuccess(target.path) else callback.onFail() }
        }
    }
}
