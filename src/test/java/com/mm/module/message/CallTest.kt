/*
 * Drives the call feature end to end under Robolectric. Each test logs one of two accounts into
 * the app through CallTestSupport and plays the other account through backend requests and the
 * peer's IM and RTC session. It then works the real call, room chat, records, rating and beauty
 * screens, and checks what the peer received, what the backend stored and what the screens show.
 * The private helpers build on each other: logIn, then manCalls opens the man's ringing call
 * screen, then connected has the woman answer and enter the room. The call field keeps the running
 * test's support object so that tearDown can close it.
 */
package com.mm.module.message

import android.app.Application
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.call.databinding.CallLayoutBinding
import app.call.databinding.DialogDatingVideoCommentBinding
import app.call.databinding.FragmentVoiceChatBinding
import com.mm.module.message.view.AudioCallFragment
import backend.StandInBackend
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.RouterUtil
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.dialog.VideoCommentDialog
import com.mm.module.message.view.BeautySetActivity
import com.mm.module.message.view.CallActivity
import com.mm.module.message.view.CallListActivity
import com.mm.module.message.view.CallRecordFragment
import com.mm.module.message.view.SimulationCallActivity
import com.mm.module.message.view.VideoChatFragment
import com.mm.module.message.vm.CallRecordViewModel
import com.mm.module.message.vm.CallVm
import com.mm.module.message.vm.SimulatedCallViewModel
import com.talroza.dks.AppTestRule
import floatwindow.FloatWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class CallTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * The man starts with 100 coins, which covers the 10-coin price that logIn sets.
     * aManWithoutCoinsCannotCall sets them to 0 before logging in. Gender 1 is saved as "male" by
     * CallTestSupport.login, and any other value as "female".
     */
    private val man = StandInBackend.Account("200001", "13900000001").apply { nickname = "阿强"; gender = 1; coins = 100 }
    private val woman = StandInBackend.Account("200002", "13900000002").apply { nickname = "小美"; gender = 2 }
    /**
     * Set by logIn, which every test reaches directly or through manCalls and connected, so
     * tearDown closes the session of the test that just ran.
     */
    private var call: CallTestSupport? = null
    private val context = RuntimeEnvironment.getApplication() as Application

    @After
    fun tearDown() {
        // Removes both IM listeners and leaves the RTC rooms. It also destroys the call service,
        // so none of them carry over into the next test.
        call?.close()
    }

    /**
     * Logs the app in as user with peer on the other side, then sets call_coin_price to 10. The
     * ringing screen quotes this price as 10金币/分钟.
     */
    private fun logIn(user: StandInBackend.Account, peer: StandInBackend.Account): CallTestSupport =
        CallTestSupport(app, user, peer).also { call = it; it.login(); app.backend.config["call_coin_price"] = 10 }

    /** The man calls the woman from a page of the app, as the chat screen does; his call screen opens. */
    private fun manCalls(): Pair<CallActivity, Int> {
        val call = logIn(man, woman)
        val host = Robolectric.buildActivity(CallListActivity::class.java).setup().get()
        // Starts the call the way the chat screen does, through the CallVm scoped to a live
        // activity. lifecycleOwner is set before startVideoCall runs.
        ViewModelProvider(host)[CallVm::class.java].apply { lifecycleOwner = host }.startVideoCall(woman.userId)
        // Waits until the app has asked for CallActivity, so that openStartedCallScreen below
        // finds that intent.
        app.settle { shadowOf(context).peekNextStartedActivity()?.component?.className == CallActivity::class.java.name }
        val screen = call.openStartedCallScreen()
        // The call id is read from the video_sender invitation that the peer received over IM.
        return screen to call.signal("video_sender")!!["match_call_id"].asInt
    }

    /** The woman answers and enters the room: both sides are connected. */
    private fun connected(): Pair<CallActivity, Int> {
        val (screen, callId) = manCalls()
        // The woman answers through the backend and then joins the RTC room under the call id. The
        // app counts as connected only after both steps.
        call!!.peerPost("call/Answer", "match_call_id" to callId)
        call!!.peerEnters(callId)
        app.settle { call!!.callService().getCallViewModel().isConnected() }
        return screen to callId
    }

    /**
     * The video call screen shows VideoChatFragment in MessageViewIds.container. Its binding is
     * cast to CallLayoutBinding to reach its views and view model.
     */
    private fun layout(screen: CallActivity) =
        (screen.supportFragmentManager.findFragmentById(MessageViewIds.container) as VideoChatFragment).getBinding() as CallLayoutBinding

    /**
     * The in-call room controls (message input, send, dice, hang up) live inside callMsgView, not
     * in the top-level layout.
     */
    private fun roomView(screen: CallActivity, id: Int): View = layout(screen).callMsgView.findViewById(id)

    @Test
    fun aCallPlacedByTheManRingsTheWomanAndConnectsWhenSheAnswers() {
        val (screen, callId) = manCalls()
        val invite = call!!.signal("video_sender")!!
        // The invitation names the man as sender_match_user.
        assertEquals(man.userId, invite["sender_match_user"].asJsonObject["user_id"].asString)
        val vm = layout(screen).viewModel!!
        // Waits for the ringing state, whose left text is 取消.
        app.settle { vm.leftText.value == "取消" }
        assertEquals("取消", layout(screen).liveTitleText.text.toString())
        // The price of 10 coins per minute comes from logIn.
        assertTrue(vm.centerText.value.toString().contains("接通后将消耗10金币/分钟"))

        call!!.peerPost("call/Answer", "match_call_id" to callId)
        call!!.peerEnters(callId)
        val state = call!!.callService().getCallViewModel()
        app.settle { state.isConnected() }
        assertTrue(state.isConnected())
        assertEquals(true, state.answerStatusData.value)
        // The peer's RTC listener recorded the man entering the room.
        assertTrue(call!!.peerRoom.contains("enter ${man.userId}"))
        // 0 is View.VISIBLE: the gift button shows once the call is connected.
        assertEquals(0, vm.giftButtonVisibility.value)
    }

    @Test
    fun hangingUpEndsTheCallOnBothSides() {
        val (screen, callId) = connected()
        roomView(screen, R.id.iv_call_room_hangup).performClick()
        // Hanging up ends the call when CallService stops itself.
        app.settle { call!!.serviceStopped() }
        assertTrue(call!!.serviceStopped())
        assertTrue(screen.isFinishing)
        // The peer is told through a call_push_message signal, which carries the call id as a
        // string.
        assertEquals(callId.toString(), call!!.signal("call_push_message")!!["match_call_id"].asString)
        // Leaving the RTC room may be reported after the service stops, so the test waits for it
        // separately.
        app.settle { call!!.peerRoom.contains("leave ${man.userId}") }
        assertTrue(call!!.peerRoom.contains("leave ${man.userId}"))
    }

    @Test
    fun aCallThatRingsWhileHerAppIsInTheBackgroundOpensWhenItComesBackUnlessHeCancelledIt() {
        val call = logIn(woman, man)
        val page = Robolectric.buildActivity(CallListActivity::class.java).setup()
        // Drops the app's IM connection from the message provider before the page goes to the
        // background.
        RouterUtil.load(IMessageProvider::class.java)!!.disconnect()
        // Clears earlier starts, so the null check below sees only what happens in this scenario.
        shadowOf(context).clearNextStartedActivities()
        page.pause().stop()
        // The peer places a call while the page is stopped, then hangs it up before the page
        // resumes. A call cancelled this way must not open a screen on return.
        val cancelled = call.peerPost("call/videoCall", "to_user_id" to woman.userId)["data"].asJsonObject["list"].asJsonObject
        app.idle()
        call.peerPost("call/Hangup", "match_call_id" to cancelled["match_call_id"].asInt)
        app.idle()
        page.restart().resume()
        app.idle()
        assertNull(shadowOf(context).peekNextStartedActivity())

        page.pause().stop()
        // The second call is left ringing, so resuming the page has to open its call screen.
        val ringing = call.peerPost("call/videoCall", "to_user_id" to woman.userId)["data"].asJsonObject["list"].asJsonObject
        app.idle()
        page.restart().resume()
        app.settle { shadowOf(context).peekNextStartedActivity() != null }
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(CallActivity::class.java.name, opened.component!!.className)
        assertEquals("mic_enter_private", opened.getStringExtra("mic_enter_type"))
        assertEquals(CallVm.videoRtcType(), opened.getStringExtra("rtcType"))
        assertEquals(man.userId, opened.getStringExtra("toUserId"))
        // The callResult extra carries the call's JSON, and its match_call_id matches the ringing
        // call, not the cancelled one.
        assertEquals(ringing["match_call_id"].asInt, JsonParser.parseString(opened.getStringExtra("callResult")).asJsonObject["match_call_id"].asInt)
    }

    @Test
    fun aForcedLogoutDuringACallEndsItOnBothSidesAndAtTheBackend() {
        val (screen, callId) = connected()
        RouterUtil.load(IMessageProvider::class.java)!!.disconnect()
        // the server bans him: its IM signal forbid_user
        backend.CallRoutes.push(man.userId, "forbid_user", emptyMap<String, Any>())
        app.settle { call!!.serviceStopped() && call!!.peerRoom.contains("leave ${man.userId}") }
        assertTrue(call!!.serviceStopped())
        assertTrue(screen.isFinishing)
        assertTrue(call!!.peerRoom.contains("leave ${man.userId}"))
        // The peer asks the backend for its call records. Exactly one record must exist, and it
        // belongs to this call.
        val record = call!!.peerPost("call/callList")["data"].asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals(callId, record["user_call_dialog_id"].asInt)
        // 未接通 is the text records show for a call that never connected (see
        // theCallRecordsListThePastCallsAndCallBack), so a connected call must show something
        // else.
        assertTrue(record["call_duration"].asString != "未接通")
    }

    @Test
    fun theWomanAnswersAnIncomingVoiceCall() {
        val call = logIn(woman, man)
        // The man (the peer here) places a voice call to the woman, and its reply carries the call
        // that the invitation intent needs.
        val placed = call.peerPost("call/voiceCall", "to_user_id" to woman.userId)["data"].asJsonObject["list"].asJsonObject
        val callId = placed["match_call_id"].asInt
        // the screen the IM invitation opens
        val incoming = android.content.Intent(context, CallActivity::class.java)
            .putExtra("mic_enter_type", "mic_enter_private").putExtra("rtcType", CallVm.voiceRtcType())
            .putExtra("toUserId", man.userId).putExtra("callResult", placed.toString())
        // Opens the screen with the hand-built intent. The call service is created and bound here
        // if this is the first screen.
        val screen = call.openCallScreen(incoming)
        val buttons = (screen.supportFragmentManager.findFragmentById(MessageViewIds.container) as AudioCallFragment).getBinding() as FragmentVoiceChatBinding
        // Waits until the incoming state shows 接听 on the right button.
        app.settle { buttons.rightButton.text.toString() == "接听" }
        assertEquals("拒绝", buttons.leftButton.text.toString())
        // The peer is in the room before she answers, so the connection can complete right after
        // the tap.
        call.peerEnters(callId)
        buttons.rightButton.performClick()
        app.settle { call.callService().getCallViewModel().isConnected() }
        // Answering sends the peer a call_answer signal.
        assertNotNull(call.signal("call_answer"))
        assertTrue(call.callService().getCallViewModel().isConnected())
        // Once connected, the middle button becomes 挂断.
        assertEquals("挂断", buttons.middleButton.text.toString())
    }

    @Test
    fun refusingAnIncomingCallTellsTheCaller() {
        val call = logIn(woman, man)
        val placed = call.peerPost("call/videoCall", "to_user_id" to woman.userId)["data"].asJsonObject["list"].asJsonObject
        val incoming = android.content.Intent(context, CallActivity::class.java)
            .putExtra("rtcType", CallVm.videoRtcType()).putExtra("toUserId", man.userId).putExtra("callResult", placed.toString())
        val screen = call.openCallScreen(incoming)
        // On an incoming video call the title text serves as the refuse control, labelled 拒绝.
        app.settle { layout(screen).liveTitleText.text.toString() == "拒绝" }
        layout(screen).liveTitleText.performClick()
        app.settle { call.signal("matching_decline") != null && screen.isFinishing }
        // The matching_decline signal names the woman as the one who hung up.
        assertEquals(woman.userId, call.signal("matching_decline")!!["hangup_user_id"].asString)
        assertTrue(screen.isFinishing)
        app.settle { call.serviceStopped() }
        assertTrue(call.serviceStopped())
    }

    @Test
    fun aManWithoutCoinsCannotCall() {
        // Set before logIn, since login registers this same account object with the backend.
        man.coins = 0
        val call = logIn(man, woman)
        val host = Robolectric.buildActivity(CallListActivity::class.java).setup().get()
        ViewModelProvider(host)[CallVm::class.java].apply { lifecycleOwner = host }.startVoiceCall(woman.userId)
        app.settle { ShadowToast.getTextOfLatestToast() != null }
        // The call is refused with a toast before any signal goes out.
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast())
        assertEquals(null, call.signal("voice_sender"))
    }

    @Test
    fun theCallRoomSendsTextAndDiceToThePeer() {
        val (screen, _) = connected()
        val layout = layout(screen)
        (roomView(screen, R.id.etCallRoomMsg) as TextView).text = "你好"
        roomView(screen, R.id.iv_call_room_send).performClick()
        app.settle { call!!.signal("room_chat") != null }
        assertEquals("你好", call!!.signal("room_chat")!!["content"].asString)
        roomView(screen, R.id.iv_call_room_roll).performClick()
        // Waits for the second room_chat signal, which is the dice roll.
        app.settle { call!!.peerSignals.count { it.first == "room_chat" } == 2 }
        // The latest room_chat carries the dice value, which must lie in 1..6.
        assertTrue(call!!.signal("room_chat")!!["roomDice"].asInt in 1..6)
        val list = layout.callMsgView.binding!!.rvCallRoomMsg
        // The room's message list shows both the text and the dice.
        app.settle { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun theCallGoesToTheFloatingWindowAndComesBack() {
        val (screen, _) = connected()
        // Grants the overlay permission before the tap on the float button.
        ShadowSettings.setCanDrawOverlays(true)
        layout(screen).ivFloatWindow.performClick()
        app.idle()
        assertTrue(FloatWindowManager.isShowing("VIDEO_CALL_FLOAT"))
        assertTrue(screen.isFinishing)
        // The call moves to the floating window: the screen finishes but the service keeps
        // running.
        assertFalse(call!!.serviceStopped())
        // Destroys the finished screen as the system would, so the float window is the only thing
        // left showing the call.
        call!!.destroyScreen()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java))
        // The last view added to the window manager is taken to be the floating window and tapped
        // to return.
        wm.views.last().performClick()
        app.idle()
        val back = call!!.openStartedCallScreen()
        assertTrue(back.fromFloat)
        assertFalse(FloatWindowManager.isShowing("VIDEO_CALL_FLOAT"))
        assertTrue(call!!.callService().getCallViewModel().isConnected())
    }

    @Test
    fun theManRatesTheVideoCallHeEnded() {
        // Two labels for high scores and one for low scores. A 5-star rating shows the high list,
        // whose first entry is checked below.
        app.backend.config["call_score_labels_high"] = listOf("声音好听", "很有趣")
        app.backend.config["call_score_labels_low"] = listOf("没有回应")
        val (screen, callId) = connected()
        roomView(screen, R.id.iv_call_room_hangup).performClick()
        app.settle { screen.isFinishing }
        call!!.destroyScreen()
        // The rating waits (100 ms at a time) until the call screen is gone: let the clock run.
        app.settle {
            // Each check advances the main looper by 100 ms, matching the dialog's polling step.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            com.mm.lib.common.ActivityHolder.currentActivity()?.supportFragmentManager?.findFragmentByTag("VideoCommentDialog") != null
        }
        val dialog = com.mm.lib.common.ActivityHolder.currentActivity()!!.supportFragmentManager.findFragmentByTag("VideoCommentDialog") as VideoCommentDialog
        val binding = dialog.binding as DialogDatingVideoCommentBinding
        // Setting 5 stars picks the high-score labels.
        binding.ratingBar.rating = 5f
        app.idle()
        val labels = binding.root.findViewById<RecyclerView>(R.id.rv_video_comment_content)
        // A RecyclerView creates no view holders until it is measured and laid out, so it is given
        // a 1080-wide frame first.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        labels.layout(0, 0, 1080, 400)
        assertEquals("声音好听", (labels.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        labels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        binding.root.findViewById<View>(R.id.tv_video_comment).performClick()
        app.settle { app.backend.callScores.isNotEmpty() }
        // The stored score carries the call id, the man, score 5 and label id 1 for the first
        // label (position 0).
        assertEquals(mapOf("match_call_id" to callId.toString(), "user_id" to man.userId, "score" to "5", "label_ids" to "1"), app.backend.callScores.single())
    }

    @Test
    fun theCallRecordsListThePastCallsAndCallBack() {
        val call = logIn(man, woman)
        // The woman (peer) calls the man and then hangs up, which leaves one unanswered video call
        // in his records.
        val placed = call.peerPost("call/videoCall", "to_user_id" to man.userId)["data"].asJsonObject["list"].asJsonObject
        call.peerPost("call/Hangup", "match_call_id" to placed["match_call_id"].asInt)
        val page = Robolectric.buildActivity(CallListActivity::class.java).setup().get()
        app.idle()
        val records = page.supportFragmentManager.findFragmentByTag("CallListFragment") as CallRecordFragment
        val vm = records.viewModel as CallRecordViewModel
        app.settle { vm.recordList.isNotEmpty() }
        assertEquals("小美", vm.recordList.single().nickname)
        assertEquals("视频通话 未接通", vm.recordList.single().callText)
        // Tapping a record calls the other side back.
        vm.recordList.single().clickCommand.execute()
        // A new video_sender signal with a different call id shows that a fresh call was placed.
        app.settle { call.signal("video_sender") != null && call.signal("video_sender")!!["match_call_id"].asInt != placed["match_call_id"].asInt }
        assertEquals(man.userId, call.signal("video_sender")!!["sender_match_user"].asJsonObject["user_id"].asString)
    }

    @Test
    fun aCancelledAccountsRecordIsDeletedOnConfirmation() {
        val call = logIn(man, woman)
        val placed = call.peerPost("call/voiceCall", "to_user_id" to man.userId)["data"].asJsonObject["list"].asJsonObject
        call.peerPost("call/Hangup", "match_call_id" to placed["match_call_id"].asInt)
        // Her account is marked cancelled after the call, so the record now belongs to a cancelled
        // account.
        woman.cancelled = true
        val page = Robolectric.buildActivity(CallListActivity::class.java).setup().get()
        app.idle()
        val vm = (page.supportFragmentManager.findFragmentByTag("CallListFragment") as CallRecordFragment).viewModel as CallRecordViewModel
        app.settle { vm.recordList.isNotEmpty() }
        // Tapping such a record opens a confirmation dialog instead of calling.
        vm.recordList.single().clickCommand.execute()
        app.idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Confirming removes the record from the list and sends call/deleteUserCall to the
        // backend.
        dialog.findViewById<TextView>(com.mm.lib.common.IdRes.tvConfirm).performClick()
        app.settle { vm.recordList.isEmpty() }
        assertTrue(vm.recordList.isEmpty())
        assertTrue(app.backend.received.contains("call/deleteUserCall"))
    }

    @Test
    fun theSimulatedCallCallsTheWomanAndOpensTheCallWhenSheAnswers() {
        val call = logIn(man, woman)
        // The simulated call screen reads its caller from the callUserInfo extra as JSON.
        // guide_content becomes guideText.
        val info = CallFemaleInfoBean().apply { female_info.user_id = woman.userId; female_info.guide_content = "来聊聊吧"; scene = "album" }
        val intent = android.content.Intent(context, SimulationCallActivity::class.java).putExtra("callUserInfo", Gson().toJson(info))
        val screen = Robolectric.buildActivity(SimulationCallActivity::class.java, intent).setup().get()
        val vm = screen.vm as SimulatedCallViewModel
        assertEquals("来聊聊吧", vm.guideText.value)
        // Answering the simulated call places a real video call to the woman.
        vm.answerCommand.execute()
        app.settle { call.signal("video_sender") != null }
        val callId = call.signal("video_sender")!!["match_call_id"].asInt
        // The connecting view shows while the real call rings.
        app.settle { vm.connectingVisible.value == View.VISIBLE }
        call.peerPost("call/Answer", "match_call_id" to callId)
        // Once she answers, the simulated screen finishes and starts CallActivity as the sender,
        // with mic_enter_simulation_call.
        app.settle { screen.isFinishing }
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(CallActivity::class.java.name, opened.component!!.className)
        assertEquals("mic_enter_simulation_call", opened.getStringExtra("mic_enter_type"))
        assertTrue(opened.getBooleanExtra("isSender", false))
    }

    @Test
    fun theBeautySettingsAreKeptWhenThePageGoesAway() {
        logIn(woman, man)
        // Clears any saved value, so a non-empty value after pause must have been written by the
        // page.
        PreferenceUtil.remove("faceBeautyData")
        val controller = Robolectric.buildActivity(BeautySetActivity::class.java).setup()
        app.idle()
        // Pausing the page is what saves the beauty settings.
        controller.pause()
        assertTrue(PreferenceUtil.getString("faceBeautyData", "").isNotEmpty())
    }
}
