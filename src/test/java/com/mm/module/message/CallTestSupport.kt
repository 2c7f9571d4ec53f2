/*
 * Sets up the two sides of a call or chat for a test. login registers both accounts and tokens
 * with the backend, saves the app user's login in preferences, grants camera and microphone, and
 * logs both users into the IM SDK, each with its own message listener. The peer's listener records
 * custom messages into peerSignals, and the app's listener posts them on the event bus. A separate
 * TRTCCloud follows who enters and leaves the peer's room. openCallScreen creates and binds
 * CallService once before starting CallActivity. close removes the listeners and ends the rooms
 * and the service.
 */
package com.mm.module.message

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import backend.StandInBackend
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.model.IMMessage
import com.mm.common.data.event.RoomMessageEvent
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.service.CallService
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Two users of a call: the app is logged in as one of them; the other is played by the test
 * (its requests to the backend, its IM inbox, its RTC session). The server's call signals to the
 * app user go onto the app's event bus as the IM message listener of the message module hands
 * them on (call_answer, matching_*, call_push_message; room_chat).
 */
class CallTestSupport(private val app: AppTestRule, val appUser: StandInBackend.Account, val peer: StandInBackend.Account) {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val gson = Gson()

    /** What the peer received over IM: (type, data). */
    val peerSignals = ArrayList<Pair<String, JsonObject>>()
    /**
     * Holds "enter <userId>" and "leave <userId>" entries, in the order the peer's RTC listener
     * reports remote users.
     */
    val peerRoom = ArrayList<String>()
    private val peerCloud = TRTCCloud(context).apply {
        addListener(object : TRTCCloudListener() {
            override fun onRemoteUserEnterRoom(userId: String) { peerRoom.add("enter $userId") }
            override fun onRemoteUserLeaveRoom(userId: String, reason: Int) { peerRoom.add("leave $userId") }
        })
    }
    /**
     * Stays null until the first openCallScreen; serviceStopped then counts the service as
     * stopped.
     */
    private var service: ServiceController<CallService>? = null
    /**
     * The call screen opened last; destroyScreen tears down only this one.
     */
    private var screen: org.robolectric.android.controller.ActivityController<com.mm.module.message.view.CallActivity>? = null

    /** The system destroys the call screen that finished. */
    fun destroyScreen() {
        screen?.pause()?.stop()?.destroy()
        app.idle()
    }

    private val peerListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // The custom element's bytes are read as a JSON object with a type string and a data
            // object.
            val json = JsonParser.parseString(String(msg.customElem.data)).asJsonObject
            peerSignals.add(json["type"].asString to json["data"].asJsonObject)
        }
    }
    private val appListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            val json = JsonParser.parseString(String(msg.customElem.data)).asJsonObject
            val data = json["data"].asJsonObject
            // room_chat goes out as a RoomMessageEvent built from IMMessage. Any other type
            // becomes a MsgCommandEvent whose type is copied from the message, because it is taken
            // from the outer type field and not from data.
            when (val type = json["type"].asString) {
                "room_chat" -> EventBus.getDefault().post(RoomMessageEvent(gson.fromJson(data, IMMessage::class.java)))
                else -> EventBus.getDefault().post(gson.fromJson(data, MsgCommandEvent::class.java).apply { this.type = type })
            }
        }
    }

    fun login() {
        // Accounts are keyed by phone, and each side gets its own session token. peerPost sends
        // token-peer, and the app's saved login uses token-app.
        listOf(appUser, peer).forEach { app.backend.accounts[it.phone] = it }
        app.backend.sessions["token-app"] = appUser
        app.backend.sessions["token-peer"] = peer
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-app")
        PreferenceUtil.putString("login_user_id", appUser.userId)
        PreferenceUtil.putInt("login_user_sex", appUser.gender)
        // Gender 1 is saved as "male" and any other value as "female".
        val gender = if (appUser.gender == 1) "male" else "female"
        PreferenceUtil.putString("login_user_data", gson.toJson(LoginBean().apply { user_id = appUser.userId; user_gender = gender }))
        PreferenceUtil.putString("login_user_info", gson.toJson(UserInfo().apply { user_id = appUser.userId; user_nickname = appUser.nickname }))
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val im = V2TIMManager.getInstance()
        im.initSDK(context, 0, V2TIMSDKConfig())
        // The peer logs in first and the app user last, and each listener is added right after its
        // user's login.
        im.login(peer.userId, "", callback)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(peerListener)
        im.login(appUser.userId, "", callback)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(appListener)
        app.idle()
    }

    /** A request of the peer to the backend: the reply's data. */
    fun peerPost(path: String, vararg params: Pair<String, Any>): JsonObject {
        // Sends the params as a JSON body with the peer's token, so the backend acts as the peer.
        // Callers read ["data"] from the returned reply themselves.
        val request = Request.Builder().url(app.backend.baseUrl + path).header("token", "token-peer")
            .post(gson.toJson(mapOf(*params)).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Returns the data of the latest signal of that type, or null if the peer got none.
     */
    fun signal(type: String): JsonObject? = peerSignals.lastOrNull { it.first == type }?.second

    /** The peer enters the call's RTC room. */
    fun peerEnters(callId: Int) {
        // The RTC room id is the call id, so the peer joins the room of that call.
        peerCloud.enterRoom(TRTCCloudDef.TRTCParams().apply { roomId = callId; userId = peer.userId }, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        app.idle()
    }

    fun peerLeaves() = peerCloud.exitRoom()

    /** Opens the call screen the app started (its service created as the system would). */
    fun openStartedCallScreen(): com.mm.module.message.view.CallActivity {
        // Takes and consumes the next started intent, so each started screen can be opened only
        // once.
        val intent = shadowOf(context).nextStartedActivity
        return openCallScreen(intent)
    }

    fun openCallScreen(intent: Intent): com.mm.module.message.view.CallActivity {
        // The service is created and bound only once per support object. Its binder is registered
        // with the shadow application so that the screen's bindService gets this instance.
        if (service == null) {
            service = Robolectric.buildService(CallService::class.java).create()
            val binder = service!!.get().onBind(Intent(context, CallService::class.java))
            shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, CallService::class.java), binder)
        }
        screen = Robolectric.buildActivity(com.mm.module.message.view.CallActivity::class.java, intent).setup()
        app.idle()
        return screen!!.get()
    }

    fun callService(): CallService = service!!.get()

    /** The call service stopped itself (its call ended). */
    fun serviceStopped() = service?.let { shadowOf(it.get()).isStoppedBySelf } ?: true

    fun close() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(peerListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(appListener)
        peerCloud.exitRoom()
        // The app's own RTC room is left only while the helper reports it busy.
        if (RtcCallHelper.getInstance().isBusy()) RtcCallHelper.getInstance().exitRoom()
        service?.destroy()
        // Resets the enter_mic_ing flag in preferences so the next test does not start with it
        // set.
        PreferenceUtil.putBoolean("enter_mic_ing", false)
    }

    /**
     * IM login results are ignored.
     */
    private val callback = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String) {}
    }

    companion object {
        /**
         * Builds and sets up the next started activity as type, consuming that start.
         */
        fun <T : Activity> nextStarted(type: Class<T>): T {
            val intent = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
            return Robolectric.buildActivity(type, intent).setup().get()
        }
    }
}
