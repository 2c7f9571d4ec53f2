/*
 * Backs a daily sign-in screen. updateSignData must run first: it stores the sign-in data, sets
 * the streak text, visibility flags and button label, and rebuilds one SignInDayViewModel per
 * configured day. The two commands then read the button label and newUser/forceSign to either
 * close the screen or call signIn. signIn calls the clock-in API, broadcasts a refresh, closes the
 * screen and shows a success dialog, or reports the error.
 */
package com.mm.module.user.vm

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import app.api.UserInfoApi

import me.tatarka.bindingcollectionadapter2.ItemBinding

import com.mm.common.data.model.SignInBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.CommonUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.SignSuccessDialog
import com.mm.module.user.dialog.SignSuccessNewUserDialog

import toast.ToastUtil

import res.ColorRes

@SuppressLint("CheckResult")
class SignInViewModel : BaseViewModel() {

    private var signInData: SignInBean? = null
    val buttonText = ObservableField("")
    val tipText = ObservableField<CharSequence>()
    private val rewardText = ObservableField<String>()
    val serialText = ObservableField("0")
    val instantSignVisible = ObservableInt(View.GONE)
    val signVisible = ObservableInt(View.GONE)
    private var serialCount = 0
    private var newUser = false
    private var forceSign = false

    val itemBinding: ItemBinding<SignInDayViewModel> =
        ItemBinding.of(BR.item, UserLayoutIds.item_sign_dialog)

    val items: ObservableList<SignInDayViewModel> = ObservableArrayList()

    private val userProvider = RouterUtil.load(IUserProvider::class.java)


    fun updateSignData(clockData: SignInBean, isNewUser: Boolean = false) {
        // newUser only ever becomes true here. Nothing resets it, so a later call with the default
        // false keeps the new-user layout.
        if (isNewUser) {
            newUser = true
        }
        signInData = clockData
        // Only the exact string "Y" enables forced signing. Any other value, including null,
        // leaves it off.
        forceSign = clockData.force_user_sign == "Y"
        tipText.set(
            SpanBuilder.create().append("已连续签到 ")
                .appendColor(
                    clockData.user_signin_serial_total_new.toString(),
                    getColor(ColorRes.color_primary)
                )
                .append("天")
                .build()
        )
        // Cleared before the loop so repeated calls replace the day list instead of appending to
        // it.
        items.clear()
        serialCount = clockData.user_signin_serial_total_new
        val isSignedToday = clockData.today_is_signin == "Y"
        serialText.set(serialCount.toString())
        // New users with a zero streak see only the instant-sign block; new users with a streak
        // see only the regular block. For other users both visibility flags are left as they were,
        // which starts as GONE.
        if (newUser && serialCount == 0) {
            instantSignVisible.set(View.VISIBLE)
            signVisible.set(View.GONE)
            // The "明日再来" label doubles as the already-signed state that both commands compare
            // against.
            buttonText.set(if (!isSignedToday) "立即签到" else "明日再来")
        } else if (newUser) {
            instantSignVisible.set(View.GONE)
            signVisible.set(View.VISIBLE)
            buttonText.set(if (!isSignedToday) "签到" else "明日再来")
        } else {
            buttonText.set(if (!isSignedToday) "签到" else "明日再来")
        }
        clockData.signin_config_new.forEachIndexed { index, data ->
            if (index == clockData.user_signin_serial_total_new) {
                // Only the first reward entry of that day is used. If the list is empty, getOrNull
                // makes both parts render as "null".
                rewardText.set("签到 赚${data.data.getOrNull(0)?.num}${data.data.getOrNull(0)?.text}")
            }
            val item = SignInDayViewModel(
                this, data, clockData,
                index + 1
            )
            items.add(item)
        }
    }

    val signCommand = BindingCommand {
        // Signs in only when the user is new, has not signed today and signing is forced; every
        // other case just closes the screen.
        if (newUser && (buttonText.get() != "明日再来") && forceSign) {
            signIn()
        } else {
            finish()
        }
    }

    val buttonCommand = BindingCommand {
        if (buttonText.get() == "明日再来") {
            finish()
        } else {
            // Any status other than 1, including a null login, counts as not verified. Such users
            // with userSex() of 2 get the tip and no sign-in; all others sign in.
            if (appVM?.loginInfo()?.value?.personAuthStatus() != 1) {
                if (appVM?.loginInfo()?.value?.userSex() == 2) {
                    userProvider?.showAuthTip("真人认证后才可进行操作哦!")
                } else {
                    signIn()
                }
            } else {
                signIn()
            }
        }
    }

    fun signIn() {
        LTLogUtil.userI("clock in --> Start")
        UserInfoApi.clockIn()
            .subscribe({
                LTLogUtil.userI("clock in -->  Success")
                // Other screens listening on "sign_refresh" reload their sign-in state on this
                // event.
                CommandDispatcher.getInstance().channel("sign_refresh").post("SIGN_SUCCESS")
                finish()
                // The dialog is shown on whatever activity is current after finish(). If none
                // exists, no dialog appears, but the sign-in still succeeded.
                val activity = ActivityHolder.currentActivity()
                if (activity != null) {
                    if (newUser) {
                        CommonUtil.showDialog(
                            activity,
                            SignSuccessNewUserDialog.newInstance(it),
                            "SignSuccessNewUserDialog"
                        )
                    } else {
                        CommonUtil.showDialog(
                            activity,
                            SignSuccessDialog.newInstance(it),
                            "SignSuccessDialog"
                        )
                    }
                }
            }, {
                if (it is ServerException) {
                    // Code 424 gets extra handling through the user provider. All errors still
                    // fall through to the log and toast.
                    if (it.code == 424) {
                        userProvider?.handleSignInDenied()
                    }
                }
                LTLogUtil.userE("Clock in --> Error ${it.message}")
                ToastUtil.show(it.message)
            })
    }
}
