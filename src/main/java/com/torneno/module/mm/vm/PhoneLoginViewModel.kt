/*
 * Backs the phone screen in its three flows (PhoneLoginActivity's enterType): log in with a phone
 * and code, bind a phone to a third-party account, or change the bound phone. The screen copies
 * the typed phone and code into phoneText and codeText; the code command has the server send a
 * code to the phone, and the confirm command sends phone and code for the flow. A login or a bind
 * goes on through LoginViewModel.enter (registration for a new account, else the main screen,
 * with the invite code typed here); a change closes the screen. The server's message is shown
 * when it refuses (a wrong code).
 */
package com.torneno.module.mm.vm

import android.view.View
import api.UserApi
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel
import com.torneno.module.mm.view.PhoneLoginActivity
import toast.ToastUtil

class PhoneLoginViewModel : BaseViewModel() {

    private val phoneText = LiveCommand("")
    private val codeText = LiveCommand("")
    private val title = LiveCommand("手机号登录")
    private val confirmText = LiveCommand("登录")
    val inviteText = LiveCommand("")
    val inviteVisibility = LiveCommand(View.VISIBLE)

    private var enterType = PhoneLoginActivity.DEFAULT_ENTER_TYPE
    private var name = ""
    private var iconUrl = ""
    private var nameList = ""
    private var loginType = "phone"
    private var checkFlg = ""
    private val userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    val backCommand = BindingCommand { onBackPressed() }
    val codeCommand = BindingCommand { sendCode() }
    val confirmCommand = BindingCommand { confirm() }

    fun phoneText() = phoneText

    fun codeText() = codeText

    fun title() = title

    fun confirmText() = confirmText

    fun setEnterType(enterType: Int) {
        this.enterType = enterType
        if (enterType == PhoneLoginActivity.CHANGE_ENTER_TYPE) inviteVisibility.value = View.GONE
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setIconUrl(iconUrl: String) {
        this.iconUrl = iconUrl
    }

    fun setNameList(nameList: String) {
        this.nameList = nameList
    }

    fun setInviteVisible(visible: Boolean) {
        inviteVisibility.value = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoginType(loginType: String) {
        this.loginType = loginType
    }

    fun setCheckFlg(checkFlg: String) {
        this.checkFlg = checkFlg
    }

    private fun sendCode() {
        UserApi.sendCode(phoneText.value ?: "").subscribe({
            ToastUtil.show("验证码已发送")
        }, {
            ToastUtil.show(it.message)
        })
    }

    private fun confirm() {
        val phone = phoneText.value ?: ""
        val code = codeText.value ?: ""
        loading.value = true
        if (enterType == PhoneLoginActivity.CHANGE_ENTER_TYPE) {
            UserApi.changePhone(phone, code, checkFlg).subscribe({
                loading.value = false
                ToastUtil.show("换绑成功")
                finish()
            }, ::failed)
            return
        }
        val request = if (enterType == PhoneLoginActivity.BIND_ENTER_TYPE) UserApi.bindPhone(phone, code) else UserApi.phoneLogin(phone, code)
        request.subscribe({ bean: LoginBean ->
            loading.value = false
            LoginViewModel.enter(bean, userProvider, appVM, loginType, name, iconUrl, nameList, inviteText.value ?: "")
            finish()
        }, ::failed)
    }

    private fun failed(error: Throwable) {
        loading.value = false
        ToastUtil.show(error.message)
    }
}
