/*
 * Tests the user provider the app loads through RouterUtil: saving and reading the login, fetching
 * the user, the action gate, the sign-in dialog and the update service. The provider is looked up
 * on every access. The asserts read what it leaves in preferences, on the main screen and in its
 * dialogs, or in the requests the backend received.
 */
package com.mm.module.user

import android.view.ViewGroup
import android.widget.TextView
import app.user.databinding.DialogSignBinding
import backend.StandInBackend
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.SignInBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.dialog.CommonDialog
import com.mm.module.user.dialog.FaceVerifyDialog
import com.mm.module.user.dialog.SignInDialog
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserProviderTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Looked up anew through the router on each access.
     */
    private val provider: IUserProvider get() = RouterUtil.load(IUserProvider::class.java)

    @Test
    fun theLoginSavedThroughTheProviderIsTheOneTheAppReadsBack() {
        assertTrue(provider is UserProviderImpl)
        provider.saveLoginInfo(LoginBean().apply {
            user_id = "100001"
            access_token = "token-1"
            user_nickname = "小雨"
            user_gender = "male"
            user_recharge_times = 2
        })

        // Saving writes the token, the id and a not-overdue flag, and maps user_gender male to sex
        // 1.
        assertEquals("token-1", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("100001", PreferenceUtil.getString("login_user_id", ""))
        assertFalse(PreferenceUtil.getBoolean("login_user_overdue", true))
        assertEquals(1, PreferenceUtil.getInt("login_user_sex", 0))
        val login = provider.getLoginInfo()
        assertEquals("100001", login.user_id)
        assertEquals("小雨", login.user_nickname)
        // userSex gives 1 for male here, as it gives 2 for female in the next test.
        assertEquals(1, login.userSex())
    }

    @Test
    fun initUserFetchesTheUserFromTheServerAndSavesIt() {
        val me = StandInBackend.Account("100002", "13800000002").apply { nickname = "阿木"; gender = 2 }
        app.backend.sessions["token-2"] = me
        PreferenceUtil.putString("login_user_token", "token-2")
        // Set to false first so the test can see initUser turn it true.
        CommandDispatcher.instance.command("REGISTERED_ENTER_SIGN").value = false

        // initUser asks the server for the session's user and stores what comes back.
        provider.initUser()
        app.settle { PreferenceUtil.getString("login_user_data", "").isNotEmpty() }

        assertEquals("100002", PreferenceUtil.getString("login_user_id", ""))
        assertEquals("token-2", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("阿木", provider.getLoginInfo().user_nickname)
        assertEquals(2, provider.getLoginInfo().userSex())
        assertEquals(true, CommandDispatcher.instance.command("REGISTERED_ENTER_SIGN").value)
    }

    @Test
    fun withNothingStoredGetLoginInfoStartsAFetchAndAnswersAnEmptyLogin() {
        // With nothing stored, the call returns an empty login at once while a fetch starts.
        val login = provider.getLoginInfo()
        assertEquals("", login.user_id)

        // No session: the server refuses, and nothing is stored.
        app.settle { app.backend.received.contains("profile/index") }
        app.idle()
        assertTrue(app.backend.received.contains("profile/index"))
        assertEquals("", PreferenceUtil.getString("login_user_data", ""))
        assertEquals("", PreferenceUtil.getString("login_user_token", ""))
    }

    /**
     * Builds and resumes the main screen, which hosts the dialogs the provider shows.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun theActionGateStopsAnomalyUsersAndUncertifiedWomen() {
        val main = main()
        // isLoggedIn returns true in both stopped cases: a male user whose abnormal certification
        // is N gets the face-verify dialog, and an uncertified woman gets a toast.
        provider.saveLoginInfo(LoginBean().apply { user_id = "100003"; user_gender = "male"; user_abnormal_certification_status = "N" })
        assertTrue(provider.isLoggedIn())
        app.idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("FaceVerifyDialog") is FaceVerifyDialog)

        provider.saveLoginInfo(LoginBean().apply { user_id = "100003"; user_gender = "female" })
        assertTrue(provider.isLoggedIn())
        app.idle()
        assertEquals("未认证用户不可用", ShadowToast.getTextOfLatestToast())

        provider.saveLoginInfo(LoginBean().apply { user_id = "100003"; user_gender = "female"; user_real_certification_flg = "Y" })
        // A certified woman passes, so false is returned.
        assertFalse(provider.isLoggedIn())
    }

    @Test
    fun aReturningUsersSignInShowsADayTilePerConfiguredDayWithTheStreakClaimed() {
        val main = main()
        // Seven days, with rewards of 10, 20 and so on up to 70 coins.
        val days = MutableList(7) { d ->
            SignInBean.SignInConfigBean().apply { data = mutableListOf(SignInBean.RewardBean().apply { text = "金币"; num = "${(d + 1) * 10}" }) }
        }
        // A returning user whose streak is 2.
        provider.updateSignIn(SignInBean().apply { new_user_sign = "N"; user_signin_serial_total_new = 2; signin_config_new = days })
        app.idle()

        val dialog = main.supportFragmentManager.findFragmentByTag("SignDialog") as SignInDialog
        val list = (dialog.binding as DialogSignBinding).recyclerView
        assertEquals(7, list.adapter!!.itemCount)
        // Measure and layout make the list create its tiles, so getChildAt returns them.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        fun tile(i: Int) = list.getChildAt(i) as ViewGroup
        // Worked example: a streak of 2 marks day 2 (index 1) as claimed, and index 2 is day 3
        // with a reward of (2 + 1) × 10 = 30.
        assertEquals("已领取", (tile(1).getChildAt(0) as TextView).text.toString())
        assertEquals("第3天", (tile(2).getChildAt(0) as TextView).text.toString())
        assertEquals("金币x30", (tile(2).getChildAt(3) as TextView).text.toString())
    }

    @Test
    fun aNewerVersionStartsTheUpdateServiceWhichOffersItAndStopsWithTheMainScreen() {
        // A version code of 2 in the server config makes the main screen start UpdateService.
        app.backend.config["app_version_code"] = 2
        main()
        val application = RuntimeEnvironment.getApplication()
        app.settle { shadowOf(application).peekNextStartedService() != null }
        val started = shadowOf(application).nextStartedService
        assertEquals(UpdateService::class.java.name, started.component!!.className)

        // The service is run by hand from the started intent, and it offers the update in a dialog
        // that names 1.2.
        val controller = Robolectric.buildService(UpdateService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        app.settle { ShadowDialog.getLatestDialog() is CommonDialog }
        val offer = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(offer.isShowing)
        assertTrue(offer.builder.content.toString().contains("1.2"))

        // The running service is registered under its class.
        assertTrue(ServiceRegistry.findService(UpdateService::class.java) === service)
        // Clearing the user data stops the service.
        provider.clearUserData()
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
    }
}
