/*
 * Walks the sign-in flows screen by screen under Robolectric. Each test opens an activity with
 * open, acts on its binding, and catches with nextScreen the intent the app starts, which the next
 * open can build as it is. The backend held by AppTestRule supplies accounts, sessions and the
 * last SMS code. The tests check both that backend state and the login values in PreferenceUtil:
 * the token, the user id and the overdue flag.
 */
package com.torneno.module.mm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.user.databinding.ActivitySettingBinding
import backend.StandInBackend
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.BaseActivity
import com.mm.module.message.dialog.EditAppDialog
import com.mm.module.user.view.SettingActivity
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.torneno.module.mm.view.LoginActivity
import com.torneno.module.mm.view.PhoneLoginActivity
import com.torneno.module.mm.view.RegisteredActivity
import com.torneno.module.mm.view.ThirdLoginActivity
import databinding.LoginBinding
import databinding.PhoneLoginBinding
import databinding.RegisteredBinding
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = AppTestRule()

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity class named in the intent's component, so an intent caught by nextScreen
     * opens as is; a missing component makes !! throw, and T is not checked against that class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        // The bindings attach their views' listeners on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return screen
    }

    /**
     * Intent.setClass sets the component on the given intent and returns it, so extras a test put
     * on it travel to the activity.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        open(intent.setClass(application, cls))

    /** Runs queued work until the app starts a screen, and gives its intent (null if none). */
    private fun nextScreen(): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so each started screen is reported by only
        // one call.
        app.settle { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** The account logged in on this device, as LoginViewModel.enter leaves an unregistered one. */
    private fun session(account: StandInBackend.Account): String {
        // Keyed here by user id, whereas MainScreenTest keys the same map by phone.
        app.backend.accounts[account.userId] = account
        app.backend.sessions["token-" + account.userId] = account
        PreferenceUtil.putString("login_user_token", "token-" + account.userId)
        return "token-" + account.userId
    }

    /**
     * A fresh id from newId; the account is not added to the backend, so callers add it themselves
     * or through session.
     */
    private fun registered(phone: String) = StandInBackend.Account(app.backend.newId(), phone).apply {
        nickname = "老用户"
        gender = 1
        registered = true
    }

    /**
     * Waits until the backend has recorded an SMS and the app has toasted its sent message, then
     * types whatever lastSms holds, so the code requested last is the one entered.
     */
    private fun codeFor(binding: PhoneLoginBinding, phone: String) {
        binding.etPhone.setText(phone)
        binding.tvGetCode.performClick()
        app.settle { app.backend.lastSms != null && ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        binding.etCode.setText(app.backend.lastSms)
    }

    @Test
    fun openingTheLoginScreenSignsOutTheStoredLogin() {
        // A stored, non-overdue login that opening LoginActivity must wipe, leaving the overdue
        // flag true and the first tab label selected.
        PreferenceUtil.putString("login_user_token", "old")
        PreferenceUtil.putBoolean("login_user_overdue", false)
        PreferenceUtil.putString("login_user_id", "100001")
        val login = open(LoginActivity::class.java)
        assertEquals("", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("", PreferenceUtil.getString("login_user_id", ""))
        assertTrue(PreferenceUtil.getBoolean("login_user_overdue", false))
        assertEquals("首页", login.appVm.currentTab().value)
    }

    @Test
    fun phoneAndCodeLogARegisteredAccountInAndStoreTheLogin() {
        val me = registered("13800000001").also { app.backend.accounts[it.userId] = it }
        val login = open(LoginActivity::class.java)
        (login.binding as LoginBinding).tvPhoneLogin.performClick()
        val phone = open<PhoneLoginActivity>(nextScreen()!!)
        val binding = phone.binding as PhoneLoginBinding
        assertEquals("手机号登录", binding.tvTitle.text.toString())

        binding.etPhone.setText("138 0000 ") // pasted with spaces: the field keeps the digits
        assertEquals("1380000", binding.etPhone.text.toString())
        codeFor(binding, me.phone)
        binding.tvConfirm.performClick()
        // The right code for a registered account goes straight to MainActivity, and the stored
        // token must map to that very account object (===).
        assertEquals(MainActivity::class.java.name, nextScreen()!!.component!!.className)
        val token = PreferenceUtil.getString("login_user_token", "")
        assertTrue(app.backend.sessions[token] === me)
        assertEquals(me.userId, PreferenceUtil.getString("login_user_id", ""))
        assertFalse(PreferenceUtil.getBoolean("login_user_overdue", true))
        assertTrue(phone.isFinishing)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndANewPhoneGoesOnToRegistration() {
        val phone = open(PhoneLoginActivity::class.java)
        val binding = phone.binding as PhoneLoginBinding
        codeFor(binding, "13800000002")
        binding.etCode.setText("wrong")
        binding.tvConfirm.performClick()
        app.settle { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(application).nextStartedActivity)

        // The sent code still holds; a second click goes through once the debounce second is over.
        binding.etCode.setText(app.backend.lastSms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.tvConfirm.performClick()
        val next = nextScreen()!!
        assertEquals(RegisteredActivity::class.java.name, next.component!!.className)
        // Logging in with an unknown phone leaves exactly one unregistered account for it in the
        // backend.
        val account = app.backend.accounts.values.single { it.phone == "13800000002" }
        assertFalse(account.registered)
        // Only the token is kept for the registration; the stored login stays signed out.
        assertTrue(app.backend.sessions[PreferenceUtil.getString("login_user_token", "")] === account)
        assertTrue(PreferenceUtil.getBoolean("login_user_overdue", true))
    }

    @Test
    fun registrationSubmitsTheProfileAndOpensTheMainScreen() {
        val me = StandInBackend.Account(app.backend.newId(), "13800000003")
        // An unregistered account with a session, as phone login leaves it before registration.
        session(me)
        // These extras reach RegisteredActivity; invitedCode must end up as the account's
        // inviteCode.
        val intent = Intent().putExtra("loginType", "phone").putExtra("invitedCode", "A1")
        val register = open(RegisteredActivity::class.java, intent)
        val binding = register.binding as RegisteredBinding
        // Each gender keeps its own nickname: choose first, then type.
        binding.llMale.performClick()
        binding.etNickname.setText("小明")
        binding.tvSubmit.performClick()

        assertEquals(MainActivity::class.java.name, nextScreen()!!.component!!.className)
        assertTrue(me.registered)
        assertEquals("小明", me.nickname)
        assertEquals(1, me.gender)
        // The test never picks a birthday, so the stored one must equal whatever the screen shows
        // by default.
        assertEquals(binding.tvBirthday.text.toString(), me.birth)
        assertEquals("A1", me.inviteCode)
        assertFalse(PreferenceUtil.getBoolean("login_user_overdue", true))
    }

    @Test
    fun anEmptyNicknameIsRefusedWithTheAppsMessage() {
        // The session exists, so only the nickname is missing; the check must run before any
        // request, so user/register never reaches the backend.
        session(StandInBackend.Account(app.backend.newId(), "13800000004"))
        val register = open(RegisteredActivity::class.java)
        (register.binding as RegisteredBinding).tvSubmit.performClick()
        app.idle()
        assertEquals("请填写用户昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(app.backend.received.contains("user/register"))
    }

    @Test
    fun code413ClosesTheRegistrationBackToTheLoginScreen() {
        // LoginActivity stays open underneath, so the test can show that only the registration
        // screen closes.
        val login = open(LoginActivity::class.java)
        // The session the registration carries is no longer known to the server.
        PreferenceUtil.putString("login_user_token", "expired")
        // No session is registered under "expired", and the request still reaches the backend, as
        // the last assertion checks; the test expects the 413 answer to close the screen.
        val register = open(RegisteredActivity::class.java)
        val binding = register.binding as RegisteredBinding
        binding.llMale.performClick()
        binding.etNickname.setText("小明")
        binding.tvSubmit.performClick()
        app.settle { register.isFinishing }
        assertTrue(register.isFinishing)
        assertFalse(login.isFinishing)
        assertTrue(app.backend.received.contains("user/register"))
    }

    @Test
    fun wechatSignInThroughTheStandInLeadsToBindingAPhone() {
        val login = open(LoginActivity::class.java)
        (login.binding as LoginBinding).tvWechatLogin.performClick()
        // ThirdLoginActivity needs no input here: once opened, it starts the phone screen in bind
        // mode, carrying the login type and the name.
        val third = open<ThirdLoginActivity>(nextScreen()!!)
        val next = nextScreen()!!
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
        assertEquals(PhoneLoginActivity.BIND_ENTER_TYPE, next.getIntExtra("enterType", 0))
        assertEquals("wx", next.getStringExtra("loginType"))
        assertEquals("微信用户", next.getStringExtra("name"))
        // The sign-in created the only account in the backend: it has an openid but no phone, and
        // its token is stored.
        val account = app.backend.accounts.values.single()
        assertTrue(account.openid.isNotEmpty() && account.phone.isEmpty())
        assertTrue(app.backend.sessions[PreferenceUtil.getString("login_user_token", "")] === account)
        assertTrue(third.isFinishing)
    }

    @Test
    fun bindingAPhoneAfterWechatSignInGoesOnToRegistrationWithTheWechatName() {
        val me = StandInBackend.Account(app.backend.newId(), "").apply { openid = "wx-1" }
        session(me)
        val intent = Intent().putExtra("enterType", PhoneLoginActivity.BIND_ENTER_TYPE)
            .putExtra("name", "微信用户").putExtra("loginType", "wx")
        // BIND_ENTER_TYPE puts the phone screen in binding mode; the name and login type given
        // here must be passed on to registration together with the invite code.
        val phone = open(PhoneLoginActivity::class.java, intent)
        val binding = phone.binding as PhoneLoginBinding
        assertEquals("绑定手机", binding.tvTitle.text.toString())
        codeFor(binding, "13800000005")
        binding.etInvite.setText("B2")
        binding.tvConfirm.performClick()

        val next = nextScreen()!!
        assertEquals(RegisteredActivity::class.java.name, next.component!!.className)
        assertEquals("微信用户", next.getStringExtra("name"))
        assertEquals("B2", next.getStringExtra("invitedCode"))
        // Binding writes the phone onto the same account object.
        assertEquals("13800000005", me.phone)
    }

    @Test
    fun changingTheBoundPhoneTakesTheNewPhonesCode() {
        val me = registered("13800000006")
        session(me)
        // CHANGE_ENTER_TYPE with checkFlg "Y" puts the screen in change-phone mode; the code is
        // requested for the new phone, which replaces the old one on the account.
        val intent = Intent().putExtra("enterType", PhoneLoginActivity.CHANGE_ENTER_TYPE).putExtra("checkFlg", "Y")
        val phone = open(PhoneLoginActivity::class.java, intent)
        val binding = phone.binding as PhoneLoginBinding
        assertEquals("换绑手机", binding.tvTitle.text.toString())
        assertEquals("确定", binding.tvConfirm.text.toString())
        codeFor(binding, "13800000007")
        binding.tvConfirm.performClick()
        app.settle { phone.isFinishing }
        assertEquals("13800000007", me.phone)
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutFromSettingsAsksForTheExitDialogWhoseConfirmClearsTheLoginAndOpensTheLoginScreen() {
        // A session plus a non-overdue flag and non-empty login data, so the test can see all
        // three cleared by the confirm.
        session(registered("13800000008"))
        PreferenceUtil.putBoolean("login_user_overdue", false)
        PreferenceUtil.putString("login_user_data", "{}")
        open(MainActivity::class.java)
        val settings = open(SettingActivity::class.java)
        (settings.binding as ActivitySettingBinding).tvLogout.performClick()
        app.idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("EditAppDialog") as EditAppDialog
        // The stored login must already be cleared right after the click, before the login screen
        // is awaited.
        val confirm = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "退出", View.FIND_VIEWS_WITH_TEXT) }
        confirm.single().performClick()
        assertEquals("", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("", PreferenceUtil.getString("login_user_data", ""))
        assertTrue(PreferenceUtil.getBoolean("login_user_overdue", false))
        assertEquals(LoginActivity::class.java.name, nextScreen()!!.component!!.className)
    }
}
