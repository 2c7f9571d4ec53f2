/*
 * Checks the user module's mine tab under Robolectric: the user card and id copy, daily sign-in
 * with its reward dialog and streak, the sign-in calendar and its reward list, the real-person
 * gate for women, and the newcomer task dialog. Every test starts from openMineTab, which fills
 * preferences the way a signed-in session leaves them, starts MainActivity, clicks the mine tab
 * and waits until the nickname is bound. Dialogs are then found by fragment tag on that activity.
 * The in-test backend's received list shows which requests went out and how often.
 */
package com.mm.module.user

import android.content.ClipboardManager
import android.content.Context
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.user.view.UserFragment
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.talroza.dks.databinding.ActivityMainBinding
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.databinding.DialogSignSuccessBinding
import app.user.databinding.PaySubmitBinding
import com.mm.lib.common.dialog.CommonDialog
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.RouterUtil
import com.mm.module.user.dialog.MaleTaskDialog
import com.mm.module.user.dialog.SignInDialog
import com.mm.module.user.dialog.SignRewardDialog
import com.mm.module.user.dialog.SignSuccessDialog
import databinding.FragmentUserBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Gender 1 makes openMineTab store the login data as male; the women's test changes it before
     * opening.
     */
    private val me = StandInBackend.Account("200001", "13900000001").apply {
        nickname = "小明"; gender = 1; birth = "2000-01-01"; registered = true
        createTime -= 7 * 86400 // a week old: past a new user's sign-in
    }

    /**
     * Set by openMineTab and used by the tests to find dialogs, so openMineTab must run first.
     */
    private lateinit var main: MainActivity

    /** Signs the account in as a returning user would be, opens the main screen and its mine tab. */
    private fun openMineTab(): FragmentUserBinding {
        // Here the account is registered under its phone number, and the session under the token
        // token-mine.
        app.backend.accounts[me.phone] = me
        app.backend.sessions["token-mine"] = me
        // These preferences form the signed-in state: policy agreed, the token of the session
        // above, not overdue, the user id, the login data as JSON and the gender.
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-mine")
        PreferenceUtil.putBoolean("login_user_overdue", false)
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply {
            // Gender 1 is written as male; any other value as female.
            user_id = me.userId; user_gender = if (me.gender == 1) "male" else "female"
        }))
        PreferenceUtil.putInt("login_user_sex", me.gender)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMine.performClick()
        app.idle()
        // The mine tab's fragment is tagged with its route path.
        val tab = main.supportFragmentManager.findFragmentByTag("/module_user/user/fragment") as UserFragment
        val binding = tab.getBinding() as FragmentUserBinding
        // The nickname arrives from the backend after the tab opens, so the binding is returned
        // only once it is non-empty.
        app.settle { binding.tvUserSocialAccount.text.isNotEmpty() }
        return binding
    }

    @Test
    fun theMineTabShowsTheSignedInUsersCardAndCopiesTheirId() {
        val mine = openMineTab()
        assertEquals("小明", mine.tvUserSocialAccount.text.toString())
        assertEquals(me.userId, mine.tvUserId.text.toString())
        assertEquals("签到", mine.tvSignIn.text.toString())
        // No avatar yet: the newcomer tasks are open, and the task entry carries its dot.
        assertTrue(mine.mboundView9.compoundDrawables[0] != null)

        mine.tvCopyId.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the user id into the clip's first item and shows a toast.
        assertEquals(me.userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ShadowToast.showedToast("复制成功"))
    }

    @Test
    fun signingInPaysTheDaysCoinsShowsTheRewardAndOnlyOnceADay() {
        val mine = openMineTab()
        mine.tvSignIn.performClick()
        // Both the new button text and the reward dialog must appear before the checks run.
        app.settle { mine.tvSignIn.text.toString() == "已签到" && main.supportFragmentManager.findFragmentByTag("SignSuccessDialog") != null }

        // One sign-in pays the day's reward: the account holds 10 coins and the dialog shows x10.
        assertEquals(10, me.coins)
        val reward = main.supportFragmentManager.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog
        assertEquals("金币x10", (reward.binding as DialogSignSuccessBinding).tvReward.text.toString())
        app.settle { mine.tvSignInStreak.text.toString() == "已连续签到 1天" }
        assertEquals("已连续签到 1天", mine.tvSignInStreak.text.toString())

        // Signed today: the button is off; a day of the strip opens the sign-in calendar.
        assertFalse(mine.tvSignIn.isEnabled)
        // The day strip is clPhoto's fourth child; measuring and laying it out makes the
        // RecyclerView create item views before one is clicked.
        val strip = mine.clPhoto.getChildAt(3) as RecyclerView
        strip.measure(1080, 1920)
        strip.layout(0, 0, 1080, 400)
        strip.getChildAt(0).performClick()
        app.idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("SignDialog") is SignInDialog)
        // Only one task/signin request went out, although the strip was used after signing.
        assertEquals(1, app.backend.received.count { it == "task/signin" })
    }

    @Test
    fun womenWithoutRealPersonAuthAreSentToTheAuthCentreInsteadOfSigningIn() {
        // Changed before openMineTab, so the stored login data says female.
        me.gender = 2
        val mine = openMineTab()
        mine.tvSignIn.performClick()
        app.idle()

        // The prompt is a plain dialog, not a fragment, so it is read from ShadowDialog; no
        // sign-in request was sent.
        val prompt = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("真人认证后才可进行操作哦!", prompt.builder.content.toString())
        assertFalse(app.backend.received.contains("task/signin"))
    }

    @Test
    fun theStreakLineOpensTheRewardsOfEachDayOfTheCalendar() {
        val mine = openMineTab()
        (mine.tvSignInStreak.parent as ViewGroup).let { card ->
            (0 until card.childCount).map(card::getChildAt).first { (it as? TextView)?.text == "签到奖励" }.performClick()
        }
        app.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("SignRewardDialog") as SignRewardDialog
        val rewards = dialog.binding as PaySubmitBinding
        // The list fills after loading with seven days, and the header shows a streak of 0, as
        // this test never signs in.
        app.settle { rewards.itemList.adapter?.itemCount == 7 }
        assertEquals(7, rewards.itemList.adapter!!.itemCount)
        assertEquals("签到奖励 · 已连续签到0天", rewards.amountText.text.toString())
        // The submit button closes the dialog, so it is no longer added.
        rewards.submitButton.performClick()
        app.idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aDayOfTheStripOpensTheCalendarWhoseButtonSignsInAndRefreshesTheTab() {
        val mine = openMineTab()
        val strip = mine.clPhoto.getChildAt(3) as RecyclerView
        strip.measure(1080, 1920)
        strip.layout(0, 0, 1080, 400)
        strip.getChildAt(0).performClick()
        app.idle()
        val calendar = main.supportFragmentManager.findFragmentByTag("SignDialog") as SignInDialog
        // The calendar's sign-in button is its root's third child.
        val button = (calendar.binding.root as ViewGroup).getChildAt(2) as TextView
        assertEquals("签到", button.text.toString())

        button.performClick()
        app.settle { mine.tvSignIn.text.toString() == "已签到" }
        assertEquals("已签到", mine.tvSignIn.text.toString())
        // Signing from the calendar pays the same 10 coins and opens the same success dialog as
        // the tab's button.
        assertEquals(10, me.coins)
        assertTrue(main.supportFragmentManager.findFragmentByTag("SignSuccessDialog") is SignSuccessDialog)
    }

    @Test
    fun theNewcomerTasksShowOnceWithWhatTheNextOneGives() {
        openMineTab()
        val provider = RouterUtil.load(IUserProvider::class.java)
        // Each setAutoLogin(true) call sends task/maleNewHandGuide; the first one brings up
        // MaleTaskDialog.
        provider.setAutoLogin(true)
        app.settle { main.supportFragmentManager.findFragmentByTag("MaleTaskDialog") != null }
        val tasks = main.supportFragmentManager.findFragmentByTag("MaleTaskDialog") as MaleTaskDialog
        val column = tasks.binding.root as ViewGroup
        // The dialog's column holds the task list with three tasks, then a line naming what the
        // next task gives.
        assertEquals(3, (column.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        assertTrue((column.getChildAt(1) as TextView).text.startsWith("完成即可获得"))
        tasks.dismissAllowingStateLoss()
        app.idle()

        // The second call sends the request again, counted as the second, but no dialog appears.
        provider.setAutoLogin(true)
        app.settle { app.backend.received.count { it == "task/maleNewHandGuide" } == 2 }
        app.idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("MaleTaskDialog"))
    }
}
