/*
 * Places outgoing calls: from the chat screen (startVideoCall/startVoiceCall), the call records,
 * the message provider (startCall for a pushed video, requestCall for a video invitation). It asks
 * the server to call the user, then opens the call screen as the caller with the call the server
 * made. The companion names the call kinds ("video", "voice") under the spellings callers use.
 */
package com.mm.module.message.vm

import android.content.Context
import api.ThreadDispatcher
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean
import toast.ToastUtil

class CallVm : BaseViewModel() {

    /** Where the call is placed from (MIC_ENTER_PAGE_*), set by the message provider. */
    var callPosition = ""
        private set

    /** The page this view model serves, reported with its calls. */
    var enterPage = ""
        private set

    fun setCallPosition(position: String) {
        callPosition = position
    }

    fun onEnterPage(page: String) {
        enterPage = page
    }

    fun startVideoCall(userId: String) = startVideoCall(userId, enterPage)

    fun startVideoCall(userId: String, page: String) {
        callPosition = page
        placeCall("videoCall", userId, videoRtcType, "mic_enter_private", true)
    }

    fun startVoiceCall(userId: String) = placeCall("voiceCall", userId, voiceRtcType(), "mic_enter_private", true)

    /**
     * A call from outside the chat: a pushed video (MIC_ENTER_PAGE_VIDEO_PUSH) answers the man's
     * video invitation, with the camera open or not; any other place books a video call.
     */
    fun startCall(userId: String, position: String, chooseVideo: Boolean) {
        callPosition = position
        if (position == "MIC_ENTER_PAGE_VIDEO_PUSH") {
            placeCall("videoMaleInviteCall", userId, videoRtcType, "mic_enter_video_push", chooseVideo)
        } else {
            placeCall("videoAppointmentCall", userId, videoRtcType, "mic_enter_main_video", chooseVideo)
        }
    }

    /** Invites the user to a video call. */
    fun requestCall(userId: String) = placeCall("videoInviteCall", userId, videoRtcType, "mic_enter_private", true)

    /** Tells the user how much intimacy unlocks the call kind (type) with this chat partner. */
    fun showUnlockDialog(type: String, chatSetting: ChatSettingBean) {
        val context: Context = ActivityHolder.getCurrentActivity() ?: return
        val required = if (type == videoCallType()) chatSetting.unlock_private_video_intimacy else chatSetting.unlock_private_voice_intimacy
        val kind = if (type == videoCallType()) "视频" else "语音"
        DialogUtil.stringDialog(context, "亲密度达到${required}°后才能和TA${kind}通话哦，多聊聊吧~", "知道了", null).show()
    }

    /**
     * Nothing is placed while another call is on; the server's call then opens the call screen as
     * the caller. A 403 (not enough coins) offers the recharge.
     */
    private fun placeCall(kind: String, userId: String, rtcType: String, enterType: String, openCamera: Boolean) {
        if (RouterUtil.load(IMessageProvider::class.java)?.checkCallStatus(true) == true) return
        LTLogUtil.callI("$kind --> START userId=$userId position=$callPosition")
        ThreadDispatcher.placeCall(kind, userId).subscribe({ callResult ->
            LTLogUtil.callI("$kind --> SUCCESS callId=${callResult.match_call_id}")
            openCallPage(callResult, rtcType, enterType, userId, openCamera)
        }, { error ->
            LTLogUtil.callE("$kind --> ERROR ${error.message}")
            if (error is ServerException && error.code == 403) {
                RouterUtil.load(IUserProvider::class.java)?.showRechargeDialog(0, false, true)
            }
            ToastUtil.show(error.message)
        })
    }

    private fun openCallPage(callResult: CallResultBean, rtcType: String, enterType: String, userId: String, openCamera: Boolean) {
        PreferenceUtil.putBoolean("enter_mic_ing", true)
        RouterUtil.build("/module_message/call/activity")
            .withString("mic_enter_type", enterType)
            .withBoolean("isSender", true)
            .withString("rtcType", rtcType)
            .withBoolean("openCamera", openCamera)
            .withString("toUserId", userId)
            .withObject("callResult", callResult)
            .launch()
    }

    companion object {
        /** The call kinds: rtcType of the call screen and the RTC scene, and the call type shown. */
        val videoRtcType = "video"
        val audioRtcType = "voice"

        @JvmStatic
        fun videoRtcType() = videoRtcType

        @JvmStatic
        fun voiceRtcType() = audioRtcType

        @JvmStatic
        fun videoType() = videoRtcType

        @JvmStatic
        fun voiceType() = audioRtcType

        @JvmStatic
        fun videoCallType() = videoRtcType

        @JvmStatic
        fun voiceCallType() = audioRtcType
    }

    /** The call kinds under the name ChatCallViewModel reads them by (CallVm.Types.video()). */
    object Types {
        @JvmStatic
        fun video() = videoRtcType
    }
}
