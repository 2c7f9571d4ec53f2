/*
 * The real-name result (RealNameResultActivity): the certification's state as the server holds
 * it (bind/chuanglanCertificationStatus) - passed, under review or failed with its reason.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseViewModel

class RealNameResultViewModel : BaseViewModel() {

    val statusText = MutableLiveData("")
    val messageText = MutableLiveData("")

    val doneCommand = BindingCommand { finish() }

    override fun init() {
        super.init()
        setTitle("实名认证")
        UserInfoApi.realNameStatus().subscribe({
            statusText.value = when (it.status) {
                "Y" -> "实名认证成功"
                "C" -> "实名认证审核中"
                else -> "实名认证失败"
            }
            messageText.value = it.message
        }, { LTLogUtil.userE("realNameStatus ERROR ${it.message}") })
    }
}
