/*
 * Drives the call screen for voice and video calls by turning call state into LiveData that the
 * layout binds to: button labels, icons, prompt text and visibility codes 0, 4 and 8, which are
 * the Android View codes VISIBLE, INVISIBLE and GONE. The parent ChatCallViewModel supplies the
 * peer, the chat settings and the call result. A CallViewModel2 reached through it holds the
 * shared camera, mic, speaker and countdown LiveData. Button commands flip those LiveData, and the
 * observers set up in bindLifecycle copy each new value into local flags and the RTC engine. So
 * bindLifecycle must run before the buttons are used. Three Rx timers handle the gift-entry
 * deadline, collapsing idle controls and the camera cooldown, and unUnit disposes all of them.
 */
package com.mm.module.message.vm

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import calls.CallFlags
import com.mm.common.data.event.RxCommonEvent
import com.mm.common.data.model.HeartFeltGift
import com.mm.common.data.model.HeartFeltPendingGift
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IGiftProvider
import com.mm.common.data.provider.IRechargeProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.RxSubscriptions as DisposableManager
import com.mm.lib.base.download.EventBus as RxEventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpanUtil
import com.mm.lib.base.utils.UserUtil as TimeUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel as ViewModelBase
import com.mm.module.message.R
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.utils.CallReportUtil
import config.ApiService
import app.settings.AppConfig as Constants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import toast.ToastUtil
import java.util.concurrent.TimeUnit

/**
 * 通话页面视图模型
 */
class CallViewModel : ViewModelBase() {

    /**
     * Makes checkHeartFeltGift load pending gifts at most once for the life of this view model.
     */
    var heartGiftChecked = false

    /**
     * Set once a heartfelt gift is reported sent, and from then on makes hasGiftToSend return
     * false, so the gift entry cannot come back in this call.
     */
    var floatHidden = false

    /**
     * Repeating 5-second interval started by startAutoHangupTimer. It only collapses the controls
     * while autoHangupEnabled is true, and it is disposed before each restart and in unUnit.
     */
    var autoHangupTimer: Disposable? = null

    /**
     * True while the heartfelt-gift dialog is open or a push says a gift message was sent. While
     * true, updateGiftEntry keeps the banner hidden and loadPendingGift skips its refresh.
     */
    var heartGiftSent = false

    /**
     * Seconds left before the camera may be toggled again. handleLeftAction only shows the tip
     * while this is above 0, and the 1-second timer counts it down to 0.
     */
    var cameraCountdownSeconds = 0

    /**
     * 1-second interval that counts down cameraCountdownSeconds and hides the tip when it reaches
     * 0.
     */
    var cameraCountdownTimer: Disposable? = null

    /**
     * One-shot timer that clears the pending gift list when the tipVideoClose deadline passes. It
     * is disposed before every reschedule, so only one is ever pending.
     */
    var giftCountdownTimer: Disposable? = null

    /**
     * RxEventBus subscription for heartfelt-gift events. It is replaced on each
     * registerHeartGiftEvents call and removed in unUnit.
     */
    var eventSubscription: Disposable? = null

    /**
     * Pending video gifts from the last loadPendingGift response. It is set to null when the
     * deadline passes or a gift is sent, which also makes hasGiftToSend false.
     */
    var videoGiftList: List<HeartFeltPendingGift.Gift>? = null

    /**
     * Deadline of the gift entry in epoch seconds: callers multiply it by 1000 and compare with
     * System.currentTimeMillis(). While it is 0 the entry counts as expired.
     */
    var tipVideoClose: Long = 0

    /**
     * State codes accepted by updateCallState. The chatSetting observer picks one from
     * needsFaceCheck and isMale, and any other value leaves the UI unchanged.
     */
    val ACTION_CALL = 10000
    val ACTION_WAIT = 10001
    val ACTION_ANSWER = 10002
    val ACTION_REPLY = 10003

    /**
     * 余额不足提示文案
     */
    val balanceTipText = MutableLiveData("")

    /**
     * 余额不足提示显隐
     */
    val balanceTipVisibility = MutableLiveData(8)

    /**
     * Loaded by router and may be null, so openRecharge does nothing when no provider is
     * registered.
     */
    val rechargeProvider = RouterUtil.load(IRechargeProvider::class.java)

    /**
     * True after updateCallState shows the incoming-call layout (ANSWER or REPLY), and reset to
     * false by onCallConnected.
     */
    var answered = MutableLiveData(false)
    var micButtonVisibility = MutableLiveData(4)
    var speakerVisibility = MutableLiveData(4)
    val remindText = MutableLiveData<String?>("")
    val switchCameraVisibility = MutableLiveData(4)

    /**
     * 免费通话提示文案LiveData
     */
    val freeCallTip = MutableLiveData<String?>("")

    /**
     * 免费通话提示容器显隐LiveData
     */
    val freeCallTipVisibility = MutableLiveData(8)

    /**
     * 剩余免费次数文案LiveData
     */
    val robText = MutableLiveData("")

    /**
     * 免费通话入口显隐LiveData
     */
    val freeCallVisibility = MutableLiveData(8)

    /**
     * 剩余免费次数显隐LiveData
     */
    val robButtonVisibility = MutableLiveData(8)

    /**
     * 视频认证链接LiveData
     */
    val certificationUrl = MutableLiveData<String?>()

    /**
     * Peer profile fields, filled by the chatSetting observer in bindLifecycle each time the chat
     * settings change.
     */
    val photoWall = MutableLiveData<Any?>()
    val avatarUrl = MutableLiveData<String?>()
    val nicknameData = MutableLiveData<String?>()
    val birthdayText = MutableLiveData<String>()
    val genderData = MutableLiveData<Any?>()
    val profileExtraData = MutableLiveData<String>()
    val constellationData = MutableLiveData<String?>()
    val professionData = MutableLiveData<String?>()
    var giftButtonVisibility = MutableLiveData(4)
    var heartIconVisibility = MutableLiveData(8)
    var inviteVisibility = MutableLiveData(8)

    /**
     * 心动礼物入口显隐
     */
    var giftBannerVisibility = MutableLiveData(8)
    /**
     * The three bottom buttons (left, middle, right) are driven by their label LiveData. The click
     * handlers compare the current label text to decide what to do, so the label acts as the
     * button's state.
     */
    var answerButtonVisibility = MutableLiveData(0)
    var middleText = MutableLiveData("取消")
    var middleIcon = MutableLiveData<Drawable?>()
    var refuseVisibility = MutableLiveData(8)
    var leftText = MutableLiveData("拒绝")
    var leftIcon = MutableLiveData<Drawable?>()
    var answerVisibility = MutableLiveData(8)
    var rightText = MutableLiveData("接听")
    var rightIcon = MutableLiveData<Drawable?>()
    /**
     * Prompt in the middle of the screen. It is a CharSequence so updateCallState can set styled
     * SpanUtil text as well as plain strings.
     */
    var centerText = MutableLiveData<CharSequence?>()
    var topBarVisibility = MutableLiveData(8)
    var hangUpVisibilityB = MutableLiveData(8)
    var cameraTipVisibility = MutableLiveData(8)
    var micVisibility = MutableLiveData(8)
    var topHintVisibility = MutableLiveData(8)

    /**
     * 接通中展示
     */
    val connectingVisibility = MutableLiveData(8)

    /**
     * 接通后展示
     */
    val connectedVisibility = MutableLiveData(0)

    /**
     * Set to 1 by pressCommand and 0 by releaseCommand. onCallConnected runs releaseCommand so the
     * value starts at 0 after connecting.
     */
    var pressedState = MutableLiveData<Int>()

    var videoButtonVisibility = MutableLiveData(8)

    var inviteButtonVisibility = MutableLiveData(0)

    var remoteStatusVisibility = MutableLiveData(8)

    /**
     * 自己摄像头关闭时的提示显隐
     */
    var remoteVideoVisibility = MutableLiveData(8)

    /**
     * 对方摄像头关闭时的提示显隐
     */
    var remoteHintVisibility = MutableLiveData(8)

    /**
     * 自己摄像头状态文案
     */
    var selfStatusText = MutableLiveData("")

    /**
     * 对方摄像头状态文案
     */
    var remoteStatusText = MutableLiveData("")

    /**
     * Local copies of the CallViewModel2 camera, mic and speaker LiveData. The observers in
     * bindLifecycle write them, and the click handlers read them right after flipping the LiveData
     * to choose the new label.
     */
    var cameraOpen = true
    var micOpen = true
    var speakerOn = true
    /**
     * While true, the auto-hangup interval collapses the controls on its next tick. The gift and
     * profile commands and setCallConnected set it to false so the controls stay up.
     */
    var autoHangupEnabled = true
    var callStatus = 1

    /**
     * 摄像头倒计时文案
     */
    var cameraCountdownText = MutableLiveData("")

    /**
     * 摄像头倒计时提示显隐
     */
    var remoteCameraVisibility = MutableLiveData(8)

    var fromPage: String = ""

    /** The parent, under the name the video screen reads it by. */
    val chatCallViewModel get() = getChatVm()

    /** The incoming-call state under the name of the answer button's pulse. */
    val pulseEnabled get() = answered

    /** The free-call tip under the name the call timer hides it by once the free minute is over. */
    val faceCheckData get() = freeCallTipVisibility

    /** The peer's video, played while the call is not yet connected. */
    val playUrl get() = certificationUrl

    /** Each emission restarts the own camera's preview. */
    val floatWindowData = MutableLiveData<Boolean>()

    /** Which video window the call asks for: 1 puts the peer full screen. */
    val cameraState = MutableLiveData<Int>()

    /** Which window is full screen: 0 the own camera, 1 the peer. */
    var cameraTag = 0
        private set

    /** Hangs up an answered call that does not connect in time. */
    private var callTimeout: Disposable? = null

    fun setCameraTag(tag: Int) {
        cameraTag = tag
    }

    /** Whether the idle timer may collapse the controls. */
    fun setCountdownRunning(running: Boolean) {
        autoHangupEnabled = running
    }

    /** Both sides are in the room: the connected layout, with the peer full screen in a video call. */
    fun onCallReady() {
        callTimeout?.dispose()
        onCallConnected()
        if (callType == CallVm.videoType()) cameraState.value = 1
    }

    /** The call was answered: it must connect within 30 seconds, or it is hung up. */
    fun startCallTimeout() {
        callTimeout?.dispose()
        callTimeout = Observable.timer(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (callVm2()?.isConnected() != true) getChatVm()?.closeFloatWindow() }
    }

    /**
     * 当前通话类型
     */
    var callType: String = ""

    /**
     * Router-loaded provider, null-checked before use. It opens the peer profile and shows the
     * heartfelt-gift dialog.
     */
    var userProvider = RouterUtil.load(IUserProvider::class.java)

    val giftListLiveData = MutableLiveData<String>()

    /**************  底部按钮行为命令  **************/
    val toggleMicCommand: BindingCommand<Void> = BindingCommand { toggleMic() }

    val rechargeCommand: BindingCommand<Void> = BindingCommand { openRecharge() }

    val profileCommand: BindingCommand<Void> = BindingCommand { openProfile() }

    //提交反馈点击事件
    val submitCommand: BindingCommand<Void> = BindingCommand { submitFeedback() }

    /**
     * Stops the idle timer from collapsing the controls before opening the gift panel.
     */
    val giftCommand: BindingCommand<Void> = BindingCommand {
        autoHangupEnabled = false
        showGiftDialog()
    }

    /**
     * Opens the heartfelt-gift dialog with the default close time of -1.
     */
    val heartGiftCommand: BindingCommand<Void> = BindingCommand { sendHeartbeatCourtesy() }

    val pressCommand: BindingCommand<Void> = BindingCommand { pressedState.value = 1 }

    val releaseCommand: BindingCommand<Void> = BindingCommand { pressedState.value = 0 }

    /**
     * Only hides the cooldown tip. The countdown timer keeps running, and a tap on the camera
     * button during the countdown shows the tip again.
     */
    val closeCountdownCommand: BindingCommand<Void> = BindingCommand { remoteCameraVisibility.value = 8 }

    //左侧按钮点击事件
    val leftCommand: BindingCommand<Void> = BindingCommand { handleLeftAction() }

    //中间按钮点击事件
    var middleCommand: BindingCommand<Void> = BindingCommand { handleMiddleAction() }

    //右侧按钮点击事件
    val rightCommand: BindingCommand<Void> = BindingCommand { handleRightAction() }

    /**
     * Router-loaded gift provider. showGiftDialog does nothing when it is null.
     */
    var giftProvider = RouterUtil.load(IGiftProvider::class.java)

    /**
     * Opens the in-app web page route, passing the URL from ApiService as WEB_ENTER_URL.
     */
    val webCommand: BindingCommand<Void> = BindingCommand {
        RouterUtil.build("/module_user/webEvents/activity").withString("WEB_ENTER_URL", ApiService.getWebUrl()).launch()
    }

    /**
     * Casts the parent view model. The result is null when there is no parent, and the cast throws
     * when the parent is another type.
     */
    private fun getChatVm(): ChatCallViewModel? = getParentViewModel() as ChatCallViewModel?

    private fun callVm2(): CallViewModel2? {
        // Every lookup goes through the parent's callService, so each call returns null while that
        // service or its view model is absent.
        return getChatVm()?.callService?.getViewModel() as CallViewModel2?
    }

    /**
     * Dispatches the right button by its current label: answer ("接听"), camera switch, camera
     * on/off, or speaker ("免提" / "取消免提"). Any other label, such as the empty label set for voice
     * calls while waiting, falls through and does nothing.
     */
    private fun handleRightAction() {
        if (rightText.value == "接听") {
            // If callStartedData is exactly false, it only raises secondarySettings on the parent
            // and stops. A null value does not stop here.
            if (callVm2()?.callStartedData?.value == false) {
                getChatVm()?.secondarySettings?.value = true
                return
            }
            // When isMale is true it calls the parent's hangUp, and otherwise toggleMute.
            if (getChatVm()?.isMale == true) {
                getChatVm()?.hangUp()
            } else {
                getChatVm()?.toggleMute()
            }
        } else if (rightText.value != "免提" && rightText.value != "取消免提") {
            // Flipping front/back camera is refused with a toast while the local camera is off.
            if (rightText.value == "切换摄像头") {
                LTLogUtil.callDebug("黑屏日志排查 ==> 用户自己点击了切换摄像头 isCameraOpen=" + cameraOpen + " rightText.value=" + rightText.value)
                if (!cameraOpen) {
                    ToastUtil.show("请先开启摄像头")
                } else {
                    // Toggles only when the LiveData already holds a value. A null value leaves it
                    // unset.
                    callVm2()?.frontCameraData?.value?.let { front ->
                        callVm2()?.frontCameraData?.value = !front
                    }
                    rightIcon.value = getDrawable(R.drawable.msg_ic_mic_hand)
                }
            } else if (rightText.value == "关闭摄像头" || rightText.value == "打开摄像头") {
                LTLogUtil.callDebug("黑屏日志排查 ==> 用户自己点击了开关摄像头 rightText.value=" + rightText.value)
                // Setting the value on the main thread makes the cameraOpenData observer from
                // bindLifecycle update cameraOpen synchronously. That is why the next line can
                // build the new label from cameraOpen. Example: camera on, tap → value false →
                // cameraOpen false → label "打开摄像头".
                callVm2()?.cameraOpenData?.value?.let { open ->
                    callVm2()?.cameraOpenData?.value = !open
                }
                rightText.value = if (!cameraOpen) "打开摄像头" else "关闭摄像头"
                rightIcon.value = getDrawable(if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera)
            }
        } else {
            // The speakerOnData observer updates speakerOn right away, so the icon, label and
            // toast below already show the new state. Example: speaker on, tap → speakerOn false →
            // label "免提" and the earpiece toast.
            callVm2()?.speakerOnData?.value?.let { on ->
                callVm2()?.speakerOnData?.value = !on
            }
            rightIcon.value = getDrawable(if (speakerOn) R.drawable.msg_bottom_close_spaker else R.drawable.msg_bottom_open_spaker)
            rightText.value = if (speakerOn) "取消免提" else "免提"
            ToastUtil.show(if (speakerOn) "声音将从扬声器播放" else "声音将从听筒播放")
        }
    }

    /**
     * Mic toggle for the dedicated mic button. It is ignored entirely while CallFlags.micDisabled
     * is set.
     */
    private fun toggleMic() {
        if (!CallFlags.micDisabled) {
            // The micOpenData observer refreshes micOpen before the audio call and toast below
            // read it.
            callVm2()?.micOpenData?.value?.let { open ->
                callVm2()?.micOpenData?.value = !open
            }
            // checkNotNull throws IllegalStateException when there is no parent view model, so
            // this button needs the parent to be attached.
            val parent = getParentViewModel()
            checkNotNull(parent)
            // Passes the refreshed micOpen flag.
            RtcCallHelper.getInstance().setLocalAudioEnabled(micOpen)
            ToastUtil.show(if (micOpen) "麦克风已开" else "麦克风已关")
        }
    }

    /**
     * Dispatches the middle button by label: "取消" cancels the outgoing call, "挂断" calls
     * closeFloatWindow, camera labels toggle the camera, and "静音" / "取消静音" toggle the mic. An
     * empty label does nothing.
     */
    private fun handleMiddleAction() {
        if (middleText.value == "取消") {
            getChatVm()?.startCall()
        } else if (middleText.value == "挂断") {
            getChatVm()?.closeFloatWindow()
        } else if (middleText.value != "静音" && middleText.value != "取消静音") {
            // The same toggle-then-relabel order as the right button. The label and icon come from
            // cameraOpen after the observer has updated it.
            if (middleText.value == "关闭摄像头" || middleText.value == "打开摄像头") {
                LTLogUtil.callDebug("黑屏日志排查 ==> 用户自己点击了开关摄像头 middleText.value=" + middleText.value)
                callVm2()?.cameraOpenData?.value?.let { open ->
                    callVm2()?.cameraOpenData?.value = !open
                }
                middleText.value = if (!cameraOpen) "打开摄像头" else "关闭摄像头"
                middleIcon.value = getDrawable(if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera)
            }
        } else {
            // When micOpen becomes false the label turns into "取消静音", and when it becomes true it
            // turns back into "静音".
            callVm2()?.micOpenData?.value?.let { open ->
                callVm2()?.micOpenData?.value = !open
            }
            middleIcon.value = getDrawable(if (micOpen) R.drawable.msg_bottom_open_mic else R.drawable.msg_bottom_close_mic)
            middleText.value = if (!micOpen) "取消静音" else "静音"
            ToastUtil.show(if (micOpen) "麦克风已开" else "麦克风已关")
        }
    }

    /**
     * Opens the in-call recharge sheet only when both the remaining seconds and the recharge
     * provider are present. Otherwise the tap does nothing.
     */
    private fun openRecharge() {
        val remaining = callVm2()?.remainingSecondsData?.value
        if (remaining != null) {
            val provider = rechargeProvider
            if (provider != null) {
                val avatar = avatarUrl.value ?: ""
                // Own avatar from the app-wide login data, with an empty string when absent. The
                // first avatar argument is the peer's.
                val selfAvatar = getAppVM()?.loginData?.value?.user_avatar ?: ""
                // Example: a video call with 90 seconds left passes 90L and the label "视频中...",
                // and any other callType passes "语音中...".
                provider.showCallRecharge(
                    avatar,
                    selfAvatar,
                    remaining.toLong(),
                    if (getChatVm()?.callType == "video") "视频中..." else "语音中..."
                )
            }
        }
    }

    /**
     * Keeps the controls from collapsing while the profile is open. The userId falls back to an
     * empty string when there is no parent.
     */
    private fun openProfile() {
        autoHangupEnabled = false
        userProvider?.openUserProfile(getChatVm()?.userId ?: "")
    }

    /**
     * Dispatches the left button by label: "拒绝" refuses, "取消" cancels, camera labels toggle the
     * camera unless the cooldown is running, and mute labels toggle the mic.
     */
    private fun handleLeftAction() {
        if (leftText.value == "拒绝") {
            getChatVm()?.resumeCall()
        } else if (leftText.value == "取消") {
            getChatVm()?.startCall()
        } else if (leftText.value != "静音" && leftText.value != "取消静音") {
            if (leftText.value == "关闭摄像头" || leftText.value == "打开摄像头") {
                // 倒计时未结束时只展示倒计时提示
                if (cameraCountdownSeconds > 0) {
                    remoteCameraVisibility.value = 0
                    return
                }
                LTLogUtil.callDebug("黑屏日志排查 ==> 用户自己点击了开关摄像头 leftText.value=" + leftText.value)
                // Runs only after the cooldown has finished. The label below reads cameraOpen,
                // which the observer has already updated.
                callVm2()?.cameraOpenData?.value?.let { open ->
                    callVm2()?.cameraOpenData?.value = !open
                }
                leftText.value = if (!cameraOpen) "打开摄像头" else "关闭摄像头"
                leftIcon.value = getDrawable(if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera)
            }
        } else {
            // The mute toggle here mirrors the middle button's. The label and toast reflect
            // micOpen after the observer has run.
            callVm2()?.micOpenData?.value?.let { open ->
                callVm2()?.micOpenData?.value = !open
            }
            leftIcon.value = getDrawable(if (micOpen) R.drawable.msg_bottom_open_mic else R.drawable.msg_bottom_close_mic)
            leftText.value = if (!micOpen) "取消静音" else "静音"
            ToastUtil.show(if (micOpen) "麦克风已开" else "麦克风已关")
        }
    }

    /**
     * Reports a black-screen issue for the current call and marks feedback as submitted in the app
     * view model. The toast is shown first, whatever the report does.
     */
    private fun submitFeedback() {
        ToastUtil.show("反馈成功")
        LTLogUtil.callDebug("黑屏日志排查 ==> 用户点击反馈黑屏 当前通话ID=" + getChatVm()?.callResult?.match_call_id)
        // toString on a nullable value gives the text "null" when there is no call result.
        val callId = getChatVm()?.callResult?.match_call_id.toString()
        // Feedback id is the stored login user id, an underscore, then the current epoch
        // milliseconds, for example "123_1700000000000".
        val feedbackId = PreferenceUtil.getString("login_user_id", "") + "_" + System.currentTimeMillis()
        val callingId = getChatVm()?.userId ?: ""
        CallReportUtil.reportBlackScreen(callId, feedbackId, callingId, 0L)
        getAppVM()?.feedbackSubmitted?.value = true
    }

    /** 重置UI状态 */
    fun resetCallState() {
        // Returns the screen to the pre-call layout: top bar and answer/refuse buttons hidden, the
        // top hint shown, and the free-call entries hidden.
        topBarVisibility.value = 8
        refuseVisibility.value = 8
        answerButtonVisibility.value = 4
        answerVisibility.value = 8
        cameraTipVisibility.value = 8
        hangUpVisibilityB.value = 8
        topHintVisibility.value = 0
        val chatVm = getChatVm()
        // Asks the parent to require a face check only when it does not need one yet.
        if (chatVm != null && !chatVm.needsFaceCheck) {
            getChatVm()?.setNeedsFaceCheck(true)
        }
        freeCallVisibility.value = 8
        robButtonVisibility.value = 8
    }

    /**
     * Shows (true) or collapses (false) the in-call controls. The imMessageData observer calls it
     * with true, and the idle interval calls it with false.
     */
    fun setCallConnected(connected: Boolean) {
        val vm2 = callVm2()
        // Does nothing while CallViewModel2 exists and reports the call as not connected. When
        // CallViewModel2 is null it goes on.
        if (vm2 != null && !vm2.isConnected()) {
            return
        }
        // Cleared on every call. With true, startAutoHangupTimer below sets it again, and with
        // false the interval stays inert until the controls are shown again.
        autoHangupEnabled = false
        connectingVisibility.value = if (connected) 8 else 0
        connectedVisibility.value = if (connected) 0 else 8
        switchCameraVisibility.value = if (connected) 0 else 4
        micButtonVisibility.value = if (connected) 0 else 8
        micVisibility.value = if (connected) 0 else 8
        videoButtonVisibility.value = if (connected) 0 else 8
        heartIconVisibility.value = if (connected) 0 else 8
        // Invite entry is visible only when face is enabled, connected is true, and call_in_type
        // is "invite_call" or "private". Example: connected with "private" → 0, connected with any
        // other type → 8.
        val inviteShown = if (ApiService.isFaceEnabled() && connected) {
            if (getChatVm()?.callResult?.call_in_type != "invite_call") {
                if (getChatVm()?.callResult?.call_in_type != "private") 8 else 0
            } else {
                0
            }
        } else {
            8
        }
        inviteVisibility.value = inviteShown
        updateGiftEntry()
        // Showing the controls restarts the 5-second idle countdown, so each incoming message
        // keeps them up for another 5 seconds.
        if (connected) {
            startAutoHangupTimer()
        }
    }

    /**
     * Subscribes to app-wide heartfelt-gift events. Any earlier subscription is removed first so
     * that repeated calls do not handle each event twice.
     */
    fun registerHeartGiftEvents() {
        eventSubscription?.let { DisposableManager.remove(it) }
        eventSubscription = RxEventBus.getDefault().toObservable(RxCommonEvent::class.java).subscribe { event ->
            if (callType == CallVm.videoType() && event.type == "video") {
                // Only acts during video calls and on events whose type is "video".
                when (event.eventName) {
                    "EVENT_SEND_HEART_FELT_GIFT_MESSAGE" -> {
                        // A push about a sent gift message hides the entry and reloads the pending
                        // list without opening the dialog.
                        heartGiftSent = true
                        LTLogUtil.callI("视频心动礼物收到推送，刷新礼物列表")
                        loadPendingGift(false)
                    }
                    "EVENT_SEND_HEART_FELT_GIFT_DISSMISS" -> {
                        // When the dialog closes, the entry is recomputed from the current
                        // connection and deadline state.
                        heartGiftSent = false
                        LTLogUtil.callI("视频心动礼物弹窗关闭，按清屏状态恢复入口")
                        updateGiftEntry()
                    }
                    "EVENT_SEND_HEART_FELT_GIFT_SUCCESS" -> {
                        // A successful send hides the entry for the rest of the call through
                        // floatHidden and clears the list and its timer.
                        heartGiftSent = false
                        LTLogUtil.callI("视频心动礼物已送出，隐藏入口")
                        floatHidden = true
                        videoGiftList = null
                        resetGiftUi()
                    }
                }
            }
        }
        // Also tracked in DisposableManager, which unUnit removes it from.
        DisposableManager.add(eventSubscription)
    }

    /**
     * Sets labels, icons and prompts for one pre-connection state: ACTION_CALL and ACTION_WAIT are
     * the outgoing layouts, ACTION_ANSWER and ACTION_REPLY the incoming ones. The parent's
     * chatSetting and callResult supply the prices and free-call data.
     */
    fun updateCallState(state: Int) {
        // Outgoing call where a price is shown. The price is chosen in three steps, and each later
        // step overrides the earlier one.
        if (state == ACTION_CALL) {
            topBarVisibility.value = 0
            // Base price follows the parent's callType: the video price for video, otherwise the
            // voice price.
            var price: String? = if (getChatVm()?.callType == CallVm.videoType()) {
                getChatVm()?.chatSetting?.value?.pay_user_video_price
            } else {
                getChatVm()?.chatSetting?.value?.pay_user_voice_price
            }
            // Entering by "mic_enter_main_video" switches to the appointment video price.
            if (getChatVm()?.enterMode == "mic_enter_main_video") {
                price = getChatVm()?.chatSetting?.value?.pay_user_appointment_video_price
            }
            // Guard status "Y" overrides both earlier choices. Example: a video call entered by
            // main video with guard "Y" ends with pay_user_guard_video_price.
            if (getChatVm()?.chatSetting?.value?.user_guard_center?.user_guard_status == "Y") {
                price = if (getChatVm()?.callType == CallVm.videoType()) {
                    getChatVm()?.chatSetting?.value?.pay_user_guard_video_price
                } else {
                    getChatVm()?.chatSetting?.value?.pay_user_guard_voice_price
                }
            }
            // A positive knapsack count shows the free-chance counter, except when entering by
            // "mic_enter_rob". Example: 3 gives "剩余3次免费机会".
            if ((getChatVm()?.callResult?.knapsack_item_number ?: 0) > 0 && getChatVm()?.enterMode != "mic_enter_rob") {
                robText.value = "剩余" + getChatVm()?.callResult?.knapsack_item_number + "次免费机会"
                robButtonVisibility.value = 0
            }
            // Prompt choice in priority order: a main-video entry with a free-call message, then a
            // video call with free chances (styled text), then the plain price text per minute.
            if (getChatVm()?.enterMode == "mic_enter_main_video" && !getChatVm()?.callResult?.free_call_tim_message.isNullOrEmpty()) {
                centerText.value = "前1分钟为系统赠送免费通话时间，后续将付费视频通话"
            } else if ((getChatVm()?.callResult?.knapsack_item_number ?: 0) > 0 && getChatVm()?.callType == CallVm.videoType()) {
                // Styled prompt: the first line at size 14, the next two parts at size 12, with
                // "免费接通" coloured differently from the white text.
                val white = Color.parseColor("#FFFFFFFF")
                centerText.value = SpanUtil.create()
                    .append("正在等待对方接听…\n", 14)
                    .append("此次接通1分钟内", 12)
                    .append("免费接通", 12)
                    .setTextColor("正在等待对方接听…", white)
                    .setTextColor("此次接通1分钟内", white)
                    .setTextColor("免费接通", Color.parseColor("#FFCE33"))
                    .build()
            } else {
                // Example: price "60" gives "...接通后将消耗60" plus Constants.coinName and "/分钟". A
                // null price is concatenated as the text "null".
                centerText.value = "正在等待对方接听...\n接通后将消耗" + price + Constants.coinName + "/分钟"
            }
            // Voice calls use the middle button with "取消". Video calls hide the middle area and
            // show the left "取消" and the right camera toggle instead.
            answerButtonVisibility.value = if (callType == CallVm.voiceType()) 0 else 8
            middleIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            middleText.value = if (callType == CallVm.voiceType()) "取消" else ""
            refuseVisibility.value = if (callType == CallVm.voiceType()) 8 else 0
            leftText.value = if (callType == CallVm.voiceType()) "取消" else "取消"
            leftIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            answerVisibility.value = if (callType == CallVm.voiceType()) 8 else 0
            rightText.value = if (callType == CallVm.voiceType()) "" else "关闭摄像头"
            rightIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_refuse else R.drawable.msg_ic_open_camera)
            cameraTipVisibility.value = 8
            micVisibility.value = 8
            switchCameraVisibility.value = 8
            micButtonVisibility.value = 8
            giftButtonVisibility.value = 8
        } else if (state == ACTION_WAIT) {
            topBarVisibility.value = 0
            centerText.value = "正在等待对方接听...\n接通后将收益更多积分"
            answerButtonVisibility.value = if (callType == CallVm.voiceType()) 0 else 8
            middleText.value = if (callType == CallVm.voiceType()) "取消" else ""
            middleIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            refuseVisibility.value = if (callType == CallVm.voiceType()) 8 else 0
            leftText.value = if (callType == CallVm.voiceType()) "取消" else "取消"
            leftIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            answerVisibility.value = if (callType == CallVm.voiceType()) 8 else 0
            rightText.value = if (callType == CallVm.voiceType()) "" else "关闭摄像头"
            rightIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_refuse else R.drawable.msg_ic_open_camera)
            cameraTipVisibility.value = 8
            micVisibility.value = 8
            switchCameraVisibility.value = 8
            micButtonVisibility.value = 8
            giftButtonVisibility.value = 8
        } else if (state == ACTION_ANSWER) {
            // Incoming call. The price uses the same three-step override as ACTION_CALL.
            var price: String? = if (getChatVm()?.callType == CallVm.videoType()) {
                getChatVm()?.chatSetting?.value?.pay_user_video_price
            } else {
                getChatVm()?.chatSetting?.value?.pay_user_voice_price
            }
            if (getChatVm()?.enterMode == "mic_enter_main_video") {
                price = getChatVm()?.chatSetting?.value?.pay_user_appointment_video_price
            }
            if (getChatVm()?.chatSetting?.value?.user_guard_center?.user_guard_status == "Y") {
                price = if (getChatVm()?.callType == CallVm.videoType()) {
                    getChatVm()?.chatSetting?.value?.pay_user_guard_video_price
                } else {
                    getChatVm()?.chatSetting?.value?.pay_user_guard_voice_price
                }
            }
            topBarVisibility.value = 0
            // Unlike ACTION_CALL, the counter text is set here but its visibility is left as it
            // is.
            if ((getChatVm()?.callResult?.knapsack_item_number ?: 0) > 0 && getChatVm()?.enterMode != "mic_enter_rob") {
                robText.value = "剩余" + getChatVm()?.callResult?.knapsack_item_number + "次免费机会"
            }
            // Rob entry with a free-call message shows the coupon text, a free-call message with
            // free chances shows the styled text and the free-call entry, and anything else shows
            // the plain price.
            if (getChatVm()?.enterMode == "mic_enter_rob" && !getChatVm()?.callResult?.free_call_tim_message.isNullOrEmpty()) {
                centerText.value = "接通后将消耗一张速配劵,后续消耗" + price + Constants.coinName + "/分钟"
            } else if (!getChatVm()?.callResult?.free_call_tim_message.isNullOrEmpty()
                && (getChatVm()?.callResult?.knapsack_item_number ?: 0) > 0) {
                val white = Color.parseColor("#FFFFFFFF")
                centerText.value = SpanUtil.create()
                    .append("邀请你视频通话…\n", 14)
                    .append("此次接通1分钟内", 12)
                    .append("免费接通", 12)
                    .setTextColor("邀请你视频通话…", white)
                    .setTextColor("此次接通1分钟内", white)
                    .setTextColor("免费接通", Color.parseColor("#FFCE33"))
                    .build()
                // Only the styled free-call case makes the free-call entry visible.
                freeCallVisibility.value = 0
            } else {
                centerText.value = "接通后将消耗" + price + Constants.coinName + "/分钟"
            }
            // Incoming layout: "拒绝" on the left, "接听" on the right, and the middle button as a
            // camera toggle for video or blank for voice.
            answerButtonVisibility.value = if (callType == CallVm.voiceType()) 4 else 0
            middleText.value = if (callType == CallVm.voiceType()) "" else "关闭摄像头"
            middleIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_refuse else R.drawable.msg_ic_open_camera)
            refuseVisibility.value = 0
            leftIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            leftText.value = "拒绝"
            answerVisibility.value = 0
            rightText.value = "接听"
            rightIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_answer_voice else R.drawable.msg_ic_answer_video)
            cameraTipVisibility.value = 8
            micVisibility.value = 8
            switchCameraVisibility.value = 8
            micButtonVisibility.value = 8
            giftButtonVisibility.value = 8
            hangUpVisibilityB.value = 0
            answered.value = true
        } else if (state == ACTION_REPLY) {
            // Incoming layout without the top bar or the price prompt, and with the camera tip
            // shown.
            topBarVisibility.value = 8
            centerText.value = ""
            answerButtonVisibility.value = if (callType == CallVm.voiceType()) 4 else 0
            middleText.value = if (callType != CallVm.voiceType()) "关闭摄像头" else ""
            middleIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_refuse else R.drawable.msg_ic_open_camera)
            refuseVisibility.value = 0
            leftIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            leftText.value = "拒绝"
            answerVisibility.value = 0
            rightText.value = "接听"
            rightIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_ic_answer_voice else R.drawable.msg_ic_answer_video)
            cameraTipVisibility.value = 0
            micVisibility.value = 8
            switchCameraVisibility.value = 8
            micButtonVisibility.value = 8
            giftButtonVisibility.value = 8
            answered.value = true
            hangUpVisibilityB.value = 0
        }
    }

    /**
     * Switches the screen to the connected layout. It is called by the chatSetting observer
     * whenever CallViewModel2 reports a connection, so it can run more than once per call.
     */
    fun onCallConnected() {
        topHintVisibility.value = 8
        topBarVisibility.value = 8
        switchCameraVisibility.value = 0
        micButtonVisibility.value = 0
        speakerVisibility.value = 0
        giftButtonVisibility.value = 0
        micVisibility.value = 0
        cameraTipVisibility.value = 8
        hangUpVisibilityB.value = 8
        // Clears the incoming-call flag set by ACTION_ANSWER or ACTION_REPLY.
        answered.value = false
        freeCallVisibility.value = 8
        robButtonVisibility.value = 8
        // In this voice branch the inner checks always resolve to the voice choices: left "静音",
        // middle "挂断", right "免提". Video calls hide the answer/refuse row instead.
        if (callType == CallVm.voiceType()) {
            refuseVisibility.value = 0
            leftText.value = if (callType == CallVm.voiceType()) "静音"
            else if (cameraOpen) "关闭摄像头" else "打开摄像头"
            leftIcon.value = getDrawable(
                if (callType == CallVm.voiceType()) R.drawable.msg_bottom_open_mic
                else if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera
            )
            answerButtonVisibility.value = 0
            middleText.value = "挂断"
            middleIcon.value = getDrawable(R.drawable.msg_ic_refuse)
            answerVisibility.value = 0
            rightText.value = if (callType == CallVm.voiceType()) "免提" else "切换摄像头"
            rightIcon.value = getDrawable(if (callType == CallVm.voiceType()) R.drawable.msg_bottom_close_spaker else R.drawable.msg_ic_mic_hand)
        } else {
            refuseVisibility.value = 8
            answerButtonVisibility.value = 4
            answerVisibility.value = 8
        }
        // Invite button shows only when the parent's callType is not video.
        videoButtonVisibility.value = 0
        inviteButtonVisibility.value = if (getChatVm()?.callType == CallVm.videoType()) 8 else 0
        remoteStatusVisibility.value = 0
        // Resets the pressed state to 0.
        releaseCommand.execute()
        // Shows the peer-camera-off hint at once if the peer's camera was already off. Later
        // changes come through the remoteCameraData observer.
        if (callVm2()?.remoteCameraData?.value == false) {
            remoteStatusText.value = "对方摄像头已关"
            remoteHintVisibility.value = 0
        }
        // Video calls start the 5-second idle timer that collapses the controls.
        if (callType == CallVm.videoType()) {
            startAutoHangupTimer()
        }
        // Free-call tip needs a message from the call result and the stored login_user_sex equal
        // to 1, which is also the value used when nothing is stored.
        if (!getChatVm()?.callResult?.free_call_tim_message.isNullOrEmpty()
            && PreferenceUtil.getInt("login_user_sex", 1) == 1) {
            freeCallTip.value = getChatVm()?.callResult?.free_call_tim_message
            freeCallTipVisibility.value = 0
        }
        robText.value = ""
        heartIconVisibility.value = 0
        // Same rule as setCallConnected, minus the connected flag: visible only when face is
        // enabled and call_in_type is "invite_call" or "private".
        var inviteShown = 8
        if (ApiService.isFaceEnabled()) {
            if (getChatVm()?.callResult?.call_in_type != "invite_call") {
                if (getChatVm()?.callResult?.call_in_type == "private") {
                    inviteShown = 0
                }
            } else {
                inviteShown = 0
            }
        }
        inviteVisibility.value = inviteShown
        // May load pending gifts. checkHeartFeltGift makes sure this happens only once per view
        // model.
        checkHeartFeltGift()
    }

    /** 拉取待送的心动礼物 */
    fun loadPendingGift(showDialog: Boolean) {
        // Without a peer userId nothing is requested.
        val userId = getChatVm()?.userId ?: ""
        if (userId.isEmpty()) {
            return
        }
        // Pending gifts are fetched only for "invite_call" and "private" calls.
        if (getChatVm()?.callResult?.call_in_type != "invite_call"
            && getChatVm()?.callResult?.call_in_type != "private") {
            return
        }
        ChatApi.getHeartFeltPendingGift(userId).applySchedulers().subscribe({ pending ->
            videoGiftList = pending.video_gift_list
            // Stores the deadline before scheduleGiftCountdown and hasGiftToSend read it.
            tipVideoClose = pending.tip_video_close
            LTLogUtil.callI(
                "heartFeltPendingGift video success showDialog=" + showDialog + " giftSize="
                        + pending.video_gift_list.size + " tipVideoClose=" + pending.tip_video_close
            )
            // Reschedules, or hides the banner at once when nothing is sendable.
            scheduleGiftCountdown()
            // With showDialog true and a sendable gift, the dialog opens with the server's
            // popup_close_seconds. Otherwise the banner is refreshed, but only when no send is in
            // progress. Failures are only logged.
            if (showDialog && hasGiftToSend()) {
                sendHeartbeatCourtesy(pending.popup_close_seconds)
            } else if (!heartGiftSent) {
                updateGiftEntry()
            }
        }, VideoErrorHandler(userId))
    }

    /**
     * A gift is sendable when the entry has not been retired, the list is non-empty, and the
     * deadline is in the future.
     */
    fun hasGiftToSend(): Boolean {
        // Example: tipVideoClose = now in seconds + 30 gives about 30000 ms left, so the result is
        // true. A deadline of 0 gives a negative value, so it is false.
        val tipLeftTime = tipVideoClose * 1000 - System.currentTimeMillis()
        return !floatHidden && !videoGiftList.isNullOrEmpty() && tipLeftTime > 0L
    }

    /**
     * Opens the general gift panel for the peer, built from the parent's userId and the nickname
     * and avatar LiveData.
     */
    fun showGiftDialog() {
        val info = UserInfo()
        info.user_id = getChatVm()?.userId
        info.user_nickname = nicknameData.value
        info.user_avatar = avatarUrl.value
        val provider = giftProvider
        if (provider != null) {
            // Figure gifts are enabled only when open_figure_gift_flg is exactly "Y". The panel
            // source falls back to 0 when absent.
            val openFigureGift = getChatVm()?.chatSetting?.value?.open_figure_gift_flg == "Y"
            provider.showGiftPanel(info, openFigureGift, getChatVm()?.intimacy?.toInt() ?: 0)
        }
    }

    /** 按接通状态刷新心动礼物入口 */
    fun updateGiftEntry() {
        // Treats the controls as shown when connectedVisibility is 0, or null since that defaults
        // to 0.
        val connected = (connectedVisibility.value ?: 0) == 0
        // Example: a video call with the controls up, no send in progress and 20 seconds left
        // before the deadline shows the banner. Collapsing the controls hides it again.
        val show = callType == CallVm.videoType() && connected && !heartGiftSent && hasGiftToSend()
        giftBannerVisibility.value = if (!show) 8 else 0
    }

    /**
     * Wires every LiveData this screen reacts to against the given owner. The button handlers
     * depend on these observers to refresh cameraOpen, micOpen and speakerOn, so this must run
     * before user input.
     */
    fun bindLifecycle(lifecycle: LifecycleOwner) {
        // Any emission of the "call_balance_top" command shows the low-balance tip. Nothing here
        // hides it again.
        CommandDispatcher.getInstance().get("call_balance_top").observe(lifecycle) {
            balanceTipVisibility.value = 0
        }
        // The remaining seconds are multiplied to milliseconds and formatted as "mm:ss". Example:
        // 95 seconds becomes 95000 ms.
        callVm2()?.remainingSecondsData?.observe(lifecycle) { seconds ->
            balanceTipText.value = "金币不足，通话时长仅剩" + TimeUtil.formatTime("mm:ss", seconds * 1000)
        }
        // Each settings update refreshes the peer profile (the reply note wins over the nickname
        // when non-empty), reapplies the pre-connection layout, and switches to the connected
        // layout if the call is already connected.
        getChatVm()?.chatSetting?.observe(lifecycle) { bean ->
            nicknameData.value = if (!bean.user_chat_dialog_reply_notes.isNullOrEmpty()) {
                bean.user_chat_dialog_reply_notes
            } else {
                bean.user_nickname
            }
            avatarUrl.value = bean.user_avatar
            photoWall.value = bean.user_photo_wall_data
            certificationUrl.value = bean.user_video_certification_url
            // Shows the age derived from user_birth, as text.
            birthdayText.value = TimeUtil.getAge(bean.user_birth).toString()
            genderData.value = bean.user_gender
            constellationData.value = bean.user_constellation
            professionData.value = bean.user_profession
            // needsFaceCheck selects an outgoing state (CALL when isMale is true, WAIT otherwise).
            // Without it, an incoming state is chosen (ANSWER or REPLY).
            val chatVm = getChatVm()
            if (chatVm != null && chatVm.needsFaceCheck) {
                updateCallState(if (getChatVm()?.isMale == true) ACTION_CALL else ACTION_WAIT)
            } else {
                updateCallState(if (getChatVm()?.isMale == true) ACTION_ANSWER else ACTION_REPLY)
            }
            // Applied after updateCallState, so the connected layout wins when the settings arrive
            // mid-call.
            if (callVm2()?.isConnected() == true) {
                onCallConnected()
            }
        }
        // Cooldown start. The left action runs before the new seconds are stored, so it is judged
        // against the previous count, and then the visible countdown restarts from the new value,
        // which must be non-null.
        callVm2()?.cameraCooldownData?.observe(lifecycle) { seconds ->
            leftCommand.execute()
            cameraCountdownSeconds = seconds!!
            startCameraCountdown()
        }
        // Peer camera changes update the hint only in a connected video call. A null value is not
        // accepted.
        callVm2()?.remoteCameraData?.observe(lifecycle) { open ->
            LTLogUtil.callI("摄像头状态 remoteCameraStatusLiveEvent -->  " + open)
            val vm2 = callVm2()
            if (vm2 != null && vm2.isConnected() && callType == CallVm.videoType()) {
                LTLogUtil.callDebug("黑屏日志排查 ==> 对方摄像头开关状态 =" + open)
                if (open!!) {
                    remoteStatusText.value = "对方摄像头已开"
                    remoteHintVisibility.value = 8
                } else {
                    remoteStatusText.value = "对方摄像头已关"
                    remoteHintVisibility.value = 0
                }
            }
        }
        // Single place where the local camera state reaches the RTC engine. Turning it off also
        // asks the parent to hide the local video, and the self-status text and hint follow the
        // new value.
        callVm2()?.cameraOpenData?.observe(lifecycle) { open ->
            LTLogUtil.callI("摄像头状态 cameraStatusLiveEvent -->  " + open)
            cameraOpen = open!!
            RtcCallHelper.getInstance().setLocalVideoEnabled(cameraOpen)
            if (!cameraOpen) {
                getChatVm()?.setVideoEnabled(false)
            }
            LTLogUtil.callDebug("黑屏日志排查 ==> 自己摄像头开关状态 =" + open)
            selfStatusText.value = if (cameraOpen) "您的摄像头已开" else "您的摄像头已关"
            remoteVideoVisibility.value = if (cameraOpen) 8 else 0
        }
        // Mirrors the mic state into micOpen and the RTC engine. The handlers read micOpen right
        // after setting micOpenData.
        callVm2()?.micOpenData?.observe(lifecycle) { open ->
            LTLogUtil.callI("音频状态 cameraStatusLiveEvent -->  " + open)
            micOpen = open!!
            RtcCallHelper.getInstance().setLocalAudioEnabled(micOpen)
        }
        callVm2()?.frontCameraData?.observe(lifecycle) { }
        // Mirrors the speaker state into speakerOn and the RTC engine's speakerphone setting.
        callVm2()?.speakerOnData?.observe(lifecycle) { on ->
            speakerOn = on!!
            RtcCallHelper.getInstance().setAudioRouteToSpeaker(speakerOn)
        }
        // Every IM message shows the controls again through setCallConnected(true). It is observed
        // with this view model's own lifecycle owner, which must be non-null, rather than the one
        // passed in.
        val messageData = callVm2()?.imMessageData
        if (messageData != null) {
            messageData.observe(getLifecycleOwner()!!) {
                setCallConnected(true)
            }
        }
        // Gift events are registered last, after the state observers are in place.
        registerHeartGiftEvents()
    }

    /**
     * Opens the heartfelt-gift dialog. It marks a send as in progress and hides the banner first,
     * then serializes a HeartFeltGift to JSON for the user provider.
     */
    fun sendHeartbeatCourtesy(closeSeconds: Long = -1L) {
        heartGiftSent = true
        giftBannerVisibility.value = 8
        val heartGift = HeartFeltGift()
        heartGift.gift_list = ArrayList()
        // Copies the id, name and logo of each pending gift. A null list gives an empty gift_list.
        videoGiftList?.forEach { gift ->
            heartGift.gift_list.add(HeartFeltGift.Gift().apply {
                id = gift.gift_id
                name = gift.gift_name
                icon = gift.gift_logo
            })
        }
        // -1 is the default when the caller gives no close time, as heartGiftCommand does.
        heartGift.close_seconds = closeSeconds
        // A userId that is not numeric, or absent, becomes 0.
        heartGift.male_user_id = getChatVm()?.userId?.toLongOrNull() ?: 0L
        val provider = userProvider
        if (provider != null) {
            provider.bindPhone(
                GsonUtils.getGson().toJson(heartGift),
                "heartbeat_courtesy_video"
            )
        }
    }

    /** 心动礼物入口到期后自动隐藏 */
    fun scheduleGiftCountdown() {
        // Cancels any earlier deadline timer so only one can fire.
        giftCountdownTimer?.dispose()
        // Remaining milliseconds to the deadline, computed the same way as in hasGiftToSend.
        val delay = tipVideoClose * 1000 - System.currentTimeMillis()
        // An expired deadline, an empty list or a retired entry hides the banner and schedules
        // nothing.
        if (!hasGiftToSend()) {
            giftBannerVisibility.value = 8
            return
        }
        // Example: a deadline 30 seconds ahead gives a delay of about 30000 ms. When it fires on
        // the main thread, the list is cleared and the banner hidden.
        giftCountdownTimer = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                videoGiftList = null
                resetGiftUi()
            }
    }

    /** 接通后5秒内无操作则收起控件 */
    fun startAutoHangupTimer() {
        // Re-arms the flag, because setCallConnected clears it just before calling this.
        autoHangupEnabled = true
        // Replaces any running interval so restarts do not stack.
        autoHangupTimer?.dispose()
        // Ticks every 5 seconds, first at 5 seconds. A tick collapses the controls only when they
        // are shown and the flag is set. The collapse clears the flag, so later ticks do nothing
        // until the next restart.
        autoHangupTimer = Observable.interval(5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if ((connectedVisibility.value ?: 0) == 0 && autoHangupEnabled) {
                    setCallConnected(false)
                }
            }
    }

    /** 检测通话开启心动礼物 */
    fun checkHeartFeltGift() {
        // Runs only for video calls, and only the first time.
        if (callType == CallVm.videoType() && !heartGiftChecked) {
            heartGiftChecked = true
            // The dialog opens when isFaceChecked is not true. False and null both count as not
            // checked.
            val showDialog = !(getChatVm()?.isFaceChecked() == true)
            LTLogUtil.callI("视频心动礼物接通检查 fromFloat=" + getChatVm()?.isFaceChecked() + " showDialog=" + showDialog)
            loadPendingGift(showDialog)
        }
    }

    /**
     * Cancels the deadline timer and hides the banner. It leaves videoGiftList as it is, so
     * callers clear that themselves.
     */
    fun resetGiftUi() {
        giftCountdownTimer?.dispose()
        giftCountdownTimer = null
        giftBannerVisibility.value = 8
    }

    /**
     * Shows the cooldown tip and counts down once a second on the main thread. Example: starting
     * from 3, the tip shows 3, then 2, then 1, and on the third tick it is hidden and the count is
     * fixed at 0.
     */
    fun startCameraCountdown() {
        cameraCountdownTimer?.dispose()
        cameraCountdownTimer = null
        // Shows the first value at once, before the first tick arrives after one second.
        remoteCameraVisibility.value = 0
        cameraCountdownText.value = String.format("%s秒后可开启摄像头", cameraCountdownSeconds)
        cameraCountdownTimer = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The check below sees the value after it has been decremented.
                cameraCountdownSeconds = cameraCountdownSeconds - 1
                if (cameraCountdownSeconds > 0) {
                    cameraCountdownText.value = String.format("%s秒后可开启摄像头", cameraCountdownSeconds)
                } else {
                    // At 0 or below, the count is clamped to 0 and the interval ends itself.
                    remoteCameraVisibility.value = 8
                    cameraCountdownSeconds = 0
                    cameraCountdownTimer?.dispose()
                }
            }
    }

    /**
     * Copies the parent's callType and reminder text, then applies the setup for the entry mode.
     * This needs the parent view model already attached.
     */
    override fun init() {
        super.init()
        callType = getChatVm()?.callType ?: ""
        remindText.value = getChatVm()?.callResult?.remind
        // A "mic_enter_rob" entry resets the layout. When no face check is needed, it runs the
        // right button with its starting label "接听", which takes the answer branch of
        // handleRightAction.
        if (getChatVm()?.enterMode == "mic_enter_rob") {
            resetCallState()
            val chatVm = getChatVm()
            if (chatVm != null && !chatVm.needsFaceCheck) {
                rightCommand.execute()
            }
        } else {
            // A "mic_enter_video_push" entry with chat disabled starts with the camera off and the
            // right button reading "打开摄像头".
            if (getChatVm()?.enterMode == "mic_enter_video_push") {
                val chatVm = getChatVm()
                if (chatVm != null && !chatVm.isChatEnabled()) {
                    // The shared value is written only when it already exists. The local flag is
                    // forced off in either case.
                    if (callVm2()?.cameraOpenData?.value != null) {
                        callVm2()?.cameraOpenData?.value = false
                    }
                    cameraOpen = false
                    rightText.value = "打开摄像头"
                    rightIcon.value = getDrawable(if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera)
                    // Skips the simulation-call branch below, which needs a different entry mode
                    // anyway.
                    return
                }
            }
            // A "mic_enter_simulation_call" entry first calls hangUp2 on CallViewModel2. If chat
            // is disabled, the camera is then turned off the same way as for a push entry.
            if (getChatVm()?.enterMode == "mic_enter_simulation_call") {
                callVm2()?.hangUp2()
                val chatVm = getChatVm()
                if (chatVm != null && !chatVm.isChatEnabled()) {
                    if (callVm2()?.cameraOpenData?.value != null) {
                        callVm2()?.cameraOpenData?.value = false
                    }
                    cameraOpen = false
                    rightText.value = "打开摄像头"
                    rightIcon.value = getDrawable(if (cameraOpen) R.drawable.msg_ic_open_camera else R.drawable.msg_bottom_close_camera)
                }
            }
        }
    }

    /**
     * Disposes all three timers and removes the event subscription from DisposableManager, so no
     * tick or event reaches this view model after teardown.
     */
    override fun unUnit() {
        super.unUnit()
        autoHangupTimer?.dispose()
        cameraCountdownTimer?.dispose()
        giftCountdownTimer?.dispose()
        giftCountdownTimer = null
        callTimeout?.dispose()
        DisposableManager.remove(eventSubscription)
        eventSubscription = null
    }
}
