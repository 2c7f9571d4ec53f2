/*
 * Tests the Retrofit response converter from GsonConverterFactory.createDefault on a ResultBean
 * envelope. Numeric fields sent as strings, empty strings or null are decoded leniently. A body
 * that cannot be decoded gives null when no environment is stored, and throws when the stored
 * app_environment is the debug one.
 */
package app.network.convert

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.utils.PreferenceUtil
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class GsonResponseConverterTest {

    class Stats {
        /**
         * The field starts at 7, so a decoded 0 shows that the empty string became zero and did
         * not just leave the default in place.
         */
        var count = 7
        var id = 0L
        var price = 0f
        var rate = 1.0
    }

    /**
     * A new converter is built through a real Retrofit on each call, so the factory is asked for
     * the full generic ResultBean<Stats> type.
     */
    private fun converter(): Converter<okhttp3.ResponseBody, ResultBean<Stats>> =
        Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.createDefault()).build()
            .responseBodyConverter(object : TypeToken<ResultBean<Stats>>() {}.type, arrayOf())

    @Test
    fun envelopeDecodesNumbersGivenAsStringsEmptyOrNull() {
        // The code arrives as the string "200" and still counts as success. The id is larger than
        // an Int can hold (2147483647), so it only fits because the field is a Long.
        val body = """{"code":"200","msg":"ok","data":{"count":"","id":"9000000000","price":"1.5","rate":null}}"""
        val bean = converter().convert(body.toResponseBody())!!

        assertTrue(bean.isSuccess)
        assertEquals("ok", bean.msg)
        assertEquals(0, bean.data.count)
        assertEquals(9_000_000_000L, bean.data.id)
        assertEquals(1.5f, bean.data.price)
        assertEquals(0.0, bean.data.rate, 0.0)
    }

    @Test
    fun releaseEnvironmentSwallowsBadBodiesWhileTheDebugOneRejectsThem() {
        // The code "x" cannot be read as a number, which is what makes this body bad.
        val bad = """{"code":"x","msg":"","data":null}"""
        // no stored environment = the release environment: the body is read whole, errors give null
        assertNull(converter().convert(bad.toResponseBody()))

        PreferenceUtil.putString("app_environment", "app_debug_environment")
        assertThrows(JsonSyntaxException::class.java) { converter().convert(bad.toResponseBody()) }
    }
}
