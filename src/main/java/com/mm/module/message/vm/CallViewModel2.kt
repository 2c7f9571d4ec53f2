/*
 * The state of the call that CallService runs, which outlives the call screen (the floating
 * window keeps the call while the screen is closed). setRoomInfo starts the call: the RTC engine
 * is set up, the caller enters the RTC room at once and waits, the callee waits for the answer.
 * The server's IM signals (MsgCommandEvent) tell the caller that the call was answered, refused or
 * ended, and a forced logout (CallFloatHangupEvent) hangs it up; the RTC room tells each side that
 * the other has entered (connected) or left. The screen's switches (camera, mic, speaker, front
 * camera) are LiveData the call screen flips; the call duration, the room's chat messages and the
 * peer's camera come back the same way. Every end goes through endCall: the room is left, the
 * service closes with its screen, and a connected call may be rated.
 */
package com.mm.module.message.vm

import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.ThreadDispatcher
import com.mm.common.data.event.CallFloatHangupEvent
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.event.RoomMessageEvent
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.RoomInfo
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import com.mm.module.message.dialog.VideoCommentDialog
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.model.VideoCommentBean
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.view.CallActivity
import com.tencent.rtmp.ui.TXCloudVideoView
import floatwindow.FloatWindowManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import toast.ToastUtil
import java.util.concurrent.TimeUnit

class CallViewModel2 : BaseViewModel() {

    var roomInfo: RoomInfo? = null
        private set

    private var connected = false
    private var ended = false
    private var floatShowing = false
    private var answerChecking = false
    private var faceCheckActive = false
    private var connectedAt = 0L
    private var remoteUserId = ""
    private var bigView: TXCloudVideoView? = null
    private var smallView: TXCloudVideoView? = null
    private val disposables = CompositeDisposable()
    private var durationTimer: Disposable? = null

    /** True once the permissions are granted and the local preview may start. */
    val previewReadyData = MutableLiveData(false)

    /** Whether the call may start on this side (its preview is ready): the answer button asks first. */
    val callStartedData get() = previewReadyData

    val cameraOpenData = MutableLiveData(true)
    val micOpenData = MutableLiveData(true)
    val speakerOnData = MutableLiveData(true)
    val frontCameraData = MutableLiveData(true)
    val remoteCameraData = MutableLiveData(true)
    val cameraCooldownData = MutableLiveData<Int>()

    /** Seconds the payer's coins still cover, told by the server's low-balance signals. */
    val remainingSecondsData = MutableLiveData<Long>()

    /** The switches under the names the call room reads them by. */
    val cameraOnData get() = cameraOpenData
    val screenShowData get() = micOpenData
    val videoEnabledData get() = frontCameraData

    /** The call was answered (either side). */
    val answerStatusData = MutableLiveData<Boolean>()

    /** Both sides are in the room. */
    val callReadyData = MutableLiveData<Boolean>()

    /** Milliseconds since the call connected, once a second. */
    val callDurationData = MutableLiveData<Long>()

    val chatSettingData = MutableLiveData<ChatSettingBean>()

    /** The room's chat: every message, and each new one. */
    val chatMessages = ArrayList<IMMessage>()
    val chatMessageData = MutableLiveData<IMMessage>()
    val imMessageData get() = chatMessageData

    @get:JvmName("connectedValue")
    val isConnected: Boolean get() = connected

    fun isConnected(): Boolean = connected

    @JvmName("previewReadyDataOf")
    fun getPreviewReadyData() = previewReadyData

    @JvmName("chatSettingDataOf")
    fun getChatSettingData() = chatSettingData

    fun getCallInfo(): CallResultBean = roomInfo?.callResult ?: CallResultBean()

    fun isFloatShowing(): Boolean = floatShowing

    private fun callId() = getCallInfo().match_call_id.toString()

    /**
     * Starts the call of the room on its first hand-over; a screen that comes back (from the
     * floating window) hands the same room again and changes nothing.
     */
    fun setRoomInfo(info: RoomInfo) {
        if (roomInfo != null) return onScreenBack()
        roomInfo = info
        PreferenceUtil.putBoolean("enter_mic_ing", false)
        speakerOnData.value = info.rtcType == CallVm.videoRtcType
        RtcCallHelper.getInstance().init(info.rtcType)
        RtcCallHelper.getInstance().setEventCallback {
            remoteUserEnterRoom = { userId -> onRemoteEnter(userId) }
            remoteUserExitRoom = { _, _ -> if (!ended) endCall("对方已挂断", connected) }
            cameraStateUpdate = { _, available -> remoteCameraData.value = available }
            kickout = { endCall("通话已结束", false) }
        }
        observeSwitches()
        disposables.add(EventBus.getDefault().toObservable(MsgCommandEvent::class.java)
            .filter { it.match_call_id == callId() }
            .subscribe { onSignal(it) })
        disposables.add(EventBus.getDefault().toObservable(CallFloatHangupEvent::class.java).subscribe { hangUpBeforeLogout() })
        disposables.add(EventBus.getDefault().toObservable(RoomMessageEvent::class.java).subscribe { event ->
            chatMessages.add(event.imMessage)
            chatMessageData.value = event.imMessage
        })
        if (info.isSender) RtcCallHelper.getInstance().enterRoom(info)
        LTLogUtil.callI("CallViewModel2 --> room callId=${info.callId} sender=${info.isSender} type=${info.rtcType}")
    }

    /** The call screen's switches reach the RTC engine; the camera and mic also through CallViewModel. */
    private fun observeSwitches() {
        val owner = getLifecycleOwner() ?: return
        previewReadyData.observe(owner) { ready ->
            if (ready == true) {
                if (roomInfo?.rtcType == CallVm.videoRtcType) RtcCallHelper.getInstance().startLocalPreview(bigView)
                else RtcCallHelper.getInstance().startLocalPreview(null, false)
            }
        }
        frontCameraData.observe(owner) { RtcCallHelper.getInstance().useFrontCamera(it == true) }
    }

    /** The server's call signals for this call. */
    private fun onSignal(event: MsgCommandEvent) {
        LTLogUtil.callI("CallViewModel2 --> signal ${event.type} callId=${event.match_call_id}")
        when (event.type) {
            "call_answer" -> {
                answerStatusData.value = true
                if (roomInfo?.enterType != "mic_enter_simulation_call") hangUp2()
            }
            "matching_decline" -> endCall("对方已拒绝", false)
            "matching_hangup", "call_kill", "call_push_message" -> if (!ended) endCall("通话已结束", connected)
            "balance_Lack_tow_min" -> remainingSecondsData.value = 120L
            "balance_Lack_one_min" -> remainingSecondsData.value = 60L
        }
    }

    private fun onRemoteEnter(userId: String) {
        if (connected) return
        connected = true
        remoteUserId = userId
        connectedAt = System.currentTimeMillis()
        smallView?.let { RtcCallHelper.getInstance().startRemoteView(userId, it) }
        callReadyData.value = true
        callDurationData.value = 0L
        durationTimer = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            callDurationData.postValue(System.currentTimeMillis() - connectedAt)
        }
    }

    /** The render views of the video screen: the own camera in the big one, the peer in the small one. */
    fun bindVideoViews(big: TXCloudVideoView, small: TXCloudVideoView) {
        bigView = big
        smallView = small
        if (previewReadyData.value == true) RtcCallHelper.getInstance().startLocalPreview(big)
        if (connected) RtcCallHelper.getInstance().startRemoteView(remoteUserId, small)
    }

    fun getSelfVideoView(): TXCloudVideoView? = bigView

    /** Shows or hides the own camera's view (the camera was turned off). */
    fun setAutoAnswer(shown: Boolean) {
        bigView?.visibility = if (shown) 0 else 4
    }

    fun setAnswerChecking(checking: Boolean) {
        answerChecking = checking
    }

    fun setFaceCheckActive(active: Boolean) {
        faceCheckActive = active
    }

    /** The man answers: the server checks his coins first; short of them, the recharge opens. */
    fun checkAnswer() {
        if (answerChecking) return
        answerChecking = true
        ThreadDispatcher.maleCallCheck(callId()).subscribe({
            answerChecking = false
            toggleMute()
        }, { error ->
            answerChecking = false
            if (error is ServerException && error.code == 403) {
                RouterUtil.load(IUserProvider::class.java)?.showRechargeDialog(0, false, true)
            }
            ToastUtil.show(error.message)
        })
    }

    /** Answers the call and enters the room. */
    fun toggleMute() {
        ThreadDispatcher.answerCall(callId()).subscribe({
            answerStatusData.value = true
            roomInfo?.let { RtcCallHelper.getInstance().enterRoom(it) }
        }, { error ->
            ToastUtil.show(error.message)
            endCall(null, false)
        })
    }

    /** The answered caller starts the call on the server (its billing). */
    fun hangUp2() {
        ThreadDispatcher.startCall(callId()).subscribe({}, { LTLogUtil.callE("startCall --> ERROR ${it.message}") })
    }

    /** The caller gives up before the answer. */
    fun hangUpCall() = request(ThreadDispatcher.cancelCall(callId()), false)

    /** The callee refuses. */
    fun refuseCall() = request(ThreadDispatcher.refuseCall(callId()), false)

    /** Either side ends the call. */
    fun hangUpAnsweredCall() = request(ThreadDispatcher.hangUpCall(callId()), connected)

    /** A forced logout (kicked offline, banned) hangs up first, as the screen's buttons do, with no rating. */
    private fun hangUpBeforeLogout() = when {
        answerStatusData.value == true -> request(ThreadDispatcher.hangUpCall(callId()), false)
        roomInfo?.isSender == true -> hangUpCall()
        else -> refuseCall()
    }

    private fun request(request: Observable<*>, rate: Boolean) {
        request.subscribe({ endCall(null, rate) }, { error ->
            LTLogUtil.callE("hangUp --> ERROR ${error.message}")
            endCall(null, rate)
        })
    }

    /** Minimises the call to the floating window (video and voice alike). */
    fun showVideoFloat() = showFloat()

    fun showVoiceFloat() = showFloat()

    private fun showFloat() {
        val info = roomInfo ?: return
        val context = AppContext.getContext()
        val view = TextView(context).apply {
            text = "通话中"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundResource(MessageDrawables.ic_call_float)
            setOnClickListener { backToScreen(info) }
        }
        getAppVM()?.roomInfoData?.value = info
        floatShowing = FloatWindowManager.show(context, FloatWindowManager.CALL_FLOAT, view)
        if (floatShowing) ActivityHolder.findActivity(CallActivity::class.java.name)?.finish()
    }

    /** The floating window opens the call screen again, on the call in progress. */
    private fun backToScreen(info: RoomInfo) {
        RouterUtil.build("/module_message/call/activity")
            .withBoolean("fromFloat", true)
            .withBoolean("isSender", info.isSender)
            .withString("rtcType", info.rtcType)
            .withString("toUserId", info.toUserId)
            .withString("mic_enter_type", info.enterType)
            .withObject("callResult", info.callResult)
            .launch()
    }

    /** The screen came back from the floating window. */
    fun onScreenBack() {
        FloatWindowManager.dismiss(FloatWindowManager.CALL_FLOAT)
        floatShowing = false
    }

    /**
     * Ends the call on this side once: the room is left, the screen and the floating window close,
     * the service stops, and a connected call is offered for rating.
     */
    fun endCall(tip: String?, rate: Boolean) {
        if (ended) return
        ended = true
        tip?.let { ToastUtil.show(it) }
        durationTimer?.dispose()
        RtcCallHelper.getInstance().exitRoom()
        FloatWindowManager.dismiss(FloatWindowManager.CALL_FLOAT)
        floatShowing = false
        getAppVM()?.roomInfoData?.value = null
        ActivityHolder.findActivity(CallActivity::class.java.name)?.finish()
        if (rate && roomInfo?.rtcType == CallVm.videoRtcType) showRating(callId(), roomInfo?.toUserId ?: "")
        finish()
    }

    override fun unUnit() {
        super.unUnit()
        disposables.clear()
        durationTimer?.dispose()
    }

    companion object {
        /** Asks the server whether this side rates the call; if so the rating opens on the page below the call. */
        fun showRating(callId: String, userId: String) {
            ThreadDispatcher.callScoreLabels(callId).subscribe({ labels ->
                showRatingDialog(labels, callId.toIntOrNull() ?: 0, userId)
            }, { LTLogUtil.callI("callScoreLabel --> ${it.message}") })
        }

        private fun showRatingDialog(labels: VideoCommentBean, callId: Int, userId: String) {
            val activity = ActivityHolder.currentActivity() ?: return
            if (activity is CallActivity) {
                Handler(Looper.getMainLooper()).postDelayed({ showRatingDialog(labels, callId, userId) }, 100)
                return
            }
            VideoCommentDialog(activity, labels, callId, userId).show(activity.supportFragmentManager, "VideoCommentDialog")
        }
    }
}
