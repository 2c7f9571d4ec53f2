/*
 * Runs a simulated outgoing video call screen. It requests the call, shows guide, connecting and
 * countdown state through LiveData, and ends the page by cancelling, auto-hanging up or opening
 * the real call screen when the call is answered. init must run first: it subscribes to app-status
 * and message-command events, starts the 60-second page timer and binds the camera toggle to its
 * label, icon and hint. A successful startVideoCall stores mCallResult, restarts that timer and
 * starts a 10-second wait, after which the call is cancelled and, 3 seconds later, a speed-match
 * entry is requested. mCallResult, mEnterId and mEnterMatch are the shared state that decide which
 * hangup API each exit path calls, and unUnit releases the subscriptions and jobs.
 */
package com.mm.module.message.vm

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ChatApi
import api.ThreadDispatcher
import com.mm.common.data.event.AppStatusEvent
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.download.RxSubscriptions as DisposableUtil
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpanUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.CommonUtil
import com.mm.lib.common.utils.RingtoneUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import toast.ToastUtil

class SimulatedCallViewModel : BaseViewModel() {

    /**
     * Set from outside before init; supplies the female user id, scene, guide text and free-item
     * count. When null, answerCall does nothing and pushMaleHangup returns early.
     */
    var mCallUserInfo: CallFemaleInfoBean? = null
    /**
     * Non-null only between a successful simulateCall and a successful cancelCallApi, which clears
     * it; refuseCommand, the call_answer match and the background handler all branch on it.
     */
    var mCallResult: CallResultBean? = null
    /**
     * Zero until requestEnterId stores the server's enter_id; once positive, refuse and the
     * 60-second timeout call autoHangup instead of the cancel API or the male-hangup push.
     */
    private var mEnterId = 0
    private var mAppStatusDisposable: Disposable? = null
    private var mMsgCommandDisposable: Disposable? = null
    /**
     * Read by the background handler, which closes the page when this is true and no call result
     * exists; the screen sets it (setInCall) once the camera may run.
     */
    var mInCall = false

    fun setInCall(inCall: Boolean) {
        mInCall = inCall
    }

    fun isInCall(): Boolean = mInCall

    private var mCountdownJob: Job? = null
    private var mHeartbeatJob: Job? = null
    /**
     * Set just before the enter request, so a matching_decline that arrives while the request is
     * in flight cannot start a second entry.
     */
    private var mEnterMatch = false

    /**
     * Loaded through the router and nullable, so the recharge dialog on a 403 is skipped when no
     * provider is found.
     */
    val userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    // 引导话术相关
    val guideText = MutableLiveData<String>()
    /**
     * Visibility fields hold View constants (GONE or VISIBLE) for data binding rather than
     * booleans.
     */
    val guideVisible = MutableLiveData(View.GONE)

    // 摄像头提示
    val cameraHintVisible = MutableLiveData(View.GONE)

    // 连接中相关
    val connectingVisible = MutableLiveData(View.GONE)
    val bottomVisible = MutableLiveData(View.GONE)
    val tipText = MutableLiveData<CharSequence>()
    val visibility = MutableLiveData(View.GONE)
    val cancelVisible = MutableLiveData<Int>()

    // 匹配倒计时（秒）
    val countdownText = MutableLiveData<Int>()

    // 摄像头开关，默认为开启状态
    val cameraOpen = MutableLiveData(true)
    val cameraContent = MutableLiveData<String>()
    val cameraIcon = MutableLiveData<Drawable?>()

    // 挂断（通话中取消连接）
    val refuseCommand = com.mm.lib.base.component.command.BindingCommand<Any> {
        LTLogUtil.callI("refuseCommand 用户取消模拟通话")
        // Priority: an enter id means the speed-match stage, which is ended with autoHangup;
        // otherwise an existing call result is cancelled; otherwise only the male-hangup push
        // runs. finish waits for the API result in the first two cases but runs at once in the
        // third.
        if (mEnterId > 0) {
            // 已进入极速匹配阶段，调 callAutoHangupApi
            viewModelScope.launch {
                val success = autoHangup()
                LTLogUtil.callI("refuseCommand 用户取消模拟通话 callAutoHangupApi=$success")
                finish()
            }
        } else {
            // 主动通话阶段：若 callResult 已获取，调 callCancelApi
            if (mCallResult != null) {
                viewModelScope.launch {
                    val success = cancelCallApi()
                    LTLogUtil.callI("refuseCommand 用户取消模拟通话 callCancelApi=$success")
                    finish()
                }
            } else {
                // callResult 未获取，仅推送男性挂断消息
                pushMaleHangup()
                finish()
            }
        }
    }

    // 摄像头开关切换
    val switchCameraCommand = BindingCommand<Any> {
        // A null value counts as off, so it flips to true; the observer in init then refreshes the
        // label, icon and hint.
        cameraOpen.value = cameraOpen.value != true
    }

    /**
     * Called by answerCall only after the permission request reports success.
     */
    fun startVideoCall(toUserId: String, scene: String) {
        LTLogUtil.callI("videoSimulatedCall userId=$toUserId scene=$scene")

        ThreadDispatcher.simulateCall(toUserId, scene)
            .subscribe(
                { data ->
                    LTLogUtil.callI("videoSimulatedCall SUCCESS")
                    mCallResult = data
                    // On success the cancel button, guide and free-call tip are hidden and the
                    // connecting view is shown. Then both timers start: the 10-second
                    // cancel-and-match sequence and a fresh 60-second page timeout.
                    cancelVisible.value = View.GONE
                    guideVisible.value = View.GONE
                    connectingVisible.value = View.VISIBLE
                    visibility.value = View.GONE
                    bottomVisible.value = View.GONE
                    startSpeedMatchWithCancel()
                    startCountdown()
                },
                { throwable ->
                    if (throwable is ServerException && throwable.code == 403) {
                        userProvider?.showRechargeDialog(0, false, false)
                    }

                    // Only this exact server message closes the page; any other error leaves the
                    // user on it.
                    if (throwable.message == "对方不在线！") {
                        finish()
                    }
                    ToastUtil.showToast(throwable.message)
                    LTLogUtil.callI("videoSimulatedCall ERROR ${throwable.message}")
                }
            )
    }

    /**
     * 主动通话阶段：
     * 10s 倒计时结束仍未进入匹配 → 调 callCancelApi → 等待 3 秒 → 调 callEnterSpeedMatchApi 进入极速匹配
     * 进入匹配后，每 25s 调一次 callSpeedMatchHeartbeatApi
     * 匹配阶段最多 60s，到时间停止心跳
     */
    fun startSpeedMatchWithCancel() {
        // Cancels any earlier run so repeated successes do not stack two sequences.
        mHeartbeatJob?.cancel()
        mHeartbeatJob = viewModelScope.launch {
            // Each remaining value is posted for the UI; the code after collect runs only once the
            // countdown flow completes.
            CommonUtil.countdown(10).collect { remaining ->
                countdownText.postValue(remaining)
                LTLogUtil.callI("simulation countdown: $remaining s")
            }
            // Either guard means a matching_decline has already moved to speed match through
            // enterSpeedMatch, so this path stops.
            if (mEnterId != 0) return@launch  // 已进入匹配阶段，忽略倒计时
            if (mEnterMatch) return@launch  // 已进入匹配阶段，忽略倒计时

            // 倒计时结束，调 callCancelApi
            val cancelSuccess = cancelCallApi()
            // Failure ends the page. Success also clears mCallResult, so refuse presses from here
            // until an enter id exists take the male-hangup branch.
            if (!cancelSuccess) {
                LTLogUtil.callI("callCancelApi failed, abort")
                finish()
                return@launch
            }
            LTLogUtil.callI("callCancelApi success, wait 3s")

            // 等 3 秒
            delay(3000L)
            if (mEnterId != 0 || mEnterMatch) return@launch  // 已进入匹配阶段，忽略倒计时
            // Marked before the request so that enterSpeedMatch ignores a matching_decline
            // arriving during it.
            mEnterMatch = true
            // 调 callEnterSpeedMatchApi 进入极速匹配
            val enterSuccess = requestEnterId()
            if (!enterSuccess) {
                LTLogUtil.callI("callEnterSpeedMatchApi failed, abort")
                finish()
                return@launch
            }
            LTLogUtil.callI("callEnterSpeedMatchApi success, start heartbeat")

            // 并行：每 25s 心跳，60s 后停止
            val heartbeat = launch {
                // Ignoring request time, heartbeats go out at 0, 25 and 50 seconds after entry;
                // the 60-second delay below then cancels this child, so about three are sent.
                while (isActive) {
                    callSpeedMatchHeartbeat()
                    delay(25_000L)
                }
            }
            // 60s 后取消心跳（自动挂断结束匹配）
            delay(60_000L)
            LTLogUtil.callI("60s timeout, auto hangup")
            // Only the heartbeat stops here. The page itself is closed elsewhere, by the
            // startCountdown timeout or by refuse.
            heartbeat.cancel()
        }
    }

    /**
     * 极速匹配阶段（由 matching_decline 消息触发）：
     * 每 25s 调一次 callSpeedMatchHeartbeatApi，最多 60s
     */
    fun enterSpeedMatch() {
        // This job is not stored, so cancelHeartbeat does not stop it; only the end of
        // viewModelScope does.
        viewModelScope.launch {
            // Both guards keep this from entering twice, whether through the
            // startSpeedMatchWithCancel path or through repeated decline events.
            if (mEnterId != 0) return@launch  // 已进入匹配阶段，忽略
            if (mEnterMatch) return@launch  // 已进入匹配阶段，忽略
            mEnterMatch = true

            val success = requestEnterId()
            if (!success) {
                LTLogUtil.callI("callEnterSpeedMatchApi failed, abort")
                finish()
                return@launch
            }
            LTLogUtil.callI("callEnterSpeedMatchApi success, start heartbeat")

            // Same schedule as the other path: a heartbeat about every 25 seconds, stopped after
            // 60.
            val heartbeat = launch {
                while (isActive) {
                    callSpeedMatchHeartbeat()
                    delay(25_000L)
                }
            }
            delay(60_000L)
            LTLogUtil.callI("60s timeout, auto hangup")
            heartbeat.cancel()
        }
    }

    // 订阅 MsgCommandEvent：
    //   - call_answer：callId 匹配时关闭页面并进入通话
    //   - matching_decline：若 hangupUserId != loginUserId → 女性触发的挂断，进入 enterSpeedMatch()
    private fun subscribeMsgCommand() {
        // Lives for the ViewModel's lifetime and is disposed in unUnit.
        mMsgCommandDisposable = EventBus.getDefault().toObservable(
            MsgCommandEvent::class.java
        ).subscribe(
            Consumer { event ->
                when (event.type) {
                    "call_answer" -> {
                        // The ids are compared as text. With no call result the right side becomes
                        // the string null, so answers that arrive after cancelCallApi has cleared
                        // the result are logged and dropped.
                        if (event.match_call_id != mCallResult?.match_call_id.toString()) {
                            LTLogUtil.callE("OnReceiver callId=${event.match_call_id} CallResult CallID=${mCallResult?.match_call_id}")
                            return@Consumer
                        }

                        // 被接听
                        finish()
                        // The page is finished first; then the flag is stored and the call
                        // activity is opened as sender with the current camera choice.
                        LTLogUtil.msgI("enterMic --> Start")
                        PreferenceUtil.put(
                            "enter_mic_ing",
                            true
                        )
                        val callResult = mCallResult ?: return@Consumer
                        // The camera state carries over to the call screen; null defaults to on.
                        val openCamera = cameraOpen.value ?: true
                        RouterUtil.build("/module_message/call/activity").greenChannel()
                            .withString(
                                "mic_enter_type",
                                "mic_enter_simulation_call"
                            )
                            .withBoolean("isSender", true)
                            .withString("rtcType", "video")
                            .withBoolean("openCamera", openCamera)
                            .withString(
                                "toUserId",
                                callResult.recipient_match_user.user_id.toString()
                            )
                            .withObject("callResult", callResult)
                            .launch()
                    }

                    "matching_decline" -> {
                        // hangup_user_id == login_user_id → 自己主动挂断的，不处理
                        // hangup_user_id != login_user_id → 女性触发的挂断，进入 enterSpeedMatch()
                        if (event.hangup_user_id != PreferenceUtil.get(
                                "login_user_id",
                                ""
                            )
                        ) {
                            // Decline events whose hangup user is the logged-in user are ignored;
                            // any other hangup user moves the flow to speed match.
                            enterSpeedMatch()
                        }
                    }
                }
            }
        )
        // Also registered with DisposableUtil; unUnit disposes it by reference.
        DisposableUtil.add(mMsgCommandDisposable)
    }

    fun answerCall() {
        // Without call info nothing is requested.
        val callUserInfo = mCallUserInfo ?: run {
            LTLogUtil.callI("answerCall mCallUserInfo==null")
            return
        }
        CommonUtils.requestPermission(
            2,
            { isSuccess ->
                if (isSuccess)
                    // A denial shows a toast and keeps the page open.
                    startVideoCall(
                        callUserInfo.female_info.user_id,
                        callUserInfo.scene
                    )
                else
                    ToastUtil.showToast("权限被拒绝，功能无法正常使用")
            })
    }

    val answerCommand = BindingCommand<Any> {
        answerCall()
    }

    // 订阅 AppStatusEvent：APP 切到后台且尚未发起通话时，关闭当前页面
    fun subscribeAppStatus() {
        mAppStatusDisposable = EventBus.getDefault().toObservable(
            AppStatusEvent::class.java
        ).subscribe(
            Consumer { event ->
                LTLogUtil.mainE("AppStatusEvent --> Status=${event.status}")
                when (event.status) {
                    "background_status" -> {
                        //  退后台
                        if (mCallResult == null && mInCall) {
                            // Closes whatever activity is current, not one held by this ViewModel.
                            ActivityHolder.currentActivity()?.finish()
                        }
                    }
                }
            },
            Consumer { it.printStackTrace() }
        )
        DisposableUtil.add(mAppStatusDisposable)
    }

    fun startCountdown() {
        // startVideoCall restarts this, so the 60 seconds count from the call's success rather
        // than from init.
        mCountdownJob?.cancel()
        mCountdownJob = viewModelScope.launch {
            // Only the emission equal to 0 triggers the timeout.
            CommonUtil.countdown(60).filter { it == 0 }.collect {
                LTLogUtil.callI("模拟通话页面关闭 60s")
                // 60s 计时结束
                if (mEnterId > 0) {
                    // 主动邀请-进入匹配阶段后：调 callAutoHangupApi
                    viewModelScope.launch {
                        val success = autoHangup()
                        LTLogUtil.callI("refuseCommand 用户取消模拟通话 callAutoHangupApi=$success")
                        finish()
                    }
                } else {
                    // 主动邀请-未进入匹配阶段前：推送男性挂断并退出页面
                    pushMaleHangup()
                    finish()
                }
            }
        }
    }

    fun pushMaleHangup() {
        // Requires mCallUserInfo; the request's outcome is only logged and never changes state.
        val callUserInfo = mCallUserInfo ?: return
        ChatApi.getUserVip(callUserInfo.female_info.user_id).subscribe(
            Consumer {
                LTLogUtil.msgI(
                    "pushSimulateCallMaleHangup ==> Success ${callUserInfo.female_info.user_id}"
                )
            },
            Consumer {
                LTLogUtil.msgE("pushSimulateCallMaleHangup ==> Error ${it.message}")
            }
        )
    }

    // callAutoHangupApi("video", mEnterId)
    suspend fun autoHangup(): Boolean {
        // Errors are caught and turned into false, and every caller finishes the page whatever the
        // result.
        return try {
            ThreadDispatcher.autoHangupCall("video", mEnterId).awaitFirst()
            LTLogUtil.callI("callAutoHangupApi Success: mEnterId=$mEnterId")
            true
        } catch (e: Exception) {
            LTLogUtil.callI("callAutoHangupApi error: ${e.message}")
            false
        }
    }

    suspend fun cancelCallApi(): Boolean {
        return try {
            // With no call result, id 0 is sent.
            ThreadDispatcher.cancelCall((mCallResult?.match_call_id ?: 0).toString()).awaitFirst()
            // Clearing this on success switches refuse to the male-hangup branch and makes later
            // call_answer ids fail to match.
            mCallResult = null
            true
        } catch (e: Exception) {
            LTLogUtil.callI("callCancelApi error: ${e.message}")
            false
        }
    }

    suspend fun requestEnterId(): Boolean {
        try {
            val scene = mCallUserInfo?.scene ?: ""
            LTLogUtil.callI("simulatedRobChat scene=$scene")
            val enterIdBean = ThreadDispatcher.simulateRobChat(scene).awaitFirst()
            // A positive id switches refuse and the page timeout to autoHangup.
            mEnterId = enterIdBean.enter_id
            return true
        } catch (e: Exception) {
            LTLogUtil.callI("callCancelApi error: ${e.message}")
            return false
        }
    }

    suspend fun callSpeedMatchHeartbeat() {
        try {
            // Errors are swallowed, so one failed heartbeat does not end the loop.
            ThreadDispatcher.speedMatchHeartbeat(mEnterId.toString(), "video_rob_chat").awaitFirst()
            LTLogUtil.callI("callSpeedMatchHeartbeatApi Success enterId=$mEnterId")
        } catch (e: Exception) {
            LTLogUtil.callI("callSpeedMatchHeartbeatApi error: ${e.message}")
        }
    }

    fun cancelHeartbeat() {
        // Stops only the startSpeedMatchWithCancel job.
        mHeartbeatJob?.cancel()
        mHeartbeatJob = null
    }

    override fun init() {
        super.init()

        subscribeAppStatus()
        subscribeMsgCommand()


        // The page timeout starts here and again when the call succeeds.
        startCountdown()

        // The observer uses the base class's lifecycleOwner; the initial true value sets the close
        // label and open icon and hides the hint at once.
        cameraOpen.observe(lifecycleOwner) { isOpen ->
            //  刷新按钮状态
            cameraContent.value = if (isOpen) "关闭" else "打开"
            if (isOpen) {
                cameraIcon.value =
                    getDrawable(MessageDrawables.msg_ic_open_camera)
            } else {
                cameraIcon.value =
                    getDrawable(MessageDrawables.msg_bottom_close_camera)
            }
            cameraHintVisible.value = if (isOpen) View.GONE else View.VISIBLE
        }

        mCallUserInfo?.let { bean ->
            val content = bean.female_info.guide_content
            guideText.value = content
            // The guide view is shown only for non-empty content.
            guideVisible.value = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // 免费接通提示文案
        if ((mCallUserInfo?.knapsack_item_number ?: 0) > 0) {
            // Reached only when the item count is positive: the free-connection tip and the bottom
            // bar are shown, and a count of zero or null hides both instead.
            visibility.value = View.VISIBLE
            bottomVisible.value = View.VISIBLE
            val white = Color.parseColor("#FFFFFFFF")
            val content = SpanUtil.create()
                .append("邀请你视频通话…\n", 14)
                .append("此次接通1分钟内", 12)
                .append("免费接通", 12)
                .setColor("邀请你视频通话…", white)
                .setColor("此次接通1分钟内", white)
                .setColor("免费接通", Color.parseColor("#FFCE33"))
                .build()
            tipText.value = content
        } else {
            visibility.value = View.GONE
            bottomVisible.value = View.GONE
        }
    }

    override fun unUnit() {
        // Stops the ringtone and releases both event subscriptions, the page timer and the
        // heartbeat job before the base cleanup.
        RingtoneUtil.getInstance().stop()
        DisposableUtil.dispose(mAppStatusDisposable)
        DisposableUtil.dispose(mMsgCommandDisposable)
        mCountdownJob?.cancel()
        mCountdownJob = null
        cancelHeartbeat()
        super.unUnit()
    }

}
