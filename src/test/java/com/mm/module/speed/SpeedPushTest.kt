/*
 * Exercises the speed-push features under Robolectric with the in-test backend: the scheduled
 * video invite on the main screen, the speed-match offer and its coin check, the waiting screen
 * and the switch that closes speed push. account() creates and registers backend accounts, and
 * logIn stores the session token and user id in preferences, so requests made after it act for
 * that account. Dialogs are found by fragment tag once app.settle has waited for them to appear.
 * Some steps call view models or the provider directly instead of waiting for a timer or a menu.
 */
package com.mm.module.speed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.UserInfoApi
import app.settings.UserStateKeys
import backend.StandInBackend
import bindings.DialogVideoPushBinding
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.AppContext
import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.module.speed.view.SpeedPushActivity
import com.mm.module.speed.vm.VideoPushVm
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import dialog.SpeedPushDialog
import dialog.VideoPushDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class SpeedPushTest {
    @get:Rule
    val app = AppTestRule()

    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Declared with a getter, so the router lookup runs again on every read.
     */
    private val provider: ISpeedPushProvider get() = RouterUtil.load(ISpeedPushProvider::class.java)

    /**
     * The phone number is built from the id, and the account is put into the backend before it is
     * returned.
     */
    private fun account(id: String, name: String, gender: Int, coins: Int = 0) =
        StandInBackend.Account(id, "1380000$id").apply { nickname = name; this.gender = gender; this.coins = coins }
            .also { app.backend.accounts[id] = it }

    /**
     * Besides the token, stores login_user_id; registering the account is left to account().
     */
    private fun logIn(a: StandInBackend.Account) {
        app.backend.sessions["token-${a.userId}"] = a
        PreferenceUtil.putString("login_user_token", "token-${a.userId}")
        PreferenceUtil.putString("login_user_id", a.userId)
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Returns the first TextView, in depth-first order, whose text starts with the prefix; it
     * throws if none does.
     */
    private fun textView(root: View, prefix: String) = views(root).first { it is TextView && it.text.startsWith(prefix) } as TextView

    @Test
    fun aScheduledVideoPushInvitesANewManOnTheMainScreenAndAnotherWomanOnRefresh() {
        account("200001", "小美", 2)
        account("200002", "小雪", 2)
        // The two women are the candidates the invite can show, and the test expects the first,
        // then the second on refresh.
        val me = account("100001", "阿强", 1)
        val main = main()
        logIn(me)
        // The server's switches come in the login data: a push every 30 minutes, three a day, one change each.
        app.backend.config.putAll(mapOf("open_video_push_flg" to "Y", "video_push_interval_time" to 30,
            "video_push_male_received_number" to 3, "video_push_male_change_call_number" to 1))
        (application as AppContext).getAppVm().loginUser.value = app.await(UserInfoApi.getUserInfo()).first!!.list
        // The last push is placed 31 minutes back, past the 30-minute interval (31 > 30), so a
        // push is due at once.
        PreferenceUtil.putLong(UserStateKeys.videoPushLastTimeKey, System.currentTimeMillis() - 31 * 60_000L)

        // Called directly instead of waiting for the schedule to fire.
        main.vm.scheduleVideoPush()
        app.settle { main.supportFragmentManager.findFragmentByTag("VideoPushDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("VideoPushDialog") as VideoPushDialog
        app.idle()
        val binding = dialog.binding as DialogVideoPushBinding
        assertEquals("小美", binding.tvNickname.text.toString())
        assertTrue(binding.tvInvite.text.startsWith("邀请视频通话\n60金币/分钟"))
        // Showing the invite counts one of the three daily pushes in preferences.
        assertEquals(1, PreferenceUtil.getInt(UserStateKeys.videoPushNumberKey, 0))

        // One change a day here: the first brings another woman, the second is refused.
        binding.tvRefresh.performClick()
        app.settle { binding.tvNickname.text.toString() == "小雪" }
        assertEquals("小雪", binding.tvNickname.text.toString())
        (dialog.viewModel as VideoPushVm).refreshVideoPush()
        assertEquals("今日刷新次数已达上限", ShadowToast.getTextOfLatestToast())

        // Closing the invite times the next push from now.
        dialog.dismiss()
        app.idle()
        // Dismissal rewrites the last-push time, so it now lies within a minute of the clock.
        assertTrue(System.currentTimeMillis() - PreferenceUtil.getLong(UserStateKeys.videoPushLastTimeKey, 0) < 60_000L)
    }

    @Test
    fun theSpeedMatchOfferStartsAMatchAndOpensTheWaitingScreenButTooFewCoinsStopIt() {
        val me = account("100002", "阿强", 1, coins = 100)
        // A match is offered only to a user logged in to IM: the main screen logs him in.
        V2TIMManager.getInstance().initSDK(application, 0, V2TIMSDKConfig())
        logIn(me)
        val main = main()
        // The router must resolve the interface to this module's implementation.
        assertTrue(provider is SpeedPushProviderImpl)
        // The test expects 60 back in the price line and 30 back as matching_waiting_time in the
        // started intent.
        provider.showSpeedPushDialog(main, "30", "60", 8)
        app.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("SpeedPushDialog") as SpeedPushDialog
        val root = dialog.binding.root
        assertEquals("60金币/分钟", textView(root, "60").text.toString())

        (textView(root, "视频速配").parent as View).performClick()
        // The start follows the backend's answer, so the test waits for an intent; peek leaves it
        // queued for the next line to take.
        app.settle { shadowOf(application).peekNextStartedActivity() != null }
        val started = shadowOf(application).nextStartedActivity
        assertEquals(SpeedPushActivity::class.java.name, started.component!!.className)
        assertEquals("video", started.getStringExtra("speed_push_type"))
        assertEquals(30, (started.getSerializableExtra("speedPushInfo") as SpeedPushInfoBean).matching_waiting_time)
        app.idle()
        // The offer closes once the waiting screen is started.
        assertTrue(!dialog.isVisible)

        // From the "Mine" menu the provider starts it: a minute of voice costs more than the coins left.
        me.coins = 10
        // With 10 coins the start is refused with a toast and no activity is started, so
        // nextStartedActivity is null.
        provider.onSpeedPushMessage("voice")
        app.settle { ShadowToast.getTextOfLatestToast() == "金币不足，请先充值" }
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(application).nextStartedActivity)
        // Raising the balance to 30 lets the same call open the waiting screen with the voice
        // type.
        me.coins = 30
        provider.onSpeedPushMessage("voice")
        app.settle { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals("voice", shadowOf(application).nextStartedActivity.getStringExtra("speed_push_type"))
    }

    @Test
    fun theWaitingScreenCountsTheTimeWaitedAndLeavesTheMatchWhenTheWaitingTimeIsUp() {
        val me = account("100003", "阿强", 1, coins = 100)
        logIn(me)
        // A waiting time of 2 is read back as 2000 ms remainTime, so the countdown runs out within
        // the test.
        val intent = Intent(application, SpeedPushActivity::class.java).putExtra("speed_push_type", "voice")
            .putExtra("speedPushInfo", SpeedPushInfoBean().apply { matching_waiting_time = 2 })
        val controller = Robolectric.buildActivity(SpeedPushActivity::class.java, intent).setup()
        val screen = controller.get()
        val binding = screen.binding as databinding.ImActivitySpeedPushBinding
        app.idle()
        // The loading view shows only while the activity is resumed: pause sets it INVISIBLE and
        // resume makes it VISIBLE again.
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        controller.pause()
        app.idle()
        assertEquals(View.INVISIBLE, binding.loadingView.visibility)
        controller.resume()
        app.idle()
        assertEquals(View.VISIBLE, binding.loadingView.visibility)

        // With no match before the time is up, the screen finishes, shows a toast and calls
        // robChat/exit; the exit request can arrive after finishing, hence the second settle.
        app.settle { screen.isFinishing }
        assertEquals(2000L, binding.countdownView.remainTime)
        // At this point the title ends with a single dot.
        assertEquals("语音匹配中.", textView(binding.root, "语音匹配中").text.toString())
        assertEquals("暂未匹配到合适的人，请稍后再试", ShadowToast.getTextOfLatestToast())
        app.settle { app.backend.received.contains("robChat/exit") }
        assertTrue(app.backend.received.contains("robChat/exit"))
        controller.destroy()
    }

    @Test
    fun closingSpeedPushKeepsTheStatusTheServerTookAndNoOther() {
        val me = account("200003", "小美", 2)
        logIn(me)
        // The backend takes status Y first, and the app stores it under currentUserRobStatusKey
        // only after, so the test waits on the preference.
        provider.closeSpeedPush("Y")
        app.settle { PreferenceUtil.getString(UserStateKeys.currentUserRobStatusKey, "") == "Y" }
        assertEquals("Y", me.robStatus)
        assertEquals("Y", PreferenceUtil.getString(UserStateKeys.currentUserRobStatusKey, ""))

        // With an expired token the second call still reaches the backend, counted as the second
        // speedPushSet, but neither the account nor the stored status becomes N.
        PreferenceUtil.putString("login_user_token", "expired")
        provider.closeSpeedPush("N")
        app.settle { app.backend.received.count { it == "speed/speedPushSet" } == 2 }
        app.idle()
        assertEquals("Y", me.robStatus)
        assertEquals("Y", PreferenceUtil.getString(UserStateKeys.currentUserRobStatusKey, ""))
    }
}
