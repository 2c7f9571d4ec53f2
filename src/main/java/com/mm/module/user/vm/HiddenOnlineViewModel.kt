/*
 * Shows and toggles the hidden-online setting held in the SET_HIDE_ONLINE_STATE preference, which
 * init copies into hiddenOnline. The toggle command sends the current flag as Y or N to
 * updatePrivacy. Only on success is the preference flipped, a toast shown and hiddenOnline
 * re-read. onResume reloads a user count from postUserList(1) into onlineCount.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingAction
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseListViewModel
import app.api.UserInfoApi
import toast.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 隐藏在线状态
 */
class HiddenOnlineViewModel : BaseListViewModel() {
    var hiddenOnline = MutableLiveData(false)
    var onlineCount = MutableLiveData("0人")

    override fun init() {
        super.init()
        setTitle("隐藏在线状态")
        hiddenOnline.value = PreferenceUtil.getBoolean("SET_HIDE_ONLINE_STATE", false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is refreshed each time the screen returns.
        loadOnlineCount()
    }

    //隐藏在线
    val onToggleHidden = BindingCommand<Int>(BindingAction {
        // "Y" when the stored flag is currently true and "N" otherwise; the preference itself is
        // not changed here.
        val hide = if (PreferenceUtil.getBoolean("SET_HIDE_ONLINE_STATE", false)) "Y" else "N"
        setPrivacy(
            "user_open_hide_online",
            hide
        )
    })

    val onPrivacySettings = BindingCommand<String>(BindingAction {
        RouterUtil.build("/module_user/privacySetList/activity")
            .launch()
    })

    object SetPrivacyErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LTLogUtil.userE("setUserPrivacy ERROR" + throwable.message)
        }
    }

    //设置隐私中在线
    private fun setPrivacy(type: String, status: String) {
        applySchedulers(UserInfoApi.updatePrivacy(type, status)).subscribe(
            Consumer {
                // Flips the stored flag, so true becomes false with the online-enabled toast and
                // false becomes true. A missing key reads as false here and is therefore written as
                // true.
                if (PreferenceUtil.getBoolean("SET_HIDE_ONLINE_STATE", false)) {
                    PreferenceUtil.putBoolean("SET_HIDE_ONLINE_STATE", false)
                    ToastUtil.showToast("已开启在线状态")
                } else {
                    PreferenceUtil.putBoolean("SET_HIDE_ONLINE_STATE", true)
                    ToastUtil.showToast("已隐藏在线状态")
                }
                hiddenOnline.value =
                    PreferenceUtil.getBoolean("SET_HIDE_ONLINE_STATE", true)
            },
            SetPrivacyErrorConsumer
        )
    }


    fun loadOnlineCount() {
        // Sets onlineCount to the total with the 人 suffix, e.g. a total of 37 gives "37人".
        UserInfoApi.postUserList(1).subscribe(Consumer {
            LTLogUtil.userI("postUserList Success")
            onlineCount.value = it.total.toString() + "人"
        }, PostUserListErrorConsumer)
    }

    object PostUserListErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

            LTLogUtil.userE("postUserList ERROR " + throwable.message)

        }
    }
}
