// One facade call end to end: UserInfoApi posts through ProfileApi and the ServiceLocator's Retrofit
// to a local server, and emits the unwrapped reply.
package app.api

import com.google.gson.JsonParser
import com.mm.lib.base.utils.PreferenceUtil
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoApiTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Storing the local server's root under api_base_url before the call is what makes the
        // facade's request reach this server.
        PreferenceUtil.putString("api_base_url", server.url("/").toString())
        // Work scheduled on the main thread runs immediately on the calling thread, so
        // blockingFirst does not have to wait on a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the normal main-thread scheduler so later tests are not affected by this one.
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun chargePricesArePostedAsJsonAndTheListIsUnwrapped() {
        server.enqueue(MockResponse().setBody(
            """{"code":200,"msg":"success","data":{"list":[{"config_value":20,"config_level":3,"config_vip":"Y"}]}}"""
        ))

        // blockingFirst waits for the single emission of the unwrapped list.
        val prices = UserInfoApi.getChargePrices("voice").blockingFirst()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/profile/chargeList", request.path)
        // The bodies are compared as parsed JSON, so key order and whitespace do not matter.
        assertEquals(JsonParser.parseString("""{"type":"voice"}"""), JsonParser.parseString(request.body.readUtf8()))
        // The reply's one list entry maps to the triple (20, 3, "Y").
        assertEquals(listOf(Triple(20, 3, "Y")), prices.map { Triple(it.config_value, it.config_level, it.config_vip) })
    }
}
