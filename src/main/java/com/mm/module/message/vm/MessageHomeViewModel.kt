/*
 * Backs the message home screen: a bound layout reads its LiveData visibilities, status texts and
 * click commands, and these are derived mostly from the login data held by the app-level view
 * model. init applies the saved connection status and then listens for new ones. It also observes
 * login data and ties the female fate card's visibility to its countdown. onResume refreshes the
 * heart-felt config, the priority rule and the fate card. The female probe flow walks a user list
 * one entry at a time and ends in closeFemaleProbe, which reloads the countdown; the job, timer
 * and bus subscription started here are released in unUnit.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ChatApi
import com.mm.common.data.model.ScalarBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus as RxBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.CountdownTimer
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.NoticeController
import com.mm.module.message.dialog.DisturbModeDialog
import com.mm.module.message.event.ConnectionStatusEvent
import com.mm.module.message.model.PriorityModeBean
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import res.DrawableRes as Drawables
import com.mm.lib.base.utils.launch
import app.settings.H5Urls
import app.settings.UserStateKeys

class MessageHomeViewModel : BaseViewModel() {
    
    
    // H5 入口可见性
    val webEnterVisibility = MutableLiveData(View.VISIBLE)
    
    // 发起缘分入口可见性
    val probeEntryVisibility = MutableLiveData(View.GONE)

    // 控制优先曝光卡片可见性
    val priorityEntryVisibility = MutableLiveData(View.GONE)

    // 控制真心话卡片可见性
    val heartFeltVisibility = MutableLiveData(View.GONE)

    // 控制发起女生缘分卡片可见性
    val femaleFateVisibility = MutableLiveData(View.GONE)

    // 发起女生缘分卡片 倒计时文本
    val countdownText = MutableLiveData("")
    // 勿扰入口可见性
    val disturbEntryVisibility = MutableLiveData(View.GONE)
    
    /**
     * Status dot for the disturb entry; it starts null and is set from login data in init, both by
     * the observer and by the one-off update.
     */
    val disturbStatusColor = MutableLiveData<Drawable?>()
    val disturbStatusText = MutableLiveData("")

    /**
     * Receives this view model; handleConnectionStatus uses it to show or hide the connection and
     * notification notices.
     */
    val noticeController = NoticeController(this)

    /**
     * Held so a new priority countdown can cancel the previous one and unUnit can stop it.
     */
    private var priorityTimer: CountdownTimer? = null

    /**
     * At most one countdown coroutine is tracked: startCountdown cancels this before launching a
     * new one, and unUnit cancels it.
     */
    private var countdownJob: Job? = null

    /**
     * Both providers are nullable and every call through them uses ?., so with a null provider the
     * call and its callbacks are skipped entirely.
     */
    var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    
    /**
     * Kept so unUnit can pass the same Disposable to RxSubscriptions.remove after
     * subscribeConnectionStatus registered it.
     */
    private var connectionSubscription: Disposable? = null

    // Commands
    val openWebCommand = BindingCommand {
         // Opens the help-center page only; unlike webEnterCommand it leaves the entry
         // visibilities unchanged.
         openWebPage()
    }

    // 打开 H5 页面的命令
    val webEnterCommand = BindingCommand {
        onWebEnterClick()
    }
    
    // 隐藏 H5 入口的命令
    val closeWebCommand = BindingCommand {
        onWebExitClick()
    }
    
    /**
     * Sent with the fate-log request in closeFemaleProbe and echoed in its success log.
     */
    private var currentUserId: String = ""

    // 开始发起缘分
    val probeStartCommand = BindingCommand {
         startProbe()
    }

    // 真心话内嵌H5
    val helpWebCommand = BindingCommand {
        openHelpWeb()
    }
    
    // 勿扰模式开关
    val disturbModeCommand = BindingCommand {
        showDisturbDialog()
    }

    // 显示缘分列表dialog
    val fateListCommand = BindingCommand {
        showFateDialog()
    }

    // 一键已读对话框
    val readAllMessagesCommand = BindingCommand {
        showReadAllDialog()
    }

    /**
     * The bottom dialog needs a host activity for its fragment manager, so with no top activity
     * the tap does nothing; the listener gets both the activity and this view model.
     */
    private fun showReadAllDialog() {
        val activity = ActivityHolder.topActivity()
        if (activity == null) return

        DialogUtil.showBottomListDialog(
            activity,
            "一键已读消息",
            "消息会话管理",
            listener = ReadAllDialogListener(activity, this)
        ).show(activity.supportFragmentManager, "BottomListDialog")
    }

    /**
     * Maps the current disturb status to the dialog's starting mode: 1 when disturbModeStatus() is
     * "Y", otherwise 0, which also covers absent login data.
     */
    private fun showDisturbDialog() {
        val activity = ActivityHolder.topActivity() ?: return
        
        val loginBean = getAppVM()?.loginLiveData()?.value
        val currentMode = loginBean?.disturbModeStatus() == "Y"

        val dialog = DisturbModeDialog(
            if (currentMode) 1 else 0,
            DisturbModeCallback(this, activity)
        )
        
        dialog.show(activity.supportFragmentManager, "DisturbModelDialog")
    }

    /**
     * Runs on every onResume. The switch and the H5 URL are stored together, so openHelpWeb later
     * uses the URL from the last successful load; the card is visible only when activity_switch
     * equals "Y".
     */
    private fun loadHeartFeltConfig() {
        LTLogUtil.msgI("heartFeltConfig  --> START")
        ChatApi.getSettingList().subscribe(
            { config ->
                LTLogUtil.msgI("heartFeltConfig --> SUCCESS " + GsonUtils.getGson().toJson(config))
                UserStateKeys.setHeartFeltConfig(config.activity_switch=="Y",config.h5_url)
                heartFeltVisibility.value = if (config.activity_switch=="Y") View.VISIBLE else View.GONE
            },
            HeartFeltConfigErrorHandler
        )
    }

    /**
     * Reads the URL that loadHeartFeltConfig stored in UserStateKeys rather than a fixed page.
     */
    private fun openHelpWeb() {
        RouterUtil.build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", UserStateKeys.heartFeltConfigUrl)
            .launch()
    }

    /**
     * Fetches the chat record for this user under the female_today_probe scene, sends its
     * accost_content as a probe text with flag "N", then continues the walk at index + 1; errors
     * go to FemaleProbeRetryErrorHandler with the user, list and index.
     */
    fun sendProbeAccost(user: UserInfo, list: List<ScalarBean>, index: Int) { 
        messageProvider?.getChatRecord(user, "female_today_probe")?.subscribe(
            { it -> 

                val resourceManager = messageProvider
                resourceManager?.sendProbeTextMessage(user, it.accost_content, "female_today_probe", "N", false, "")

                LTLogUtil.msgE("FemaleProbe 执行中 --> Success= " + user.user_id + " " + user.user_nickname)

                // 发起下一个
                sendProbeTo(list, index + 1)
            },
            FemaleProbeRetryErrorHandler(user, this, list, index)
        )
    }
    
    /**
     * Handles list[index] and starts the following step from a callback, so entries are processed
     * one after another. Example: with 3 entries the calls run for 0, 1 and 2, then index 3 equals
     * size and closeFemaleProbe runs. An empty list closes at once.
     */
    fun sendProbeTo(list: List<ScalarBean>, index: Int = 0) { 
        if (index >= list.size) { 
            LTLogUtil.msgE("FemaleProbe 全部执行完成")
            closeFemaleProbe()
            return
        }

        // Copies the list entry into a UserInfo because the provider calls take a UserInfo; the
        // member flag is copied after construction.
        val parentUser = list[index]
        val user = UserInfo(
            parentUser.user_id,
            parentUser.user_birth,
            parentUser.user_nickname,
            parentUser.user_avatar,
            parentUser.user_city,
            parentUser.user_gender
        ).apply {
            user_member_flg = parentUser.user_member_flg
        }

        LTLogUtil.msgE("FemaleProbe 执行中 --> id=" + user.user_id + " " + user.user_nickname)

        // The second check runs only when the first request succeeds; its success goes to
        // FemaleProbeAccostHandler and its failure to FemaleProbeSayErrorHandler, both given this
        // view model, the list and index.
        messageProvider?.getMessageList(user, "female_today_probe")?.subscribe(
            { 
                userProvider?.fetchUserInfo()?.subscribe(
                    FemaleProbeAccostHandler(this, user, list, index), 
                    FemaleProbeSayErrorHandler(this, list, index)
                )
            },
            {
                // Server codes 403, 406 and 407 prompt recharge, real-person or real-name
                // verification; other errors get no prompt. In every case the walk moves on to the
                // next entry, so one failing user does not stop the list.
                if (it is ServerException) {
                    when (it.code) {
                        403 -> {
                             userProvider?.showRechargeDialog(0, false, false)
                        }
                        406 -> {
                            userProvider?.checkPermission("真人认证后才可进行操作哦")
                        }
                        407 -> {
                            userProvider?.checkPermission("实名认证后才可进行操作哦")
                        }
                    }
                }
                sendProbeTo(list, index + 1)
            }
        )
    }
    
    /**
     * Runs only when login data is present; the relation status result goes to
     * FemaleProbeDataHandler and failures to FemaleProbeFailureHandler, both holding this view
     * model.
     */
    private fun startProbe() {
        getAppVM()?.loginLiveData()?.value?.let { loginBean ->
            LTLogUtil.msgI("FemaleProbe --> Start " + loginBean.user_female_today_fate_log_current_status + " open_stop_time=" + loginBean.female_today_fate_log_next_time)
            ChatApi.getGroupList().applySchedulers().subscribe(
                FemaleProbeDataHandler(this), 
                FemaleProbeFailureHandler(this)
            )
        }
    }

    
    /**
     * Cancels any running countdown first so two coroutines never write countdownText. Zero or a
     * negative time shows "去搭讪" at once; a positive time launches countdownRoutine in
     * viewModelScope, which is also cancelled when the view model is cleared.
     */
    fun startCountdown(time: Long){
        countdownJob?.cancel()
        countdownJob = null
        if (time <= 0) {
            countdownText.value = "去搭讪"
        } else {
            countdownJob = viewModelScope.launch { 
                countdownRoutine(time, this@MessageHomeViewModel) 
            }
        }
    }

    /**
     * 加载女生缘分时间
     */
    private fun loadFemaleProbeTime() {
        // Passes the server countdown to startCountdown, so a value of 0 or less switches the card
        // straight to its ready text.
        ChatApi.getMemberList().subscribe({ loadData ->
            LTLogUtil.msgI("getFemaleTodayFateMaleUserTtl -->  Success")
            val countdown = loadData.countdown
            startCountdown(countdown)
        }, FemaleProbeTimeErrorHandler)
    }

    /**
     * Reached after the last list entry; on success it reloads the countdown so the card shows the
     * fresh value.
     */
    private fun closeFemaleProbe() {
        ChatApi.getFateLog(currentUserId).subscribe(
            {
            LTLogUtil.msgI("closeFemaleTodayFate ==> Success $currentUserId")
            loadFemaleProbeTime()},
        CloseFemaleFateErrorHandler)
    }

    /**
     * Replaces any running priority timer. The timer gets 25000L and the stop time multiplied by
     * 1000 (for example 1700 becomes 1700000), is started in viewModelScope, and its tasks receive
     * the bean, the end task also this view model.
     */
    fun startPriorityTimer(data: PriorityModeBean) {
        priorityTimer?.cancel()
        priorityTimer = null
        priorityTimer = CountdownTimer(
            25000L,
            data.user_priority_log_open_stop_time * 1000L,
            PriorityHeartbeatTask(data),
            PriorityEndTask(data, this)
        ).apply { start(viewModelScope) }
    }

    /**
     * 开启缘分列表Dialog
     */
    private fun showFateDialog(){
         // Without a top activity nothing is requested; otherwise the online user result goes to
         // FateListHandler together with that activity.
         ActivityHolder.topActivity()?.let { activity ->
              ChatApi.getOnlineUsers().applySchedulers().subscribe(
                  FateListHandler(activity, this), 
                  FateListErrorHandler(this)
              )
         }
    }

    /**
     * Releases what this class started: the countdown job, the priority timer and the connection
     * bus subscription.
     */
    override fun unUnit() {
        countdownJob?.cancel()
        countdownJob = null
        priorityTimer?.cancel()
        priorityTimer = null
        RxSubscriptions.remove(connectionSubscription)
    }
    
    fun updateNoticeSetting() {
        PreferenceUtil.getBoolean(UserStateKeys.noticeSettingKey(), false)
    }

    // H5 用户进入
    private fun onWebEnterClick() {
        // Opens the help-center page and keeps the H5 entry shown while hiding the probe entry;
        // onWebExitClick sets the opposite pair.
        RouterUtil.build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", H5Urls.helpCenterUrl)
            .launch()
        webEnterVisibility.value = View.VISIBLE
        probeEntryVisibility.value = View.GONE
    }
    
    // H5 用户退出
    private fun onWebExitClick() {
        webEnterVisibility.value = View.GONE
        probeEntryVisibility.value = View.VISIBLE
    }

    private fun openWebPage(){
        RouterUtil.build("/module_user/webEvents/activity")
                .withString("WEB_ENTER_URL", H5Urls.helpCenterUrl)
            .launch()
    }
    
    /**
     * Order matters: the saved status is applied before the bus subscription so the notice is
     * right from the start. Both observers use getLifecycleOwner()!!, which throws if no owner is
     * set. Step 5 is registered after step 4 set femaleFateVisibility, so its first callback sees
     * that value.
     */
    override fun init() {
        // 1. Restore connection status
        val savedStatus = PreferenceUtil.getString("connection_status", ConnectionStatusEvent.CONNECTION_SUCCESS)
        // With no saved value the default is CONNECTION_SUCCESS, so the notification check runs on
        // a first start.
        handleConnectionStatus(savedStatus)

        // 2. Listen to connection status
        subscribeConnectionStatus()
        
        // 3. Observe LoginBean LiveData
        getAppVM()?.loginLiveData()?.observe(getLifecycleOwner()!!) { loginBean ->
            // Update visibility immediately when LiveData is posted
            if (loginBean.is_examine_flg=="N" && loginBean.system_is_open_priority_exposure == "Y" && loginBean.user_is_open_priority_exposure == "Y") {
                // The priority card needs is_examine_flg "N" plus the system and user priority
                // switches both "Y"; any other combination hides it.
                priorityEntryVisibility.value = View.VISIBLE
            } else {
                priorityEntryVisibility.value = View.GONE
            }
            // Update disturb status
            if (loginBean.disturbModeStatus() == "N") {
                // userSex() 1 gets the 在线/勿扰 labels; any other value gets the 缘分视频 labels.
                disturbStatusColor.value = getDrawable(Drawables.color_online)
                val text = if (loginBean.userSex() == 1) "在线" else "缘分视频：开"
                disturbStatusText.value = text
            } else {
                disturbStatusColor.value = getDrawable(Drawables.color_red)
                val text = if (loginBean.userSex() == 1) "勿扰" else "缘分视频：关"
                disturbStatusText.value = text
            }
        }

        // 4. Update UI based on current data
        getAppVM()?.loginLiveData()?.value?.let { loginBean ->
            // Entry Visibility logic
            val isFormal = "Y"
            if (isFormal== "Y") {
                // The disturb entry is shown whenever login data is present at init.
                disturbEntryVisibility.value = View.VISIBLE
                if (loginBean.disturbModeStatus() == "N") {
                    disturbStatusColor.value = getDrawable(Drawables.color_online)
                    val text = if (loginBean.userSex() == 1) "在线" else "缘分视频：开"
                    disturbStatusText.value = text
                } else {
                    disturbStatusColor.value = getDrawable(Drawables.color_red)
                    val text = if (loginBean.userSex() == 1) "勿扰" else "缘分视频：关"
                    disturbStatusText.value = text
                }
            } else {
                disturbEntryVisibility.value = View.GONE
            }
            
            // Check Disturb Dialog
            if (loginBean.is_examine_flg=="N" && loginBean.disturbModeStatus()=="Y") {
                // Prompts when is_examine_flg is "N" and the status is "Y";
                // showDisturbCancelDialog itself returns early when userSex() is 2.
                showDisturbCancelDialog(loginBean.disturbModeStatus(), loginBean.userSex())
            }

            // Priority Card Visibility
            if (loginBean.is_examine_flg=="N" && loginBean.system_is_open_priority_exposure == "Y" && loginBean.user_is_open_priority_exposure == "Y") {
                priorityEntryVisibility.value = View.VISIBLE

                // Priority Timer
                if (loginBean.user_priority_log_current_status == 1) {
                    // Only a current status of 1 starts the timer; the needed log fields are
                    // copied from login data into a fresh PriorityModeBean.
                    val priorityModeBean = PriorityModeBean()
                    priorityModeBean.user_priority_log_id = loginBean.user_priority_log_id
                    priorityModeBean.user_priority_log_current_status = loginBean.user_priority_log_current_status
                    priorityModeBean.user_priority_log_open_effective_time = loginBean.user_priority_log_open_effective_time
                    priorityModeBean.user_priority_log_open_stop_time = loginBean.user_priority_log_open_stop_time
                    startPriorityTimer(priorityModeBean)
                }
            }else{
                priorityEntryVisibility.value = View.GONE
            }

            // Female Fate Visibility
            if (loginBean.is_examine_flg=="N" && loginBean.is_open_female_today_fate == "Y" && loginBean.userSex() == 2) {
                // Needs is_examine_flg "N", is_open_female_today_fate "Y" and userSex() 2; the
                // value set here is what the step 5 observer first receives.
                femaleFateVisibility.value = View.VISIBLE
                LTLogUtil.msgI("FemaleProbe --> 刚进来APP " + loginBean.user_priority_log_current_status + " open_stop_time=" + loginBean.female_today_fate_log_next_time)
            } else {
                 femaleFateVisibility.value = View.GONE
            }
        }

        // 5. Load the countdown while the female fate card is visible, otherwise reset it
        femaleFateVisibility.observe(getLifecycleOwner()!!) { visibility ->
             if (visibility != View.VISIBLE) {
                 // A hidden card resets through startCountdown(0), which cancels any countdown and
                 // shows the ready text; a visible card fetches the server countdown.
                 startCountdown(0)
             } else {
                 loadFemaleProbeTime()
             }
        }
    }

    fun subscribeConnectionStatus() {
        // Routes every ConnectionStatusEvent posted on RxBus to handleConnectionStatus; the
        // Disposable is stored and registered with RxSubscriptions so unUnit can remove it.
        connectionSubscription = RxBus.getDefault()
            .toObservable(ConnectionStatusEvent::class.java)
            .subscribe { event ->
                handleConnectionStatus(event.status)
            }
        RxSubscriptions.add(connectionSubscription)
    }

    /**
     * 处理连接状态
     * @param status 连接状态，见 [ConnectionStatusEvent] 中的常量
     */
    fun handleConnectionStatus(status: String) {
        LTLogUtil.msgI("NoticeView --> $status")
        // Connecting and failed statuses show their notices; success shows the open-notification
        // notice when notifications are off and otherwise hides the notice. Any other status
        // string changes nothing.
        when (status) {
            ConnectionStatusEvent.CONNECTION_ING -> {
                noticeController.showNotice("NOTICE_CONNECTION_ING")
            }
            ConnectionStatusEvent.CONNECTION_FAILED -> {
                noticeController.showNotice("notice_connection_failed")
            }
            ConnectionStatusEvent.CONNECTION_SUCCESS -> {
                if (!noticeController.isNotificationEnabled()) {
                    noticeController.showNotice("notice_open_notification")
                } else if (!noticeController.isNoticeVisible()) {
                    noticeController.noticeVisibility().set(View.GONE)
                } else {
                    noticeController.noticeVisibility().set(View.GONE)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the heart-felt config each time the screen resumes, so a changed switch or URL
        // is picked up.
        loadHeartFeltConfig()

        // The priority rule is fetched only when the stored flag, defaulting to true, is set and
        // notifications are enabled.
        if (PreferenceUtil.getBoolean(UserStateKeys.priorityRuleKey(), true) && noticeController.isNotificationEnabled()) {
            ChatApi.getOnlineUsers().subscribe(
                PriorityRuleHandler, PriorityRuleErrorHandler
            )
        }
        // 获取女生缘分倒计时
        if (femaleFateVisibility.value == View.VISIBLE) {
            // Reloads the countdown for a card that is already visible; any value set at the check
            // below also reaches the step 5 observer.
            loadFemaleProbeTime()
        }
        
        getAppVM()?.loginLiveData()?.value?.let { loginBean ->
            if (loginBean.is_examine_flg=="N" && loginBean.is_open_female_today_fate == "Y" && loginBean.userSex() == 2) {
                femaleFateVisibility.value = View.VISIBLE
                LTLogUtil.msgI("FemaleProbe --> 刚进来APP " + loginBean.user_priority_log_current_status + " open_stop_time=" + loginBean.female_today_fate_log_next_time)
            } else {
                 femaleFateVisibility.value = View.GONE
            }
        }
    }

    /** 取消勿扰弹窗 */
    private fun showDisturbCancelDialog(statusA: String, statusB: Int) {
        // Returns at once for userSex() 2; for 1 and other values only the message text differs.
        if (statusB == 2) return

        ActivityHolder.topActivity()?.let { activity ->
            DialogUtil.stringContainsTitle(
                activity, "你现在处于勿扰模式", if (statusB == 1) "取消勿扰才会有陌生女用户找到你聊天" else "取消勿扰享受更多推流机会",
                "取消勿扰", "保持勿扰"
            ) {
                // Keeping the mode runs DisturbKeepAction; cancelling hands this view model and
                // the activity to DisturbCancelAction.
                onNegative(DisturbKeepAction)
                onPositive(DisturbCancelAction(this@MessageHomeViewModel, activity))
            }.show()
        }
    }

    

    // 关闭优先曝光
    private fun closePriorityInfo(logId: Int) {
        // Both the success and the error handler receive the same logId that is sent to
        // getPriorityUsers.
        LTLogUtil.msgI("priorityInfoClose ==> priority_id= $logId")
        ChatApi.getPriorityUsers(logId).subscribe(
            PriorityCloseSuccessHandler(logId),
            PriorityCloseErrorHandler(logId)
        )
    }
}
