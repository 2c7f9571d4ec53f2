/*
 * Backs the login screen and the third-party sign-in screen. On the login screen its commands
 * open phone login, or the sign-in screen for WeChat or for the one-key number. On the sign-in
 * screen (setThirdLogin) init starts the sign-in that setWechat chose: WeChat through Umeng or the
 * one-key login SDK; the server logs in with what the SDK answered, and enter() takes the user on:
 * an account without a phone binds one, one without a nickname registers, a registered one is
 * stored and opens the main screen.
 */
package com.torneno.module.mm.vm

import android.app.Activity
import api.UserApi
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.JsonParser
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.AppViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.torneno.module.mm.view.PhoneLoginActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.rxjava3.core.Observable
import toast.ToastUtil

class LoginViewModel : BaseViewModel() {

    private var thirdLogin = false
    private var wechat = true
    private val userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    val phoneLoginCommand = BindingCommand {
        RouterUtil.build("/module_login/phoneLogin/activity")
            .withInt("enterType", PhoneLoginActivity.DEFAULT_ENTER_TYPE).launch()
    }
    val wechatLoginCommand = BindingCommand { openThirdLogin(true) }
    val oneKeyLoginCommand = BindingCommand { openThirdLogin(false) }

    fun setThirdLogin(thirdLogin: Boolean) {
        this.thirdLogin = thirdLogin
    }

    fun setWechat(wechat: Boolean) {
        this.wechat = wechat
    }

    override fun init() {
        super.init()
        if (!thirdLogin) return
        if (wechat) signInWithWechat() else signInWithNumber()
    }

    private fun openThirdLogin(isWechat: Boolean) {
        RouterUtil.build("/module_login/thirdLogin/activity").withBoolean("isWechat", isWechat).launch()
    }

    private fun signInWithWechat() {
        val activity = lifecycleOwner as Activity
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                val name = data["name"] ?: ""
                val iconUrl = data["iconurl"] ?: ""
                login(UserApi.wechatLogin(data["openid"] ?: "", data["unionid"] ?: "", name, iconUrl), "wx", name, iconUrl)
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtil.show("微信登录失败")
                finish()
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                finish()
            }
        })
    }

    private fun signInWithNumber() {
        val manager = OneKeyLoginManager.getInstance()
        manager.init(lifecycleOwner as Activity, ONE_KEY_APP_ID) { _, _ -> }
        manager.openLoginAuth(false, { code, _ ->
            if (code != 1000) numberFailed()
        }) { code, result ->
            if (code == 1000) {
                val token = JsonParser.parseString(result).asJsonObject["token"].asString
                login(UserApi.oneKeyLogin(token), "phone", "", "")
            } else if (code != 1011) {
                numberFailed()
            }
        }
    }

    private fun numberFailed() {
        ToastUtil.show("本机号码获取失败，请使用手机号登录")
        finish()
    }

    private fun login(request: Observable<LoginBean>, loginType: String, name: String, iconUrl: String) {
        loading.value = true
        request.subscribe({
            loading.value = false
            enter(it, userProvider, appVM, loginType, name, iconUrl, "", "")
            finish()
        }, {
            loading.value = false
            ToastUtil.show(it.message)
            finish()
        })
    }

    companion object {
        /** The one-key login SDK's app id (placeholder of the app's account). */
        const val ONE_KEY_APP_ID = "YOUR_ONE_KEY_APP_ID"

        /**
         * Takes a logged-in user on. Without a phone (third-party sign-in) the bind screen opens,
         * without a nickname the registration; both keep only the token, which their requests
         * carry, so the stored login stays signed out until registration saves it. A registered
         * account is saved through the user provider and opens the main screen.
         */
        fun enter(
            bean: LoginBean, userProvider: IUserProvider?, appVM: AppViewModel?, loginType: String,
            name: String, iconUrl: String, nameList: String, invitedCode: String
        ) {
            when {
                bean.user_phone.isEmpty() -> {
                    PreferenceUtil.putString("login_user_token", bean.access_token)
                    RouterUtil.build("/module_login/phoneLogin/activity")
                        .withInt("enterType", PhoneLoginActivity.BIND_ENTER_TYPE)
                        .withString("name", name).withString("iconUrl", iconUrl).withString("nameList", nameList)
                        .withBoolean("inviteVisible", true).withString("loginType", loginType).launch()
                }
                bean.user_nickname.isEmpty() -> {
                    PreferenceUtil.putString("login_user_token", bean.access_token)
                    RouterUtil.build("/module_login/registered/activity")
                        .withString("name", name).withString("iconUrl", iconUrl).withString("nameList", nameList)
                        .withString("loginType", loginType).withString("invitedCode", invitedCode).launch()
                }
                else -> {
                    userProvider?.saveLoginInfo(bean)
                    appVM?.userLiveData()?.value = bean
                    RouterUtil.build("/app/main/activity").withString("loginType", loginType).launch()
                }
            }
        }
    }
}
