/*
 * Robolectric tests of the message tab and the lists it opens: system messages and their links,
 * strangers, close friends, online notices with one-click greetings, the quick accost helper, the
 * conversation manager, the unread list and the group assistant. Two more tests cover cards driven
 * by the tab's view model. login seeds three accounts and logs the app in as me. messageTabAs does
 * the same for a chosen account and login data, then returns the tab's view model. Chats are
 * written straight into the backend with chat, and post reads the backend's answer as another
 * account sees it, which checks the receiving side of each send.
 */
package com.mm.module.message

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call.databinding.ActivitySystemListBinding
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.IdRes
import com.mm.lib.common.dialog.CommonDialog
import com.mm.module.message.databinding.FragmentChatListBinding
import com.mm.module.message.view.ChatManagerActivity
import com.mm.module.message.view.ChatPrivateFragment
import com.mm.module.message.view.CommonChatListFragment
import com.mm.module.message.view.GroupListActivity
import com.mm.module.message.view.OnlineNoticeListActivity
import com.mm.module.message.view.UnreadListActivity
import com.mm.module.message.view.QuickAccostHelperActivity
import com.mm.module.message.view.SecretFriendActivity
import com.mm.module.message.view.StrangeActivity
import com.mm.module.message.view.SystemListActivity
import com.mm.module.message.vm.ConversationItemVm
import com.mm.module.message.vm.MessageSystemItemViewModel
import com.mm.module.message.vm.SecretFriendListViewModel
import com.mm.module.message.vm.SecretFriendViewModel
import com.mm.module.message.vm.StrangerListVM
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.talroza.dks.databinding.ActivityMainBinding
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageListsTest {
    @get:Rule
    val app = AppTestRule()

    private val me = StandInBackend.Account("100001", "13800000001").apply { nickname = "小明"; gender = 1; coins = 30 }
    private val her = StandInBackend.Account("100002", "13800000002").apply { nickname = "小红"; gender = 2 }
    /**
     * A third account gives the tests two notice rows and lets them tell her conversations apart
     * from Ann's.
     */
    private val ann = StandInBackend.Account("100003", "13800000003").apply { nickname = "小安"; gender = 2 }

    /**
     * Fills the preferences so the app starts already logged in as me.
     */
    private fun login() {
        listOf(me, her, ann).forEach { app.backend.accounts[it.phone] = it.apply { registered = true } }
        // token-1 belongs to me. The same value stored in preferences makes the app's requests
        // authenticate as me.
        app.backend.sessions["token-1"] = me
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        PreferenceUtil.putString("login_user_info", Gson().toJson(UserInfo(me.userId, "", me.nickname, "", "", "male")))
        // The app's IM session, as the message provider opens it at start.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        V2TIMManager.getInstance().login(me.userId, "", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Opens the message tab and taps the entry of its head row that shows [entry]; the screen it starts. */
    private fun openFromTheMessageTab(entry: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        app.idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
        // The recycler of the child ChatListFragment holds the row of entries.
        val recycler = tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().let { (it.getBinding() as FragmentChatListBinding).recyclerView }
        // Waits until the adapter has items. layOut then binds the rows as views that findText can
        // reach.
        app.settle { recycler.adapter!!.itemCount > 0 }
        layOut(recycler)
        // !! fails the test if no view shows the entry's label.
        findText(recycler, entry)!!.performClick()
        app.idle()
        // The Intent of the screen the entry started, taken out of the queue.
        return nextStarted()
    }

    /** What the backend answers [account] at [path]: the envelope's data. */
    private fun post(path: String, account: StandInBackend.Account, json: String = "{}"): com.google.gson.JsonElement {
        app.backend.sessions["token-" + account.userId] = account
        val request = okhttp3.Request.Builder().url(app.backend.baseUrl + path).header("token", "token-" + account.userId)
            .post(okhttp3.RequestBody.create(null, json)).build()
        val body = okhttp3.OkHttpClient().newCall(request).execute().body!!.string()
        return com.google.gson.JsonParser.parseString(body).asJsonObject["data"]
    }

    /**
     * Takes and removes the next queued activity start; the tests then check its component class.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Collects every TextView's text depth first, whether shown or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A RecyclerView creates its row views during layout. This measures the view at exactly 1080
     * by 1920, lays it out, and idles so pending work runs.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        app.idle()
    }

    /**
     * Appends a text chat of type word to the backend. Each test gives its later chats later
     * times.
     */
    private fun chat(from: StandInBackend.Account, to: StandInBackend.Account, text: String, time: Long) =
        app.backend.chats.add(StandInBackend.Chat(from.userId, to.userId, "word", text, time))

    @Test
    fun theSystemEntryOfTheMessageTabOpensTheSystemMessagesWhoseLinksOpenTheirPages() {
        login()
        // The entry's label picks the row, and the returned Intent is what that row started.
        val opened = openFromTheMessageTab("系统消息")
        assertEquals(SystemListActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(SystemListActivity::class.java, opened).setup().get()
        // Two system messages are expected for a fresh account: a welcome naming me, and one with
        // my balance of 30, taken from me.coins.
        app.settle { page.vm.items.size == 2 }
        val rows = page.vm.items.map { (it as MessageSystemItemViewModel).content.toString() }
        assertEquals(listOf("欢迎小明加入！不想被人看到在线，可以去隐私设置里隐身", "你的金币余额为30，金币不足时可以充值金币"), rows)
        // Laying the recycler out binds both messages as TextViews, so their texts can be matched.
        val list = (page.binding as ActivitySystemListBinding).recyclerView
        layOut(list)
        assertTrue(texts(list).containsAll(rows))

        // The balance message's link opens the coin recharge page.
        val content = (page.vm.items[1] as MessageSystemItemViewModel).content as Spanned
        val span = content.getSpans(0, content.length, ClickableSpan::class.java).single()
        // The span covers exactly the recharge words.
        assertEquals("充值金币", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString())
        // onClick takes the list as its widget. The screen it starts is named by string because it
        // lives under com.mm.module.user.
        span.onClick(list)
        assertEquals("com.mm.module.user.view.CoinRechargeActivity", nextStarted().component!!.className)
    }

    @Test
    fun theSystemMessageLinksOpenTheRoutesOfTheirKinds() {
        login()
        // Opened without an Intent; only the page's view model is needed as context for the
        // handlers.
        val page = Robolectric.buildActivity(SystemListActivity::class.java).setup().get()
        app.settle { page.vm.items.size == 2 }
        // Each link type maps to the simple class name of the screen its handler is expected to
        // start.
        val links = mapOf("private" to "PrivacySetActivity", "user_coin" to "CoinRechargeActivity", "go_withdrawal" to "ExchangeActivity")
        links.forEach { (type, screen) ->
            val bean = com.mm.module.message.model.MessageExtraBean().apply { this.type = type; content = "去看看" }
            com.mm.module.message.vm.MessageClickHandler(bean, page.vm).onClick(page.window.decorView)
            // The type is the assertion message, so a failure names the link that broke.
            assertEquals(type, screen, nextStarted().component!!.className.substringAfterLast('.'))
        }
        // A reply link closes the list.
        val reply = com.mm.module.message.model.MessageExtraBean().apply { type = "reply_message" }
        com.mm.module.message.vm.MessageClickHandler(reply, page.vm).onClick(page.window.decorView)
        app.idle()
        // reply_message is expected to finish the page rather than start a screen.
        assertTrue(page.isFinishing)
    }

    @Test
    fun theStrangerListShowsWhoWroteWithoutAnAnswer() {
        login()
        // Her message stays unanswered. Ann's is answered by me at a later time, so only her
        // conversation is expected among the strangers.
        chat(her, me, "你好呀", 1_700_000_000)
        chat(ann, me, "在吗", 1_700_000_100)
        chat(me, ann, "在的", 1_700_000_200)
        val page = Robolectric.buildActivity(StrangeActivity::class.java).setup().get()
        // The loaded list is shared: it may show an earlier test's rows until this test's answer is in.
        app.settle { page.vm.items.map { (it as ConversationItemVm).nickname.value } == listOf("小红") }
        val rows = page.vm.items.map { it as ConversationItemVm }
        assertEquals(listOf("小红"), rows.map { it.nickname.value })
        assertEquals("你好呀", rows.single().lastMessage.value)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        // The "1" is the row's unread count for her single message.
        assertTrue(texts(list).containsAll(listOf("小红", "你好呀", "1")))
        // A row opens the chat with its user, and its unread count goes.
        list.getChildAt(0).performClick()
        app.idle()
        assertFalse(texts(list).contains("1"))
        val chat = nextStarted()
        assertEquals(com.mm.module.message.view.ChatActivity::class.java.name, chat.component!!.className)
        // The partner is passed as JSON in toUserInfo, so her id is checked as a substring.
        assertTrue(chat.getStringExtra("toUserInfo")!!.contains(her.userId))
    }

    @Test
    fun closeFriendsListsBothWayChatsAndADeletedFriendIsGone() {
        login()
        // Both she and Ann exchanged messages with me in both directions, so both are expected as
        // close friends.
        chat(her, me, "你好呀", 1_700_000_000)
        chat(me, her, "你好", 1_700_000_050)
        chat(ann, me, "在吗", 1_700_000_100)
        chat(me, ann, "在的", 1_700_000_200)
        val page = Robolectric.buildActivity(SecretFriendActivity::class.java).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("SecretFriendFragment")!!
        val vm = (fragment as com.mm.module.message.view.SecretFriendFragment).viewModel as SecretFriendListViewModel
        app.settle { vm.items.size == 2 }
        // Ann, whose last chat is the later one, is listed first.
        assertEquals(listOf("小安", "小红"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
        layOut(fragment.requireView())
        // Each row shows the friend's name and the last message between the two.
        assertTrue(texts(fragment.requireView()).containsAll(listOf("小安", "在的", "小红", "你好")))

        (vm.items[1] as SecretFriendViewModel).chatCommand.execute()
        val chat = nextStarted()
        assertEquals(com.mm.module.message.view.ChatActivity::class.java.name, chat.component!!.className)
        assertTrue(chat.getStringExtra("toUserInfo")!!.contains(her.userId))

        (vm.items[1] as SecretFriendViewModel).deleteCommand.execute()
        app.idle()
        // Deleting asks first, and the CommonDialog's confirm button completes it.
        val prompt = ShadowDialog.getLatestDialog() as CommonDialog
        prompt.findViewById<View>(IdRes.tvConfirm).performClick()
        app.settle { vm.items.size == 1 }
        assertEquals(listOf("小安"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
        // The backend records the removal as the pair of me and her.
        assertTrue((me.userId to her.userId) in app.backend.removedCloseFriends)
        // Reloading from the backend keeps her out, so the removal is not only local.
        vm.loadFriends()
        app.idle()
        assertEquals(listOf("小安"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
    }

    @Test
    fun oneClickAccostFromTheOnlineNoticesGreetsTheGroupAndShowsInTheReceiversConversations() {
        login()
        val opened = openFromTheMessageTab("在线通知")
        assertEquals(OnlineNoticeListActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(OnlineNoticeListActivity::class.java, opened).setup().get()
        // One row for each other account, hers first.
        app.settle { page.vm.itemList.size == 2 }
        val rows = page.vm.itemList.toList()
        assertEquals(listOf("小红", "小安"), rows.map { it.noticeBean.push_user_list.single().user_nickname })
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        // The collected texts serve as the failure message, to show what was bound.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("小红", "小安", "一键打招呼")))

        rows[0].clickCommand.execute()
        // Only the clicked row changes status; the other keeps its greet label.
        app.settle { rows[0].statusText.value == "已发送" }
        assertEquals("已发送", rows[0].statusText.value)
        assertEquals("一键打招呼", rows[1].statusText.value)
        // The greeting is in her conversations, not in Ann's.
        val hers = post("message/newList", her).asJsonObject["list"].asJsonArray
        assertEquals(me.userId, hers.single().asJsonObject["user_id"].asString)
        // Ann's conversation list stays empty.
        assertEquals(0, post("message/newList", ann).asJsonObject["list"].asJsonArray.size())
        // A greeted group is not greeted again.
        rows[0].clickCommand.execute()
        app.idle()
        // The repeated click writes no new chat to her.
        assertEquals(1, app.backend.chats.count { it.to == her.userId })
    }

    @Test
    fun aGroupGreetedTwiceFailsOnTheServerAndTheRowShowsTheFailure() {
        login()
        val page = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { page.vm.itemList.size == 2 }
        // Marks the first group as already greeted on the backend, so the next greeting is refused
        // by the server rather than by the app.
        app.backend.greetGroups.first().sent = true
        val row = page.vm.itemList.first()
        row.clickCommand.execute()
        app.settle { row.statusText.value == "发送失败" }
        // The failure is also written back into the bean as is_send F.
        assertEquals("F", row.noticeBean.is_send)
        assertTrue(app.backend.chats.isEmpty())
    }

    @Test
    fun aSenderWithoutTheRealPersonCheckIsAskedForItAndNothingIsSent() {
        login()
        // Turns on the backend's real-person requirement for chatting, which me has not passed.
        app.backend.config["chat_real_person"] = "Y"
        val page = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { page.vm.itemList.size == 2 }
        val row = page.vm.itemList.first()
        row.clickCommand.execute()
        // Waits for loading to end, then idles so the prompt dialog is shown.
        app.settle { page.vm.getLoading().value == false }
        app.idle()
        assertEquals("真人认证后才可进行操作哦", (ShadowDialog.getLatestDialog() as CommonDialog).builder.content.toString())
        // The row keeps its greet label and no chat is written.
        assertEquals("一键打招呼", row.statusText.value)
        assertTrue(app.backend.chats.isEmpty())
    }

    @Test
    fun theQuickAccostHelperListsTheGroupsGreetedWithTheGreeting() {
        login()
        val notices = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { notices.vm.itemList.size == 2 }
        // Greets both rows first. The helper is then expected to list one entry for each greeted
        // group.
        notices.vm.itemList.forEach { it.clickCommand.execute() }
        app.settle { notices.vm.itemList.all { it.statusText.value == "已发送" } }
        val helper = Robolectric.buildActivity(QuickAccostHelperActivity::class.java).setup().get()
        app.settle { helper.vm.items.size == 2 }
        val rows = helper.vm.items.map { it as com.mm.module.message.vm.OnlineNoticeViewModel }
        // memberNames shows the receiver of each group, in the order they were greeted.
        assertEquals(listOf("小红", "小安"), rows.map { it.memberNames.value })
        assertTrue(rows.all { it.lastContent.value == "你好，看到你上线了，想认识一下你" })
        // Her helper lists the group that greeted her, under the sender's name.
        val hers = post("onlineNotice/getGroupList", her, """{"type":"success"}""").asJsonArray
        assertEquals(me.nickname, hers.single().asJsonObject["push_user_list"].asJsonArray.single().asJsonObject["user_nickname"].asString)
    }

    @Test
    fun theConversationManagerOfTheMessageTabListsTheChatsAndDeletesOne() {
        login()
        // One incoming chat from her and one outgoing chat to Ann, so both conversations exist.
        chat(her, me, "你好呀", 1_700_000_000)
        chat(me, ann, "在吗", 1_700_000_100)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        app.idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
        (tab.getBinding() as app.call.databinding.FragmentMessageBinding).root.findViewById<View>(R.id.tvCleanUnRead)!!.performClick()
        app.idle()
        val menu = main.supportFragmentManager.findFragmentByTag("BottomListDialog") as com.mm.lib.common.dialog.BottomListDialog
        val items = menu.requireView().findViewById<android.widget.LinearLayout>(IdRes.llItems)!!
        // The menu entry is found by its label inside the item layout.
        findText(items, "消息会话管理")!!.performClick()
        app.idle()
        val opened = nextStarted()
        assertEquals(ChatManagerActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(ChatManagerActivity::class.java, opened).setup().get()
        val list = page.supportFragmentManager.findFragmentByTag("chatManagerFragment") as ChatPrivateFragment
        val vm = list.viewModel
        app.settle { vm.items.size == 2 }
        // The manager page's list runs with enter type 3.
        assertEquals(3, vm.enterType)
        // Ann's chat is the later one, so she is first and items[1] is her.
        assertEquals(listOf("小安", "小红"), vm.items.map { (it as ConversationItemVm).nickname.value })
        (vm.items[1] as ConversationItemVm).deleteCommand.execute()
        app.idle()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(IdRes.tvConfirm).performClick()
        app.settle { vm.items.size == 1 }
        assertEquals(listOf("小安"), vm.items.map { (it as ConversationItemVm).nickname.value })
        // The backend records the removed conversation as the pair of me and her.
        assertTrue((me.userId to her.userId) in app.backend.removedDialogs)
    }

    @Test
    fun theUnreadListShowsTheCommonChatListAndRefreshes() {
        login()
        chat(her, me, "你好呀", 1_700_000_000)
        // The page loads twice as it opens (its view model, then its first resume); the answers may
        // come in either order, so each answer is counted (an earlier test's list counts as one).
        var answers = 0
        // Counts every value strangerList emits. LiveData delivers a value it already holds as
        // soon as the observer is registered.
        val counter = androidx.lifecycle.Observer<Any?> { answers++ }
        com.mm.module.message.vm.ConversationStore.strangerList.observeForever(counter)
        // before is read after registering, so a value already held is not counted toward this
        // page's two loads.
        val before = answers
        val page = Robolectric.buildActivity(UnreadListActivity::class.java).setup().get()
        val list = page.supportFragmentManager.findFragmentByTag("CommonChatListFragment") as CommonChatListFragment
        // Waits for both loads and for her single conversation.
        app.settle { answers == before + 2 && list.viewModel.items.size == 1 }
        assertEquals("未读消息", page.vm.titleData.value)
        // A second unread chat, from Ann. A manual refresh should then bring a third answer with
        // both rows.
        chat(ann, me, "在吗", 1_700_000_100)
        list.viewModel.refreshCommand.execute()
        app.settle { answers == before + 3 && list.viewModel.items.size == 2 }
        // Removed so the observer stops counting once this test is over.
        com.mm.module.message.vm.ConversationStore.strangerList.removeObserver(counter)
        // Ann's later chat puts her first.
        assertEquals(listOf("小安", "小红"), list.viewModel.items.map { (it as ConversationItemVm).nickname.value })
    }

    @Test
    fun theGroupAssistantListsTheGroupSends() {
        login()
        val notices = Robolectric.buildActivity(OnlineNoticeListActivity::class.java).setup().get()
        app.settle { notices.vm.itemList.size == 2 }
        // Greets both groups before the assistant is opened.
        notices.vm.itemList.forEach { it.clickCommand.execute() }
        app.settle { notices.vm.itemList.all { it.statusText.value == "已发送" } }
        val page = Robolectric.buildActivity(GroupListActivity::class.java).setup().get()
        app.settle { page.vm.items.size == 2 }
        val rows = page.vm.items.map { it as com.mm.module.message.vm.ItemGroupListVM }
        // names shows each group's receiver, and content shows the greeting text.
        assertEquals(listOf("小红", "小安"), rows.map { it.names.value })
        assertTrue(rows.all { it.content.value == "你好，看到你上线了，想认识一下你" })
    }

    /** The message tab of the app logged in as [user] with [login] as its login data; its view model. */
    private fun messageTabAs(user: StandInBackend.Account, login: LoginBean): com.mm.module.message.vm.MessageHomeViewModel {
        // Unlike login, the session and preferences name the given user and use the login bean
        // passed in.
        listOf(me, her, ann).forEach { app.backend.accounts[it.phone] = it.apply { registered = true } }
        app.backend.sessions["token-1"] = user
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", user.userId)
        // apply changes the passed bean in place, forcing is_examine_flg to N.
        PreferenceUtil.putString("login_user_data", Gson().toJson(login.apply { user_id = user.userId; is_examine_flg = "N" }))
        // The user info's gender is taken from the login bean.
        PreferenceUtil.putString("login_user_info", Gson().toJson(UserInfo(user.userId, "", user.nickname, "", "", login.user_gender)))
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        V2TIMManager.getInstance().login(user.userId, "", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        app.idle()
        // Returns the view model of the tab fragment, found by its route tag.
        return (main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment).viewModel
    }

    @Test
    fun theTodayFateProbeOfAWomanGreetsTheSuggestedMenAndStartsTheCountdown() {
        // A second man, so the probe has two men to greet.
        val bob = StandInBackend.Account("100004", "13800000004").apply { nickname = "阿博"; gender = 1; registered = true }
        app.backend.accounts[bob.phone] = bob
        // Logged in as her, a woman with today fate open.
        val tab = messageTabAs(her, LoginBean().apply { user_gender = "female"; is_open_female_today_fate = "Y" })
        assertEquals(View.VISIBLE, tab.femaleFateVisibility.value)
        // Before any probe, the card offers to go and greet.
        assertEquals("去搭讪", tab.countdownText.value)

        // Starting the probe is expected to record today fate for her and greet each suggested man
        // once.
        tab.probeStartCommand.execute()
        app.settle { app.backend.todayFate.containsKey(her.userId) }
        app.settle { app.backend.chats.count { it.from == her.userId } == 2 }
        // Each suggested man received her greeting in his conversations.
        assertEquals(setOf(me.userId, bob.userId), app.backend.chats.filter { it.from == her.userId }.map { it.to }.toSet())
        // Every greeting is taken from the backend's accost_contents list.
        assertTrue(app.backend.chats.all { it.content in app.backend.config["accost_contents"] as List<*> })
        // The next probe waits: the card counts down.
        app.settle { tab.countdownText.value != "去搭讪" }
        assertTrue(tab.countdownText.value.toString(), tab.countdownText.value != "去搭讪")
        // The men she has greeted are not suggested again.
        assertEquals(0, post("activity/getFemaleTodayFateMaleUser", her).asJsonObject["list"].asJsonArray.size())
    }

    @Test
    fun thePriorityExposureModeBeatsUntilItsTimeAndThenCloses() {
        // The backend log for me starts open, with no heartbeats.
        app.backend.priorityLogs[me.userId] = mutableMapOf("open" to 1L)
        // The login data turns the mode on at both system and user level, with log id 7, status 1
        // and an open stop time of 30.
        val tab = messageTabAs(me, LoginBean().apply {
            user_gender = "male"; system_is_open_priority_exposure = "Y"; user_is_open_priority_exposure = "Y"
            user_priority_log_id = 7; user_priority_log_current_status = 1; user_priority_log_open_stop_time = 30
        })
        assertEquals(View.VISIBLE, tab.priorityEntryVisibility.value)
        // Advances the main looper's clock by 26 s so delayed work runs. The test expects exactly
        // one heartbeat by then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(26))
        app.settle { app.backend.priorityLogs[me.userId]!!["heartbeats"] == 1L }
        assertEquals(1L, app.backend.priorityLogs[me.userId]!!["heartbeats"])
        // Five more seconds, 31 s in all. By then the test expects the backend log closed and the
        // entry hidden.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        app.settle { app.backend.priorityLogs[me.userId]!!["open"] == 0L && tab.priorityEntryVisibility.value == View.GONE }
        assertEquals(0L, app.backend.priorityLogs[me.userId]!!["open"])
        assertEquals(View.GONE, tab.priorityEntryVisibility.value)
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals text, or null when none
     * does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
