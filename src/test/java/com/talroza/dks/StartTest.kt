/*
 * Follows start-up under Robolectric. StartActivity shows the policy dialog on first run; once
 * consent, and optionally a login, are stored, it finishes into LoginActivity or MainActivity,
 * which the tests read from the shadow application. Later tests build MainActivity from a login
 * stored by storeLogin and check its tabs, heartbeat and back-press exit dialog, a paid order
 * announced on return to the foreground, and pay-return links. One test calls HeartBeatApi
 * directly to see how a failing server code reaches the caller.
 */
package com.talroza.dks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.settings.AppConfig
import app.settings.UserStateKeys
import com.mm.common.data.event.PayEvent
import com.mm.lib.base.download.EventBus
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.dialog.EditAppDialog
import com.mm.module.message.vm.ExitDialogViewModel
import com.talroza.dks.databinding.ActivityMainBinding
import com.torneno.module.mm.view.LoginActivity
import databinding.DialogPolicyBinding
import heartbeat.HeartBeatApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class StartTest {
    @get:Rule
    val app = AppTestRule()

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Idles first so the dialog fragment is committed; if no PolicyDialog is shown, the cast fails
     * and so does the test.
     */
    private fun policyShown(start: StartActivity): DialogPolicyBinding {
        app.idle()
        val dialog = start.supportFragmentManager.findFragmentByTag("PolicyDialog") as PolicyDialog
        return dialog.binding as DialogPolicyBinding
    }

    /**
     * Registers the session under the given token and stores consent, the token, a not-overdue
     * flag, the user id and a male LoginBean, so StartActivity skips both the policy and the login
     * screen. Unlike logIn in MainScreenTest, it does not add the account to app.backend.accounts.
     */
    private fun storeLogin(account: StandInBackend.Account, token: String) {
        app.backend.sessions[token] = account
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", token)
        PreferenceUtil.putBoolean("login_user_overdue", false)
        PreferenceUtil.putString("login_user_id", account.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply {
            user_id = account.userId
            user_gender = "male"
        }))
    }

    @Test
    fun firstRunShowsThePolicyFromItsLayoutAndRefusalEndsTheApp() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val policy = policyShown(start)
        assertTrue(policy.tvContent.text.contains("《用户隐私政策》"))
        assertEquals("同意", policy.tvConfirm.text.toString())
        assertEquals("不同意", policy.tvCancel.text.toString())

        policy.tvCancel.performClick()
        app.idle()
        assertTrue(start.isFinishing)
        assertFalse(App.policyAgreed())
        // nextStartedActivity removes the intent it returns, so null here means no screen was
        // started at all.
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun agreeingToThePolicyOpensTheLoginScreen() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        policyShown(start).tvConfirm.performClick()
        app.idle()
        assertTrue(App.policyAgreed())
        assertTrue(start.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedLoginOpensTheMainScreenWithItsTabsAndItsHeartbeatCarriesTheToken() {
        val me = StandInBackend.Account("100001", "13800000001")
        storeLogin(me, "token-1")
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        app.idle()
        assertTrue(start.isFinishing)
        val next = shadowOf(application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // Built from the very intent StartActivity sent, so its extras reach MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val binding = main.binding as ActivityMainBinding
        val tabs = listOf(binding.tabHome, binding.tabVideo, binding.tabMoving, binding.tabMessage, binding.tabMine).map(TextView::getText).map(Any::toString)
        assertEquals(listOf("首页", "视频", "动态", "消息", "我的"), tabs)
        assertTrue(binding.tabHome.isSelected)
        // The heartbeat runs in the background; it is counted on this account only if it carried
        // token-1, the session storeLogin registered.
        app.settle { me.heartbeats > 0 }
        assertTrue(me.heartbeats > 0)
        // received holds the request paths, so this shows the base config was fetched during
        // start-up.
        assertTrue(app.backend.received.contains("app/baseConfig"))
    }

    @Test
    fun backOnTheMainScreenAsksForTheExitDialogWithoutLogoutAndItsCancelKeepsTheMainScreen() {
        storeLogin(StandInBackend.Account("100004", "13800000004"), "token-4")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("EditAppDialog") as EditAppDialog
        // The settings logout in LoginTest shows the same EditAppDialog; logout being false marks
        // this one as the plain exit prompt.
        assertFalse((dialog.viewModel as ExitDialogViewModel).logout)
        // Found by its label; single() also fails the test if the label appears on more than one
        // view.
        val cancel = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "去看看", View.FIND_VIEWS_WITH_TEXT) }
        cancel.single().performClick()
        app.idle()
        assertFalse(dialog.isAdded)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aFailingCodeFromTheServerReachesTheCallerAsServerException() {
        // No stored login: the stand-in refuses the heartbeat with its "login expired" code.
        val error = app.await(HeartBeatApi.heartBeat()).second as ServerException
        // The backend's refusal code and message arrive unchanged on ServerException, which await
        // gives as the second element of its pair.
        assertEquals(404, error.code)
        assertEquals("登录已失效，请重新登录", error.message)
    }

    @Test
    fun returningToTheForegroundAnnouncesAPendingOrderThatHasBeenPaid() {
        val me = StandInBackend.Account("100002", "13800000002")
        storeLogin(me, "token-2")
        // A paid order for this user; sessionFlag and currentUserId (holding the order id) mark it
        // as pending.
        app.backend.orders["o-1"] = StandInBackend.Order("o-1", me.userId, paid = true)
        AppConfig.sessionFlag = true
        AppConfig.currentUserId = "o-1"
        val paid = ArrayList<PayEvent>()
        // Subscribed before MainActivity is built, so no PayEvent posted during start-up is
        // missed.
        EventBus.getDefault().toObservable(PayEvent::class.java).subscribe { paid.add(it) }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        app.settle { paid.isNotEmpty() }
        assertTrue(paid.all { it.payResult == 1 })
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.sessionFlag)
        assertTrue(PreferenceUtil.getBoolean(UserStateKeys.userRechargeKey, false))
    }

    @Test
    fun aPayReturnLinkAnnouncesTheResultAndOtherLinksStartTheAppWhenItIsNotRunning() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dks://pay?code=cancel"))
        // With no MainActivity built yet, the link only starts StartActivity and finishes.
        val scheme = Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup().get()
        assertTrue(scheme.isFinishing)
        assertEquals(StartActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)

        storeLogin(StandInBackend.Account("100003", "13800000003"), "token-3")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val results = ArrayList<PayEvent>()
        EventBus.getDefault().toObservable(PayEvent::class.java).subscribe { results.add(it) }
        // Once MainActivity has run, the same link is handled in place: it posts exactly one
        // PayEvent with payResult 2 before setup returns, which is why no settle is needed.
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup()
        assertEquals(listOf(2), results.map { it.payResult })
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
    }
}
