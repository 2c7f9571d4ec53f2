/*
 * Account and security (BindPhoneCheckActivity): the phone number the account is bound to, shown
 * masked, and the way to bind another one - the phone login screen in its change flow.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel

class BindPhoneCheckViewModel : BaseViewModel() {

    val phoneText = MutableLiveData("")

    val changePhoneCommand = BindingCommand {
        RouterUtil.build("/module_login/phoneLogin/activity").withInt("enterType", 10002).withString("checkFlg", "Y").launch()
    }

    override fun init() {
        super.init()
        setTitle("账号与安全")
    }

    /** Read again on each return, so a number changed in the phone screen shows. */
    override fun onResume() {
        super.onResume()
        UserInfoApi.getUserInfo().subscribe({
            val phone = it.list.user_phone
            phoneText.value = if (phone.length >= 11) phone.replaceRange(3, 7, "****") else phone
        }, { LTLogUtil.userE("getUserInfo ERROR ${it.message}") })
    }
}
