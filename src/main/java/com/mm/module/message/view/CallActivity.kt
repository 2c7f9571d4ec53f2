/*
 * Hosts an audio or video call screen. Routing fills the annotated fields, then initData2 builds
 * or reuses a RoomInfo and pushes it into the view model, starts CallService and binds to it. When
 * the binding connects, the room info goes to the service, and an audio or video fragment, chosen
 * by mRtcType, is created only if the container is still empty. Both the view model's callService
 * and the bound binder are consulted to decide whether the call is already connected before
 * permissions are requested or preview readiness is signalled.
 */
package com.mm.module.message.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.RoomInfo
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.service.CallService
import com.mm.module.message.vm.CallVm
import com.mm.module.message.vm.CallViewModel2
import com.mm.module.message.vm.ChatCallViewModel
import com.tencent.bugly.crashreport.CrashReport
import toast.ToastUtil
import audio.AudioPlayerManager
import java.lang.ref.SoftReference

/**
 * 通话的activity
 */
@Route(path = "/module_message/call/activity")
class CallActivity : BaseActivity<ChatCallViewModel>() {

    /**
     * Created once in bindCallService, whose isInitialized check prevents a second bind;
     * releaseResources unbinds with this same object.
     */
    private lateinit var serviceConnection: CallServiceConnection
    /**
     * Set by initData, either from a RoomInfo built from the extras or from appVm.roomInfoData,
     * and the shared value wins whenever it exists.
     */
    private var roomInfo: RoomInfo? = null
    private lateinit var transaction: FragmentTransaction
    /**
     * Assigned in onServiceConnected only when the container has no fragment yet.
     */
    private lateinit var fragment: Fragment

    /**
     * Injected from the "callResult" extra; when a new RoomInfo is built, its match_call_id
     * becomes both the call id and the RTC room id.
     */
    @JvmField
    @Autowired(name = "callResult")
    var mCallResult: CallResultBean = CallResultBean()

    /**
     * Compared with CallVm.videoRtcType and audioRtcType to choose the toast wording, the
     * permission set and the fragment type.
     */
    @JvmField
    @Autowired(name = "rtcType")
    var mRtcType: String = CallVm.videoRtcType

    /**
     * Selects the branch in initData2: "mic_enter_rob" and "mic_enter_video_push" may adjust the
     * ticket count, and "mic_enter_simulation_call" only logs.
     */
    @JvmField
    @Autowired(name = "mic_enter_type")
    var mEnterType: String = "mic_enter_private"

    @JvmField
    @Autowired(name = "isSender")
    var isSender: Boolean = false

    /**
     * Copied into vm.chatEnabled by initData.
     */
    @JvmField
    @Autowired(name = "openCamera")
    var openCamera: Boolean = true

    @JvmField
    @Autowired(name = "toUserId")
    var toUserId: String = ""

    /**
     * Passed to vm.setFaceChecked by initData.
     */
    @JvmField
    @Autowired(name = "fromFloat")
    var fromFloat: Boolean = false

    /**
     * Binder stored in onServiceConnected; non-null means a binding was delivered and must be
     * undone on release.
     */
    var callService: CallService.CallServiceBinder? = null

    private var serviceBound = false

    override fun getLayoutId(): Int = MessageLayouts.activity_call

    override fun getViewModelClass(): Class<*> = ChatCallViewModel::class.java

    /**
     * Resets the RTC helper's low-FPS counter and unbinds whenever bindCallService has bound,
     * then clears the binding state so a repeated call does nothing.
     */
    override fun releaseResources() {
        LTLogUtil.callDebug("黑屏日志排查==> 退出通话页面")
        RtcCallHelper.instance.lowFpsCount = 0
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
            callService = null
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop()
        }
        CrashReport.setUserSceneTag(this@CallActivity, 235751)
        // FLAG_SECURE keeps the call window out of screenshots and screen recording;
        // FLAG_KEEP_SCREEN_ON keeps the display awake for the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        RtcCallHelper.instance.lowFpsCount = 0
        isEnabled = false
        // Runs before the service is bound so that roomInfo is ready when onServiceConnected hands
        // it to the service.
        initData()
        // Every new value of appSecondarySettingsData triggers a permission request in answer
        // mode.
        vm.secondarySettings.observe(this) {
            requestCallPermission(isAnswer = true)
        }

        LTLogUtil.callDebug("黑屏日志排查==> 进入通话页面")
        // The service is started as well as bound, so it keeps running after this activity
        // unbinds.
        startCallService()
        bindCallService()

        // These entries act only while the service's call is not connected, so entering an already
        // connected call does not repeat the ticket change or toasts.
        if (mEnterType == "mic_enter_rob" || mEnterType == "mic_enter_video_push") {
            if ((vm.callService?.viewModel as CallViewModel2?)?.isConnected != true) {
                // Sex defaults to 1 when unset; for 1 the login bean's ticket count is lowered by
                // one and republished, e.g. 3 becomes 2.
                val userSex = PreferenceUtil.getInt("login_user_sex", 1)
                if (userSex == 1) {
                    val loginBean = appVm.loginBeanData.value
                    if (loginBean != null) {
                        loginBean.knapsack_item_number -= 1
                        appVm.loginBeanData.value = loginBean
                        LTLogUtil.callI("当前速配劵数量 --> ${loginBean.knapsack_item_number}")
                    }
                    if (mEnterType == "mic_enter_rob") {
                        val text: String = String.format("速配成功，即将开始%s通话", if (mRtcType == CallVm.videoRtcType) "视频" else "语音")
                        ToastUtil.showToast(text)
                    }
                } else {
                    if (mEnterType == "mic_enter_rob") {
                        val text: String = String.format("抢聊成功，即将开始%s通话", if (mRtcType == CallVm.videoRtcType) "视频" else "语音")
                        ToastUtil.showToast(text)
                    }
                }
            }
        } else if (mEnterType == "mic_enter_simulation_call") {
            if ((vm.callService?.viewModel as CallViewModel2?)?.isConnected != true) {
                LTLogUtil.callI("模拟通话成功连通 --> 等待发送方请求startCall")
            }
        }
    }

    /**
     * Builds a RoomInfo from the injected fields only when appVm.roomInfoData is empty; otherwise
     * the shared room is used, so calling this again from onNewIntent reapplies that room rather
     * than the extras.
     */
    private fun initData() {
        if (appVm.roomInfoData.value == null) {
            val roomInfo = RoomInfo()
            roomInfo.enterType = mEnterType
            // The same match_call_id fills both callId and rtcRoomId.
            roomInfo.callId = mCallResult.match_call_id.toString()
            roomInfo.fromUserId = PreferenceUtil.getString("login_user_id", "")
            roomInfo.rtcRoomId = mCallResult.match_call_id.toString()
            roomInfo.rtcType = mRtcType
            roomInfo.callResult = mCallResult

            roomInfo.isSender = isSender
            roomInfo.toUserId = toUserId

            this.roomInfo = roomInfo
        }
        appVm.roomInfoData.value?.let {
            roomInfo = it
        }

        // After the block above roomInfo is always set, so the view model always receives type,
        // peer, face-check and call-result settings here.
        roomInfo?.let {
            vm.chatEnabled = openCamera
            vm.enterMode = it.enterType
            vm.setCallType(it.rtcType)
            vm.setUserId(it.toUserId)
            vm.setNeedsFaceCheck(it.isSender)
            vm.setCallResult(it.callResult)
            vm.setFaceChecked(fromFloat)
        }
    }

    /**
     * On API 26 and above startForegroundService is used, which obliges the service to call
     * startForeground soon after; older versions use startService; the "cmd" extra carries
     * "cmdStart".
     */
    fun startCallService() {
        val intent = Intent(this, CallService::class.java)
        intent.putExtra("cmd", "cmdStart")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /** 屏蔽此方法的回调处理 */
    override fun handleBack() {
    }

    /**
     * Binds at most once per activity instance; BIND_AUTO_CREATE creates the service if it is not
     * running.
     */
    fun bindCallService() {
        if (this::serviceConnection.isInitialized) {
            LTLogUtil.callI("serviceConnection isInitialized return")
        } else {
            serviceConnection = CallServiceConnection(this)
            val intent = Intent(this, CallService::class.java)
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    /**
     * Asks for the video or audio permission set according to mRtcType. On grant, previewReadyData
     * on the service's view model is set to true, and with isAnswer, vm.isMale leads to vm.hangUp
     * and otherwise to vm.toggleMute. On denial only a toast is shown.
     */
    fun requestCallPermission(isAnswer: Boolean = false) {
        CommonUtils.requestPermission(if (mRtcType == CallVm.videoRtcType) 2 else 3) { granted ->
            if (granted) {
                val viewModel: CallViewModel2? = vm.callService?.viewModel as CallViewModel2?
                viewModel?.previewReadyData?.value = true
                if (isAnswer) {
                    if (vm.isMale) vm.hangUp()
                    else vm.toggleMute()
                }
            } else {
                ToastUtil.showToast("权限被拒绝,无法正常使用通话功能")
            }
        }
    }

    inner class CallServiceConnection(activity: CallActivity) : ServiceConnection {

        private var activityRef: SoftReference<CallActivity> = SoftReference(activity)
        /**
         * The binder is stored before the isFinishing check, so releaseResources still unbinds
         * even when the activity is already closing.
         */
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            LTLogUtil.callI("bind Service Connected")
            callService = iBinder as CallService.CallServiceBinder

            if (isFinishing) return
            roomInfo?.let {
                callService?.service?.setRoomInfo(it)
            }
            // The container check keeps a re-created or re-bound activity from adding a second
            // call fragment.
            if (supportFragmentManager.findFragmentById(MessageViewIds.container) == null) {
                fragment = if (mRtcType == CallVm.audioRtcType) {
                    AudioCallFragment()
                } else {
                    VideoChatFragment()
                }
                // Not connected yet means permissions are requested first, and a grant signals
                // preview readiness; a connected call or a missing view model signals it directly.
                val viewModel: CallViewModel2? = vm.callService?.viewModel as CallViewModel2?
                if (viewModel != null && !viewModel.isConnected) {
                    requestCallPermission()
                } else{
                    (vm.callService?.viewModel as CallViewModel2?)?.previewReadyData?.value = true
                }

                transaction = supportFragmentManager.beginTransaction()
                transaction.add(MessageViewIds.container, fragment)
                transaction.commit()
            } else {
                LTLogUtil.callI("supportFragmentManager.container 不等于空 无需添加")

            }

        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            LTLogUtil.callI("bind Service Disconnected")
        }

    }

    /**
     * The routed fields are not re-injected here, so initData only reapplies the current values,
     * or the room from appVm if one is set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LTLogUtil.callI("CallActivity --> onNewIntent")
        CrashReport.setUserSceneTag(this@CallActivity, 235751)
        initData()
    }

    /**
     * Tells the service that the call screen is visible again after being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        LTLogUtil.callI("MicActivity --> onRestart")
        callService?.service?.onActivityRestart()
    }
}
