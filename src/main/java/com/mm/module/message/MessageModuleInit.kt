/*
 * Starts the message module during low-priority init. It configures and starts the IM SDK,
 * registers one SDK listener, starts push, and queues renderer setup on an executor. The listener
 * stores and broadcasts each connection state and shows a blocking notice dialog when the session
 * ends. The dialog's only button dismisses it and opens the login route through
 * LogoutDialogConfigurer. onInitAhead does nothing, so all of this happens in onInitLow, with
 * initIM running before the renderer is queued.
 */
package com.mm.module.message

import android.app.Application
import android.app.Dialog
import android.view.Gravity
import appinit.ModuleInit as IModuleInit
import app.network.convert.AppEnvironment as PayRouter
import app.crypto.keys.BeautyRenderer
import com.mm.common.data.event.CallFloatHangupEvent
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.dialog.CommonDialog
import com.mm.lib.common.dialog.DialogUtil
import com.mm.module.message.event.ConnectionStatusEvent
import com.mm.module.message.service.CallService
import dispatch.UrlDispatcher
import com.mm.lib.base.utils.launch
import push.PushInitializer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * 消息模块初始化器。
 * <p>
 * 职责：
 * - 构建并初始化 IM SDK；
 * - 注册全局监听（连接、被踢下线、签名过期等）；
 * - 初始化推送通道；
 * - 注册 FURender 相关能力。
 */
class MessageModuleInit : IModuleInit {

    /** 初始化 IM SDK + 全局监听 + 推送。*/
    private fun initIM() {
        val config = V2TIMSDKConfig()
        // The release flag is read once and reused: it picks the SDK log level here and decides
        // the environment branch below.
        val release = PayRouter.isRelease
        if (release) config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_ERROR)
        else config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG)
        // The log listener must be set on the config before initSDK receives it.
        config.setLogListener(MessageLogListener())

        // IM 的各种状态监听
        val sdkListener = object : V2TIMSDKListener() {
            /** 连接失败：持久化状态，同时总线通知。 */
            override fun onConnectFailed(code: Int, error: String) {
                // Each connection callback writes its constant under "connection_status" before
                // posting the matching ConnectionStatusEvent. A later preference read therefore
                // returns the last state posted. The three callbacks differ only in that constant.
                super.onConnectFailed(code, error)
                LTLogUtil.msgE("V2TIMManager onConnectFailed code=$code error= $error")
                PreferenceUtil.put(
                    "connection_status",
                    ConnectionStatusEvent.Companion.CONNECTION_FAILED
                )
                EventBus.getInstance()
                    .post(ConnectionStatusEvent(ConnectionStatusEvent.Companion.CONNECTION_FAILED))
            }

            /** 连接成功：同上，统一写入持久化+发布事件。 */
            override fun onConnectSuccess() {
                super.onConnectSuccess()
                LTLogUtil.msgE("V2TIMManager  -->onConnectSuccess")
                PreferenceUtil.put(
                    "connection_status",
                    ConnectionStatusEvent.Companion.CONNECTION_SUCCESS
                )
                EventBus.getInstance()
                    .post(ConnectionStatusEvent(ConnectionStatusEvent.Companion.CONNECTION_SUCCESS))
            }

            /** 连接中：同上。*/
            override fun onConnecting() {
                super.onConnecting()
                LTLogUtil.msgE("V2TIMManager  -->onConnecting")
                PreferenceUtil.put(
                    "connection_status",
                    ConnectionStatusEvent.Companion.CONNECTION_ING
                )
                EventBus.getInstance()
                    .post(ConnectionStatusEvent(ConnectionStatusEvent.Companion.CONNECTION_ING))
            }

            /** 被踢下线：弹窗提醒用户。*/
            override fun onKickedOffline() {
                super.onKickedOffline()
                LTLogUtil.msgE("V2TIMManager  -->onKickedOffline")
                // With no argument, type defaults to 1, so the dialog reports a login on another
                // device.
                showMessage()
            }

            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
                super.onSelfInfoUpdated(info)
            }

            /** 签名过期：弹出封禁提示。*/
            override fun onUserSigExpired() {
                super.onUserSigExpired()
                LTLogUtil.msgE("V2TIMManager  -->onUserSigExpired")
                // Type 2 selects the account-banned title and text.
                showMessage(2)
            }
        }

        // The listener is added before initSDK is called, so it is already in place when the SDK
        // starts reporting state.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)


        // release 直接正式；否则从 SP 读环境开关。
        if (!release && PreferenceUtil.getString("app_environment", "app_release_environment") != "app_release_environment") {
            // 测试环境——用测试 SDKAppID
            LTLogUtil.r("测试环境  --> BuildConfig--" + PreferenceUtil.getString(
                "app_environment",
                "app_release_environment"
            ))
            // This branch runs only in non-release builds whose "app_environment" preference holds
            // something other than "app_release_environment", with the same value used as the
            // default. The two branches differ only in the log line they write.
            V2TIMManager.getInstance().initSDK(
                AppContext.getContext(),
                0, config
            )
        } else {
            // 正式环境——用正式 SDKAppID
            LTLogUtil.r("正式环境  --> BuildConfig")
            // Release builds always take this branch, whatever the stored environment preference
            // says.
            V2TIMManager.getInstance().initSDK(
                AppContext.getContext(),
                0, config
            )
        }
        // 推送初始化
        PushInitializer.initPush(AppContext.getContext())
    }

    /**
     * 注册 FURender：投递到执行器中初始化渲染能力。
     */
    private fun registerFURender(application: Application) {
        // Renderer setup is passed to UrlDispatcher's executor rather than run inline, and it
        // captures the application instance.
        UrlDispatcher.getInstance().execute {
            BeautyRenderer.getInstance().initRenderKit(application)
        }
    }

    /**
     * 低优先级初始化：初始化 IM、注册相关能力。
     */
    override fun onInitLow(application: Application?) {
        // initIM runs even when application is null. Only the renderer registration needs a
        // non-null application and is skipped without it.
        initIM()
        application?.let { registerFURender(it) }
    }

    /**
     * 高优初始化：这里无需做事。
     */
    override fun onInitAhead(application: Application?) {
    }

    /**
     * 根据下线类型弹窗提示用户。
     * - [type]=1 在其它设备上登录并下线；
     * - [type]=2 账号被平台封禁。
     */
    fun showMessage(type: Int = 1) {
        // 在弹窗之前，如果有通话服务，先发送挂断通知。
        if (ServiceRegistry.findService(CallService::class.java) != null) EventBus.getInstance()
            .send(CallFloatHangupEvent())
        // The hangup event is sent before any dialog, even when no activity is available later.
        // The content starts as the other-device text stamped with the current time in yyyy-MM-dd
        // HH:mm:ss format. Only type 2 replaces both the title and the content; any other value,
        // such as 0 or 3, keeps the offline notice.
        var title: String
        var content =
            "您的账号" + UserUtil.formatTime("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) + "于在其他设备上登录。当前登录已退出"
        if (type == 2) {
            title = "账号封禁通知"
            content =
                "您的账号" + UserUtil.formatTime("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) + "于被平台封禁。当前登录已退出"
        } else {
            title = "账号下线通知"
        }
        // With no top activity, no dialog is shown, and the notice is simply lost.
        val activity = ActivityHolder.getTopActivity()
        activity?.let {
            // Using LogoutDialogConfigurer makes the single button lead to the login route.
            val commonDialog = DialogUtil.stringContainsTitleSingleBtn(
                it,
                title,
                content,
                "我知道了",
                Gravity.CENTER,
                LogoutDialogConfigurer
            )
            // Disabling back-key and outside-touch cancel leaves the confirm button as the only
            // way out of the dialog.
            commonDialog.setCancelable(false)
            commonDialog.setCanceledOnTouchOutside(false)
            commonDialog.show()
        }
    }

    /** 下线弹窗配置器：将“前往登录”动作注入 builder。*/
    object LogoutDialogConfigurer : (CommonDialog.CommonDialogBuilder) -> Unit {
        /**
         * Sets only the confirm click; the builder's cancel click is left as it is.
         */
        override fun invoke(p1: CommonDialog.CommonDialogBuilder) {
            configure(p1)
        }

        private fun configure(p: CommonDialog.CommonDialogBuilder) {
            p.setConfirmClick(object : (Dialog) -> Unit {
                override fun invoke(p0: Dialog) {
                    onConfirm(p0)
                }

                /** 点击主按钮：关闭弹窗并前往登录页。*/
                private fun onConfirm(v: Dialog) {
                    // The dialog is dismissed first, then the login activity route is launched.
                    v.dismiss()
                    RouterUtil.build("/module_login/login/activity").launch()
                }
            })
        }
    }
}
