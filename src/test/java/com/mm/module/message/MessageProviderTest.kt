package com.mm.module.message

import android.app.Application
import android.view.View
import backend.StandInBackend
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.view.CallActivity
import com.mm.module.message.view.CallListActivity
import com.talroza.dks.AppTestRule
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import floatwindow.FloatWindowManager
import org.junit.After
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageProviderTest {
    @get:Rule
    val app = AppTestRule()

    private val man = StandInBackend.Account("300001", "13700000001").apply { nickname = "阿强"; gender = 1; coins = 100; registered = true }
    private val woman = StandInBackend.Account("300002", "13700000002").apply { nickname = "小美"; gender = 2; registered = true; birth = "2000-01-01" }
    private var users: CallTestSupport? = null
    private var listening = false
    private val context = RuntimeEnvironment.getApplication() as Application
    private val provider get() = RouterUtil.load(IMessageProvider::class.java)!!

    @After
    fun tearDown() {
        users?.close()
        if (listening) provider.clearListeners()
        FloatWindowManager.instance.dismiss("VIDEO_CALL_FLOAT")
    }

    private fun logIn(user: StandInBackend.Account, peer: StandInBackend.Account) =
        CallTestSupport(app, user, peer).also { users = it; it.login() }

    /** The man greets the woman from her home row: the greeting the server offers reaches her over IM and her conversation. */
    @Test
    fun greetingFromHomeRowReachesHer() {
        val users = logIn(man, woman)
        PreferenceUtil.putString("base_config", "{}")
        val host = Robolectric.buildActivity(CallListActivity::class.java).setup().get()
        val button = AccostViewModel(BaseViewModel().apply { lifecycleOwner = host })
        button.initProbe(false, woman.userId, woman.birth, "", woman.nickname, "", "female")
        button.clickCommand.execute()
        app.settle { users.signal("send_chat") != null }

        val greeting = app.await(api.ChatApi.getUserAccountInfo(woman.userId)).first!!.accost_content
        val received = users.signal("send_chat")!!
        assertEquals(greeting, received["content"].asString)
        assertEquals(man.userId, received["fromUser"].asJsonObject["user_id"].asString)
        assertTrue(button.chatMode.value == true)
        val row = users.peerPost("message/newList")["data"].asJsonObject["list"].asJsonArray
            .map { it.asJsonObject }.single { it["user_id"].asString == man.userId }
        assertEquals(greeting, row["content"].asString)
        assertEquals(1, row["unread"].asInt)
    }

    /** A greeting the check refuses (no coins for the price) is not sent, and the recharge is offered. */
    @Test
    fun refusedGreetingIsNotSent() {
        val users = logIn(man.apply { coins = 0 }, woman)
        app.backend.config["chat_coin_price"] = 10
        Robolectric.buildActivity(CallListActivity::class.java).setup()
        val codes = ArrayList<Int>()
        provider.accostUser(com.mm.common.data.model.UserInfo().apply { user_id = woman.userId }, "home_page") { codes.add(it) }
        app.settle { codes.isNotEmpty() }
        assertEquals(listOf(403), codes)
        assertEquals(null, users.signal("send_chat"))
    }

    /** The man calls; the stand-in backend signals the call over IM and the woman's message listener opens her call screen. */
    @Test
    fun incomingCallSignalOpensCallScreen() {
        val users = logIn(woman, man)
        Robolectric.buildActivity(CallListActivity::class.java).setup()
        provider.disconnect()
        listening = true
        app.backend.config["call_coin_price"] = 10
        val placed = users.peerPost("call/videoAppointmentCall", "to_user_id" to woman.userId)
        assertEquals(200, placed["code"].asInt)
        app.settle { shadowOf(context).peekNextStartedActivity()?.component?.className == CallActivity::class.java.name }

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        assertEquals(man.userId, intent.getStringExtra("toUserId"))
        assertEquals("mic_enter_main_video", intent.getStringExtra("mic_enter_type"))
    }

    /** While a call shows in the floating window no other call is placed; logging in to IM brings the unread count. */
    @Test
    fun callGateAndUnreadCount() {
        logIn(man, woman)
        assertFalse(provider.checkCallStatus(true))
        ShadowSettings.setCanDrawOverlays(true)
        FloatWindowManager.instance.show(context, "VIDEO_CALL_FLOAT", View(context))
        assertTrue(provider.checkCallStatus(false))
        assertEquals("存在进行中的通话", ShadowToast.getTextOfLatestToast())
        Robolectric.buildActivity(CallListActivity::class.java).setup()
        provider.videoCall(woman.userId, "MIC_ENTER_PAGE_MAIN_VIDEO", true)
        app.idle()
        assertFalse(app.backend.received.any { it.startsWith("call/video") })

        app.backend.chats.add(StandInBackend.Chat(woman.userId, man.userId, "word", "在吗", 1_700_000_000))
        app.backend.chats.add(StandInBackend.Chat(woman.userId, man.userId, "word", "你好", 1_700_000_001))
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) {}
        })
        app.idle()
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, provider.getUnreadCount())
        provider.sendLinkMessage(man.userId, "sig", "", false)
        app.settle { CommandDispatcher.instance.post("msg_unread_num").value == 2 }
        assertEquals(2, CommandDispatcher.instance.post("msg_unread_num").value)
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, provider.getUnreadCount())
    }
}
