/*
 * Serializes a request object to JSON through the Gson adapter chosen for its declared type, and
 * wraps the bytes as a UTF-8 JSON request body.
 */
package app.network.convert

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestConverter internal constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>
) : Converter<Any, RequestBody> {

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }

    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        // The adapter is stored as a wildcard type, so it is cast to accept Any.
        @Suppress("UNCHECKED_CAST")
        (adapter as TypeAdapter<Any>).write(jsonWriter, value)
        // Closing the writer flushes its buffered characters into the Buffer; reading before this
        // could give an incomplete body.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }
}
