/*
 * Drives the speed-match grab screens under Robolectric against the in-test backend. A man's
 * account starts a match through PayRouter, then a woman's account is logged in, and the test
 * reads and taps views by their visible text. Which account a request acts for depends on the last
 * logIn call, since that call rewrites the stored token. Screens are measured and laid out on a
 * fixed window before their texts are read, and app.settle waits for each expected text before
 * assertions run. The second test places the grab fragment inside MainActivity and feeds it an
 * event on the bus.
 */
package com.mm.module.speed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.PayRouter
import backend.StandInBackend
import com.mm.common.data.event.RobCommandEvent
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.speed.view.SpeedGrabActivity
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeedGrabTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Only the man holds coins (100); the woman keeps the account defaults, and gender 1 and 2 set
     * the two sides.
     */
    private val man = StandInBackend.Account("100010", "13800000010").apply { nickname = "阿强"; gender = 1; coins = 100 }
    private val woman = StandInBackend.Account("200010", "13800000020").apply { nickname = "小美"; gender = 2 }

    /**
     * Makes the account the current user: the backend knows it by id and by the session token
     * token-<id>, and the app sends the token stored under login_user_token, so calling it again
     * switches who later requests run as.
     */
    private fun logIn(a: StandInBackend.Account) {
        app.backend.accounts[a.userId] = a
        app.backend.sessions["token-${a.userId}"] = a
        PreferenceUtil.putString("login_user_token", "token-${a.userId}")
    }

    /** The man starts a match of this kind; the woman is logged in again after. */
    private fun manStartsMatch(category: String) {
        logIn(man)
        // The match must be started while the man is logged in and must return a non-null first
        // value; the woman is logged in only afterwards.
        assertTrue(app.await(PayRouter.speedPushInfo(category)).first != null)
        logIn(woman)
    }

    /**
     * Flattens a view tree depth-first, each group before its children, so a whole window can be
     * searched by text.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The texts on screen, laid out on a 1080 x 1920 window. */
    private fun shown(a: Activity): List<TextView> {
        // Measuring and laying out the decor view again on every call keeps the read in step with
        // views the screen added or changed since the last read.
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // isShown is false when the view or any ancestor is not visible, so hidden tabs and cards
        // drop out.
        return views(root).filter { it is TextView && it.isShown }.map { it as TextView }
    }

    private fun tap(a: Activity, text: String) {
        // Takes the first shown text equal to the label, then climbs parents to the nearest
        // clickable view, since a label inside a clickable container is not clickable itself; it
        // throws if no text matches.
        var v: View = shown(a).first { it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aWomanSeesTheWaitingRequestsOfTheTabAndGrabsOne() {
        manStartsMatch("video")
        // Routing only records an intent under Robolectric; the intent is taken from the
        // application shadow and built into a real activity, so its extras reach the screen.
        RouterUtil.build("/module_speed/speedGrab/activity").launch()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SpeedGrabActivity::class.java, started).setup().get()
        app.settle { shown(screen).any { it.text.toString() == "阿强发起视频速配" } }
        assertTrue(shown(screen).any { it.text.toString() == "收入 60金币/分钟" })

        // The voice tab reloads the list, which holds no voice request, so the empty notice shows
        // and the video card is gone.
        tap(screen, "语音通话")
        app.settle { shown(screen).any { it.text.toString() == "暂无速配请求" } }
        assertTrue(shown(screen).none { it.text.toString() == "阿强发起视频速配" })

        tap(screen, "视频通话")
        app.settle { shown(screen).any { it.text.toString() == "抢单" } }
        // Grabbing sends speed/grabSpeedPush; once it is done the button is gone and the waiting
        // list the backend returns is empty, as its one request was taken.
        tap(screen, "抢单")
        app.settle { shown(screen).none { it.text.toString() == "抢单" } }
        assertTrue(app.backend.received.contains("speed/grabSpeedPush"))
        assertEquals(0, app.await(api.SpeedApi.speedPushList("")).first!!.size)
    }

    @Test
    fun aRequestWithdrawnBeforeTheGrabLeavesTheCardsWithTheServersWord() {
        logIn(woman)
        // The fragment is added into the activity's content view by hand; with no request yet it
        // offers no grab button.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = RouterUtil.build("/module_speed/speedGrab/fragment").launch() as Fragment
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        app.idle()
        assertTrue(shown(main).none { it.text.toString() == "立即抢单" })

        // A new request reaches the card list when its IM notice arrives.
        manStartsMatch("voice")
        // Posting RobCommandEvent on the app's EventBus is how the test delivers that notice.
        EventBus.instance.post(RobCommandEvent())
        app.settle { shown(main).any { it.text.toString() == "阿强发起语音速配" } }

        // As the man, the request is withdrawn through exitRobChat before the woman taps, so her
        // grab reaches a request the server no longer has.
        logIn(man)
        assertTrue(app.await(api.SpeedApi.exitRobChat("voice")).first == true)
        logIn(woman)
        tap(main, "立即抢单")
        // The toast shows the server's message, and only after it does the card leave the list.
        app.settle { ShadowToast.getTextOfLatestToast() == "该速配已被抢走" }
        app.settle { shown(main).none { it.text.toString() == "立即抢单" } }
        assertTrue(shown(main).none { it.text.toString() == "阿强发起语音速配" })
    }
}
