/*
 * Notice settings (NoticeSetActivity): whether new-message notices are on, read from the user's
 * settings (profile/userSetList) and switched through profile/setUserPrivacy under its setting
 * name, user_open_message.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class NoticeSetViewModel : BaseViewModel() {

    val messageOpen = MutableLiveData(true)

    val messageCommand = BindingCommand<Boolean> { open: Boolean -> set("user_open_message", open, messageOpen) }

    override fun init() {
        super.init()
        setTitle("消息通知")
        UserInfoApi.userSetList().subscribe({ messageOpen.value = it.user_open_message != "N" },
            { LTLogUtil.userE("userSetList ERROR ${it.message}") })
    }

    /** Sends the switch; the shown state follows the server's answer, and goes back on a refusal. */
    fun set(type: String, open: Boolean, state: MutableLiveData<Boolean>) {
        UserInfoApi.setUserPrivacy(type, if (open) "Y" else "N").subscribe({ state.value = open }, {
            state.value = !open
            ToastUtil.show(it.message)
        })
    }
}
