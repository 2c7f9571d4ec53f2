/*
 * Tests two view-model helpers of the posts module. The first is SimulatedCallUtil.scheduleCall,
 * whose result depends on the logged-in user's gender and on short_posts_like_call_time in the
 * stored base config. The second is WebPageVm's close command. callAfter rewrites that config
 * before each scheduling call, so each check uses the value set just before it.
 */
package com.mm.module.moving

import android.content.Intent
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.moving.model.MovingBean
import com.mm.module.moving.view.PublishMovingActivity
import com.mm.module.moving.vm.SimulatedCallUtil
import com.mm.module.moving.vm.WebPageVm
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovingCallAndWebTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * A post author is parsed from JSON with the shared Gson. The author is a female user, and her
     * post is the one the like targets.
     */
    private fun herPost(): MovingBean =
        com.mm.lib.common.utils.GsonUtils.getGson().fromJson("""{"user_id":"200","user_nickname":"小雨","user_avatar":"a.jpg","user_gender":"female"}""", MovingBean::class.java)

    private fun callAfter(seconds: Int) = PreferenceUtil.putString("base_config", """{"short_posts_like_call_time":$seconds}""")

    @Test
    fun aLikeQueuesASimulatedCallOnlyForAManWithTheCallTimeSet() {
        app.login(app.account("阿明", 1))
        callAfter(30)
        // With a man logged in and 30 seconds set, the returned handle is still pending. It is
        // disposed right away so it cannot fire later in the test.
        val call = SimulatedCallUtil.scheduleCall(herPost())!!
        assertFalse(call.isDisposed)
        call.dispose()
        // A call comes once: its timer is done after the time.
        callAfter(1)
        // With 1 second set, the returned handle becomes disposed by itself once its timer has
        // run.
        val once = SimulatedCallUtil.scheduleCall(herPost())!!
        app.settle { once.isDisposed }
        assertTrue(once.isDisposed)

        // A negative time gives null, meaning no call is scheduled.
        callAfter(-1)
        assertNull(SimulatedCallUtil.scheduleCall(herPost()))
        // At once: without the message module nothing is sent and nothing is queued.
        callAfter(0)
        assertNull(SimulatedCallUtil.scheduleCall(herPost()))

        // With a woman logged in, the result is null even with 30 seconds set.
        app.login(app.account("小红", 2))
        callAfter(30)
        assertNull(SimulatedCallUtil.scheduleCall(herPost()))
    }

    @Test
    fun theWebPagesCloseCommandClosesItsScreen() {
        app.login(app.account("阿明", 1))
        // PublishMovingActivity serves only as a host whose isFinishing flag shows whether the
        // command closed it.
        val screen = Robolectric.buildActivity(PublishMovingActivity::class.java, Intent()).setup().get()
        WebPageVm(screen, "http://127.0.0.1/page").closeCommand.execute()
        assertTrue(screen.isFinishing)
    }
}
