/*
 * The certification centre (AuthCenterActivity): the user's real-person and real-name states
 * (realPerson/userCertificationStatus, read again each time the page shows) and the way into each
 * certification: the avatar check that leads to the real-person photo, and the real-name page.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class AuthCenterViewModel : BaseViewModel() {

    val realPersonText = MutableLiveData("")
    val realNameText = MutableLiveData("")
    private var realPerson = ""
    private var realName = ""

    val realPersonCommand = BindingCommand {
        when (realPerson) {
            "Y" -> ToastUtil.show("已完成真人认证")
            "C" -> ToastUtil.show("真人认证审核中")
            else -> RouterUtil.build("/module_user/personAuthAvatar/activity").launch()
        }
    }

    val realNameCommand = BindingCommand {
        when (realName) {
            "Y" -> RouterUtil.build("/module_user/realNameAuthResult/activity").launch()
            else -> RouterUtil.build("/module_user/realNameAuth/activity").launch()
        }
    }

    override fun init() {
        super.init()
        setTitle("认证中心")
    }

    override fun onResume() {
        super.onResume()
        UserInfoApi.userCertificationStatus().subscribe({
            realPerson = it.user_real_certification_flg
            realName = it.user_realname_certification_flg
            realPersonText.value = stateText(realPerson)
            realNameText.value = stateText(realName)
        }, { LTLogUtil.userE("userCertificationStatus ERROR ${it.message}") })
    }

    private fun stateText(flag: String) = when (flag) {
        "Y" -> "已认证"
        "C" -> "审核中"
        else -> "去认证"
    }
}
