/*
 * Account cancellation (CancellationActivity): the write-off rules (profile/writtenRule) and one
 * button. An account not being written off applies (profile/written) and is signed out through the
 * login module's provider; one being written off ("login_user_write_status" "Y", as the login data
 * stored it) can restore itself (profile/cancelWritten).
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.common.data.provider.ILoginProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class CancellationViewModel : BaseViewModel() {

    val ruleText = MutableLiveData("")
    val buttonText = MutableLiveData("")
    private var writingOff = false

    val submitCommand = BindingCommand {
        if (writingOff) restore() else apply()
    }

    override fun init() {
        super.init()
        setTitle("注销账号")
        writingOff = PreferenceUtil.getString("login_user_write_status", "") == "Y"
        buttonText.value = if (writingOff) "撤销注销" else "申请注销"
        UserInfoApi.writtenRule().subscribe({ ruleText.value = it.content },
            { LTLogUtil.userE("writtenRule ERROR ${it.message}") })
    }

    private fun apply() {
        loading.value = true
        UserInfoApi.applyWrittenOff().subscribe({
            loading.value = false
            ToastUtil.show("已提交注销申请")
            RouterUtil.load<ILoginProvider?>(ILoginProvider::class.java)?.logout()
            finish()
        }, {
            loading.value = false
            ToastUtil.show(it.message)
        })
    }

    private fun restore() {
        loading.value = true
        UserInfoApi.cancelWrittenOff().subscribe({
            loading.value = false
            PreferenceUtil.put("login_user_write_status", "N")
            ToastUtil.show("已撤销注销")
            finish()
        }, {
            loading.value = false
            ToastUtil.show(it.message)
        })
    }
}
