/*
 * Backs a one-to-one call screen. It fetches chat settings for the current userId and relays the
 * user's controls to the CallViewModel2 owned by the registered CallService. init subscribes to
 * app status events and then starts the settings request, and unUnit releases that subscription.
 * The settings result goes both to chatSettingsData and to the service's view model, and its
 * intimacy value decides whether face checking is switched on. Every control method looks the
 * service up again each time and does nothing when the service or its view model is absent.
 */
package com.mm.module.message.vm

import io.reactivex.rxjava3.disposables.Disposable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import floatwindow.FloatWindowManager
import api.ChatApi
import com.google.gson.Gson
import com.mm.common.data.event.AppStatusEvent
import com.mm.common.data.model.CallResultBean
import com.mm.lib.base.download.RxSubscriptions as RxDisposeUtil
import com.mm.lib.base.download.EventBus as RxBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.service.CallService
import permission.FloatPermissionUtil

class ChatCallViewModel : BaseViewModel() {
    var chatSettingsData = MutableLiveData<ChatSettingBean>()
    var secondarySettings = MutableLiveData<Any>()
    /**
     * Read once when the object is built. A missing preference defaults to 1, which counts as
     * male. loadChatSettings rereads the preference instead of using this field.
     */
    @get:JvmName("maleValue") var isMale = PreferenceUtil.getInt(
        "login_user_sex", 1
    ) == 1

    private var faceChecked = false
    @get:JvmName("intimacyValue") @set:JvmName("intimacyValue") var intimacy = 0.0

    @get:JvmName("userIdValue") @set:JvmName("userIdValue") var userId = ""
    @get:JvmName("callTypeValue") @set:JvmName("callTypeValue") var callType = ""
    @get:JvmName("enterModeValue") @set:JvmName("enterModeValue") var enterMode = "mic_enter_private"
    @set:JvmName("needsFaceCheckValue") var needsFaceCheck = false
    @set:JvmName("chatEnabledValue") var chatEnabled = true
    @get:JvmName("callResultValue") @set:JvmName("callResultValue") var callResult = CallResultBean()
    private var statusSubscription: Disposable? = null

    /** The chat settings under the name CallViewModel reads them by. */
    val chatSetting get() = chatSettingsData

    /** The running call service, read as a property. */
    @get:JvmName("callServiceValue")
    val callService: CallService? get() = getCallService()

    override fun init() {
        super.init()
        observeAppStatus()
        // The settings request reads getUserId(), so setUserId has to be called before init or the
        // request goes out with whatever userId holds at that moment.
        loadChatSettings()
    }

    override fun unUnit() {
        // Disposes the subscription created in observeAppStatus, so background events stop driving
        // float windows after this view model is torn down.
        RxDisposeUtil.release(statusSubscription)
    }

    // region Network
    private fun loadChatSettings() {
        LTLogUtil.callI("chatSettings --> START userID=${getUserId()}")
        applySchedulers(ChatApi.getUserGifts(getUserId())).subscribe({
            LTLogUtil.callI("chatSettings --> SUCCESS userID=${getUserId()} result=${Gson().toJson(it)}")
            // The same result object is also pushed into the service view model's chat setting
            // data, so both screens see one settings snapshot.
            chatSettingsData.value = it
            // Share the settings with the call view model held by the call service
            val callViewModel2 = getCallService()?.getViewModel() as CallViewModel2?
            callViewModel2?.getChatSettingData()?.value = it

            // Turns the string into a number. "false" gives 0.0, "12.5" gives 12.5, and any
            // unparsable text such as "abc" is caught and also gives 0.0.
            val intimacyVal = if (it.user_intimacy == "false") 0.0 else {
                try {
                    it.user_intimacy.toDouble()
                } catch (e: Exception) {
                    0.0
                }
            }
            setIntimacy(intimacyVal)
            // Example: the remote user is "male", the logged-in sex preference is 2, intimacy is
            // 3.0 and appearance_check_min_intimacy is 5. Since 3.0 < 5, checkFace(true) runs.
            // When intimacy reaches the minimum, nothing is changed.
            if (it.user_gender == "male") {
                if (PreferenceUtil.getInt("login_user_sex", 1) == 2) {
                    if (getIntimacy() < it.appearance_check_min_intimacy) checkFace(true)
                }
            } else {
                // For any other gender, the extra needsFaceCheck flag must also be true. It only
                // counts if setNeedsFaceCheck ran before the response arrived.
                if (needsFaceCheck() && PreferenceUtil.getInt(
                        "login_user_sex", 1
                    ) == 2
                ) {
                    if (getIntimacy() < it.appearance_check_min_intimacy) checkFace(true)
                }
            }
        }, {
            // On failure nothing is published and face checking is left as it was.
            LTLogUtil.callI("chatSettings --> ERROR userID=${getUserId()} ${it.message}")
        })
    }

    // endregion

    // region Lifecycle
    fun observeAppStatus() {
        statusSubscription = RxBus.instance().toObservable(
            AppStatusEvent::class.java
        ).subscribe { event ->
            if (event.status == "background_status") {
                // Does nothing if the video call float is already displayed, so a second window is
                // not opened.
                if (!FloatWindowManager.instance.isShown("VIDEO_CALL_FLOAT")) {
                    val callService = getCallService()
                    // All four conditions must hold: the view model exists, its float is active,
                    // preview readiness is exactly true, and the call is connected.
                    val callViewModel = callService?.getViewModel() as CallViewModel2?
                    val needShowFloat = callViewModel != null &&
                            callViewModel.isFloatShowing() &&
                            callViewModel.getPreviewReadyData()?.value == true &&
                            callViewModel.isConnected()
                    if (needShowFloat) {
                        // Throws if there is no top activity when the background event arrives.
                        val context = ActivityHolder.topActivity()!!
                        val permissionGranted = FloatPermissionUtil.hasOverlayPermission(context)
                        // Without overlay permission the event is ignored and no permission is
                        // requested.
                        if (permissionGranted) {
                            LTLogUtil.callDebug("黑屏日志排查 ==> 悬浮窗权限通过，回到后台状态自动打开悬浮窗")
                            // A video call goes to showFloatWindow, which calls showVideoFloat.
                            // Every other type goes to minimizeCall, which calls showVoiceFloat.
                            if (getCallType() == CallVm.Types.video()) {
                                showFloatWindow()
                            } else {
                                minimizeCall()
                            }
                        }
                    }
                }
            }
        }
        // Registered with RxDisposeUtil so that unUnit can release it.
        RxDisposeUtil.track(statusSubscription)
    }

    // endregion

    // region Controls
    fun toggleMute() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.toggleMute()
    }

    fun setAnswerChecking(checking: Boolean) {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.setAnswerChecking(checking)
    }

    /**
     * Forwards the flag to the service view model's setAutoAnswer.
     */
    fun setVideoEnabled(enabled: Boolean) {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.setAutoAnswer(enabled)
    }

    fun setChatEnabled(enabled: Boolean) {
        // Only stored here; other code reads it through isChatEnabled.
        chatEnabled = enabled
    }

    /**
     * Forwards to the service view model's hangUpCall.
     */
    fun startCall() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.hangUpCall()
    }

    /**
     * Forwards to the service view model's checkAnswer.
     */
    fun hangUp() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.checkAnswer()
    }

    /**
     * Forwards to the service view model's refuseCall.
     */
    fun resumeCall() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.refuseCall()
    }

    fun checkFace(enabled: Boolean) {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.setFaceCheckActive(enabled)
        Log.e("TAG -- FACE", "checkFace:" + enabled)
    }

    fun showFloatWindow() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.showVideoFloat()
    }

    fun minimizeCall() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.showVoiceFloat()
    }

    /**
     * Forwards to the service view model's hangUpAnsweredCall.
     */
    fun closeFloatWindow() {
        val callService = getCallService()
        val callViewModel = callService?.getViewModel() as CallViewModel2?
        callViewModel?.hangUpAnsweredCall()
    }

    // endregion

    // region Accessors
    fun getCallService(): CallService? {
        // Returns null when no CallService is registered, which turns every forwarding method into
        // a no-op.
        return ServiceRegistry.findService(CallService::class.java) as CallService?
    }

    fun getUserId(): String = userId

    fun getIntimacy(): Double = intimacy

    fun isFaceChecked(): Boolean = faceChecked

    fun isMale(): Boolean = isMale

    fun needsFaceCheck(): Boolean = needsFaceCheck

    fun isChatEnabled(): Boolean = chatEnabled

    fun getCallResult(): CallResultBean = callResult

    fun getCallType(): String = callType

    fun getEnterMode(): String = enterMode

    fun setUserId(value: String) {
        userId = value
    }

    fun setCallType(value: String) {
        callType = value
    }

    fun setEnterMode(value: String) {
        enterMode = value
    }

    fun setIntimacy(value: Double) {
        intimacy = value
    }

    fun setFaceChecked(value: Boolean) {
        faceChecked = value
    }

    fun setNeedsFaceCheck(value: Boolean) {
        needsFaceCheck = value
    }

    /**
     * Only stored here and read back through getCallResult.
     */
    fun setCallResult(value: CallResultBean) {
        callResult = value
    } // endregion
}
