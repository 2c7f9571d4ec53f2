/*
 * Uploads local files to the app's file storage and reports, through UploadCallback, the URL
 * each was stored under. The storage is reached over HTTP at the backend's base URL
 * ("upload/<prefix><name>", the file as the body); the bucket names the callers pass belong to the
 * cloud storage the app was made for and are not used here. Runs in the background and reports
 * on the main thread.
 */
package upload

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.AppContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import service.ServiceLocator
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

class UploadManager private constructor() {

    private val client = OkHttpClient()
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private var running: Future<*>? = null

    /** Uploads each path under its own name; reports as soon as one file is stored. */
    fun upload(paths: List<*>, bucket: String, callback: UploadCallback) = upload(paths, bucket, "", false, callback)

    /** Uploads each path under prefix; [all] true reports failure when any one file fails. */
    fun upload(paths: List<*>, bucket: String, prefix: String, all: Boolean, callback: UploadCallback) {
        val files = paths.map { it.toString() }
        main.post {
            callback.onUploadPrepared(files.associateWith { prefix })
            callback.onPrepared(files.associateWith { it })
        }
        running = worker.submit {
            val uploaded = LinkedHashMap<String, String>()
            val failed = ArrayList<String>()
            var error: String? = null
            for (path in files) {
                try {
                    uploaded[path] = send(path, prefix)
                } catch (e: Exception) {
                    LTLogUtil.error("upload $path --> ${e.message}")
                    failed.add(path)
                    error = e.message ?: "上传失败"
                }
            }
            main.post {
                if (uploaded.isEmpty() || (all && failed.isNotEmpty())) {
                    val message = error ?: "上传失败"
                    callback.onError(message)
                    callback.onUploadFailed(message)
                    callback.onFailure(message)
                    callback.onFailure(failed.associateWith { message })
                } else {
                    callback.onUploadMap(uploaded)
                    callback.onSuccess(uploaded, failed)
                    callback.onUploadSuccess(uploaded, failed)
                }
            }
        }
    }

    /** The upload under the names the user screens call it by (images, videos with extra fields, files). */
    fun uploadImages(paths: List<*>, bucket: String, prefix: String, all: Boolean, callback: UploadCallback) =
        upload(paths, bucket, prefix, all, callback)

    fun uploadVideos(paths: List<*>, bucket: String, prefix: String, all: Boolean, extra: HashMap<String, String>, callback: UploadCallback) =
        upload(paths, bucket, prefix, all, callback)

    fun uploadFiles(paths: List<*>, bucket: String, callback: UploadCallback) = upload(paths, bucket, callback)

    /** Uploads an image held in memory (a liveness frame): written to a cache file, then sent as one path. */
    fun upload(bytes: ByteArray?, callback: UploadCallback) {
        val file = File.createTempFile("frame", ".jpg")
        file.writeBytes(bytes ?: ByteArray(0))
        upload(listOf(file.path), "", callback)
    }

    fun cancel(interrupt: Boolean) {
        running?.cancel(interrupt)
    }

    /** A path is a file's, or a content Uri (a picked item of the media store), read through the content resolver. */
    private fun send(path: String, prefix: String): String {
        val type = "application/octet-stream".toMediaType()
        val uri = Uri.parse(path)
        val (name, content) = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            uri.lastPathSegment to AppContext.instance.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody(type)
        } else File(path).let { it.name to it.asRequestBody(type) }
        val request = Request.Builder()
            .url(ServiceLocator.baseUrl() + "upload/" + prefix + name)
            .post(content)
            .build()
        client.newCall(request).execute().use { response ->
            val body = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            if (body["code"]?.asInt != 200) throw IllegalStateException(body["msg"]?.asString ?: "上传失败")
            return body["data"].asJsonObject["url"].asString
        }
    }

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance by lazy { UploadManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
