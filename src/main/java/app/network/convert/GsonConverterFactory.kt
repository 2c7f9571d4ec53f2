/*
 * Hands Retrofit a request converter and a response converter for each declared type. Both share
 * one Gson instance and the TypeAdapter that Gson resolves for that type. Instances come only from
 * the companion: createDefault builds a Gson with IntAdapter, DoubleAdapter, LongAdapter and
 * FloatAdapter registered, and fromGson wraps a given Gson.
 */
package app.network.convert

import adapters.DoubleAdapter
import adapters.FloatAdapter
import adapters.IntAdapter
import adapters.LongAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [converter][Converter.Factory] which uses Gson to convert Java Object to JSON,
 * and JSON to Java Object.
 */
class GsonConverterFactory private constructor(val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val typeToken = TypeToken.get(type)
        // The adapter is resolved once, when the converter is created, and is reused for every
        // body it converts.
        val adapter: TypeAdapter<*> = gson.getAdapter(typeToken)
        return GsonRequestConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val typeToken = TypeToken.get(type)
        val adapter: TypeAdapter<*> = gson.getAdapter(typeToken)
        return GsonResponseConverter(gson, adapter, typeToken)
    }

    companion object Factory {

        /**
         * Create an instance using a [Gson] with custom adapters for int, double, long and float.
         * Encoding to JSON will use UTF-8.
         */
        fun createDefault(): GsonConverterFactory = fromGson(
            GsonBuilder().registerTypeAdapter(
                Int::class.javaPrimitiveType, IntAdapter()
            ).registerTypeAdapter(
                Double::class.javaPrimitiveType, DoubleAdapter()
            ).registerTypeAdapter(
                Long::class.javaPrimitiveType, LongAdapter()
            ).registerTypeAdapter(
                Float::class.javaPrimitiveType, FloatAdapter()
            ).create()
        )

        /**
         * Create an instance using `gson` for conversion. Encoding to JSON will use UTF-8.
         * Throws [NullPointerException] when `gson` is null.
         */
        fun fromGson(gson: Gson?): GsonConverterFactory {
            // The explicit check matters because the parameter is nullable; a null gson fails here
            // with a clear message instead of later inside a converter.
            if (gson == null) {
                throw NullPointerException("gson is null")
            }
            return GsonConverterFactory(gson)
        }
    }
}
