/*
 * Backs the user's own home screen: every resume fetches the user record and the heart-felt
 * config, then copies the returned login and sign-in data into LiveData fields that the layout
 * binds to. The BindingCommand fields handle the screen's taps and mostly launch router paths.
 * Sign-in and speed-match entries are gated on the user's sex and real-person auth status. A
 * successful signIn bumps the local streak, shows a success dialog, then reloads user info with
 * signInListBuilt set so that the sign-in item list is rebuilt. init also subscribes to the
 * sign_refresh command, which triggers the same rebuild.
 */
package com.mm.module.user.vm

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import app.api.UserInfoApi
import app.network.convert.AppEnvironment as BuildConfig
import app.settings.H5Urls
import app.settings.UserStateKeys
import floatwindow.FloatWindowManager
import toast.ToastUtil
import com.mm.common.data.model.CarouselModel
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.SignInBean
import com.mm.common.data.model.UserInfoBean
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.ChannelUtils
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.NumberUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.CommonUtil
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserDrawableRes
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.SignRewardDialog
import com.mm.module.user.dialog.SignSuccessDialog
import com.mm.module.user.dialog.SignSuccessNewUserDialog
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.ColorRes
import res.DrawableRes
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Holds no work of its own at construction beyond loading providers and reading the examine
 * preference; all network loads start from onResume, signIn or the sign_refresh command.
 */
class UserHomeViewModel : BaseViewModel() {
    /**
     * Last full fetchUserInfo response; it stays null until the first success, so the
     * already-signed-in branch of signInCommand does nothing before then.
     */
    var userInfo:UserInfoBean? = null
    val activityEntryVisibility = MutableLiveData(View.GONE)
    /**
     * The providers are nullable and every call goes through ?., so a provider that fails to load
     * makes its tips, refreshes and saves silently do nothing.
     */
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    /** 极速视频语音匹配Provider */
    private var speedPushProvider: ISpeedPushProvider? = RouterUtil.load(ISpeedPushProvider::class.java)
    /**
     * Both start as empty defaults and are replaced on each successful loadUserInfo;
     * copyIdCommand, menu 8, signRewardCommand and signIn read these defaults until the first
     * response arrives.
     */
    private var loginBean = LoginBean()
    private var signInBean = SignInBean()

    var avatar = MutableLiveData("")
    var nickname = MutableLiveData("")
    var vipColor = MutableLiveData(getColor(ColorRes.color_main_text))
    var birthday = MutableLiveData("")
    var gender = MutableLiveData("")
    var userId = MutableLiveData("")

    var taskIcon = MutableLiveData<Drawable?>()

    var taskDotVisibility = MutableLiveData(View.GONE)
    var signInEntryVisibility = MutableLiveData(View.GONE)

    /** VIP标签可见性 */
    var vipTagVisibility = MutableLiveData(View.GONE)
    /** VIP按钮文字 */
    var vipButtonText = MutableLiveData("立即开通")
    /** VIP按钮描述文字 */
    var vipDescText = MutableLiveData("开通贵族，尊享更多权益")

    //关注
    var followText = MutableLiveData<CharSequence>(SpannableStringBuilder(""))
    var friendText = MutableLiveData<CharSequence>(SpannableStringBuilder(""))
    var fansText = MutableLiveData<CharSequence>(SpannableStringBuilder(""))
    var dynamicCount = MutableLiveData("0")
    var postsCount = MutableLiveData("0")

    // 钻石/金币
    var dotCount = MutableLiveData("")
    var coinCount = MutableLiveData("")
    // 速配按钮文案
    var videoPushLabel = MutableLiveData("")
    var voicePushLabel = MutableLiveData("")

    var signInStreakText = MutableLiveData<CharSequence>(SpannableStringBuilder(""))
    var signInButtonText = MutableLiveData("")
    /**
     * True means today's sign-in is still open; it selects which branch signInCommand takes.
     */
    var signInEnabled = MutableLiveData(true)

    var bannerVisibility = MutableLiveData(View.GONE)
    /** The banner's slides (the recharge and sign-in activities), shown while there are any. */
    val carouselCommand = MutableLiveData<List<CarouselModel>>()

    /**
     * Local copy of the streak, set from user_signin_serial_total_new only when the item list is
     * rebuilt, and incremented right after a successful sign-in so the streak text changes before
     * the reload returns.
     */
    var signInCount = 0

    var copyCommand = LiveCommand<Any?>()

     var speedPushEnabled = MutableLiveData(false)

    var authModuleHidden = MutableLiveData(false)
    var greetingModuleHidden = MutableLiveData(false)
    var callShowHidden = MutableLiveData(false)
    var incomeHidden = MutableLiveData(false)

    /** 审核标识 */
    var examineFlag = LiveCommand(
        PreferenceUtil.getBoolean("app_is_examine_flg", false)
    )

    /**
     * Hidden or shown once in init, from the examine preference and the install channel.
     */
    var examineVisibility = MutableLiveData(View.GONE)

    var signInListVisibility = MutableLiveData(View.GONE)

    var itemBinding: ItemBinding<SignInItemViewModel> =
        ItemBinding.of(BR.item, UserLayoutIds.item_user_sign)
    var signInItems: ObservableList<SignInItemViewModel> = ObservableArrayList()
    /**
     * Rebuild request: loadUserInfo rebuilds signInItems only when the list is empty or this is
     * true, then clears it again; signIn and sign_refresh set it before reloading, while plain
     * resumes leave it false and keep the existing list.
     */
    var signInListBuilt = false

    /** 跳转个人主页（我的个人主页） */
    val userMainCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity")
            .withString("userId", getAppVM()?.loginLiveData?.value?.user_id)
            .launch()
    }

    /** 跳转VIP中心 */
    val vipCenterCommand = BindingCommand {
        RouterUtil.build("/vipCenter/activity").launch()
    }

    /** 空操作 */
    val placeholderCommand = BindingCommand {}

    /**
     * With sign-in open, a user whose userSex is 2 and whose personAuthStatus is not 1 gets a tip
     * and no sign-in. That check needs a login value, so with no login data signIn runs directly.
     */
    val signInCommand = BindingCommand {
        if (signInEnabled.value == true) {
            if (getAppVM()?.loginLiveData != null
                && getAppVM()?.loginLiveData?.value != null
                && getAppVM()?.loginLiveData?.value?.personAuthStatus() != 1
            ) {
                if (getAppVM()?.loginLiveData?.value?.userSex() == 2) {
                    userProvider?.showTip("真人认证后才可进行操作哦!")
                    return@BindingCommand
                }
            }
            signIn()
        } else {
            // 今日已签到
            userInfo?.let { userInfo ->
                // 当前连续签到天数
                val currentSignCount = signInCount

                // Tapping after signing with a streak under 7 days passes the signinRow to
                // updateSignIn, so a streak of 3 triggers it; at 7 or more only the toast shows.
                if (currentSignCount < 7) {
                    userProvider?.updateSignIn(userInfo.signinRow)
                }
            }
            ToastUtil.show("今日已签到")
        }
    }

    /** 签到奖励弹窗（点击“连续签到X天”） */
    val signRewardCommand = BindingCommand {
        // Passes the last loaded new_user_sign to the dialog, and nothing shows when there is no
        // current activity.
        ActivityHolder.getCurrentActivity()?.let { activity ->
            CommonUtil.showDialog(
                activity,
                SignRewardDialog.newInstance(signInBean.new_user_sign),
                "SignRewardDialog"
            )
        }
    }

    /** 跳转个人主页 */
    val userProfileCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity")
            .withString("userId", getAppVM()?.loginLiveData?.value?.user_id)
            .launch()
    }

    /** 复制编码并提示“复制成功” */
    val copyIdCommand = BindingCommand {
        // Release builds copy user_number and other builds copy user_id, the same choice used for
        // the displayed userId.
        TextFilterUtils.copyText(
            AppContext.instance,
            if (BuildConfig.isRelease) loginBean.user_number else loginBean.user_id
        )
        ToastUtil.show("复制成功")
    }

    /** 关注、好友、粉丝跳转（传入好友页 index） */
    val friendCommand = BindingCommand<Any> { tabIndex ->
        if (tabIndex !is Int) return@BindingCommand
        // Arguments that are not Int are dropped; the Int goes straight through as the friend
        // page's tab index.
        RouterUtil.build("/module_user/friend/activity")
            .withInt("index", tabIndex)
            .launch()
    }

    /** 跳转编辑资料页面 */
    val editDataCommand = BindingCommand {
        RouterUtil.build("/module_user/editData/activity").launch()
    }

    /** 环境切换 */
    val envSwitchCommand = BindingCommand {
        // Only works outside release builds. It flips app_environment between the two values,
        // treating an unset key as the release one, then opens the login screen.
        if (!BuildConfig.isRelease) {
            if (PreferenceUtil.getString("app_environment", "app_release_environment") == "app_release_environment") {
                PreferenceUtil.putString("app_environment", "app_debug_environment")
                ToastUtil.show("已切换测试环境")
            } else {
                PreferenceUtil.putString("app_environment", "app_release_environment")
                ToastUtil.show("已切换正式环境")
            }
            RouterUtil.build("/module_login/login/activity").launch()
        }
    }

    /** 菜单跳转（传入 menuId 区分入口）
     *  1: 谁看过我；2: 我的动态；3: 我的任务；4: 邀请有礼；5: 魅力值（我的收益）；6: 充值中心
     *  7: 真人资料（认证中心）；8: 设置真人招呼语；9: 设置真人美颜；10: 帮助与反馈；13: 视频速配；14: 语音速配 */
    val menuCommand = BindingCommand<Any> { menuObj ->
        if (menuObj !is Int) return@BindingCommand
        // Arguments that are not Int are ignored, as are ids with no branch below. Ids 11, 12 and
        // 15 are handled besides the documented ones.
        when (menuObj) {
            1 -> { // 谁看过我
                RouterUtil.build("/module_user/whoSee/activity").launch()
            }
            2 -> { // 我的动态
                RouterUtil.build("/module_user/myDynamic/activity").launch()
            }
            3 -> { // 我的任务
                RouterUtil.build("/module_user/taskCenter/activity").launch()
            }
            4 -> { // 邀请有礼（邀请好友）
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString("enterPage", "enter_page_invite_friend")
                    .launch()
            }
            11 -> { // 设置
                RouterUtil.build("/module_user/setting/activity").launch()
            }
            5 -> { // 魅力值（我的收益页）
                RouterUtil.build("/module_user/earnings/activity").launch()
            }
            6 -> { // 充值中心
                RouterUtil.build("/module_user/coinRecharge/activity").launch()
             }
            7 -> { // 真人资料（认证中心）
                RouterUtil.build("/module_user/authCenter/activity").launch()
            }
            8 -> { // 设置真人招呼语
                // Reads the screen's own loginBean, not the app-wide login value: users without
                // auth status 1 get refreshUserInfo instead of the greeting page.
                if (loginBean.personAuthStatus() != 1) {
                    userProvider?.refreshUserInfo()
                } else {
                    RouterUtil.build("/module_user/setGreet/activity").launch()
                }
            }
            9 -> { // 设置真人美颜
                // Blocked with a toast while the VIDEO_CALL_FLOAT window is showing. Otherwise it
                // requests permission group 4 and opens the beauty page only when that is granted.
                if (FloatWindowManager.isShowing("VIDEO_CALL_FLOAT")) ToastUtil.show("正在通话中，无法进行美颜设置") else
                CommonUtils.checkPermission(4) { granted ->
                        if (granted) RouterUtil.build("/module_message/beautySet/activity").launch()
                }
            }
            10 -> { // 帮助与反馈
                // The page URL depends on examineFlag, which was read once from app_is_examine_flg
                // when the ViewModel was created.
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString(
                        "WEB_ENTER_URL",
                        if (examineFlag.value == true) H5Urls.helpCenterUrl else H5Urls.helpCenterPageUrl
                    )
                    .launch()
            }
            12 -> { // 上传用户视频
                RouterUtil.build("/UploadUserVideo/activity").launch()
            }
            13 -> { // 视频速配
                // The sex stored in preferences defaults to 1. Any other value sends authenticated
                // users (status 1) to the grab page through type 3, and everyone else gets a tip.
                // Sex 1 users stop when messageProvider reports an ongoing call; otherwise they
                // start a video match with type 2.
                if (PreferenceUtil.getInt("login_user_sex", 1) != 1) {
                    if (getAppVM()?.loginLiveData?.value != null && getAppVM()?.loginLiveData?.value?.personAuthStatus() == 1
                    ) {
                        goSpeedPush(3)
                    } else {
                        userProvider?.showTip("真人认证后才可进行操作哦!")
                        return@BindingCommand
                    }
                } else {
                    if (messageProvider?.checkCallStatus(true) == true) return@BindingCommand
                    goSpeedPush(2)
                }
            }
            14 -> { // 语音速配
                // Same gate as menu 13, so non-1 users also reach type 3 here; only sex 1 users
                // get the voice type 1.
                if (PreferenceUtil.getInt("login_user_sex", 1) != 1) {
                    if (getAppVM()?.loginLiveData?.value != null && getAppVM()?.loginLiveData?.value?.personAuthStatus() == 1
                    ) {
                        goSpeedPush(3)
                    } else {
                        userProvider?.showTip("真人认证后才可进行操作哦!")
                        return@BindingCommand
                    }
                } else {
                    if (messageProvider?.checkCallStatus(true) == true) return@BindingCommand
                    goSpeedPush(1)
                    //语音速配
                }

            }

            15 -> { // 心里话设置
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString(
                        "WEB_ENTER_URL",
                        UserStateKeys.heartFeltConfigUrl
                    )
                    .launch()
            }
        }
    }

    /**
     * Needs a current activity, or nothing happens. Type 1 requests permission group 3 and every
     * other type requests group 2. Inside the callback, it is the grant result and not the
     * activity, and a denial ends the call. Types 1 and 2 send voice or video to the speed-push
     * provider, and type 3 opens the grab page.
     */
    private fun goSpeedPush(goType: Int) {
        ActivityHolder.getCurrentActivity()?.let {
            CommonUtils.checkPermission(if (goType==1) 3 else 2) {
                    if (!it) return@checkPermission
                    when (goType) {
                        1 -> {
                            speedPushProvider?.onSpeedPushMessage("voice")
                        }

                        2 -> {
                            speedPushProvider?.onSpeedPushMessage("video")
                        }

                        3 -> {
                            RouterUtil.build("/module_speed/speedGrab/activity").launch()
                        }
                    }
                }
        }
    }

    /**
     * The switch and URL are stored in UserStateKeys, where menu 15 reads heartFeltConfigUrl back.
     * The entry shows only when activity_switch is exactly "Y", and errors are only logged, so the
     * previous visibility stays.
     */
    private fun loadHeartFeltConfig() {
        LTLogUtil.msgI("heartFeltConfig  --> START")
        UserInfoApi.getHeartFeltConfig()
            .subscribe(
                {
                    LTLogUtil.msgI("heartFeltConfig --> SUCCESS ${GsonUtils.getGson().toJson(it)}")
                    UserStateKeys.setHeartFeltConfig(it.activity_switch == "Y", it.h5_url)

                    // 更新UI
                    activityEntryVisibility.value =
                        if (it.activity_switch == "Y") View.VISIBLE else View.GONE
                },
                { error ->
                    LTLogUtil.msgE("heartFeltConfig --> ERROR ${error.message}")
                }
            )
    }

    // 加载用户信息
    private fun loadUserInfo() {
        LTLogUtil.userI("getUserInfo Start")
        // A success replaces loginBean, signInBean and userInfo, publishes the login to the
        // app-wide LiveData, then refreshes the profile, VIP, counter, sign-in and task-dot fields
        // in that order. A failure is only logged and leaves every field as it was.
        UserInfoApi.fetchUserInfo()
            .applySchedulers()
            .subscribe({
                loginBean = it.list
                signInBean = it.signinRow
                // 未完成真人认证时只触发一次
                if (loginBean.personAuthStatus() != 1 && PreferenceUtil.getInt(
                        "login_user_sex",
                        1
                    ) == 2 && PreferenceUtil.getBoolean(
                        UserStateKeys.showAuthDialogKey,
                        true)
                ) {
                    // The key is cleared before refreshUserInfo, so the prompt for auth status
                    // other than 1 with stored sex 2 fires once, as long as the preference stays
                    // false.
                    PreferenceUtil.putBoolean(UserStateKeys.showAuthDialogKey, false)
                    userProvider?.refreshUserInfo()
                }
                userInfo = it
                LTLogUtil.userI("getUserInfo SUCCESS userId=${loginBean.user_id} numberNo=${loginBean.user_number} nickname=${loginBean.user_nickname}")
                userProvider?.saveLoginInfo(loginBean)
                // Later commands that read getAppVM's login value, such as the sign-in auth gate
                // and menus 13 and 14, see this fresh record.
                getAppVM()?.loginLiveData?.value = loginBean
                avatar.value = loginBean.user_avatar
                gender.value = loginBean.user_gender
                birthday.value = loginBean.user_birth
                avatar.value = loginBean.user_avatar
                nickname.value = loginBean.user_nickname
                vipButtonText.value = if (loginBean.vipFlg()) "立即续费" else "立即开通"

                // 控制VIP标签可见性与会员提醒描述
                if (loginBean.vipFlg()) {
                    vipTagVisibility.value = View.VISIBLE
                    vipColor.value = getColor(ColorRes.color_FE1531)
                    // The expire time is multiplied by 1000 before it goes to isExpiringSoon with
                    // 7; a true result switches the description to the expiring notice.
                    val isExpiringSoon = UserUtil.isExpiringSoon(loginBean.user_member_expire_time.times(1000),7)
                    vipDescText.value = if (isExpiringSoon) "会员即将到期" else "开通贵族，尊享更多权益"
                } else {
                    vipTagVisibility.value = View.GONE
                    vipDescText.value = "开通贵族，尊享更多权益"
                }
                // Release builds show user_number and other builds show user_id, matching
                // copyIdCommand.
                userId.value =
                    (if (BuildConfig.isRelease) loginBean.user_number else loginBean.user_id).toString()
                // Each counter puts the number on the first line and the label on the second, so a
                // user_follow_total of 12 gives "12\n关注". The label is passed to size at 14sp,
                // converted through sp2px, and coloured color_666666.
                followText.value =
                    SpanBuilder.create().append(
                        "${loginBean.user_follow_total}\n关注"
                    ).size("关注", AutoSizeUtils.sp2px(AppContext.instance, 14f))
                        .setColor(
                            "关注",
                            getColor(ColorRes.color_666666)
                        )
                        .build()
                friendText.value =
                    SpanBuilder.create().append(
                        "${loginBean.user_friend_total}\n好友"
                    ).size("好友", AutoSizeUtils.sp2px(AppContext.instance, 14f))
                        .setColor(
                            "好友",
                            getColor(ColorRes.color_666666)
                        )
                        .build()
                fansText.value =
                    SpanBuilder.create().append(
                        "${loginBean.user_fans_total}\n粉丝"
                    ).size("粉丝", AutoSizeUtils.sp2px(AppContext.instance, 14f))
                        .setColor(
                            "粉丝",
                            getColor(ColorRes.color_666666)
                        )
                        .build()
                dynamicCount.value = loginBean.user_posts_total
                postsCount.value = loginBean.user_posts_total
                // Diamond and coin balances go through NumberUtil.formatCount before display.
                dotCount.value = NumberUtil.formatCount(loginBean.user_dot)
                coinCount.value = NumberUtil.formatCount(loginBean.user_coin)
                // This streak text uses the server total, and it overwrites the locally
                // incremented text that signIn set.
                signInStreakText.value =
                    SpanBuilder.create().append("已连续签到 ")
                        .appendHighlighted(
                            "${it.signinRow.user_signin_serial_total_new}",
                            getColor(ColorRes.color_FC4F09)
                        )
                        .append("天")
                        .build()
                signInButtonText.value =
                    if (it.signinRow.today_is_signin.equals("Y")) "已签到" else "签到"
                // Sign-in stays open only when today_is_signin is exactly "N"; the button reads as
                // signed only for exactly "Y".
                signInEnabled.value = it.signinRow.today_is_signin == "N"
                // Rebuilds from signin_config_new. Each item gets the current streak and a 1-based
                // day position, so seven configs with a streak of 3 produce positions 1 to 7, each
                // given 3. An empty config leaves the list empty and hidden, and the next load
                // then rebuilds it again.
                if (signInItems.size == 0 || signInListBuilt) {
                    signInItems.clear()
                    signInCount = it.signinRow.user_signin_serial_total_new
                    it.signinRow.signin_config_new.forEachIndexed { index, bean ->
                        signInItems.add(
                            SignInItemViewModel(
                                this,
                                bean,
                                signInCount,
                                index + 1
                            )
                        )
                    }
                    signInListBuilt = false
                    signInListVisibility.value = if (signInItems.size > 0) View.VISIBLE else View.GONE
                }
                // 存在未完成的资料类一次性任务时显示任务红点
                it.list.once_task_row_arr.forEach { taskBean ->
                    if (taskBean.task_flg == "task_once_recording_voice_sign"
                        || taskBean.task_flg ==  "task_once_photo_complete_upload"
                        || taskBean.task_flg ==  "task_once_perfect_data"
                    ) {
                        taskDotVisibility.value = View.VISIBLE
                        taskIcon.value = getDrawable(if (loginBean.userSex() == 2) UserDrawableRes.ic_sign_dot else
                            DrawableRes.ic_gold_item)
                        return@subscribe
                    }
                }
                taskDotVisibility.value = View.GONE
            }, { error ->
                LTLogUtil.userE("getUserInfo ERROR ${error.message}")
            })
    }

    // 执行签到
    fun signIn() {
        // On success it updates the streak and button locally, shows a dialog, then sets
        // signInListBuilt and reloads so that the server values replace the local ones and the
        // item list is rebuilt.
        LTLogUtil.userE("signIn START")
        UserInfoApi.signIn()
            .applySchedulers()
            .subscribe(
                {
                    LTLogUtil.userE("signIn SUCCESS")
                    // 签到成功更新连续天数
                    signInCount += 1
                    // signInCount was just incremented, so a streak of 4 now reads 5 until the
                    // reload replaces this text.
                    signInStreakText.value =
                        SpanBuilder.create().append("已连续签到 ")
                            .appendHighlighted(
                                "${signInCount}天",
                                Color.parseColor("#FF5061")
                            ).build()

                    // 更新按钮为已签到
                    signInButtonText.value = "已签到"
                    signInEnabled.value = false
                    // The dialog is chosen by new_user_sign from the signInBean loaded before this
                    // sign-in, and both dialog types receive the sign-in response.
                    ActivityHolder.getCurrentActivity()?.let { activity ->
                        if (signInBean.new_user_sign == "Y")
                            CommonUtil.showDialog(
                                activity, SignSuccessNewUserDialog.newInstance(
                                    it
                                ), "SignSuccessNewUserDialog")
                        else
                            CommonUtil.showDialog(activity, SignSuccessDialog.newInstance(it), "SignSuccessDialog")
                    }
                    // 重建签到列表并刷新用户信息
                    signInListBuilt = true
                    // Needs signInListBuilt set just above; without it an existing list would keep
                    // showing the old day states.
                    loadUserInfo()
                },
                { error ->
                    if (error is ServerException) {
                        val code  = (error as ServerException).code
                        // A server error with code 424 triggers a version update check. Other
                        // errors are only logged, and sign-in stays open.
                        if (code != null && code == 424) {
                            userProvider?.checkVersionUpdate()
                        }
                    }
                    LTLogUtil.userE("signIn ERROR ${error.message}")
                }
            )
    }

    /**
     * The module flags are set only when a login value already exists; otherwise they keep their
     * false defaults.
     */
    override fun init() {
        super.init()
        getAppVM()?.run {
            loginLiveData?.value?.run {
                // For userSex 2, the auth, greeting and income modules are always hidden, and
                // call-show is hidden when its male_is_hidden flag is "N". For other users, each
                // module is hidden exactly when its male_is_hidden flag equals "N".
                authModuleHidden.value = if (userSex() == 2) true else male_is_hidden_authentication_module == "N"
                greetingModuleHidden.value = if (userSex() == 2) true else male_is_hidden_greeting_module == "N"
                callShowHidden.value = if (userSex() == 2) male_is_hidden_call_show_module == "N" else false

                incomeHidden.value = if (userSex() == 2) true else male_is_hidden_income_module == "N"
                //视频聊天、语音聊天Label
                videoPushLabel.value = if (userSex() == 2) "视频抢聊" else "视频速配"
                voicePushLabel.value = if (userSex() == 2) "语音抢聊" else "语音速配"

                //极速配菜单按钮
                speedPushEnabled.value =
                    PreferenceUtil.getInt("speed_push_enable", 1) == 1 && examineFlag.value == false
            }
        }
        // Each sign_refresh command forces a sign-in list rebuild along with the reload, the same
        // path that signIn takes.
        CommandDispatcher.instance.getCommand("sign_refresh").observe(lifecycleOwner!!, {
            signInListBuilt = true
            loadUserInfo()
        })
        // Hidden when the examine preference is set or the channel string equals "16"; otherwise
        // shown.
        if (PreferenceUtil.getBoolean("app_is_examine_flg", false)
            || ChannelUtils.getChannel(AppContext.instance) == "16"
        ) {
            examineVisibility.value =View.GONE
        } else {
            examineVisibility.value =View.VISIBLE
        }

    }

    /**
     * Runs the reload on every resume without the rebuild flag, so an existing sign-in list is
     * kept and only an empty one is rebuilt.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        loadHeartFeltConfig()
        loadCarousel()
    }

    private fun loadCarousel() {
        ChatApi.getCarousel().subscribe({ list ->
            val slides = (list as List<*>).filterIsInstance<CarouselModel>()
            bannerVisibility.value = if (slides.isEmpty()) View.GONE else View.VISIBLE
            if (slides.isNotEmpty()) carouselCommand.value = slides
        }, { error -> LTLogUtil.userE("getCarousel ERROR ${error.message}") })
    }
}
