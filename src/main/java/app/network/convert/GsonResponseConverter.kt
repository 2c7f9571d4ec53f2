/*
 * Turns a Retrofit response body into an object with the Gson adapter it was built with. In
 * decoding mode the body is read whole as a string; unless that string contains the text "code",
 * it is first passed through ResponseDecoder.decode. Parse failures are printed and yield null.
 * Otherwise the body is streamed through a Gson JsonReader and must be consumed completely.
 */
package app.network.convert

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.ResponseDecoder
import app.network.convert.AppEnvironment
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>,
    private var typeToken: TypeToken<*>?
) :
    Converter<ResponseBody, Any> {

    override fun convert(value: ResponseBody): Any? {
        return readJson(value)
    }

    /**
     * 正式环境或选择了正式服时，响应体可能需要先解码再解析；否则直接按 JSON 读取
     * @param value
     */
    fun readJson(value: ResponseBody): Any? {
        // Decoding mode is always on when AppEnvironment.isRelease is true; otherwise it is on
        // only when the stored app_environment preference equals app_release_environment.
        val realValue = if (AppEnvironment.isRelease) {
            true
        } else {//非正式服根据环境配置选择是否要解码
            PreferenceUtil.getString(
                "app_environment",
                "app_release_environment"
            ) == "app_release_environment"
        }
        if (realValue) {
            // Reading the body as a string buffers all of it, so it can be checked for "code"
            // before parsing.
            val decodeValue = value.string()
            try {
                if (decodeValue.contains("code")) {
                    return adapter.fromJson(decodeValue)
                } else {
                    return adapter.fromJson(ResponseDecoder.decode(decodeValue))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                value.close()
            }
            return null
        } else {
            val jsonReader = gson.newJsonReader(value.charStream())
            value.use {
                val result = adapter.read(jsonReader)
                // Trailing content after the first JSON value throws rather than being silently
                // ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                return result
            }
        }
    }


}
