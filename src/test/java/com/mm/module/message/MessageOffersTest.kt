package com.mm.module.message

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.settings.UserStateKeys
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.dialog.OneKeyProbeDialog
import com.mm.module.message.dialog.PriorityExposureTipsDialog
import com.mm.module.message.vm.ConversationItemVm
import com.mm.module.user.view.WhoSeeActivity
import com.mm.module.user.vm.WhoSeeListViewModel
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.talroza.dks.databinding.ActivityMainBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The offers of the message tab and the main screen: priority exposure and its rule, the one-click greeting, who viewed me. */
@RunWith(RobolectricTestRunner::class)
class MessageOffersTest {
    @get:Rule
    val app = AppTestRule()

    private val me = StandInBackend.Account("100001", "13800000001").apply { nickname = "小明"; gender = 1 }
    private val her = StandInBackend.Account("100002", "13800000002").apply { nickname = "小红"; gender = 2 }
    private val rule = "开启后你将优先展示给在线的女生"

    /** The main screen of the app logged in as [user] (IM logged in by the screen itself unless [imFirst]). */
    private fun mainAs(user: StandInBackend.Account, login: LoginBean, imFirst: Boolean = true): ActivityController<MainActivity> {
        app.backend.accounts[user.phone] = user.apply { registered = true }
        app.backend.sessions["token-1"] = user
        app.backend.config["priority_rule"] = rule
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", user.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(login.apply { user_id = user.userId; is_examine_flg = "N" }))
        PreferenceUtil.putString("login_user_info", Gson().toJson(UserInfo(user.userId, "", user.nickname, "", "", login.user_gender)))
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        val callback = object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        }
        if (imFirst) V2TIMManager.getInstance().login(user.userId, "", callback) else V2TIMManager.getInstance().logout(callback)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun messageTab(main: MainActivity): MessageFragment {
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        app.idle()
        return main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** The priority tips in front of the main screen (the sign-in dialog of its entry may stand beside them). */
    private fun tips(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<PriorityExposureTipsDialog>().singleOrNull()

    private val priority = LoginBean().apply { user_gender = "male"; system_is_open_priority_exposure = "Y"; user_is_open_priority_exposure = "Y" }

    @Test
    fun hisTapOnPriorityExposureShowsTheRuleAndItsButtonOpensTheModeWhoseHeartbeatReachesTheServer() {
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putBoolean(UserStateKeys.priorityRuleKey(), false)
        val main = mainAs(me, priority).get()
        val tab = messageTab(main)
        tab.viewModel.fateListCommand.execute()
        app.settle { tips(main)?.view != null }
        val shown = texts(tips(main)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(rule, "开启优先曝光")))

        button(tips(main)!!.requireView(), "开启优先曝光")!!.performClick()
        app.settle { app.backend.priorityLogs[me.userId]?.get("open") == 1L && tips(main) == null }
        assertNull(tips(main))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(26))
        app.settle { app.backend.priorityLogs[me.userId]!!["heartbeats"] == 1L }
        assertEquals(1L, app.backend.priorityLogs[me.userId]!!["heartbeats"])
    }

    @Test
    fun theRuleShowsOnceOnTheTabAndNotOnItsNextResume() {
        val screen = mainAs(me, priority)
        messageTab(screen.get())
        app.settle { tips(screen.get())?.view != null }
        assertEquals(listOf("优先曝光", rule), texts(tips(screen.get())!!.requireView()))

        tips(screen.get())!!.dismiss()
        app.idle()
        screen.pause().resume()
        app.idle()
        assertNull(tips(screen.get()))
    }

    @Test
    fun withSixWomenHisMainScreenOffersThemAndItsButtonGreetsAllSix() {
        val women = (1..6).map { StandInBackend.Account("20000$it", "1390000000$it").apply { nickname = "女生$it"; gender = 2; registered = true } }
        women.forEach { app.backend.accounts[it.phone] = it }
        val main = mainAs(me, LoginBean().apply { user_gender = "male" }, imFirst = false).get()
        app.settle { (main.supportFragmentManager.findFragmentByTag("OneKeyProbeDialog") as OneKeyProbeDialog?)?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("OneKeyProbeDialog") as OneKeyProbeDialog
        app.settle { texts(dialog.requireView()).containsAll(women.map { it.nickname }) }
        assertEquals(women.map { it.nickname } + "一键搭讪", texts(dialog.requireView()))

        button(dialog.requireView(), "一键搭讪")!!.performClick()
        app.settle { app.backend.chats.count { it.from == me.userId } == 6 }
        assertEquals(women.map { it.userId }.toSet(), app.backend.chats.filter { it.from == me.userId }.map { it.to }.toSet())
        assertNull(main.supportFragmentManager.findFragmentByTag("OneKeyProbeDialog"))
    }

    @Test
    fun herProfileOpenedByHimPutsTheWhoViewedMeRowOnHerConversationListAndItsTapOpensTheVisitorsPage() {
        listOf(me, her).forEach { app.backend.accounts[it.phone] = it.apply { registered = true } }
        app.backend.sessions["token-2"] = me
        val request = okhttp3.Request.Builder().url(app.backend.baseUrl + "profile/personal").header("token", "token-2")
            .post(okhttp3.RequestBody.create(null, "{\"to_user_id\":\"${her.userId}\"}")).build()
        okhttp3.OkHttpClient().newCall(request).execute().close()

        val tab = messageTab(mainAs(her, LoginBean().apply { user_gender = "female" }).get())
        val list = tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
        val rows = { list.viewModel.filteredConversations.filterIsInstance<ConversationItemVm>() }
        app.settle { rows().isNotEmpty() }
        assertEquals("-1", rows().first().conversation.user_chat_dialog_id)
        assertEquals("小明", rows().first().nickname.value)

        rows().first().openChatCommand.execute()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(listOf(WhoSeeActivity::class.java.name), started.map { it.component?.className })
        val visitors = Robolectric.buildActivity(WhoSeeActivity::class.java, started.single()).setup().get().vm as WhoSeeListViewModel
        app.settle { visitors.allItems.isNotEmpty() }
        assertEquals(me.userId, visitors.allItems.single().whoSeeBean.user_id)
    }
}
