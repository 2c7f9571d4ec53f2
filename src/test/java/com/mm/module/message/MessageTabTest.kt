/*
 * Robolectric tests of the message tab. Each test puts a chat addressed to the logged-in account
 * into the backend, opens the main screen on the message tab and reads the conversation rows back
 * through the chat list's adapter. openMessageTab writes the accounts, the session token and the
 * login preferences before MainActivity is built, so the screen starts already logged in. rows
 * reads the list's item models, and texts reads what the rows render. The second test drives the
 * bottom menu behind the clean-unread button and checks the read state both in the backend records
 * and in the row's unread count.
 */
package com.mm.module.message

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call.databinding.FragmentMessageBinding
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.dialog.BottomListDialog
import com.mm.module.message.databinding.FragmentChatListBinding
import com.mm.module.message.vm.ConversationItemVm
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

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    /**
     * The annotation goes on the property's getter, which is where JUnit looks for rules. The
     * app.backend, app.idle and app.settle calls in the tests all come from this rule.
     */
    @get:Rule
    val app = AppTestRule()

    /**
     * These two accounts have gender codes 1 and 2. openMessageTab registers both and logs in as
     * me.
     */
    private val me = StandInBackend.Account("100001", "13800000001").apply { nickname = "小明"; gender = 1 }
    private val her = StandInBackend.Account("100002", "13800000002").apply { nickname = "小红"; gender = 2 }

    /**
     * Everything is written before MainActivity is built, because setup() takes the activity
     * through creation and start-up in one call. Anything written after that would arrive after
     * the screen had already started.
     */
    private fun openMessageTab(): Pair<MainActivity, MessageFragment> {
        // Accounts are keyed by phone here, so the two different phone numbers keep one account
        // from overwriting the other.
        listOf(me, her).forEach { app.backend.accounts[it.phone] = it }
        // token-1 maps to me. The same token is saved in preferences below, which ties the saved
        // login to this session.
        app.backend.sessions["token-1"] = me
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putString("login_user_id", me.userId)
        // The saved login data is a LoginBean serialised with Gson. It carries me's user id and
        // the gender string male, matching me's gender code 1.
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMessage.performClick()
        // Without this idle, the tab's fragment may not have been added yet when the next line
        // looks it up by tag.
        app.idle()
        // The fragment's route path serves as its tag. The cast fails if the tab was never added.
        val tab = main.supportFragmentManager.findFragmentByTag("/module_message/message/fragment") as MessageFragment
        return main to tab
    }

    /**
     * single() requires exactly one ChatListFragment among the tab's child fragments. mapNotNull
     * drops any adapter item that is not a ConversationItemVm.
     */
    private fun rows(tab: MessageFragment): List<ConversationItemVm> {
        val list = tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
        val recycler = (list.getBinding() as FragmentChatListBinding).recyclerView
        // The adapter is cast to CarouselBannerAdapter to reach getAdapterItem by position. With 3
        // items, positions 0, 1 and 2 are read.
        return (0 until recycler.adapter!!.itemCount).mapNotNull { (recycler.adapter as com.mm.module.message.adapter.CarouselBannerAdapter).getAdapterItem(it) as? ConversationItemVm }
    }

    /**
     * TextView is tested before ViewGroup, so text views are read and group views are recursed
     * into. The walk is depth first in child order, so the result follows the order of the view
     * tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMessageTabListsTheConversationsOfTheLoginUserWithTheirLastMessage() {
        // This is one word-type chat from her to me, with a fixed epoch-millisecond time. The row
        // should show her nickname, this text as the last message, and one unread message.
        app.backend.chats.add(StandInBackend.Chat(her.userId, me.userId, "word", "你好呀", 1_700_000_000_000))
        val (_, tab) = openMessageTab()
        // The list fills only after its request answers, so the test settles on at least one row
        // before reading.
        app.settle { rows(tab).isNotEmpty() }
        val row = rows(tab).single()
        assertEquals("小红", row.nickname.value)
        assertEquals("你好呀", row.lastMessage.value)
        assertEquals(1, row.unreadCount.value)
        val recycler = tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().let { (it.getBinding() as FragmentChatListBinding).recyclerView }
        // The RecyclerView gets an exact 1080 by 1920 size and is laid out, because rows become
        // child views only after layout. Without this step, texts would find no row text.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        app.idle()
        val shown = texts(recycler)
        // The shown texts must include the system message entry as well as the conversation's name
        // and last message. The whole list of texts is used as the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("系统消息", "小红", "你好呀")))
    }

    @Test
    fun readAllClearsTheUnreadCountsOnTheServerAndInTheList() {
        app.backend.chats.add(StandInBackend.Chat(her.userId, me.userId, "word", "在吗", 1_700_000_000_000))
        val (main, tab) = openMessageTab()
        app.settle { rows(tab).isNotEmpty() }
        (tab.getBinding() as FragmentMessageBinding).root.findViewById<View>(R.id.tvCleanUnRead)!!.performClick()
        // Idle lets the dialog fragment commit so that it can be found by its tag.
        app.idle()
        val menu = main.supportFragmentManager.findFragmentByTag("BottomListDialog") as BottomListDialog
        val items = menu.requireView().findViewById<LinearLayout>(com.mm.lib.common.IdRes.llItems)!!
        // The menu must have exactly these two entries in this order. The first entry is the one
        // clicked below.
        assertEquals(listOf("一键已读消息", "消息会话管理"), texts(items))
        items.getChildAt(0).performClick()
        // The only row must reach zero unread, which needs the request to reach the backend and
        // the list to refresh.
        app.settle { rows(tab).single().unreadCount.value == 0 }
        assertEquals(0, rows(tab).single().unreadCount.value)
        // Every chat stored in the backend must now be flagged read, not only the one the row
        // shows.
        assertTrue(app.backend.chats.all { it.read })
    }
}
