/*
 * Backs the IUserProvider contract for the user module. It keeps the login session in
 * PreferenceUtil, calls UserInfoApi endpoints and, depending on their results, saves flags or
 * opens popups, dialogs and routed screens on whatever activity ActivityHolder reports. The shared
 * state is the "login_user_data" JSON written by saveLoginInfo. getLoginInfo parses that JSON on
 * every call, and isLoggedIn and checkPermission decide from it. So getUserInfo or initUser has to
 * succeed before those checks see real data. Until then, getLoginInfo returns an empty LoginBean
 * and starts a fetch.
 */
package com.mm.module.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.event.ClickPayEvent
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.SignInBean
import com.mm.common.data.model.TaskBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.model.UserInfoBean
import com.mm.common.data.model.simulateLogText
import com.mm.common.data.provider.IRechargeProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus as EventDispatcher
import com.mm.lib.base.utils.ContextUtils
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.isDestroy
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.ServiceRegistry
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.CommonUtil
import com.mm.lib.common.utils.ioThread
import com.mm.lib.common.utils.thread2Main
import com.mm.module.user.dialog.AuthGuidePopup
import com.mm.module.user.dialog.AuthRedPopup
import com.mm.module.user.dialog.CancelPayCoinDialog
import com.mm.module.user.dialog.CancelPayDiscountDialog
import com.mm.module.user.dialog.FaceVerifyDialog
import com.mm.module.user.dialog.FemaleTaskDialog
import com.mm.module.user.dialog.ForbidPopup
import com.mm.module.user.dialog.MaleTaskDialog
import com.mm.module.user.dialog.NewUserBagDialog
import com.mm.module.user.dialog.SendHeartFeltGiftDialog
import com.mm.module.user.dialog.SignInDialog
import com.mm.module.user.dialog.SignSuccessNewUserDialog
import com.mm.module.user.dialog.SignVipTipsDialog
import com.mm.module.user.dialog.TaskDialog
import com.mm.module.user.dialog.UpLevelPopup
import com.mm.module.user.dialog.WriteOffPopup
import com.mm.module.user.vm.UpdateVM
import api.ApiHolder
import app.api.UserInfoApi
import com.lxj.xpopup.XPopup as PopupHelper
import app.settings.UserStateKeys.currentUserRobStatusKey
import app.settings.UserStateKeys.userFemaleTaskKey
import app.settings.UserStateKeys.userMaleTaskKey
import app.settings.UserStateKeys.userRechargeKey
import toast.ToastUtil
import io.reactivex.rxjava3.core.Observable

/**
 * The Rx subscriptions in this class are fire-and-forget, and their returned handles are never
 * kept. This lint suppression covers those discarded results.
 */
@SuppressLint("CheckResult")
@Route(path = "/module_user/provider")
class UserProviderImpl : IUserProvider {

    /**
     * This is resolved once, when the provider is constructed. If it resolves to null,
     * showRechargeDialog does nothing.
     */
    private var rechargeProvider: IRechargeProvider? =
        RouterUtil.load(IRechargeProvider::class.java)

    /**
     * This is set to true when FaceVerifyDialog is shown, and set back to false only by that
     * dialog's callback.
     */
    private var faceVerifying = false

    override fun getLoginInfo(): LoginBean {
        // The stored JSON is parsed again on every call, so callers always get a fresh LoginBean.
        // While the preference is empty, an async user-info request is started and an empty bean
        // is returned at once. The fetched data shows up only on a later call, after saveLoginInfo
        // has written it.
        return if (PreferenceUtil.getString("login_user_data", "").isNullOrEmpty()) {
            getUserInfo(0)
            LoginBean()
        } else Gson().fromJson(
            PreferenceUtil.getString("login_user_data", ""),
            LoginBean::class.java
        )
    }

    override fun showRechargeDialog(type: Int, fromPublish: Boolean, needGetConfig: Boolean) {
        // Only needGetConfig is passed on to the recharge module. Nothing happens if no recharge
        // provider was resolved.
        rechargeProvider?.showRechargeDialog(needGetConfig)
    }

    override fun clearUserData() {
        // Looks up the running UpdateService in ServiceRegistry and stops it with true. Nothing
        // happens when no service is registered.
        val service =
            ServiceRegistry.findService(UpdateService::class.java) as UpdateService?
        service?.stop(true)
    }

    override fun openUserPage(context: Context, content: String) {
        // The confirm button routes to the edit-data screen and then dismisses the dialog. Cancel
        // only dismisses it.
        DialogUtil.confirm(context, "温馨提示", content, "去上传", "取消", {
            onConfirm {
                RouterUtil.build("/module_user/editData/activity").launch()
                it.dismiss()
            }
            onCancel {
                it.dismiss()
            }

        }).show()
    }

    override fun updateUserName(content: String) {
        // Shows AuthGuidePopup with the given text on the current activity. A touch outside
        // dismisses it, and there is no shadow. Nothing happens when no activity is current.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            PopupHelper.Builder(activity).dismissOnTouchOutside(true).hasShadowBg(false)
                .isDestroyOnDismiss(false).asCustom(AuthGuidePopup(activity, content))
                .show()
        }
    }

    override fun refreshUserInfo() {
        // Uses the same popup settings as above, but with AuthRedPopup and no text.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            PopupHelper.Builder(activity).dismissOnTouchOutside(true).hasShadowBg(false)
                .isDestroyOnDismiss(false).asCustom(AuthRedPopup(activity))
                .show()
        }
    }

    override fun updateUserStatus(levelValue: String, level: Int) {
        // Targets the main activity found by class name, not the top activity. The isDestroy check
        // keeps the level-up popup from being attached to an activity that is already destroyed.
        val activity =
            ActivityHolder.findActivity("com.talroza.dks.MainActivity")
        if (activity != null && !activity.isDestroy()) {
            PopupHelper.Builder(activity)
                .asCustom(UpLevelPopup(activity, levelValue, level)).show()
        }
    }

    override fun checkVersionUpdate() {
        // Shows SignVipTipsDialog through CommonUtil under a fixed tag.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            val adf = SignVipTipsDialog.newInstance()
            CommonUtil.showDialog(activity, adf, "SignVipTipsDialog")
        }
    }

    override fun clearLoginState() {
        // topActivity only gates the call. The dialog itself goes on currentActivity's fragment
        // manager. On confirm it posts a ClickPayEvent, so payment code listening on
        // EventDispatcher can react.
        val activity = ActivityHolder.topActivity
        if (activity != null) {
            val mineFragment = ActivityHolder.currentActivity()
            if (mineFragment != null) {
                val dialogFragment = CancelPayCoinDialog()
                dialogFragment.listener = (object : CancelPayCoinDialog.PayListener {
                    override fun onPayConfirmed() {
                        EventDispatcher.getDefault().post(ClickPayEvent())
                    }
                })
                dialogFragment.show(mineFragment.supportFragmentManager, "CancelPayCoinDialog")
            }
        }
    }

    override fun loadUserConfig() {
        LTLogUtil.userI("CheckUpdate -->Start")
        // Compares the server's app_version_code with the installed versionCode. For example,
        // server 120 against installed 118 starts the update flow, while 118 or lower does
        // nothing. Errors are only logged.
        UserInfoApi.checkVersionUpdate().ioThread().subscribe({
            LTLogUtil.userI("CheckUpdate -->SUCCESS " + it.version.app_version_code)
            if (it.version.app_version_code > ContextUtils.versionCode(AppContext.appContext())) {
                // If an UpdateService is already registered, its view model reruns
                // checkUpdate(true) instead of a second service being started.
                if (ServiceRegistry.findService(UpdateService::class.java) != null) {
                    ((ServiceRegistry.findService(UpdateService::class.java) as UpdateService).viewModel as UpdateVM).checkUpdate(
                        true
                    )
                } else {
                    val intent = Intent(ActivityHolder.currentActivity(), UpdateService::class.java)
                    // From API 26 (Android O), a background app must use startForegroundService to
                    // start a service. Older versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ActivityHolder.currentActivity()!!.startForegroundService(intent)
                    } else {
                        ActivityHolder.currentActivity()!!.startService(intent)
                    }
                }
            }
        }, {
            LTLogUtil.userE("CheckUpdate -->Error" + it.message)
        })
    }

    override fun saveUserId(url: String) {
        LTLogUtil.userI("uploadLogToSystem --> Start")
        // Sends the given string to the log-upload endpoint. Success and failure are only logged.
        UserInfoApi.uploadLog(url).subscribe({
            LTLogUtil.userI("uploadLogToSystem --> Success")
        }, {
            LTLogUtil.userE("uploadLogToSystem --> Error ${it.message}")
        })
    }

    override fun setOnlineStatus(mTaskPopup: Boolean) {
        LTLogUtil.userI("femaleNewHandGuide --> Start")
        // Fetches the female new-hand task list. Nothing is shown when the list is empty or no
        // activity is current.
        UserInfoApi.femaleNewHandGuide()
            .subscribe({
                LTLogUtil.userI("femaleNewHandGuide --> Success")
                if (it.list.size > 0) {
                    val activity = ActivityHolder.currentActivity()
                    if (activity != null) {
                        // With mTaskPopup set to true, the dialog appears only once.
                        // userFemaleTaskKey defaults to true, so the first call shows it and
                        // stores false, and later calls skip it. With mTaskPopup set to false, it
                        // shows every time, whatever the flag says.
                        if (mTaskPopup) {
                            if (PreferenceUtil.getBoolean(userFemaleTaskKey, true)) {
                                FemaleTaskDialog(activity, it).show(
                                    activity.supportFragmentManager,
                                    "FemaleTaskDialog"
                                )
                                PreferenceUtil.put(userFemaleTaskKey, false)
                            }
                        } else {
                            FemaleTaskDialog(activity, it).show(
                                activity.supportFragmentManager,
                                "FemaleTaskDialog"
                            )
                        }

                    }


                }

            }, {
                LTLogUtil.userI("femaleNewHandGuide --> Error${it.message}")
            })
    }

    /**
     * Persists a LoginBean as separate preference keys, plus the full JSON under
     * "login_user_data", which getLoginInfo parses back.
     */
    override fun saveLoginInfo(it: LoginBean) {
        PreferenceUtil.put("trtc_app_id", it.stream.app_id)
        PreferenceUtil.put("trtc_app_sign", it.stream.sign)
        PreferenceUtil.put("login_user_overdue", false)
        PreferenceUtil.put("login_user_data", Gson().toJson(it))
        PreferenceUtil.put("login_user_id", it.user_id)
        PreferenceUtil.put("login_user_phone", it.user_phone)
        PreferenceUtil.put("login_user_phone_test", it.user_phone)
        PreferenceUtil.put("login_user_write_status", it.written_off_status)
        PreferenceUtil.put("login_user_sex", it.userSex())
        // Stores true once the user has recharged at least once. For example, 0 recharges gives
        // false and 3 gives true.
        PreferenceUtil.put(userRechargeKey, it.user_recharge_times > 0)
        PreferenceUtil.put("login_user_token", it.access_token)
        // The login behaviour report runs after the access token has been stored.
        BehaviorReporter.instance.onLogin()
        PreferenceUtil.put("app_is_examine_flg", it.is_examine_flg() == "Y")
        // This must be written before mUserInfo is built, because user_member_flg below reads this
        // key back and so gets this login's Y or N.
        PreferenceUtil.put("login_user_member_flg", if (it.vipFlg()) "Y" else "N")
        val mUserInfo = UserInfo(
            it.user_id,
            it.user_birth,
            it.user_nickname,
            it.user_avatar,
            it.user_city,
            it.user_gender
        )
        // Visible VIP needs both flags. For example, vip_status 1 with vip_hide 0 gives 1, but
        // vip_status 1 with vip_hide 1 gives 0.
        mUserInfo.vip_status = if (it.vip_status == 1 && it.vip_hide == 0) 1 else 0
        // Bubble, bubble extra and avatar frame are not taken from the bean. They are read from
        // earlier preference values, so they keep whatever was stored before.
        mUserInfo.user_bubble = PreferenceUtil.getString(
            "login_user_bubble",
            ""
        )
        mUserInfo.user_member_flg = PreferenceUtil.getString(
            "login_user_member_flg",
            ""
        )
        mUserInfo.ornament_extra = PreferenceUtil.getString(
            "login_user_bubble_extra",
            ""
        )
        mUserInfo.user_avatar_frame = PreferenceUtil.getString(
            "login_user_avatar_frame",
            ""
        )
        PreferenceUtil.put("login_user_info", Gson().toJson(mUserInfo))
    }

    /**
     * @description 注销
     */
    override fun showWriteOffDialog(isPlayer: Boolean) {
        // Shows WriteOffPopup on the current activity with the same popup settings as the other
        // popups here. Nothing happens without an activity.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            PopupHelper.Builder(activity).dismissOnTouchOutside(true).hasShadowBg(false)
                .isDestroyOnDismiss(false).asCustom(WriteOffPopup(activity, isPlayer))
                .show()
        }
    }

    /**
     * @description 送礼弹框
     */
    override fun bindPhone(gift: String, type: String) {
        // As in clearLoginState, topActivity only gates the call. The gift and type strings travel
        // in the fragment's arguments under the keys "gift" and "type".
        val activity = ActivityHolder.topActivity
        if (activity != null) {
            val mineFragment = ActivityHolder.currentActivity()
            if (mineFragment != null) {
                val dialogFragment = SendHeartFeltGiftDialog()
                val bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("gift", gift)
                dialogFragment.arguments = bundle
                dialogFragment.show(
                    mineFragment.supportFragmentManager, "SendHeartfeltGiftDialog"
                )
            }
        }
    }

    /**
     * @description 弹出任务弹框
     */
    override fun showTaskDialog(tasKBean: TaskBean) {
        val activity = ActivityHolder.currentActivity()
        // Builds the dialog from the TaskBean and shows it through CommonUtil under the tag
        // "TaskDialog".
        if (activity != null) {
            val adf = TaskDialog.newInstance(tasKBean)
            CommonUtil.showDialog(activity, adf, "TaskDialog")
        }
    }

    /**
     * @description 获取用户设置
     */
    override fun fetchUserSetList() {
        LTLogUtil.userI("userSetList --> START")
        // Stores the server's user_open_rob_chat under currentUserRobStatusKey. On error, the
        // value stored earlier stays as it was.
        UserInfoApi.userSetList().ioThread().subscribe({
            LTLogUtil.userI("userSetList --> SUCCESS")
            PreferenceUtil.put(
                currentUserRobStatusKey,
                it.user_open_rob_chat
            )
        }, {
            LTLogUtil.userE("userSetList ERROR${it.message}")
        })
    }

    /**
     * @description 获取用户详情
     */
    override fun getUserDetail(userId: String): Observable<CallFemaleInfoBean> {
        LTLogUtil.callI("模拟通话 请求个人主页 userId=$userId")
        // Converts the user detail response into a CallFemaleInfoBean and logs the result.
        // thread2Main then moves delivery to the main thread for the caller's subscriber.
        return UserInfoApi.userDetail(userId).map {
            val bean = it.toSimulateCallInfo()
            LTLogUtil.callI("模拟通话 个人主页解析完成 ${bean.simulateLogText()}")
            bean
        }.thread2Main()
    }

    /**
     * @description 封禁弹框
     */
    override fun showForbidDialog(isPlayer: Boolean) {
        val activity = ActivityHolder.currentActivity()
        // Shows ForbidPopup on the current activity. Nothing happens when no activity is current.
        if (activity != null) {
            PopupHelper.Builder(activity).dismissOnTouchOutside(true).hasShadowBg(false)
                .isDestroyOnDismiss(false).asCustom(ForbidPopup(activity, isPlayer))
                .show()
        }
    }

    /**
     * 男用户新手任务弹框
     */
    override fun setAutoLogin(mTaskPopup: Boolean) {
        LTLogUtil.userI("maleNewHandGuide --> Start")
        // Works like the female guide above, but uses the response itself as the task list and
        // userMaleTaskKey as the show-once flag.
        UserInfoApi.maleNewHandGuide()
            .subscribe({
                LTLogUtil.userI("maleNewHandGuide --> Success")
                val taskData = it
                if (taskData.size > 0) {
                    val activity = ActivityHolder.currentActivity()
                    if (activity != null) {
                        // When mTaskPopup is true, the dialog shows only while userMaleTaskKey is
                        // still true, which is its default, and then stores false. When mTaskPopup
                        // is false, it always shows.
                        if (mTaskPopup) {
                            if (PreferenceUtil.getBoolean(userMaleTaskKey, true)) {
                                MaleTaskDialog(
                                    activity,
                                    taskData
                                ).show(
                                    activity.supportFragmentManager,
                                    "MaleTaskDialog"
                                )
                                PreferenceUtil.put(userMaleTaskKey, false)
                            }
                        } else {
                            MaleTaskDialog(
                                activity,
                                taskData
                            ).show(
                                activity.supportFragmentManager,
                                "MaleTaskDialog"
                            )
                        }

                    }
                }

            }, {
                LTLogUtil.userI("maleNewHandGuide --> Error${it.message}")
            })
    }

    /**
     * 获取青少年模式状态
     */
    override fun reportUserOnline() {
        // Asks the server for the teenager-mode status and opens the teenager screen when that
        // mode is on.
        UserInfoApi.teenagersStatus().subscribe({
            LTLogUtil.d("获取青少年配置成功")
            // The flag is updated only when the system mode is "Y". Status 1 or 2 stores true and
            // opens the teenager screen. Any other status stores false. A null response makes the
            // comparison false, so nothing changes.
            if (it?.system_teenagers_mode == "Y") {
                PreferenceUtil.put(
                    "teenagers_open",
                    it?.status == 1 || it?.status == 2
                )
                if (it?.status == 2 || it?.status == 1) {
                    RouterUtil.build("/teenagers/activity").launch()
                }

            }
        }, {
            // When the request fails, the last stored flag is used instead. For example, a true
            // stored earlier still opens the teenager screen without a server answer.
            if (PreferenceUtil.getBoolean(
                    "teenagers_open",
                    false
                )
            ) {
                RouterUtil.build("/teenagers/activity").launch()
            }
            LTLogUtil.userE("teenagersStatus ERROR ${it.message}")
        })
    }

    override fun getUserInfo(requestType: Int) {
        LTLogUtil.userI("getUserInfo Start  requestType = $requestType")
        // requestType 1 only adds a log line. Both paths save the returned bean through
        // saveLoginInfo, which fills "login_user_data" for getLoginInfo.
        UserInfoApi.getUserInfo().ioThread().subscribe({
            val info = it.list
            LTLogUtil.userI("getUserInfo SUCCESS userId=${info.user_id} numberNo=${info.user_number} nickname=${info.user_nickname}")
            if (requestType == 1) {
                LTLogUtil.userI("usersig expired")

            }
            saveLoginInfo(info)
        }, {
            LTLogUtil.userE("getUserInfo ERROR ${it.message}")
        })
    }

    /**
     * @description 真人认证弹框
     */
    override fun showAuthDialog(content: String) {
        val activity = ActivityHolder.currentActivity()
        // The confirm button routes to the authentication center and then dismisses. Cancel only
        // dismisses. Nothing is shown without a current activity.
        if (activity != null) {
            DialogUtil.confirm(activity, "温馨提示", content, "去认证", "取消", {
                onConfirm {
                    RouterUtil.build("/module_user/authCenter/activity")
                        .launch()
                    it.dismiss()
                }
                onCancel {
                    it.dismiss()
                }
            }).show()
        }
    }

    override fun fetchUserInfo(): Observable<UserInfoBean> =
        ApiHolder.instance.fetchUserInfo()

    override fun isLoggedIn(): Boolean {
        // A true result means the user is blocked. An anomaly user gets the face-verify dialog and
        // true. A user with userSex 2 and personAuthStatus 0 gets a toast and true. Everyone else
        // gets false, for example userSex 1 with status 0. Each getLoginInfo call parses the
        // stored JSON again.
        if (getLoginInfo().isAnomalyUser()) {
            showFaceVerifyDialog()
            return true
        }
        if (getLoginInfo().personAuthStatus() == 0 && getLoginInfo().userSex() == 2) {
            ToastUtil.show("未认证用户不可用")
            return true
        }
        return false
    }

    /**
     * Nothing is set up here. Everything else runs lazily when its method is called.
     */
    override fun init(context: Context) {}

    /**
     * 更新签到数据
     *
     * @param signInBean 签到数据
     */
    override fun updateSignIn(signInBean: SignInBean) {
        if (signInBean.new_user_sign == "Y") {  //新用户签到
            if (signInBean.force_user_sign == "Y") { //根据force_user_sign判断是否要强制签到


                // Forced sign-in is done on the server first. The dialog then shows the server's
                // response, and a failure toasts the error message.
                UserInfoApi.newUserForceSign().subscribe({
                    LTLogUtil.homeI("new user force sign success")
                    // The refresh command is sent before the activity check, so sign listeners
                    // update even when no activity is available for the dialog.
                    CommandDispatcher.instance.command("sign_refresh").send("SIGN_SUCCESS")
                    val activity = ActivityHolder.currentActivity()
                    if (activity != null) {
                        CommonUtil.showDialog(
                            activity,
                            SignSuccessNewUserDialog.newInstance(it),
                            "SignSuccessNewUserDialog"
                        )
                    }
                }, {
                    ToastUtil.show(it.message)
                    LTLogUtil.homeE("new user force sign ERROR ${it.message}")
                })


            } else {   //新用户非强制签到
                // A new user who is not forced still gets the new-user sign dialog, but only on
                // the main activity found by class name.
                val activity = ActivityHolder.findActivity("com.talroza.dks.MainActivity")
                if (activity != null) {
                    CommonUtil.showDialog(
                        activity,
                        SignInDialog.createSignInData(signInBean),
                        "SignNewUserDialog"
                    )
                }
            }


        } else {
            // Returning users get the regular sign dialog, also only when the main activity is
            // found.
            val activity = ActivityHolder.findActivity("com.talroza.dks.MainActivity")
            if (activity != null) {
                CommonUtil.showDialog(activity, SignInDialog.newInstance(signInBean), "SignDialog")
            }
        }
    }

    override fun fetchUserById(userId: String): Observable<UserInfoBean> =
        UserInfoApi.userById(userId)

    override fun checkPermission(
        mPayType: String,
        firstRechargeId: Int,
        wxAvailablePayCategory: Int,
        zfbAvailablePayCategory: Int,
        firstRechargeAmount: String
    ): Boolean {
        // The discount-retention dialog applies only when userSex is 1 and the first-charge limit
        // activity flag is "Y". For example, userSex 2 with flag "Y" gives false.
        var isShowReduceDiscount = getLoginInfo()?.userSex() == 1 && (getLoginInfo()
            ?.first_charge_limit_activity?.first_charge_limit_activity_flg == "Y")
        if (isShowReduceDiscount) {
            if (ActivityHolder.topActivity != null) {
                val mineFragment = ActivityHolder.currentActivity()
                if (mineFragment != null) {
                    val mDiscountDialog = CancelPayDiscountDialog()
                    val bundle = Bundle()
                    // These argument keys must match the ones CancelPayDiscountDialog reads,
                    // because the payment choices travel only through the bundle.
                    bundle.putString("mPayType", mPayType)
                    bundle.putInt(
                        "firstRechargeId",
                        firstRechargeId
                    )
                    bundle.putInt(
                        "wxAvailablePayCategory",
                        wxAvailablePayCategory
                    )
                    bundle.putInt(
                        "zfbAvailablePayCategory",
                        zfbAvailablePayCategory
                    )
                    bundle.putString(
                        "firstRechargeAmount",
                        firstRechargeAmount
                    )
                    mDiscountDialog.arguments = bundle
                    mDiscountDialog.show(
                        mineFragment.supportFragmentManager, "CancelPayDiscountDialog"
                    )
                }

            }
        }
        // Returns the computed flag even when no activity was available to show the dialog. For
        // example, userSex 1, flag "Y" and no current activity return true without any dialog.
        return isShowReduceDiscount
    }

    override fun initUser(){
        // This request runs without ioThread, unlike getUserInfo.
        UserInfoApi.getUserInfo().subscribe({
            LTLogUtil.homeI("getUserInfo Success force_user_sign=${it.signinRow.force_user_sign} newUserSign=${it.signinRow.new_user_sign}")
            saveLoginInfo(it.list)
            // The command is posted only after the login data has been saved, so the sign-in flow
            // it starts reads the updated preferences.
            CommandDispatcher.instance.command("REGISTERED_ENTER_SIGN").post(true)
        }, {
            LTLogUtil.homeE("getUserInfo ERROR ${it.message}")
        })
    }

    override fun updateTask(tasKBean: TaskBean) {
        // Shows NewUserBagDialog with the given task, but only on the main activity found by class
        // name.
        val activity = ActivityHolder.findActivity("com.talroza.dks.MainActivity")
        if (activity != null) {
            NewUserBagDialog(activity, tasKBean).show(
                activity.supportFragmentManager,
                "NewUserBagDialog"
            )
        }
    }

    /**
     * isLoggedIn calls this for anomaly users. faceVerifying stays true until the dialog's
     * callback runs.
     */
    fun showFaceVerifyDialog() {
        val activity = ActivityHolder.currentActivity()
        if (activity != null && !faceVerifying) {
            faceVerifying = true
            FaceVerifyDialog {
                faceVerifying = false
            }.show(activity.supportFragmentManager, "FaceVerifyDialog")
        }
    }

    override fun saveUserToken(userId: String) {
        // An id equal to the stored login_user_id gets a toast instead of the report screen. Any
        // other id opens the report page with reportUserId, provided a current activity exists.
        if (userId == PreferenceUtil.getString("login_user_id", "")) {
            ToastUtil.show("不能举报自己哦~")
        } else {
            val activity = ActivityHolder.currentActivity()
            if (activity != null) {
                RouterUtil.build("/module_user/report/activity")
                    .withString("reportUserId", userId)
                    .launch()
            }
        }
    }

    /** Opens the user's profile page. */
    override fun openUserProfile(userId: String) {
        RouterUtil.build("/module_user/userMain/activity").withString("userId", userId).launch()
    }

}
