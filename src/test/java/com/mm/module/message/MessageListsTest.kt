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
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.IdRes
import com.mm.lib.common.dialog.CommonDialog
import com.mm.module.message.databinding.FragmentChatListBinding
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
import org.junit.Assert.assertEquals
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
    private val ann = StandInBackend.Account("100003", "13800000003").apply { nickname = "小安"; gender = 2 }

    private fun login() {
        listOf(me, her, ann).forEach { app.backend.accounts[it.phone] = it }
        app.backend.sessions["token-1"] = me
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
    }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        app.idle()
    }

    private fun chat(from: StandInBackend.Account, to: StandInBackend.Account, text: String, time: Long) =
        app.backend.chats.add(StandInBackend.Chat(from.userId, to.userId, "word", text, time))

    @Test
    fun theSystemEntryOfTheMessageTabOpensTheSystemMessagesWhoseLinksOpenTheirPages() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        app.idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
        val recycler = tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().let { (it.getBinding() as FragmentChatListBinding).recyclerView }
        app.settle { recycler.adapter!!.itemCount > 0 }
        layOut(recycler)
        val entry = findText(recycler, "系统消息")!!
        entry.performClick()
        app.idle()
        val opened = nextStarted()
        assertEquals(SystemListActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(SystemListActivity::class.java, opened).setup().get()
        app.settle { page.vm.items.size == 2 }
        val rows = page.vm.items.map { (it as MessageSystemItemViewModel).content.toString() }
        assertEquals(listOf("欢迎小明加入！不想被人看到在线，可以去隐私设置里隐身", "你的金币余额为30，金币不足时可以充值金币"), rows)
        val list = (page.binding as ActivitySystemListBinding).recyclerView
        layOut(list)
        assertTrue(texts(list).containsAll(rows))

        // The balance message's link opens the coin recharge page.
        val content = (page.vm.items[1] as MessageSystemItemViewModel).content as Spanned
        val span = content.getSpans(0, content.length, ClickableSpan::class.java).single()
        assertEquals("充值金币", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString())
        span.onClick(list)
        assertEquals("com.mm.module.user.view.CoinRechargeActivity", nextStarted().component!!.className)
    }

    @Test
    fun theSystemMessageLinksOpenTheRoutesOfTheirKinds() {
        login()
        val page = Robolectric.buildActivity(SystemListActivity::class.java).setup().get()
        app.settle { page.vm.items.size == 2 }
        val links = mapOf("private" to "PrivacySetActivity", "user_coin" to "CoinRechargeActivity", "go_withdrawal" to "ExchangeActivity")
        links.forEach { (type, screen) ->
            val bean = com.mm.module.message.model.MessageExtraBean().apply { this.type = type; content = "去看看" }
            com.mm.module.message.vm.MessageClickHandler(bean, page.vm).onClick(page.window.decorView)
            assertEquals(type, screen, nextStarted().component!!.className.substringAfterLast('.'))
        }
        // A reply link closes the list.
        val reply = com.mm.module.message.model.MessageExtraBean().apply { type = "reply_message" }
        com.mm.module.message.vm.MessageClickHandler(reply, page.vm).onClick(page.window.decorView)
        app.idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theStrangerListShowsWhoWroteWithoutAnAnswer() {
        login()
        chat(her, me, "你好呀", 1_700_000_000)
        chat(ann, me, "在吗", 1_700_000_100)
        chat(me, ann, "在的", 1_700_000_200)
        val page = Robolectric.buildActivity(StrangeActivity::class.java).setup().get()
        app.settle { page.vm.items.isNotEmpty() }
        val rows = page.vm.items.map { it as ConversationItemVm }
        assertEquals(listOf("小红"), rows.map { it.nickname.value })
        assertEquals("你好呀", rows.single().lastMessage.value)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        assertTrue(texts(list).containsAll(listOf("小红", "你好呀")))
    }

    @Test
    fun closeFriendsListsBothWayChatsAndADeletedFriendIsGone() {
        login()
        chat(her, me, "你好呀", 1_700_000_000)
        chat(me, her, "你好", 1_700_000_050)
        chat(ann, me, "在吗", 1_700_000_100)
        chat(me, ann, "在的", 1_700_000_200)
        val page = Robolectric.buildActivity(SecretFriendActivity::class.java).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("SecretFriendFragment")!!
        val vm = (fragment as com.mm.module.message.view.SecretFriendFragment).viewModel as SecretFriendListViewModel
        app.settle { vm.items.size == 2 }
        assertEquals(listOf("小安", "小红"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
        layOut(fragment.requireView())
        assertTrue(texts(fragment.requireView()).containsAll(listOf("小安", "在的", "小红", "你好")))

        (vm.items[1] as SecretFriendViewModel).deleteCommand.execute()
        app.idle()
        val prompt = ShadowDialog.getLatestDialog() as CommonDialog
        prompt.findViewById<View>(IdRes.tvConfirm).performClick()
        app.settle { vm.items.size == 1 }
        assertEquals(listOf("小安"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
        assertTrue((me.userId to her.userId) in app.backend.removedCloseFriends)
        vm.loadFriends()
        app.idle()
        assertEquals(listOf("小安"), vm.items.map { (it as SecretFriendViewModel).nicknameText.value })
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
