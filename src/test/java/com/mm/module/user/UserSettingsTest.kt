/*
 * Drives the user module's settings screens under Robolectric against the in-process backend that
 * AppTestRule runs. Each test opens a screen through its router path, taps views by the text they
 * show, waits with app.settle until the backend's recorded state and the UI agree, and then
 * asserts both. Before every test, signIn registers two accounts, maps a session token to the
 * first, and writes that token and login data into preferences and the app-wide loginUser, so
 * every request a screen makes is answered as that account. open launches a route and hands off to
 * next, which builds the last started page of the requested class.
 */
package com.mm.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import app.settings.H5Urls
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.module.user.view.BindPhoneCheckActivity
import com.mm.module.user.view.BlackListActivity
import com.mm.module.user.view.CancellationActivity
import com.mm.module.user.view.FeedbackActivity
import com.mm.module.user.view.NoticeSetActivity
import com.mm.module.user.view.PrivacyListActivity
import com.mm.module.user.view.PrivacySetTaActivity
import com.mm.module.user.view.SettingActivity
import com.mm.module.user.view.TeenagersActivity
import com.mm.module.user.view.TeenagersOperateActivity
import com.mm.module.user.view.WebAgreeActivity
import com.mm.module.user.view.WebEventsActivity
import com.mm.module.user.vm.BlackListViewModel
import com.mm.module.user.vm.HiddenOnlineViewModel2
import com.mm.module.user.vm.TeenagersPasswordViewModel
import com.mm.module.user.vm.UserHomeViewModel
import com.talroza.dks.AppTestRule
import com.torneno.module.mm.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {
    /**
     * Starts the backend before each test and clears screens and IM listeners after it; backend,
     * settle and idle all come from here.
     */
    @get:Rule
    val app = AppTestRule()

    /**
     * The signed-in account. Its fields (privacy, hiddenFrom, blocked, writtenOff, feedback,
     * teenStatus, teenPwd) are the backend's state, which tests seed before opening a screen and
     * check afterwards.
     */
    private val me = StandInBackend.Account("300101", "13900000311").apply { nickname = "小刚"; gender = 1; registered = true }
    /**
     * A second account for the signed-in user to hide from or block.
     */
    private val other = StandInBackend.Account("300102", "13900000312").apply { nickname = "小美"; gender = 2; registered = true }

    @Before
    fun signIn() {
        // Both accounts must exist before any screen loads, because the hidden and blocked lists
        // name users only by id.
        listOf(me, other).forEach { app.backend.accounts[it.userId] = it }
        // The backend answers any request carrying this token as the first account.
        app.backend.sessions["token-set"] = me
        PreferenceUtil.putString("login_user_token", "token-set")
        // Screens that read the stored login data get the first account's id.
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        // The live login user also carries the phone number, which the account page later shows
        // masked.
        AppContext.getInstance().getAppVm().loginUser.value = LoginBean().apply { user_id = me.userId; user_phone = me.phone }
    }

    /**
     * Read on each use, because Robolectric gives each test a fresh Application.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * extras runs on the started intent before the page is created, for example to add the
     * agreement key.
     */
    private fun <T : Activity> open(path: String, type: Class<T>, extras: Intent.() -> Unit = {}): T {
        RouterUtil.build(path).launch()
        return next(type, extras)
    }

    /** The page of [type] the app started last (other screens it started skipped). */
    private fun <T : Activity> next(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        // Drains every pending started intent until nextStartedActivity returns null, then keeps
        // the last one of the wanted class. It throws if there is none. Draining means a later
        // call only sees intents started after this one.
        val intent = generateSequence { shadowOf(application).nextStartedActivity }
            .last { it.component?.className == type.name }.apply(extras)
        // setup runs create, start and resume; idle then lets the page's first requests run.
        return Robolectric.buildActivity(type, intent).setup().get().also { app.idle() }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null if none does.
     */
    private fun View.find(text: String): View? = if ((this as? TextView)?.text?.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** Taps what shows [text]: the view itself, or the row holding it. */
    private fun Activity.tap(text: String) {
        // The !! fails the test when no view shows the text.
        var view = window.decorView.find(text)!!
        // Climbs from the matched text to the nearest ancestor with a click listener, so a label
        // inside a clickable row taps that row.
        while (!view.hasOnClickListeners()) view = view.parent as View
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click throttle: taps are a second apart
        view.performClick()
        // Lets the work started by the click run before the caller checks the result.
        app.idle()
    }

    @Test
    fun theSettingsPageLeadsToEachSetting() {
        val settings = open("/module_user/setting/activity", SettingActivity::class.java)
        settings.tap("账号与安全")
        val account = next(BindPhoneCheckActivity::class.java)
        // The masked number appears only once the page has the logged-in user's phone.
        app.settle { account.window.decorView.find("139****0311") != null }
        account.tap("更换手机号")
        // The page opened by that tap is not built; only its intent is checked.
        val change = shadowOf(application).nextStartedActivity
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(10002, change.getIntExtra("enterType", 0))
    }

    @Test
    fun aNoticeSwitchIsStoredOnTheServerAndShownOnReturn() {
        // Seeded as "N" so the switch should load unchecked.
        me.privacy["user_open_message"] = "N"
        val page = open("/module_user/noticeSet/activity", NoticeSetActivity::class.java)
        val switch = page.window.decorView.find("新消息通知") as Switch
        // Waits until the settings list was requested, then idles so the answer is bound to the
        // switch before it is read.
        app.settle { app.backend.received.contains("profile/userSetList") }
        app.idle()
        assertFalse(switch.isChecked)

        // Marks the switch as pressed, as a finger would, before clicking it.
        switch.isPressed = true
        switch.performClick()
        // Waits for both the server-side value and the switch's own state.
        app.settle { me.privacy["user_open_message"] == "Y" && switch.isChecked }
        assertTrue(switch.isChecked)
    }

    @Test
    fun hiddenOnlineCountsTheUsersHiddenFromAndTheListRemovesOne() {
        // One hidden-from user, so the privacy page should show the count "1人".
        me.hiddenFrom.add(other.userId)
        val page = open("/module_user/privacySetTa/activity", PrivacySetTaActivity::class.java)
        app.settle { page.window.decorView.find("1人") != null }
        page.tap("对Ta隐藏")
        val list = next(PrivacyListActivity::class.java).vm as HiddenOnlineViewModel2
        app.settle { list.items.size == 1 }
        // Runs the row's command, which removes the hide on the server.
        list.items[0].followCommand.execute()
        app.settle { list.items.isEmpty() }
        assertTrue(me.hiddenFrom.isEmpty())
        // The empty view shows once the last row goes.
        assertEquals(View.VISIBLE, list.emptyVisibility.value)
    }

    @Test
    fun theBlackListShowsTheBlockedUsersAndRemovesOne() {
        // One blocked user, so the list should hold exactly one row.
        me.blocked.add(other.userId)
        val list = open("/module_user/blackList/activity", BlackListActivity::class.java).vm as BlackListViewModel
        app.settle { list.items.size == 1 }
        // The row's nickname comes from the second account's backend record.
        assertEquals("小美", list.items[0].nickname)
        list.items[0].removeCommand.execute()
        app.settle { list.items.isEmpty() }
        assertTrue(me.blocked.isEmpty())
        assertTrue(ShadowToast.showedToast("已移出黑名单"))
    }

    @Test
    fun applyingToCancelTheAccountLogsOutAndAnAccountBeingCancelledCanRestoreIt() {
        val page = open("/module_user/cancellation/activity", CancellationActivity::class.java)
        // Waits for both the button and the request for the rule text.
        app.settle { page.window.decorView.find("申请注销") != null && app.backend.received.contains("profile/writtenRule") }
        page.tap("申请注销")
        // Applying marks the account as written off and starts another screen, checked next.
        app.settle { me.writtenOff == "Y" && shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)

        // Signs in again with the write status "Y", so the reopened page offers the restore action
        // tapped next.
        PreferenceUtil.putString("login_user_token", "token-set")
        PreferenceUtil.putString("login_user_write_status", "Y")
        val again = open("/module_user/cancellation/activity", CancellationActivity::class.java)
        again.tap("撤销注销")
        // Restoring sets the account back to "N" and closes the page.
        app.settle { me.writtenOff == "N" && again.isFinishing }
        assertTrue(again.isFinishing)
    }

    @Test
    fun feedbackIsSentWithItsContactAndEmptyFeedbackIsRefused() {
        val page = open("/module_user/feedback/activity", FeedbackActivity::class.java)
        // An empty submission is refused with a toast.
        page.tap("提交")
        assertTrue(ShadowToast.showedToast("请输入反馈内容"))

        // Content and contact are set through the view model's fields rather than by typing.
        page.vm.content.value = "语音通话有杂音"
        page.vm.contact.value = "13900000311"
        page.tap("提交")
        app.settle { me.feedback.isNotEmpty() && page.isFinishing }
        // single() also proves exactly one submission; images is empty because none were attached.
        assertEquals(mapOf("content" to "语音通话有杂音", "contact" to "13900000311", "images" to ""), me.feedback.single())
        assertTrue(page.isFinishing)
    }

    @Test
    fun anAgreementPageShowsTheAgreementOfItsKeyAndAnH5PageLoadsItsAddress() {
        // The extra selects which agreement the page loads.
        val agreement = open("/module_user/web/activity", WebAgreeActivity::class.java) { putExtra("mLoadAgree", "privacy") }
        app.settle { agreement.window.decorView.find("用户隐私政策") != null }
        assertTrue(app.backend.received.contains("app/agreement"))

        // Launched by hand because the address goes on the route as a string extra.
        RouterUtil.build("/module_user/webEvents/activity").withString("WEB_ENTER_URL", "http://127.0.0.1/help").launch()
        val h5 = next(WebEventsActivity::class.java)
        val web = (h5.binding as app.user.databinding.ActivityWebEventsBinding).webView
        // ShadowWebView records the last address passed to loadUrl.
        assertEquals("http://127.0.0.1/help", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theMineTabsInviteEntryLoadsTheInvitePage() {
        // The view model is created bare, with no screen, and its command starts the web page
        // directly.
        UserHomeViewModel().menuCommand.execute(4)
        val web = (next(WebEventsActivity::class.java).binding as app.user.databinding.ActivityWebEventsBinding).webView
        // The expected address comes from H5Urls rather than a literal.
        assertEquals(H5Urls.inviteFriendUrl(), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun youthModeIsSwitchedOnWithAConfirmedPasswordAndOffWithIt() {
        val page = open("/teenagers/activity", TeenagersActivity::class.java)
        app.settle { page.window.decorView.find("开启青少年模式") != null }
        page.tap("开启青少年模式")
        val operate = next(TeenagersOperateActivity::class.java)
        val vm = operate.vm as TeenagersPasswordViewModel
        operate.tap("设置密码")
        // First entry of the password; the next page asks for it again.
        vm.passwordInput.value = "1234"
        operate.tap("下一步")
        // A different second entry must be refused.
        vm.passwordInput.value = "4321"
        operate.tap("确定")
        assertTrue(ShadowToast.showedToast("输入的密码不一致，请重新输入"))
        // A matching second entry switches the mode on.
        vm.passwordInput.value = "1234"
        operate.tap("确定")
        // The server's state changes before the app has its answer: wait for both.
        app.settle { me.teenStatus == 1 && PreferenceUtil.getBoolean("teenagers_open", false) }
        // The password is stored on the server as entered.
        assertEquals("1234", me.teenPwd)
        assertTrue(PreferenceUtil.getBoolean("teenagers_open", false))

        // Switched on, the youth page can't be left; switching off asks for the password once.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowToast.showedToast("青少年模式无法退出"))
        // Reloads the status so the page shows the close action.
        page.vm.loadTeenagersStatus()
        app.settle { page.window.decorView.find("关闭青少年模式") != null }
        page.tap("关闭青少年模式")
        val close = next(TeenagersOperateActivity::class.java)
        close.tap("输入密码")
        (close.vm as TeenagersPasswordViewModel).passwordInput.value = "1234"
        app.settle { me.teenStatus == 0 && !PreferenceUtil.getBoolean("teenagers_open", true) }
        assertFalse(PreferenceUtil.getBoolean("teenagers_open", true))
    }

    @Test
    fun youthModeIsSwitchedOffWithTheCodeSentByText() {
        // Starts with the mode on and a password set, so the page offers closing.
        me.teenStatus = 1; me.teenPwd = "1234"
        val page = open("/teenagers/activity", TeenagersActivity::class.java)
        app.settle { page.window.decorView.find("关闭青少年模式") != null }
        page.tap("关闭青少年模式")
        val close = next(TeenagersOperateActivity::class.java)
        close.tap("获取验证码")
        // Waits until the backend has generated a text code.
        app.settle { app.backend.lastSms != null }
        (close.vm as TeenagersPasswordViewModel).codeInput.value = "0000".takeIf { it != app.backend.lastSms } ?: "1111"
        close.tap("验证码关闭")
        // Exactly one close request is made, and it is refused, so teenStatus stays 1.
        app.settle { app.backend.received.count { it == "teenagers/close" } == 1 }
        app.idle()
        assertEquals(1, me.teenStatus)
        (close.vm as TeenagersPasswordViewModel).codeInput.value = app.backend.lastSms
        close.tap("验证码关闭")
        // The toast confirms the close from the app's side.
        app.settle { ShadowToast.showedToast("青少年模式已关闭") }
        assertEquals(0, me.teenStatus)
    }
}
