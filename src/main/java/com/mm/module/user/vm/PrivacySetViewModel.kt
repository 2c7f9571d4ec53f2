/*
 * Privacy settings (PrivacySetActivity): hide my location and my level from others, read from the
 * user's settings and switched through profile/setUserPrivacy under their setting names; the way
 * to the hidden-online settings (PrivacySetTaActivity).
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

class PrivacySetViewModel : BaseViewModel() {

    val locationHidden = MutableLiveData(false)
    val gradeHidden = MutableLiveData(false)

    val locationCommand = BindingCommand<Boolean> { on: Boolean -> set("user_location_hide", on, locationHidden) }
    val gradeCommand = BindingCommand<Boolean> { on: Boolean -> set("user_open_hide_grade", on, gradeHidden) }
    val hiddenOnlineCommand = BindingCommand { RouterUtil.build("/module_user/privacySetTa/activity").launch() }

    override fun init() {
        super.init()
        setTitle("隐私设置")
        UserInfoApi.userSetList().subscribe({
            locationHidden.value = it.user_location_hide == "Y"
            gradeHidden.value = it.user_open_hide_grade == "Y"
        }, { LTLogUtil.userE("userSetList ERROR ${it.message}") })
    }

    private fun set(type: String, on: Boolean, state: MutableLiveData<Boolean>) {
        UserInfoApi.setUserPrivacy(type, if (on) "Y" else "N").subscribe({ state.value = on }, {
            state.value = !on
            ToastUtil.show(it.message)
        })
    }
}
