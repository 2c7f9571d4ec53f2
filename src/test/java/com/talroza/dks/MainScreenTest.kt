/*
 * Drives the main screen under Robolectric against the backend held by AppTestRule. Each test
 * seeds accounts and a stored login through logIn, builds MainActivity, and waits with app.settle
 * for the asynchronous result before checking the views. The first test checks the dialogs shown
 * to a newly registered user. The second follows an unread chat from the tab badge, through the
 * message tab's read-all menu, until the badge is gone.
 */
package com.talroza.dks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.call.databinding.FragmentMessageBinding
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.dialog.BottomListDialog
import com.mm.module.message.MessageFragment
import com.mm.module.user.dialog.NewUserBagDialog
import com.mm.module.user.dialog.SignInNewUserDialog
import com.talroza.dks.databinding.ActivityMainBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Two registered accounts with opposite genders (2 and 1, which logIn stores as "female" and
     * "male"); in the unread-message test he writes to her.
     */
    private val her = StandInBackend.Account("100002", "13800000002").apply { nickname = "小红"; gender = 2; registered = true }
    private val him = StandInBackend.Account("100001", "13800000001").apply { nickname = "阿强"; gender = 1; registered = true }

    /**
     * Adds both accounts keyed by phone and opens a session under "token-<userId>". It then stores
     * that same token, the user id, policy consent and a LoginBean, so MainActivity finds a stored
     * login for the given account. Call it before building MainActivity.
     */
    private fun logIn(a: StandInBackend.Account) {
        listOf(her, him).forEach { app.backend.accounts[it.phone] = it }
        app.backend.sessions["token-${a.userId}"] = a
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-${a.userId}")
        PreferenceUtil.putString("login_user_id", a.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = a.userId; user_gender = if (a.gender == 1) "male" else "female" }))
    }

    /**
     * Collects the texts of visible TextViews depth-first in child order. An INVISIBLE or GONE
     * view drops its whole subtree, so a hidden badge yields an empty list; button labels count
     * too, since Button is a TextView.
     */
    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewUsersFirstMainScreenShowsTheGiftBagWithThePackagesCountsAndTheNewUserSignIn() {
        logIn(him)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("isRegistered", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val fragments = main.supportFragmentManager
        // Both dialogs appear asynchronously, so the test waits until both tags are present, then
        // idles once more so their views are filled before reading them.
        app.settle { fragments.findFragmentByTag("NewUserBagDialog") != null && fragments.findFragmentByTag("SignNewUserDialog") != null }
        app.idle()
        val bag = fragments.findFragmentByTag("NewUserBagDialog") as NewUserBagDialog
        assertEquals(listOf("体验卡 X1", "私信卡 X3", "速配券 X1", "私聊视频卡 X2", "开心收下"), shown(bag.binding.root))
        assertTrue(fragments.findFragmentByTag("SignNewUserDialog") is SignInNewUserDialog)
    }

    @Test
    fun anUnreadMessageShowsItsCountOnTheMessageTabAndReadAllClearsIt() {
        // The chat from him to her is stored before she logs in, so it already counts as unread
        // when the main screen loads.
        app.backend.chats.add(StandInBackend.Chat(him.userId, her.userId, "word", "你好呀", System.currentTimeMillis()))
        logIn(her)
        // The main screen logs her in to IM (a test before may have left a session open).
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding as ActivityMainBinding
        app.settle { binding.tabMessageBadge.text.toString() == "1" }
        assertEquals(listOf("1"), shown(binding.tabMessageBadge))

        binding.tabMessage.performClick()
        app.idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
        (tab.getBinding() as FragmentMessageBinding).root.findViewById<View>(R.id.tvCleanUnRead)!!.performClick()
        app.idle()
        val menu = main.supportFragmentManager.findFragmentByTag("BottomListDialog") as BottomListDialog
        // The first row of the BottomListDialog is taken as the read-all action; the badge must
        // then become GONE, not merely empty.
        menu.requireView().findViewById<LinearLayout>(com.mm.lib.common.IdRes.llItems)!!.getChildAt(0).performClick()
        app.settle { binding.tabMessageBadge.visibility == View.GONE }
        assertEquals(View.GONE, binding.tabMessageBadge.visibility)
    }
}
