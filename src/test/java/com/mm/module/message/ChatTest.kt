package com.mm.module.message

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.mm.feature.pay.dialog.ComboRechargeDialog
import java.io.File
import com.google.gson.Gson
import com.mm.common.data.model.UserInfo
import com.mm.module.message.view.ChatActivity
import com.mm.module.message.view.ChatFragment
import com.mm.module.message.vm.ChatViewModel
import com.talroza.dks.AppTestRule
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

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val app = AppTestRule()

    private val man = StandInBackend.Account("300001", "13900000011").apply { nickname = "阿强"; gender = 1; coins = 100; registered = true }
    private val woman = StandInBackend.Account("300002", "13900000012").apply { nickname = "小美"; gender = 2; registered = true }
    private var users: CallTestSupport? = null
    private val context = RuntimeEnvironment.getApplication() as Application

    @After
    fun tearDown() {
        users?.close()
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
        return screen.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun tap(fragment: ChatFragment, text: String) {
        views(fragment.requireView()).first { (it as? TextView)?.text?.toString() == text }.performClick()
        app.idle()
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
        assertFalse("message/check" in app.backend.received)
        assertEquals("", (chat.getBinding() as FragmentChatBinding).etInput.text.toString())
    }

    @Test
    fun imageAndDiceSent() {
        val chat = openChat()
        // the picker takes an open within 600 ms of the clock's start for a double tap
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000)
        tap(chat, "图片")
        val file = File(context.cacheDir, "sea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/jpeg")))
        app.settle { received().isNotEmpty() }
        tap(chat, "骰子")
        app.settle { received().size == 2 }
        assertEquals(listOf("image", "dice"), received().map { it.first })
        assertEquals(listOf("image", "dice"), app.backend.chats.map { it.type })
    }

    @Test
    fun tooFewCoinsOpensTheRecharge() {
        app.backend.config["chat_coin_price"] = 50
        man.coins = 10
        val chat = openChat()
        type(chat, "在吗")
        tap(chat, "发送")
        app.settle { chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") != null }
        assertTrue(chat.parentFragmentManager.findFragmentByTag("ComboRechargeDialog") is ComboRechargeDialog)
        assertTrue(received().isEmpty())
        assertEquals(10, man.coins)
    }

    @Test
    fun voiceKeySwitchesTheInputOnceTheMicrophoneIsAllowed() {
        val vm = openChat().viewModel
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
            mapOf("tip_text_close" to System.currentTimeMillis() / 1000 + 3600, "text_gift_list" to listOf(mapOf("gift_id" to 7, "gift_name" to "玫瑰")))
        }
        val vm = openChat().viewModel
        app.settle { vm.heartFeltGiftVisibility.value == View.VISIBLE }
        assertEquals(listOf("玫瑰"), vm.pendingGiftList?.map { it.gift_name })
    }
}
