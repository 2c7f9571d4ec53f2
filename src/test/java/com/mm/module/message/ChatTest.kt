/*
 * Tests the one-to-one chat screen under Robolectric by finding and tapping views by their visible
 * text. openChat logs the man in against the woman through CallTestSupport and opens ChatActivity;
 * the tests then type and tap, and check what she received over IM (received), what the backend
 * stored and what the screen and its dialogs show. Options tests go through openOptions, choose
 * and options, each of which first advances the main looper one second. The 真心话 game test switches
 * the logged-in side with chatOf instead, reopening a chat screen for each side in turn. tearDown
 * also clears the remark notes and resets the picker's static click time.
 */
package com.mm.module.message

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.ChatRoutes
import backend.StandInBackend
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.download.EventBus
import com.mm.module.message.dialog.RemarkDialog
import com.mm.module.message.dialog.UserOptionsDialog
import com.mm.module.message.event.MessageCommandEvent
import app.call.databinding.DialogOptionsUserBinding
import databinding.DialogSetRemarkBinding
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.mm.feature.pay.dialog.ComboRechargeDialog
import java.io.File
import java.time.Duration
import com.google.gson.Gson
import com.mm.common.data.model.UserInfo
import com.mm.module.message.view.ChatActivity
import com.mm.module.message.view.ChatFragment
import com.mm.module.user.view.UserMainActivity
import com.mm.module.message.vm.ChatViewModel
import com.mm.module.message.msg.MessageObtain
import com.mm.module.moving.login
import com.talroza.dks.AppTestRule
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import databinding.FragmentChatBinding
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Both accounts are marked registered. The man's 100 coins cover the gift and chat prices used
     * below.
     */
    private val man = StandInBackend.Account("300001", "13900000011").apply { nickname = "阿强"; gender = 1; coins = 100; registered = true }
    private val woman = StandInBackend.Account("300002", "13900000012").apply { nickname = "小美"; gender = 2; registered = true }
    /**
     * Set by openChat. Tests that only use chatOf leave it null, so tearDown skips close for them.
     */
    private var users: CallTestSupport? = null
    private val context = RuntimeEnvironment.getApplication() as Application

    @After
    fun tearDown() {
        users?.close()
        ChatRoutes.notes.clear()
        // The picker keeps the time of its last open (a static) to ignore double taps; the next
        // test's clock starts again from zero.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** The man logged in opens the chat with the woman. */
    private fun openChat(): ChatFragment {
        users = CallTestSupport(app, man, woman).also { it.login() }
        val partner = UserInfo().apply { user_id = woman.userId; user_nickname = woman.nickname; user_gender = "female" }
        val intent = Intent(context, ChatActivity::class.java).putExtra("toUserInfo", Gson().toJson(partner))
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        app.idle()
        // The chat screen holds exactly one ChatFragment, and single() fails otherwise.
        return screen.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** The text that holds [text] as the chat shows it. */
    private fun shown(chat: ChatFragment, text: String) = views(chat.requireView()).firstOrNull { it.isShown && (it as? TextView)?.text?.contains(text) == true }

    private fun shows(chat: ChatFragment, text: String) = shown(chat, text) != null

    /** Taps the row that shows [text] where a finger would: the clickable view around it. */
    private fun tapRow(chat: ChatFragment, text: String) {
        var view = shown(chat, text)!!
        // Climbs from the text view through its parents to the nearest clickable one.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        app.idle()
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun tap(fragment: ChatFragment, text: String) = tap(fragment.requireView(), text)

    private fun tap(root: View, text: String) {
        // Needs an exact text match; the first match wins, and first() throws if there is none.
        views(root).first { (it as? TextView)?.text?.toString() == text }.performClick()
        app.idle()
    }

    /** Lets a second pass: the dialogs' bindings show their view model's changes, and a row takes a tap again. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps a row of a dialog as it shows now. */
    private fun choose(dialog: View, text: String) {
        later()
        tap(dialog, text)
    }

    /** Taps 更多 on the chat's title bar once the chat settings are in: the options dialog. */
    private fun openOptions(chat: ChatFragment): UserOptionsDialog {
        // Waits for the chat settings to load before opening the options dialog.
        app.settle { chat.viewModel.settingsVm?.chatSettings != null }
        // 更多 sits in the title bar outside the fragment's view, so the search covers the whole
        // window.
        tap(chat.requireActivity().window.decorView, "更多")
        return chat.parentFragmentManager.findFragmentByTag("UserOptionsDialog") as UserOptionsDialog
    }

    private fun options(dialog: UserOptionsDialog) = (dialog.binding as DialogOptionsUserBinding).also { later() }

    /** The conversation commands posted on the bus while [block] runs. */
    private fun commands(block: () -> Unit): List<MessageCommandEvent> {
        val events = ArrayList<MessageCommandEvent>()
        // Every MessageCommandEvent posted while the block runs is collected. The subscription is
        // disposed even if the block throws, so later posts are not recorded.
        val subscription = EventBus.toObservable(MessageCommandEvent::class.java).subscribe { events.add(it) }
        try {
            block()
        } finally {
            subscription.dispose()
        }
        return events
    }

    private fun type(fragment: ChatFragment, text: String) {
        (fragment.getBinding() as FragmentChatBinding).etInput.setText(text)
        app.idle()
    }

    /** What the woman received in the chat: the kinds of message and their texts (read receipts aside). */
    private fun received() = users!!.peerSignals.filter { it.first == "send_chat" }
        .map { it.second["msgType"].asString to it.second["content"].asString }.filterNot { it.first.startsWith("message_chat") }

    @Test
    fun textSentReachesThePartnerAndHistory() {
        val chat = openChat()
        type(chat, "你好呀")
        tap(chat, "发送")
        app.settle { received().isNotEmpty() }
        assertEquals(listOf("word" to "你好呀"), received())
        assertEquals(listOf("word" to "你好呀"), app.backend.chats.map { it.type to it.content })
        // The input is cleared after sending.
        assertEquals("", (chat.getBinding() as FragmentChatBinding).etInput.text.toString())
        // His chat shows it.
        assertTrue(views(chat.requireView()).any { (it as? TextView)?.text?.toString() == "你好呀" })
        // Her chat with him shows it from the history the server keeps.
        val history = users!!.peerPost("message/chatList", "to_user_id" to man.userId, "last_chat_id" to "-1")["data"].asJsonObject["list"].asJsonArray
        val row = Gson().fromJson(history.single(), com.mm.common.data.model.ChatBean::class.java)
        assertEquals("你好呀", com.mm.module.message.vm.ChatWordItemViewModel(chat.viewModel, row).message.content)
    }

    @Test
    fun blankTextIsNotSent() {
        val chat = openChat()
        type(chat, "   ")
        tap(chat, "发送")
        app.idle()
        assertTrue(received().isEmpty())
        // Whitespace-only text is stopped before any message/check request reaches the backend.
        assertFalse("message/check" in app.backend.received)
        assertEquals("", (chat.getBinding() as FragmentChatBinding).etInput.text.toString())
    }

    @Test
    fun imageAndDiceSent() {
        val chat = openChat()
        // the picker takes an open within 600 ms of the clock's start for a double tap
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000)
        tap(chat, "图片")
        // A three-byte file named .jpg is enough for the send path.
        val file = File(context.cacheDir, "sea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Feeds the picked file straight to the picker's result listener instead of working the
        // picker's own screen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/jpeg")))
        app.settle { received().isNotEmpty() }
        tap(chat, "骰子")
        app.settle { received().size == 2 }
        // The image and the dice arrive in the order sent, both at the peer and in the backend.
        assertEquals(listOf("image", "dice"), received().map { it.first })
        assertEquals(listOf("image", "dice"), app.backend.chats.map { it.type })
    }

    @Test
    fun tooFewCoinsOpensTheRecharge() {
        // The price of 50 against 10 coins makes the send fail the balance check.
        app.backend.config["chat_coin_price"] = 50
        man.coins = 10
        val chat = openChat()
        type(chat, "在吗")
        tap(chat, "发送")
        app.settle { chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") != null }
        assertTrue(chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") is ComboRechargeDialog)
        assertTrue(received().isEmpty())
        // No coins are taken when the recharge dialog opens instead of sending.
        assertEquals(10, man.coins)
    }

    /** Taps 礼物 in the chat and the gift of that text in the panel. */
    private fun sendGift(chat: ChatFragment, gift: String) {
        tap(chat, "礼物")
        // The gift panel is a dialog, so the test waits for it and then taps inside its window.
        app.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, gift)
    }

    @Test
    fun giftSentReachesThePartnerForItsPrice() {
        val chat = openChat()
        sendGift(chat, "玫瑰 10金币")
        app.settle { received().isNotEmpty() }
        // One 10-coin rose takes the man from 100 to 90 coins.
        assertEquals(90, man.coins)
        // Her chat with him shows it from the history the server keeps.
        val history = users!!.peerPost("message/chatList", "to_user_id" to man.userId, "last_chat_id" to "-1")["data"].asJsonObject["list"].asJsonArray
        val row = Gson().fromJson(history.single(), com.mm.common.data.model.ChatBean::class.java)
        assertEquals("玫瑰", com.mm.module.message.vm.ChatGiftItemViewModel(chat.viewModel, row).message.gift.gift_name)
    }

    @Test
    fun giftWithTooFewCoinsOpensTheRecharge() {
        // 5 coins are below the rose's price of 10.
        man.coins = 5
        val chat = openChat()
        sendGift(chat, "玫瑰 10金币")
        app.settle { chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") != null }
        assertTrue(chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") is ComboRechargeDialog)
        assertTrue(received().isEmpty())
        assertEquals(5, man.coins)
    }

    @Test
    fun sincereWordsSendThePartnerTheReplyTopicOnceTheServerTakesThem() {
        val chat = openChat()
        tap(chat, "真心话")
        app.settle { received().isNotEmpty() }
        // Only the reply-topic message reaches her, with the game's name as its content.
        assertEquals(listOf(MessageObtain.TYPE_REPLY_TOPIC to "猜拳真心话"), received())
    }

    @Test
    fun voiceKeySwitchesTheInputOnceTheMicrophoneIsAllowed() {
        val vm = openChat().viewModel
        // Switching to voice input works here because login granted RECORD_AUDIO. The second call
        // switches back to text.
        vm.floatViewClickCommand.execute()
        app.idle()
        assertEquals(ChatViewModel.INPUT_VOICE_MODEL, vm.inputModel.value)
        assertEquals(View.VISIBLE, vm.voiceVisibility.value)
        assertEquals(View.GONE, vm.textVisibility.value)
        vm.floatViewClickCommand.execute()
        app.idle()
        assertEquals(ChatViewModel.INPUT_TEXT_MODEL, vm.inputModel.value)
        assertEquals(View.GONE, vm.voiceVisibility.value)
    }

    @Test
    fun pendingHeartfeltGiftsShowTheBarWhileTheirTipIsOpen() {
        // The server's pending gifts for the text chat (the stand-in has none of its own).
        app.backend.route("activity/pendingGift") {
            // tip_text_close is in epoch seconds, one hour ahead, so the tip counts as still open.
            mapOf("tip_text_close" to System.currentTimeMillis() / 1000 + 3600, "text_gift_list" to listOf(mapOf("gift_id" to 7, "gift_name" to "玫瑰")))
        }
        val vm = openChat().viewModel
        app.settle { vm.heartFeltGiftVisibility.value == View.VISIBLE }
        assertEquals(listOf("玫瑰"), vm.pendingGiftList?.map { it.gift_name })
    }

    @Test
    fun remarkIsKeptAndSentToTheConversationList() {
        val chat = openChat()
        val events = commands {
            choose(openOptions(chat).requireView(), "备注")
            val remark = chat.parentFragmentManager.findFragmentByTag("SetRemarkDialog") as RemarkDialog
            val input = (remark.binding as DialogSetRemarkBinding).etRemark
            // The remark field starts with her nickname.
            assertEquals("小美", input.text.toString())
            input.setText("美美")
            choose(remark.requireView(), "确定")
            // The backend keeps remarks keyed by (owner, target).
            app.settle { ChatRoutes.notes[man.userId to woman.userId] == "美美" }
        }
        assertEquals("美美", ChatRoutes.notes[man.userId to woman.userId])
        // Exactly one alias command is posted, naming her and the new remark.
        assertEquals(listOf(Triple(MessageCommandEvent.CHAT_SET_USER_ALIAS, woman.userId, "美美")), events.map { Triple(it.type, it.userId, it.alias) })
        // The options opened again show the remark.
        assertEquals("美美", options(openOptions(chat)).tvRemark.text.toString())
    }

    @Test
    fun blacklistAsksFirstAndCanBeUndone() {
        // She is blocked before the chat opens, so the settings arrive with her already on his
        // list.
        man.blocked.add(woman.userId)
        val chat = openChat()
        val dialog = openOptions(chat)
        // The settings tell that she is blocked already: the row offers to undo it.
        choose(dialog.requireView(), "取消拉黑")
        app.settle { man.blocked.isEmpty() && options(dialog).tvBlacklist.text.toString() == "拉黑" }
        assertEquals("拉黑", options(dialog).tvBlacklist.text.toString())
        // Tapping 拉黑 first asks for confirmation and changes nothing yet.
        choose(dialog.requireView(), "拉黑")
        assertTrue(man.blocked.isEmpty())
        // Confirming in the latest dialog blocks her again.
        choose(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        app.settle { woman.userId in man.blocked && options(dialog).tvBlacklist.text.toString() == "取消拉黑" }
        assertEquals(listOf(woman.userId), man.blocked)
        assertEquals("取消拉黑", options(dialog).tvBlacklist.text.toString())
    }

    @Test
    fun pinPostsTheConversationCommand() {
        val chat = openChat()
        val events = commands {
            val dialog = openOptions(chat)
            choose(dialog.requireView(), "置顶")
            choose(dialog.requireView(), "取消置顶")
        }
        // Pinning and unpinning post the two conversation commands in order, both naming her.
        assertEquals(listOf(MessageCommandEvent.TOP_CONVERSATION to woman.userId, MessageCommandEvent.CANCEL_TOP_CONVERSATION to woman.userId),
            events.map { it.type to it.userId })
    }

    @Test
    fun hidingOnlineIsForMembers() {
        val chat = openChat()
        val dialog = openOptions(chat)
        choose(dialog.requireView(), "隐身")
        // A non-member only gets this toast, and nothing is hidden on the backend.
        assertEquals("开通贵族才可使用该功能哦", ShadowToast.getTextOfLatestToast())
        assertTrue(man.hiddenFrom.isEmpty())
        // A member (set here: the billing stand-in never pays) hides from her and shows again.
        chat.viewModel.settingsVm!!.appVM.loginUser.value = LoginBean().apply { user_id = man.userId; vip_status = 1 }
        choose(dialog.requireView(), "隐身")
        app.settle { woman.userId in man.hiddenFrom && options(dialog).tvHiddenOnline.text.toString() == "取消隐身" }
        assertEquals("取消隐身", options(dialog).tvHiddenOnline.text.toString())
        choose(dialog.requireView(), "取消隐身")
        app.settle { man.hiddenFrom.isEmpty() && options(dialog).tvHiddenOnline.text.toString() == "隐身" }
        assertEquals("隐身", options(dialog).tvHiddenOnline.text.toString())
    }

    /**
     * The chat screen that chatOf opened last; the next chatOf destroys it.
     */
    private var screen: ActivityController<ChatActivity>? = null

    /** The chat of [me] with [partner], [me] logged in (as the login screens and IM leave it): the chat loads its history. */
    private fun chatOf(me: StandInBackend.Account, partner: StandInBackend.Account): ChatFragment {
        // Only one ChatActivity stays alive, so the views searched belong to the current side.
        screen?.pause()?.stop()?.destroy()
        app.login(me)
        V2TIMManager.getInstance().apply { initSDK(context, 0, V2TIMSDKConfig()) }.login(me.userId, "", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) {}
        })
        // Gender 1 maps to "male" and any other value to "female", as the chat expects in
        // toUserInfo.
        val info = UserInfo().apply { user_id = partner.userId; user_nickname = partner.nickname; user_gender = if (partner.gender == 1) "male" else "female" }
        screen = Robolectric.buildActivity(ChatActivity::class.java, Intent(context, ChatActivity::class.java).putExtra("toUserInfo", Gson().toJson(info))).setup()
        app.idle()
        return screen!!.get().supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** The texts that the chat shows, inputs aside. */
    private fun shown(chat: ChatFragment) = views(chat.requireView()).filter { it.isShown && it !is EditText }.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun sincereWordsAcceptedShowBothThrowsAndTheWinnersQuestionComesBackAnswered() {
        // Both accounts are registered once here because chatOf does not go through
        // CallTestSupport.
        listOf(man, woman).forEach { app.backend.accounts[it.phone] = it }
        tap(chatOf(man, woman), "真心话")
        // The invitation is the first chat stored on the backend.
        app.settle { app.backend.chats.size == 1 }
        val hers = chatOf(woman, man)
        app.settle { "接受" in shown(hers) }
        assertTrue("TA向你发来【猜拳真心话】邀请" in shown(hers))
        tap(hers, "接受")
        app.settle { shown(hers).any { it.startsWith("小美：") } }
        // The throws are the lines that start with either nickname followed by '：'.
        val throws = shown(hers).filter { it.startsWith("小美：") || it.startsWith("阿强：") }
        // The side whose chat shows 选择真心话 won the round.
        val sheWon = "选择真心话" in shown(hers)
        val his = chatOf(man, woman)
        app.settle { throws.all { it in shown(his) } }
        assertEquals(2, throws.size)
        // His chat shows the same two throws in the same order.
        assertEquals(throws, shown(his).filter { it in throws })
        // One side won: his button shows where hers does not.
        assertEquals(!sheWon, "选择真心话" in shown(his))
        val (won, lost) = if (sheWon) woman to man else man to woman
        // His chat is still open if he won; otherwise hers is reopened.
        val winner = if (sheWon) chatOf(woman, man) else his
        app.settle { "选择真心话" in shown(winner) }
        tap(winner, "选择真心话")
        app.settle { winner.parentFragmentManager.findFragmentByTag("WinTureWordDialog") != null }
        choose((winner.parentFragmentManager.findFragmentByTag("WinTureWordDialog") as DialogFragment).requireView(), "你最喜欢的季节是什么？")
        // Choosing a question brings the backend's chat count to three.
        app.settle { app.backend.chats.size == 3 }
        // The other side gets the question with an input; the answer shows to both with its question.
        val loser = chatOf(lost, won)
        app.settle { "回答" in shown(loser) }
        assertTrue("你最喜欢的季节是什么？" in shown(loser))
        // The answer goes into the etAnswer field of the loser's question card.
        views(loser.requireView()).filterIsInstance<EditText>().single { it.id == R.id.etAnswer }.setText("秋天")
        tap(loser, "回答")
        app.settle { "秋天" in shown(loser) }
        // After answering, the question shows twice on the loser's side.
        assertEquals(2, shown(loser).count { it == "你最喜欢的季节是什么？" })
        val again = chatOf(won, lost)
        app.settle { "秋天" in shown(again) }
        // The winner's chat shows the answered question the same way.
        assertEquals(2, shown(again).count { it == "你最喜欢的季节是什么？" })
    }

    @Test
    fun dataCardShowsHerInfoAndOpensHerProfile() {
        woman.profession = "教师"
        woman.realPerson = "Y"
        val chat = openChat()
        // His data card shows her age line with the profession and the 真人认证 badge, set by
        // realPerson "Y".
        app.settle { shows(chat, "岁 | 教师") && shows(chat, "真人认证") }
        assertTrue(shows(chat, "岁 | 教师"))
        assertTrue(shows(chat, "真人认证"))
        // No 实名认证 badge is shown for her.
        assertFalse(shows(chat, "实名认证"))
        tapRow(chat, "岁 | 教师")
        // Takes the last activity started, after the tap on the card.
        val page = generateSequence { shadowOf(context).nextStartedActivity }.last()
        assertEquals(UserMainActivity::class.java.name, page.component?.className)
        assertEquals(woman.userId, page.getStringExtra("userId"))
    }

    @Test
    fun quickReplyTapSendsIt() {
        val chat = openChat()
        // Waits for the quick reply row to appear; tapping it sends its text as a plain word
        // message.
        app.settle { shows(chat, "在干嘛呢？") }
        tapRow(chat, "在干嘛呢？")
        app.settle { received().isNotEmpty() }
        assertEquals(listOf("word" to "在干嘛呢？"), received())
        assertEquals(listOf("word" to "在干嘛呢？"), app.backend.chats.map { it.type to it.content })
    }
}
