/*
 * Runs one TRTC audio or video call at a time and puts local camera frames through a beauty
 * renderer before they are sent. init builds the renderer and the shared TRTCCloud under a lock
 * and marks the helper busy. enterRoom, the preview methods and the remote-view methods then drive
 * the SDK. exitRoom stops capture, leaves the room and calls destroy at once, which frees both
 * engines and resets every flag. beautyDataFactory and hasRelease are shared by bindFaceUnityView,
 * the GL context callbacks and faceCheckListener, so a renderer that reports a release gets a new
 * factory on the next bind or GL context.
 */
package com.mm.module.message.rtc

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.beauty.BeautyCache
import com.faceunity.core.enumeration.CameraFacingEnum as CameraFacing
import com.faceunity.core.enumeration.FUAIProcessorEnum as FaceTrackType
import com.faceunity.core.enumeration.FUInputTextureEnum as InputTextureType
import com.faceunity.nama.listener.FURendererListener as FaceTrackListener
import app.crypto.keys.BeautyRenderer
import toast.ToastUtil

import com.faceunity.nama.data.FaceBeautyDataFactory
import com.faceunity.nama.ui.FaceUnityView
import com.mm.common.data.model.RoomInfo
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.GsonUtils
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics

/**
 * 腾讯云TRTC音视频通话工具类（单例）
 */
class RtcCallHelper private constructor() {

    companion object {
        /**
         * The default lazy mode is synchronized, so threads calling getInstance at the same time
         * all get the same helper.
         */
        private val instanceLazy = lazy { RtcCallHelper() }
        fun getInstance() = instanceLazy.value

        /** The helper under the name the call screens read it by. */
        @get:JvmName("instanceValue")
        val instance get() = getInstance()
    }

    // 通话状态 0:空闲 1:进入房间中 2:进房成功 3:进房失败 4:开始退房 5:退房成功
    @Volatile
    private var callState: Int = 0
    /**
     * Set only by init; enterRoom picks its scene from roomInfo.rtcType, not from this field.
     */
    private var rtcType = "video"
    /**
     * Holds the last value passed to setLocalVideoEnabled; the SDK is sent its inverse as the mute
     * flag.
     */
    private var localVideoEnabled = true
    private var localAudioEnabled = true
    /**
     * Stored as the inverse of the flag passed to setAudioRouteToSpeaker.
     */
    private var earpieceEnabled = true
    private var frontCamera = true

    /**
     * Null before init and after destroy; every SDK call goes through ?., so calls made outside a
     * call do nothing.
     */
    private var trtcCloud: TRTCCloud? = null
    /**
     * destroy releases this renderer only while hasRelease is false, that is, when onRelease has
     * not already reported a release.
     */
    private var faceUnityRenderer: BeautyRenderer? = null
    /**
     * Rebuilt as FaceBeautyDataFactory(-1) whenever it is null or hasRelease is true, both in bindFaceUnityView
     * and in onGLContextCreated.
     */
    private var beautyDataFactory: FaceBeautyDataFactory? = null
    private var faceUnityView: FaceUnityView? = null

    /**
     * While true, startLocalPreview only moves the preview to the new view. Camera-failure
     * warnings 1116/1117 and destroy clear it.
     */
    @Volatile
    private var previewing = false
    /**
     * Set only by the camera start failure warnings and read back through isPreviewStopped;
     * destroy clears it.
     */
    private var previewStopped = false
    private var popupShown = false  // 记录是否已经显示过黑屏弹框
    @Volatile
    private var initialized = false

    /**
     * True from a completed init until destroy, and read through isBusy so other code can tell
     * whether a call is running.
     */
    @Volatile
    private var busy = false

    /**
     * Guards only init and destroy; the other methods and the SDK callbacks change state without
     * holding it.
     */
    private val lock = Any()   // 互斥锁

    /**
     * Used by cloudListener.onError to ask for a new user signature.
     */
    val userProvider =
        RouterUtil.load(IUserProvider::class.java)

    // TRTC事件回调
    private var eventCallback: EventCallback? = null

    /**
     * 初始化美颜和TRTC
     */
    fun init(rtcType: String) {
        // The lock makes init and destroy exclusive, so a second init returns here instead of
        // adding cloudListener to the SDK again.
        synchronized(lock) {
            if (initialized) {
                LTLogUtil.callE("TCallHelper.init --> 已初始化，跳过重复初始化")
                return
            }

            this.rtcType = rtcType

            // The renderer is set before initTrtc installs the frame listener, so the first
            // processed frame already finds it.
            initBeauty()
            initTrtc()

            // Flipped only after both setups return; if either throws, initialized stays false and
            // a later init tries again.
            initialized = true
            busy = true
            LTLogUtil.callI("TCallHelper.init --> 通话进入，isBusy=true")
        }
    }

    /**
     * 销毁通话控件，释放美颜和TRTC资源
     */
    fun destroy() {
        synchronized(lock) {
            if (!initialized) {
                LTLogUtil.callE("TCallHelper.unInit --> 未初始化或已反初始化，跳过")
                return
            }

            // Beauty settings are saved while the renderer still exists, before the release below.
            BeautyCache.persistCache()

            // Releasing only when onRelease has not fired keeps the renderer from being released
            // twice.
            if (!hasRelease) {
                LTLogUtil.callE("TCallHelper.unInit --> !hasRelease  mFURenderer?.release()")
                faceUnityRenderer?.release()
            }

            faceUnityView = null
            beautyDataFactory = null
            // With the factory null and the flag cleared, the next bindFaceUnityView or
            // onGLContextCreated always builds a new factory.
            hasRelease = false

            // The listener is removed before the shared instance is destroyed, so it gets no more
            // SDK events for this call.
            trtcCloud?.removeListener(cloudListener)
            trtcCloud = null
            frameListener = null

            // Clearing previewing makes the next call's startLocalPreview start a new preview
            // instead of only moving the view.
            previewing = false
            previewStopped = false
            popupShown = false
            lowFpsCount = 0

            // Frees the process-wide instance; the next initTrtc gets a new one from
            // sharedInstance.
            TRTCCloud.destroySharedInstance()

            clearEventCallback()
            // Back to 0 (idle). initialized is cleared last, so a second destroy, for example from
            // exitRoom followed by another destroy, returns early.
            callState = 0
            initialized = false

            busy = false
            LTLogUtil.callI("TCallHelper.unInit --> 通话彻底销毁，isBusy=false")
        }
    }

    /**
     * Called by init; it takes the shared BeautyRenderer and sets its input texture type before
     * any frame arrives.
     */
    fun initBeauty() {
        faceUnityRenderer = BeautyRenderer.getInstance()
        LTLogUtil.callDebug("黑屏日志排查==> 初始化美颜")
        // 设置美颜输入的纹理类型
        faceUnityRenderer?.setTextureFlag(InputTextureType.FU_ADM_FLAG_COMMON_TEXTURE)
    }

    /**
     * The view is stored even when it is null, so onGLContextCreated's faceUnityView?.EGcAb does
     * nothing until a real view is bound.
     */
    fun bindFaceUnityView(faceUnityView: FaceUnityView?) {
        this.faceUnityView = faceUnityView

        if (faceUnityView == null) {
            return
        }

        // 美颜工厂不存在或已释放 → 新建
        if (beautyDataFactory == null || hasRelease) {
            beautyDataFactory = FaceBeautyDataFactory(-1)
            LTLogUtil.callDebug("黑屏日志排查==> 设置美颜View，从共用参数新建工厂")
        }else {
            beautyDataFactory?.faceBeauty?.let { BeautyCache.applyCacheTo(it) }
        }

        // The view is given the current factory on every non-null bind, new or reused.
        faceUnityView.bindDataFactory(beautyDataFactory)
    }

    // 是否已经释放过美颜，避免重复释放
    private var hasRelease = false

    /**
     * 初始化TRTC
     */
    fun initTrtc() {
        // sharedInstance returns the single process-wide TRTCCloud, which destroy frees with
        // destroySharedInstance.
        trtcCloud = TRTCCloud.sharedInstance(AppContext.getContext())

        LTLogUtil.callDebug("黑屏日志排查==> 初始化腾讯云TRTC ")

        TRTCCloud.setConsoleEnabled(false)

        // Portrait encoder settings at 20 fps are applied before any preview or room entry.
        val encParam = TRTCCloudDef.TRTCVideoEncParam()
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT

        encParam.videoResolution = 112
        encParam.videoFps = 20
        encParam.videoBitrate = 1500
        trtcCloud?.setVideoEncoderParam(encParam)

        val networkQosParam = TRTCCloudDef.TRTCNetworkQosParam()
        networkQosParam.preference = 1
        trtcCloud?.setNetworkQosParam(networkQosParam)
        // 添加监听
        trtcCloud?.addListener(cloudListener)

        // 美颜
        val trtcFrame = object : TRTCCloudListener.TRTCVideoFrameListener {

            // Runs when the SDK's GL context for custom frame processing is ready. It rebuilds a
            // factory released in the meantime, gives it to the bound view and registers
            // faceCheckListener.
            override fun onGLContextCreated() {
                LTLogUtil.callDebug("黑屏日志排查==> 自定义视频渲染 onGLContextCreated")
                // 工厂不存在或已释放 → 需要重建
                if (beautyDataFactory == null || hasRelease) {
                    LTLogUtil.callDebug("黑屏日志排查==> 自定义视频渲染 重建美颜工厂 hasRelease=$hasRelease")
                    beautyDataFactory = FaceBeautyDataFactory(-1)
                    faceUnityView?.bindDataFactory(beautyDataFactory)
                }
                beautyDataFactory?.bindCurrentRenderer()
                faceUnityRenderer?.setListener(faceCheckListener)
                // Cleared only after the rebuild, so destroy releases this renderer again unless
                // onRelease fires later.
                hasRelease = false
            }

            // Releases the renderer. hasRelease is set only when faceCheckListener.onRelease is
            // called, not here.
            override fun onGLContextDestory() {
                faceUnityRenderer?.release()
                LTLogUtil.callDebug("黑屏日志排查==> 自定义视频渲染 onGLContextDestory")
            }

            // 对本地采集的纹理做美颜处理，处理失败时使用原始纹理
            override fun onProcessVideoFrame(
                srcFrame: TRTCCloudDef.TRTCVideoFrame,
                dstFrame: TRTCCloudDef.TRTCVideoFrame
            ): Int {
                // This check only logs; processing below runs anyway and reads
                // srcFrame.texture.textureId directly.
                if (dstFrame.texture == null || faceUnityRenderer == null || srcFrame.texture.textureId <= 0
                    || srcFrame.width <= 0 || srcFrame.height <= 0) {
                    LTLogUtil.callDebug("黑屏日志排查自定义本地视频渲染 ==onProcessVideoFrame dstFrame.texture=" +
                            "${dstFrame.texture == null}  mFURenderer=${faceUnityRenderer == null}" +
                            " srcFrame.texture.textureId=${srcFrame.texture.textureId} width=${srcFrame.width}" +
                            " height=${srcFrame.height}")
                }
                // When the renderer is null, the elvis falls back to the source texture id, so the
                // frame passes through unchanged.
                val textureId = faceUnityRenderer?.renderTexture(
                        srcFrame.texture.textureId,
                        srcFrame.width,
                        srcFrame.height
                    )?: srcFrame.texture.textureId

                if (textureId <= 0) {
                    LTLogUtil.callDebug("DEBUG_35370f [H-B/E] onProcessVideoFrame: resultTexId=" + textureId + ", srcTexId=" + srcFrame.texture.textureId + ", mFURenderer isNull=" + (faceUnityRenderer == null) + ", dstTexture isNull=" + (dstFrame.texture == null))
                }

                // Example: processTexture returns 15, so dst gets 15; it returns 0 or -1, so dst
                // gets the source id. When dstFrame.texture is null, nothing is assigned.
                dstFrame.texture?.textureId = if (textureId <= 0) srcFrame.texture.textureId else textureId
                // Always returns 0, whether the texture was processed or not.
                return 0
            }
        }
        // Kept so that exitRoom and destroy can drop it after unregistering it.
        this.frameListener = trtcFrame
        // Registers trtcFrame for local frame processing; exitRoom removes it by passing null.
        trtcCloud?.setLocalVideoProcessListener(
                2,
                3,
                trtcFrame
            )
    }
    private var frameListener: TRTCCloudListener.TRTCVideoFrameListener? = null



    /**
     * 进入房间
     */
    fun enterRoom(roomInfo: RoomInfo) {
        // 1 means entering; onEnterRoom later sets 2 or 3.
        callState = 1

        val trtcParams = TRTCCloudDef.TRTCParams()
        // The app id is parsed from preferences with the default "0"; a stored value that is not a
        // number makes toInt throw, as does a room id that is not a number.
        trtcParams.sdkAppId =
            PreferenceUtil.getString("trtc_app_id", "0").toInt()
        trtcParams.userId = roomInfo.fromUserId
        trtcParams.roomId = roomInfo.rtcRoomId.toInt()
        trtcParams.userSig =
            PreferenceUtil.getString("trtc_app_sign", "")
        // Built as appId_roomId_userId_main from fields of the params object.
        trtcParams.streamId =
            "${trtcParams.sdkAppId}_${trtcParams.roomId}_${trtcParams.userId}_main"

        // Only the exact string "video" selects the video-call scene; any other rtcType, including
        // an empty one, enters as an audio call.
        trtcCloud?.enterRoom(
            trtcParams,
            if (roomInfo.rtcType == "video") {
                TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL
            } else {
                TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL
            }
        )
    }

    /**
     * 开始本地预览
     *
     */
    fun startLocalPreview(cameraView: TXCloudVideoView?,isRon:Boolean=true) {
        // With isRon true, a null view returns before anything starts. With isRon false, a null
        // view skips video and still starts local audio below.
        LTLogUtil.callDebug("黑屏日志排查 ==> 启动本地预览 startLocalPreview")
        if (cameraView == null && isRon) {
            LTLogUtil.callDebug("黑屏日志排查 ==> 视频通话  cameraView本次为空 return")
            return
        }

        cameraView?.let {
            //已经开启cameraView的时候,更新cameraView
            if (previewing) {
                LTLogUtil.callDebug("黑屏日志排查==> 已经开始预览 更新预览View")
                updateLocalView(cameraView)
                return
            } else {
                val param = TRTCCloudDef.TRTCRenderParams()
                param.fillMode = 0
                param.mirrorType = 0
                trtcCloud?.setLocalRenderParams(param)
                // Starts the preview with the front camera into the given view; previewing is set
                // only after this call.
                trtcCloud?.startLocalPreview(true, cameraView)
                LTLogUtil.callDebug("黑屏日志排查==> 开始预览本地视频 mFURenderer==${faceUnityRenderer == null} mFaceBeautyDataFactory=${beautyDataFactory == null}")
                previewing = true
            }
        }
        // Reached for a first preview, or for a null view when isRon is false.
        trtcCloud?.startLocalAudio(1)

    }

    /**
     * 更新本地预览View
     */
    fun updateLocalView(cameraView: TXCloudVideoView) {
        // Moves the running local preview into another view without stopping capture.
        trtcCloud?.updateLocalView(cameraView)
    }


    /**
     * 发布/停止发布本地视频
     * @param enabled true: 发布本地摄像头画面给远端用户; false：停止发布本地摄像头画面
     */
    fun setLocalVideoEnabled(enabled: Boolean) {
        localVideoEnabled = enabled
        // Mutes the big stream when enabled is false; capture and preview keep running.
        trtcCloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, !localVideoEnabled)
    }


    /**
     * 启动远端视频渲染，播放远端画面流; 接通视频通话
     *
     * @param userId 远端用户ID
     * @param remoteView 远端播放画面的 View，SDK 通过该控件将视频画面渲染出来
     */
    fun startRemoteView(userId: String, remoteView: TXCloudVideoView) {
        LTLogUtil.callI("开始播放远端用户视频流userId=${userId}")
        // The userId is logged before the check, so an empty id is still logged and then skipped.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView)
    }

    /**
     * 更新远端视频渲染View
     */
    fun updateRemoteView(userId: String, remoteView: TXCloudVideoView) {
        // Moves an existing remote render of the big stream into another view.
        trtcCloud?.updateRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView)
    }

    /**
     * 停止播放远端视频流
     *
     */
    fun stopRemoteView(userId: String) {
        // Stops only the big stream of one user; exitRoom uses stopAllRemoteView instead.
        trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
    }

    fun setLocalAudioEnabled(enabled: Boolean) {
        localAudioEnabled = enabled
        // Mutes the microphone upload when enabled is false.
        trtcCloud?.muteLocalAudio(!localAudioEnabled)
    }

    /**
     * 暂停/恢复播放远端的音频流
     *
     * @param userId 对应远端用户的 userId
     * @param enable true：播放当前用户的远端音频流，false：暂停当前用户的远端音频流
     */
    fun setRemoteAudioEnabled(userId: String, enable: Boolean) {
        // Affects playback of one remote user only; local capture is not touched.
        trtcCloud?.muteRemoteAudio(userId, !enable)
    }

    /**
     * 设置声音播放方式,扬声器/听筒
     */
    fun setAudioRouteToSpeaker(enabled: Boolean) {
        earpieceEnabled = !enabled
        LTLogUtil.callI("audioRouteToSpeaker --> 切换开关=${enabled}")
        // Example: true selects the speakerphone, false the earpiece; earpieceEnabled holds the
        // inverse of the argument.
        trtcCloud?.deviceManager?.setAudioRoute(
            if (enabled) {
                TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone
            } else {
                TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece
            }
        )
    }

    /**
     * 前后置摄像头切换
     *
     * @param enabled: true:前置 false:后置
     */
    fun useFrontCamera(enabled: Boolean) {
        LTLogUtil.callI("useFrontCamera --> 切换开关=${enabled}")
        frontCamera = enabled
        // The SDK camera is switched with the argument as given; the renderer's facing is then
        // chosen from the stored frontCamera.
        trtcCloud?.deviceManager?.switchCamera(enabled)
        faceUnityRenderer?.setCameraPosition(
            if (frontCamera) {
            CameraFacing.CAMERA_FRONT
        } else {
            CameraFacing.CAMERA_BACK
        })
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        LTLogUtil.callDebug("黑屏日志排查==> 当前用户退出房间")
        // 4 means leaving; destroy below sets it to 0 right away without waiting for onExitRoom.
        callState = 4
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.stopAllRemoteView()
        // The frame processor is removed before exitRoom, so no more frames reach the renderer
        // that destroy is about to release.
        trtcCloud?.setLocalVideoProcessListener(
            0,
            0,
            null
        )
        frameListener = null
        trtcCloud?.exitRoom()
        // Teardown happens in this call, so a later init can start a new call at once.
        destroy()
    }

    /**
     * Replaces any previous callback. Each handler set in the builder is nullable and is read
     * through builder() when an SDK event arrives.
     */
    fun setEventCallback(build: EventCallback.Builder.() -> Unit) {
        this.eventCallback = EventCallback().apply {
            configure(build)
        }
    }

    /**
     * 置空通知的回调
     */
    fun clearEventCallback() {
        // Also called by destroy, so no handler outlives the call.
        eventCallback = null
    }

    /**
     * Counts low-bitrate samples across the whole call; only destroy resets it.
     */
    var lowFpsCount = 0


    /**
     * 检测到人脸回调
     */
    private val faceCheckListener = object : FaceTrackListener {
        // Only logs; frame-rate values do not change state.
        override fun onFpsChanged(
            fps: Double,
            callTime: Double
        ) {
            LTLogUtil.callDebug("黑屏日志排查==> 美颜 onFpsChanged fps=${fps} callTime=${callTime}")
        }

        override fun onPrepare() {
            LTLogUtil.callDebug("黑屏日志排查==> 美颜 onPrepare")
        }

        // Setting this makes the next bind or GL context build a new factory, and makes destroy
        // skip its own release.
        override fun onRelease() {
            hasRelease = true
            LTLogUtil.callDebug("黑屏日志排查==> 美颜 onRelease")
        }

        override fun onTrackStatusChanged(type: FaceTrackType, status: Int) {
            LTLogUtil.callI("onTrackStatusChanged  --> type=${type.name} status=${status}")
            // A status of zero or below counts as no face; any positive status counts as a face.
            if (status <= 0) {
                faceDetected = "N"
                LTLogUtil.callI("RtcFaceCheck -->未检测到人脸")
            } else {
                LTLogUtil.callI("RtcFaceCheck -->已检测到人脸")
                faceDetected = "Y"
            }
        }

    }

    /**
     * Starts as "Y" and changes only in onTrackStatusChanged; destroy does not reset it.
     */
    var faceDetected = "Y"
        private set


    // TRTCCloud监听
    private var cloudListener = object : TRTCCloudListener() {
        /**
         * 摄像头准备就绪
         */
        override fun onCameraDidReady() {
            LTLogUtil.callI("onMicDidReady --> 摄像头准备就绪")
        }

        /**
         * 麦克风准备就绪
         */
        override fun onMicDidReady() {
            LTLogUtil.callI("onMicDidReady --> 麦克风准备就绪")
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            LTLogUtil.callE("onError --> errCode=$errCode errMsg=$errMsg")
            // This is the only error code that leads to action: a user signature refresh through
            // userProvider. All other errors are only logged.
            if (errCode == -100018) {
                userProvider?.refreshUserSig(1)
            }
        }

        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
            LTLogUtil.callE("onWarning --> warningCode=$warningCode warningMsg=$warningMsg")
            when (warningCode) {
                // Camera warnings show a toast; 1116 and 1117 also mark the preview as stopped.
                1111 -> {// 没有检测到可用的摄像头
                    ToastUtil.showError("没有检测到可用的摄像头")
                }

                1112 -> {// 用户未授权使用摄像头
                    ToastUtil.showError("用户未授权使用摄像头")
                }

                1114 -> {// 摄像头被占用
                    ToastUtil.showError("摄像头被占用，请关闭其他使用摄像头应用")
                }

                1116, 1117 -> {// 摄像头启动失败
                    LTLogUtil.callDebug("黑屏日志排查==> 摄像头启动失败 停止本地预览")
                    setPreviewStopped(true)
                    // Clearing previewing makes the next startLocalPreview start the camera again
                    // instead of only moving the view.
                    previewing = false
                }
            }
        }

        /**
         * 进入房间的事件回调
         */
        override fun onEnterRoom(elapsed: Long) {
            // The raw elapsed value goes to the handler before callState changes.
            eventCallback?.builder()
                ?.enterRoomStatus?.invoke(elapsed)
            // Example: 350 means entry in 350 ms, so callState becomes 2; zero or a negative value
            // sets 3.
            if (elapsed > 0L) {
                callState = 2
                LTLogUtil.callI("onEnterRoom --> Success 耗时${elapsed}ms")
            } else {
                callState = 3
                LTLogUtil.callE("onEnterRoom --> Fail")
            }
        }


        /**
         * 退出房间的事件回调
         * 与 exitRoom() 对应
         */
        override fun onExitRoom(reason: Int) {
            LTLogUtil.callI("onExitRoom --> 退出房间 reason=${reason}")
            // Only reason 2 reaches the kickout handler, passed as the string "2"; every reason
            // ends in state 5.
            if (reason == 2) {
                eventCallback?.builder()
                    ?.kickout?.invoke(reason.toString())
            }
            callState = 5
        }

        /**
         * 有用户进入房间的事件回调
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            LTLogUtil.callDebug("黑屏日志排查==> userId=$userId 进入了房间")
            eventCallback?.builder()
                ?.remoteUserEnterRoom?.invoke(userId)
        }

        /**
         * 用户离开房间的事件回调
         */
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            LTLogUtil.callI("onRemoteUserLeaveRoom --> userId=$userId 退出了房间 reason=${reason}")
            // A null userId is passed on as an empty string.
            eventCallback?.builder()
                ?.remoteUserExitRoom?.invoke(userId ?: "", reason)
        }

        /////////////////////////////////////////////////////////////////////////////////
        // 与本地视图相关的回调接口：包括本地操作和远端回显
        /////////////////////////////////////////////////////////////////////////////////
        /**
         * 本地首帧视频开始发布
         */
        override fun onSendFirstLocalVideoFrame(streamType: Int) {
            LTLogUtil.callI("onSendFirstLocalVideoFrame --> 开始发布首帧视频 streamType=$streamType")
            // Always reports true; the stream type is only logged.
            eventCallback?.builder()
                ?.publisherCapturedVideoFirstFrame?.invoke(true)
        }

        /**
         * 远端视频状态变化
         */
        override fun onRemoteVideoStatusUpdated(userId: String?, streamType: Int, status: Int, reason: Int, extraInfo: Bundle?) {
            super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
            LTLogUtil.callI("onRemoteVideoStatusUpdated --> 远端视频状态变化 userId=$userId streamType=$streamType status=$status reason=$reason")
        }

        /**
         * 开始渲染对端首帧视频
         */
        override fun onFirstVideoFrame(userId: String, streamType: Int, width: Int, height: Int) {
            LTLogUtil.callDebug("黑屏日志排查 ==> onFirstVideoFrame --> 开始渲染首帧视频 userId=$userId streamType=$streamType width=$width height=$height")
            eventCallback?.builder()
                ?.playerRenderVideoFirstFrame?.invoke(userId)
        }

        /**
         * 用户主画面可用/不可用的事件通知
         */
        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            LTLogUtil.callI("onUserVideoAvailable --> userId=$userId 摄像头可用状态=$available")
            eventCallback?.builder()
                ?.cameraStateUpdate?.invoke(userId, available)
        }

        override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
            super.onUserSubStreamAvailable(userId, available)
            LTLogUtil.callI("onUserSubStreamAvailable --> userId=$userId 摄像头可用状态=$available")
        }

        /**
         * 远端视频大小发生变化
         */
        override fun onUserVideoSizeChanged(userId: String?, streamType: Int, newWidth: Int, newHeight: Int) {
            super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight)
            LTLogUtil.callDebug("黑屏日志排查 ==> onUserVideoSizeChanged --> 用户视频大小发生改变回调 userId=$userId streamType=$streamType newWidth=$newWidth newHeight=$newHeight")
        }

        /**
         * 本地首帧音频开始发布
         */
        override fun onSendFirstLocalAudioFrame() {
            LTLogUtil.callI("onSendFirstLocalAudioFrame --> 开始发布首帧音频")
        }

        /**
         * 远端音频状态变化
         */
        override fun onRemoteAudioStatusUpdated(userId: String?, status: Int, reason: Int, extraInfo: Bundle?) {
            LTLogUtil.callI("onRemoteAudioStatusUpdated --> 远端音频状态变化 userId=$userId status=$status reason=$reason")
        }

        /**
         * 开始渲染对端首帧音频
         */
        override fun onFirstAudioFrame(userId: String?) {
            LTLogUtil.callI("onFirstAudioFrame --> 开始渲染首帧音频 userId=$userId")
        }

        /**
         * 用户麦克风可用状态变为可用/不可用
         */
        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            LTLogUtil.callI("onUserAudioAvailable --> userId=$userId 麦克风可用状态=$available")
            eventCallback?.builder()
                ?.audioStateUpdate?.invoke(userId, available)
        }

        /**
         * 音频路由发生变化
         */
        override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
            LTLogUtil.callI("onAudioRouteChanged --> 音频路由发生变化 newRoute=$newRoute oldRoute=$oldRoute")
        }

        ///////////////////////////////////////////////////////////////////////////////////
        // 质量统计以及事件回调
        ///////////////////////////////////////////////////////////////////////////////////
        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            LTLogUtil.callI("onUserVoiceVolume --> totalVolume=$totalVolume")
        }

        /**
         * 本地视频统计数据回调，统计码率过低的次数
         */
        override fun onStatistics(trtcStatistics: TRTCStatistics?) {
            super.onStatistics(trtcStatistics)
            // Every local stream sample is checked; a sample counts when it has a positive frame
            // rate and size but a bitrate under 80.
            trtcStatistics?.localArray?.forEach { trtcLocalStatistics ->
                LTLogUtil.callDebug("黑屏日志排查==> onStatistics --> 本地视频统计数据 frameRate=${trtcLocalStatistics?.frameRate} width=${trtcLocalStatistics?.width} " +
                        "height=${trtcLocalStatistics?.height} streamType=${trtcLocalStatistics?.streamType} videoBitrate=${trtcLocalStatistics?.videoBitrate}")
                if (trtcLocalStatistics.frameRate > 0 && trtcLocalStatistics.width > 0 &&
                    trtcLocalStatistics.height > 0 && trtcLocalStatistics.videoBitrate < 80) {
                    // Example: 15 fps at 720x1280 with bitrate 60 counts; from the fifth such
                    // sample on, a log line is written while popupShown is false.
                    lowFpsCount++
                    if (lowFpsCount >= 5 && !isPopupShown()) {
                        LTLogUtil.callDebug("黑屏日志排查==> onStatistics --> 当用户视频帧率过低出现多次时 提示黑屏修复弹框")
                    }
                }
            }
        }

        /**
         * 网络质量，质量为4、5、6时提示用户
         *
         * @param localQuality 网络质量
         * @param remoteQuality
         */
        override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            // Qualities 4, 5 and 6 show the toast on every callback that reports them, with no
            // limit.
            when (localQuality.quality) {
                4, 5, 6 -> {
                    ToastUtil.showTip("当前网络状态差，通话质量无法保证")
                    LTLogUtil.callE("userID=${localQuality.userId} 我网络状态很差 quality=${localQuality.quality}")
                }
            }

        }
        /**
         * 开始推流
         */
        override fun onStartPublishing(errCode: Int, errMsg: String?) {
            super.onStartPublishing(errCode, errMsg)
            LTLogUtil.callDebug("黑屏日志排查==> onStartPublishing==error$errCode msg=$errMsg")
        }

        override fun onStopPublishing(errCode: Int, errMsg: String?) {
            super.onStopPublishing(errCode, errMsg)
            LTLogUtil.callDebug("黑屏日志排查==> onStopPublishing==error$errCode msg=$errMsg")
        }

        /**
         * 连接断开
         */
        override fun onConnectionLost() {
            super.onConnectionLost()
            LTLogUtil.callI("黑屏日志排查 ==> onConnectionLost连接断开")
        }

        /**
         * 连接恢复
         */
        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            LTLogUtil.callI("黑屏日志排查 ==> onConnectionRecovery连接恢复")
        }

        /**
         * 开始发布媒体流事件回调
         */
        override fun onStartPublishMediaStream(
            taskId: String?,
            code: Int,
            message: String?,
            extraInfo: Bundle?
        ) {
            LTLogUtil.callI("onStartPublishMediaStream --> taskId=$taskId code=$code message=$message extraInfo=${GsonUtils.getGson().toJson(extraInfo)}")
        }


    }


    /**
     * The call screen's binding while it shows; it is redrawn when the preview is restarted.
     */
    private var previewView: ViewDataBinding? = null

    fun setPreviewView(view: ViewDataBinding?) {
        previewView = view
    }

    /**
     * Starts the local preview again in the view, after the system stopped the camera.
     */
    fun restartPreview(cameraView: TXCloudVideoView) {
        trtcCloud?.stopLocalPreview()
        previewing = false
        startLocalPreview(cameraView)
        previewView?.invalidateAll()
    }

    /**
     * 设置本地预览暂停状态
     */
    fun setPreviewStopped(stopped: Boolean) {
        // Also set by the camera start failure warnings; destroy resets it to false.
        previewStopped = stopped
    }

    /**
     * 判断本地预览是否暂停
     */
    fun isPreviewStopped() = previewStopped

    /**
     * 判断是否显示过黑屏弹框
     */
    fun isPopupShown() = popupShown
    /**
     * 当前是否正在通话中
     */
    fun isBusy() = busy


}
