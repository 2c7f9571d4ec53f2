/*
 * Drives the main screen's background work once the ViewModel is initialised. init restores the
 * logged-in user and the stored config, then starts the app-status subscription, the heartbeat
 * timer and the command and LiveData observers. Status events from EventBus send every
 * non-background status on to scheduleVideoPush, startPollHeartBeat and
 * checkPaidOrderOnForeground, and call EGcAb on the timer on background. Video push timing is kept
 * in PreferenceUtil between calls, while pushTimer, statusSubscription and videoPushJob hold the
 * live handles that unUnit and viewModelScope release. Crash and black-screen logs are uploaded
 * and turned into feedback through doUploadLogs.
 */
package com.talroza.dks.vm

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.text.TextUtils
import api.ChatApi
import app.api.UserInfoApi
import cache.CacheHelper
import com.google.gson.Gson
import com.mm.common.data.event.AppStatusEvent
import com.mm.common.data.event.PayEvent
import com.mm.common.data.model.ConfigBean
import com.mm.common.data.model.LoginBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.RxSubscriptions as DisposableManager
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogManager
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.CommonUtil
import com.mm.lib.common.utils.FeedbackHelper
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.utils.toRx3
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.VmLifecycleObserver
import com.tencent.bugly.crashreport.CrashReport
import app.settings.AppConfig
import app.settings.UserStateKeys
import dispatch.UrlDispatcher
import io.reactivex.rxjava3.core.Observable
import heartbeat.HeartBeatApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pay.recharge.RechargeApi
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import java.util.concurrent.TimeUnit

class MainViewModel : BaseViewModel() {

    /**
     * Providers come from RouterUtil and may be null, so every call on them goes through ?. and
     * does nothing when a provider is absent.
     */
    private var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    private var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    private var speedPushProvider: ISpeedPushProvider? = RouterUtil.load(ISpeedPushProvider::class.java)

    // state
    val carouselData = MutableLiveData<List<*>>()
    /**
     * Handle of the repeating heartbeat timer; startPollHeartBeat replaces it, and unUnit and
     * background events call EGcAb on it.
     */
    private var pushTimer: Disposable? = null
    /**
     * Kept so unUnit can remove from DisposableManager the same subscription that
     * subscribeAppStatus added.
     */
    private var statusSubscription: Disposable? = null
    /**
     * Receives the status string of every non-background AppStatusEvent through postStatus.
     */
    val commandCenter = LiveCommand("")
    /**
     * Both must be set before init runs: preload falls back to "cache" when cacheDir is empty, but
     * clear uses cacheDir as it is.
     */
    var cacheDir: String = ""
    var clearCacheOnInit = false
    var appConfig: ConfigBean = ConfigBean()
    /**
     * Copied from appConfig when a stored base_config exists; stays 0 otherwise.
     */
    var heartbeatCheckTime = 0
    val lifecycleObserver = VmLifecycleObserver()
    /**
     * Only one countdown runs at a time because scheduleVideoPush cancels this job before
     * launching another; it lives in viewModelScope, so it also ends when the ViewModel is
     * cleared.
     */
    var videoPushJob: Job? = null

    override fun init() {
        LTLogUtil.testD("MainVM --> init")
        super.init()

        // Refills the login user from preferences only when the shared LiveData is still empty, so
        // a user already set elsewhere is not overwritten.
        if (getAppVM()?.loginUserLive()?.value == null) {
            getAppVM()?.loginUserLive()?.apply {
                val loginData = PreferenceUtil.getString("login_user_data", "")
                value = Gson().fromJson(loginData, LoginBean::class.java)
            }
        }
        // base_config is parsed only when present; otherwise appConfig keeps its default
        // ConfigBean.
        if (!PreferenceUtil.getString("base_config", "").isNullOrEmpty()) {
            appConfig =
                GsonUtils.getGson().fromJson(PreferenceUtil.getString("base_config", ""), ConfigBean::class.java)
            heartbeatCheckTime = appConfig.heartbeat_check_time
        }

        // user_create_time is in seconds and is scaled to milliseconds for formatting, e.g.
        // 1700000000 becomes 1700000000000; a missing user logs time 0.
        LTLogUtil.d("当前用户注册时间 --> ${UserUtil.formatDate("yyyy-MM-dd", (getAppVM()?.loginUserLive()?.value?.user_create_time ?: 0L) * 1000)}")

        if (!PreferenceUtil.getBoolean(UserStateKeys.showStrategyKey, false)) {
            val userMain = getAppVM()?.loginUserLive()?.value
            if (userMain != null && userMain.userSex() == 2) {
                val millis = (getAppVM()?.loginUserLive()?.value?.user_create_time ?: 0) * 1000
                // The result is not used.
                UserUtil.isWithinDays(millis, 3)
            }
        }

        uploadCrashLog()

        lifecycleObserver.bind(getAppVM(), getLifecycleOwner())

        subscribeAppStatus()
        startPollHeartBeat()

        userProvider?.initUser()
        userProvider?.reportUserOnline()
        userProvider?.loadUserConfig()

        LTLogManager.getInstance().deleteLogFile()

        // Subscribe commands
        CommandDispatcher.instance.getChannel("video_push_timing")
            .observe(getLifecycleOwner()!!) { flg ->
                if (flg == 1) {
                    // Flag 1 resets the stored last push time to now, so the rescheduled countdown
                    // starts from this moment; any other flag reschedules from the time already
                    // stored. These observers dereference getLifecycleOwner() with !!, so init
                    // needs a lifecycle owner.
                    PreferenceUtil.putLong(UserStateKeys.videoPushLastTimeKey, System.currentTimeMillis())
                }
                scheduleVideoPush()
            }

        // Once initUser has saved the login data: the new-user or daily sign-in, with the user's
        // sign-in row, as the mine tab has it.
        CommandDispatcher.instance.getChannel("REGISTERED_ENTER_SIGN").observe(getLifecycleOwner()!!) {
            UserInfoApi.fetchUserInfo().applySchedulers().subscribe({ userProvider?.updateSignIn(it.signinRow) },
                { LTLogUtil.mainE("REGISTERED_ENTER_SIGN --> ERROR ${it.message}") })
        }

        getAppVM()?.uploadLogLive()?.observe(getLifecycleOwner()!!) {
            // Uploads triggered here are labelled as black-screen reports, unlike the crash upload
            // from uploadCrashLog.
            if (it!!) doUploadLogs(true)
        }
        getAppVM()?.clearImUnreadLive()?.observe(getLifecycleOwner()!!) {
            if (it!!) messageProvider?.clearCache()
        }

        CacheHelper.preload(cacheDir.ifEmpty { "cache" }, true)
        if (clearCacheOnInit) CacheHelper.clear(cacheDir, true)
    }

    override fun onCreate() {
        LTLogUtil.testD("MainVM --> onCreate")
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the carousel is reloaded each time the screen returns.
        lifecycleObserver.resume()
        loadCarouselList()
    }

    /**
     * Undoes init: calls EGcAb on the timer, drops the status subscription, clears user data and
     * releases the lifecycle observer.
     */
    override fun unUnit() {
        LTLogUtil.testD("MainVM --> unUnit")
        super.unUnit()
        pushTimer?.dispose()
        DisposableManager.remove(statusSubscription)
        userProvider?.clearUserData()
        lifecycleObserver.release()
    }

    override fun onCleared() {
        LTLogUtil.testD("MainVM --> onCleared")
        super.onCleared()
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private fun subscribeAppStatus() {
        statusSubscription = EventBus.instance.toObservable(AppStatusEvent::class.java)
            .subscribe({
                // Only "background_status" counts as background; every other status is treated as
                // a return to the foreground and restarts push scheduling, the heartbeat and the
                // pending-order check.
                if (it.status == "background_status") {
                    CrashReport.setUserSceneTag(AppContext.getContext(), 235754)
                    pushTimer?.dispose()
                } else {
                    commandCenter.postStatus(it.status)
                    scheduleVideoPush()
                    startPollHeartBeat()
                    checkPaidOrderOnForeground()
                }
            }, { it.printStackTrace() })
        DisposableManager.add(statusSubscription)
    }

    private fun checkPaidOrderOnForeground() {
        // A pending recharge is tracked by sessionFlag plus currentUserId, and the check runs only
        // while the flag is set.
        if (!AppConfig.sessionFlag) return
        val oid = AppConfig.currentUserId
        // An empty id cannot be queried, so the pending state is cleared without a request.
        if (oid.isNullOrEmpty()) {
            AppConfig.sessionFlag = false
            AppConfig.currentUserId = ""
            return
        }
        val userMain = userProvider?.getLoginInfo()
        if (userMain != null) {
            // Orders of users whose userSex() is 2 are never queried; their pending state is
            // simply dropped.
            if (userMain.userSex() == 2) {
                AppConfig.sessionFlag = false
                AppConfig.currentUserId = ""
                return
            }
        }

        toRx3(RechargeApi.queryRechargeOrderStatus(oid))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                LTLogUtil.mainI("checkPaidOrderOnForeground --> status=${status.rechargeOrderStatus}")
                val state = status.rechargeOrderStatus
                // Only "Y", compared ignoring case, counts as paid; any other status, like an
                // error which is only logged, returns without clearing the flag, so the order is
                // queried again on the next foreground event.
                if (!state.equals("Y", true)) return@subscribe

                // 支付成功
                AppConfig.sessionFlag = false
                AppConfig.currentUserId = ""
                // Flag and id are cleared before reporting so the same order is not announced
                // twice; then the recharge flag is stored and a PayEvent with payResult 1 is
                // posted for listeners.
                PreferenceUtil.putBoolean(UserStateKeys.userRechargeKey, true)
                ToastUtil.show("支付成功")
                val paySuccess = PayEvent(1)
                paySuccess.payResult = 1
                EventBus.instance.post(paySuccess)

            }, { LTLogUtil.mainE("checkPaidOrderOnForeground --> ERROR ${it.message}") })
    }

    fun startPollHeartBeat() {
        LTLogUtil.mainI("pollHeartBeat START")
        // One heartbeat is sent immediately; the timer below sends the following ones.
        HeartBeatApi.heartBeat().subscribe(
            { LTLogUtil.mainE("pollHeartBeat SUCCESS") },
            { LTLogUtil.mainE("pollHeartBeat ERROR ${it.message}") })

        // The previous timer gets EGcAb and is dropped before a new one is built from 25000
        // milliseconds, so repeated calls from init and foreground events keep a single pushTimer
        // reference.
        pushTimer?.dispose()
        pushTimer = null
        pushTimer = Observable.interval(25000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // login_user_overdue defaults to true, so when it was never stored the timer calls
                // EGcAb on itself at its first tick and sends nothing.
                if (PreferenceUtil.getBoolean("login_user_overdue", true)) {
                    pushTimer?.dispose()
                    return@subscribe
                }
                HeartBeatApi.heartBeat().subscribe(
                    { LTLogUtil.mainE("pollHeartBeat SUCCESS") },
                    { LTLogUtil.mainE("pollHeartBeat ERROR ${it.message}") })
            }
    }


    fun loadCarouselList() {
        LTLogUtil.msgI("getCarouselList  --> START")
        ChatApi.getCarousel()
            .subscribe(
                {
                    LTLogUtil.msgI("getCarouselList --> SUCCESS")
                    // Only success replaces carouselData; on error the previous list stays.
                    carouselData.value = it as List<*>?
                },
                { LTLogUtil.msgE("getCarouselList --> ERROR ${it.message}") })
    }

    fun scheduleVideoPush() {
        // lastTime is read from videoPushNumberKey and compared with the daily limit; remainTime
        // is the stored reference timestamp in milliseconds, 0 when none was stored.
        val lastTime = PreferenceUtil.getInt(UserStateKeys.videoPushNumberKey, 0)
        val remainTime = PreferenceUtil.getLong(UserStateKeys.videoPushLastTimeKey, 0)

        getAppVM()?.loginUserLive()?.value?.let { userMain ->
            if (userMain.userSex() == 2) return

            // Pushes are scheduled only for users whose userSex() is not 2, created within the
            // last 7 days, with open_video_push_flg exactly "Y" and lastTime below
            // video_push_male_received_number.
            if (!UserUtil.isWithinDays(userMain.user_create_time * 1000, 7)) {
                LTLogUtil.speedI("注册超过七天 --> Return")
                return
            }

            if (userMain.open_video_push_flg != "Y") {
                LTLogUtil.speedI("未开启视频推送功能 --> Return")
                return
            }

            // 每日视频推送限额
            if (lastTime >= userMain.video_push_male_received_number) {
                LTLogUtil.speedI("视频推送今日次数已达上限 --> Return")
                return
            }

            // With no stored timestamp the current time is saved and the method calls itself once;
            // on that pass remainTime is non-zero and the elapsed time is about 0, so it falls
            // through to the countdown.
            if (remainTime == 0L) {
                PreferenceUtil.putLong(UserStateKeys.videoPushLastTimeKey, System.currentTimeMillis())
                LTLogUtil.speedI("第一次触发 --> Return")
                scheduleVideoPush()
                return
            }

            // Interval is in minutes: with video_push_interval_time 30 the threshold is 30 × 60 ×
            // 1000 = 1800000 ms, so a 40-minute gap calls startSpeedPush at once instead of
            // starting a countdown.
            if (remainTime > 0
                && System.currentTimeMillis() - remainTime > userMain.video_push_interval_time * 60L * 1000L
            ) {
                LTLogUtil.speedI("距离上次视频推送已超过配置时间 立马弹窗 --> Return")
                speedPushProvider?.startSpeedPush()
                return
            }

            // otherwise start the countdown
            videoPushJob?.cancel()
            // intervalFlow receives the interval in seconds (30 minutes gives 1800), and
            // startSpeedPush fires only for emissions equal to 0.
            videoPushJob = viewModelScope.launch {
                CommonUtil
                    .intervalFlow(userMain.video_push_interval_time * 60)
                    .filter { it.toInt() == 0 }
                    .collect {
                        speedPushProvider?.startSpeedPush()
                    }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------

    fun uploadCrashLog() {
        // Runs only when dayBugUploadKey was set; the key is cleared before uploading, so a failed
        // upload is not retried at the next init.
        if (!PreferenceUtil.getBoolean(UserStateKeys.dayBugUploadKey, false)) return
        LTLogUtil.userI("发现问题 ==> 自动上传日志")
        try {
            PreferenceUtil.putBoolean(UserStateKeys.dayBugUploadKey, false)
            doUploadLogs()

            PreferenceUtil.getString("CRASH_ERROR_INFO", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Uploads the single current log file; isBlackScreen only chooses the feedback type label.
     */
    private fun doUploadLogs(isBlackScreen: Boolean = false) {
        val paths: MutableList<Any> = mutableListOf(LTLogManager.logFile)
        UploadManager.instance.upload(
            paths,
            "YOUR_COS_BUCKET", "app-log/", false,
            object : UploadCallback {
                override fun onUploadFailed(error: String?) {
                    // A failed upload only turns the loading flag off; no feedback is submitted.
                    getLoading().value = false
                }

                override fun onUploadSuccess(result: Map<*, *>?, files: List<*>?) {
                    result?.let {
                        // The URL is the first value of the result map, and feedback is sent only
                        // when it is non-empty, posted through UrlDispatcher with the user's
                        // gender and nickname as the remark.
                        val url = it.values.first() as String
                        if (!TextUtils.isEmpty(url)) {
                            UrlDispatcher.instance.post {
                                LTLogUtil.userI("发现问题 ==> 自动上传日志成功")
                                val type = if (isBlackScreen) "黑屏" else "闪退"
                                val gender = userProvider?.getLoginInfo()?.user_gender
                                val nick = userProvider?.getLoginInfo()?.user_nickname
                                FeedbackHelper.submit(type, url, remark = "性别：$gender 昵称：$nick")
                            }
                        }
                    }
                }

                // Preparation data is ignored.
                override fun onUploadPrepared(formData: Map<*, *>?) {}
            })
    }
}
