package com.mm.module.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.common.data.provider.IMessageProvider
import com.mm.module.message.event.SendGroupVoiceEvent
import com.mm.module.message.view.GroupChatActivity
import com.mm.module.message.view.GroupChatFragment
import com.mm.module.message.view.GroupListActivity
import com.mm.module.message.view.OnlineNoticeListActivity
import com.mm.module.message.view.QuickGroupChatActivity
import com.mm.module.message.view.QuickGroupChatFragment
import com.mm.module.message.vm.GroupChatFragmentVM
import com.mm.module.message.vm.ItemGroupListVM
import com.mm.module.message.vm.KeyboardViewModel
import com.mm.module.message.vm.QuickGroupChatViewModel
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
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

@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * The sender has 30 coins and gender 1. Her account, gender 2, is the only other one, and the
     * tests expect exactly one notice row, for her.
     */
    private val me = StandInBackend.Account("100001", "13800000001").apply { nickname = "小明"; gender = 1; coins = 30 }
    private val her = StandInBackend.Account("100002", "13800000002").apply { nickname = "小红"; gender = 2 }

    private fun login() {
        // Both accounts are keyed by phone and marked registered before any screen starts.
        listOf(me, her).forEach { app.backend.accounts[it.phone] = it.apply { registered = true } }
        // The session token-1 belongs to me. The same token is stored in preferences below, so the
        // app's requests are read as mine.
        app.backend.sessions["token-1"] = me
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        PreferenceUtil.putString("login_user_info", Gson().toJson(UserInfo(me.userId, "", me.nickname, "", "", "male")))
        // The IM callbacks are empty, so the outcome of this login is not checked here.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        V2TIMManager.getInstance().login(me.userId, "", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** What the backend answers [account] at [path]: the envelope's data. */
    private fun post(path: String, account: StandInBackend.Account): com.google.gson.JsonElement {
        // Registers a session named after the account, so the request is read as that account's.
        // For her it is token-100002.
        app.backend.sessions["token-" + account.userId] = account
        val request = okhttp3.Request.Builder().url(app.backend.baseUrl + path).header("token", "token-" + account.userId)
            .post(okhttp3.RequestBody.create(null, "{}")).build()
        // The call is synchronous, and body!! fails the test if the response has no body.
        val body = okhttp3.OkHttpClient().newCall(request).execute().body!!.string()
        // Expects a JSON object envelope and returns its data member as it is, or null if that
        // member is absent.
        return com.google.gson.JsonParser.parseString(body).asJsonObject["data"]
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null when none
     * matches. Buttons are found by their label this way.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theQuickGroupChatAfterAOneClickGreetingSendsOneTextToTheReceivers() {
        login()
        val notices = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        // Waits for the notice list to load its single row before reading it.
        app.settle { notices.vm.itemList.size == 1 }
        val row = notices.vm.itemList.single()
        row.clickCommand.execute()
        // Waits both for the sent status and for a queued activity start. peek leaves the Intent
        // in the queue so it can be taken just below.
        app.settle { row.statusText.value == "已发送" && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The greeting opens the group's quick chat.
        val opened: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(QuickGroupChatActivity::class.java.name, opened.component!!.className)
        // The Intent carries the notice's group chat id under groupChatId.
        assertEquals(row.noticeBean.user_group_chat_id, opened.getStringExtra("groupChatId"))

        // Building the screen from that same Intent hands it the extra.
        val screen = Robolectric.buildActivity(QuickGroupChatActivity::class.java, opened).setup()
        val page = screen.get()
        // Idling lets the fragment attach before it is looked up; single fails unless there is
        // exactly one.
        app.idle()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<QuickGroupChatFragment>().single()
        val vm: QuickGroupChatViewModel = fragment.getViewModel()
        // Waits until the view model allows a send before the test types anything.
        app.settle { vm.checkSendEnabled }
        assertEquals("小红", vm.nicknames.value)
        // The greeting sent from the notice list is already the chat's first message.
        assertEquals(listOf("你好，看到你上线了，想认识一下你"), vm.messageItems.map { it.message.content })

        val root = fragment.requireView()
        root.findViewById<EditText>(R.id.inputText).setText("周末一起看电影吗")
        findText(root, "发送")!!.performClick()
        app.settle { app.backend.chats.any { it.content == "周末一起看电影吗" } }
        val sent = app.backend.chats.single { it.content == "周末一起看电影吗" }
        // The text goes from me to her, the group's only receiver.
        assertEquals(me.userId to her.userId, sent.from to sent.to)
        // It is in her conversation with me, and shows in the group chat; the free message is spent.
        val hers = post("message/newList", her).asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals(me.userId, hers["user_id"].asString)
        // Two items are expected: the greeting, then the new text.
        app.settle { vm.messageItems.size == 2 }
        assertEquals("周末一起看电影吗", vm.messageItems.last().message.content)
        // After this one text the view model disables sending, and the next step relies on that.
        assertFalse(vm.checkSendEnabled)
        assertEquals("", vm.inputText.value)

        // A second text is refused before it reaches the server.
        root.findViewById<EditText>(R.id.inputText).setText("在吗")
        findText(root, "发送")!!.performClick()
        app.idle()
        // The second text never appears in the backend, so it was stopped inside the app.
        assertTrue(app.backend.chats.none { it.content == "在吗" })
        // Takes the activity through teardown so it does not linger after the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun aGroupOfTheGroupAssistantOpensItsChatPageWhichSendsTheTextToItsUsers() {
        login()
        val notices = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { notices.vm.itemList.size == 1 }
        // The test greets first, and the assistant is then expected to list exactly one group.
        notices.vm.itemList.single().clickCommand.execute()
        app.settle { notices.vm.itemList.single().statusText.value == "已发送" }
        // Drops the chat start queued by the greeting, so the next Intent taken is the one from
        // the group row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        val assistant = Robolectric.buildActivity(GroupListActivity::class.java).setup().get()
        app.settle { assistant.vm.items.size == 1 }
        val group = assistant.vm.items.single() as ItemGroupListVM
        // The row's command takes Unit and queues the start of the chat page.
        group.clickCommand.execute(Unit)
        val opened: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GroupChatActivity::class.java.name, opened.component!!.className)
        // The page receives the group's assistant log id as groupId.
        assertEquals(group.group.user_group_assistant_log_id, opened.getStringExtra("groupId"))

        val screen = Robolectric.buildActivity(GroupChatActivity::class.java, opened).setup()
        val page = screen.get()
        app.idle()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().single()
        val vm: GroupChatFragmentVM = fragment.getViewModel()
        // The page's keyboard height reaches the fragment's view model.
        assertTrue(vm.keyboardViewModel === page.vm)
        (page.vm as KeyboardViewModel).adjustHeight(600)
        assertEquals(600, vm.keyboardViewModel!!.getKeyboardHeight())
        val root = fragment.requireView()
        // The row hands the group's users to the page, which names her as the receiver.
        assertTrue(findText(root, "你将发消息给1位用户") != null && findText(root, "小红") != null)
        val send = findText(root, "发送")!!
        // Send is disabled while the input is empty. It becomes enabled once text is entered and
        // the main looper has run.
        assertFalse(send.isEnabled)
        root.findViewById<EditText>(R.id.inputEditText).setText("晚上好")
        app.idle()
        assertTrue(send.isEnabled)
        send.performClick()
        // The text passes the chat's gate and reaches her chat.
        app.settle { app.backend.chats.any { it.content == "晚上好" } }
        val sent = app.backend.chats.single { it.content == "晚上好" }
        assertEquals(me.userId to her.userId, sent.from to sent.to)
        // A successful send also clears the view model's input.
        assertEquals("", vm.inputText.value)
        screen.pause().stop().destroy()
    }

    @Test
    fun aVoiceClipInTheQuickGroupChatGoesOutOnceTheServerHasCheckedIt() {
        login()
        // The main screen registers the message module's IM listener so.
        RouterUtil.load(IMessageProvider::class.java)!!.disconnect()
        val notices = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { notices.vm.itemList.size == 1 }
        notices.vm.itemList.single().clickCommand.execute()
        // Waits for the sent status and a queued start, as in the first test, before taking the
        // Intent.
        app.settle { notices.vm.itemList.single().statusText.value == "已发送" && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(QuickGroupChatActivity::class.java, opened).setup()
        app.idle()
        val vm: QuickGroupChatViewModel = screen.get().supportFragmentManager.fragments.filterIsInstance<QuickGroupChatFragment>().single().getViewModel()
        // Waits until the view model allows a send before the clip is posted.
        app.settle { vm.checkSendEnabled }

        // A real temporary .aac file of 64 bytes gives the event a path that exists.
        val clip = java.io.File.createTempFile("clip", ".aac").apply { writeBytes(ByteArray(64)) }
        // The voice send starts from an EventBus event rather than a tap; the clip's duration is
        // set to 3.
        EventBus.getDefault().post(SendGroupVoiceEvent().apply { mAudioPath = clip.path; duration = 3 })
        // Uploaded, checked by the server, then sent on its IM go-ahead (send_message_before_check).
        app.settle { app.backend.chats.any { it.type == "voice" } }
        // single fails if more than one voice chat was recorded.
        val sent = app.backend.chats.single { it.type == "voice" }
        assertEquals(me.userId to her.userId, sent.from to sent.to)
        screen.pause().stop().destroy()
    }
}
