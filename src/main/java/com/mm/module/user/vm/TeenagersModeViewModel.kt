/*
 * Shows whether teenager mode is on. init fetches the status from the server, and the texts come
 * from that result, or from the locally stored teenagers_open flag if the fetch fails. The toggle
 * command then opens the operate screen with the current open state and the password from the
 * fetched bean.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.CommonRes
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel as BaseViewModel4
import com.mm.module.user.model.TeenagersStatusBean
import app.api.UserInfoApi
import toast.ToastUtil

/**
 * Description: 青少年模式
 */
class TeenagersModeViewModel : BaseViewModel4() {

    /**
     * Stays null until a fetch succeeds, and a failed fetch leaves whatever value it already had.
     */
    var statusBean: TeenagersStatusBean? = null

    var openButtonText = MutableLiveData<String>()
    var statusText = MutableLiveData<String>()

    override fun init() {
        super.init()
        setTitle("青少年模式")
        titleBar.setBackground(getDrawable(CommonRes.transparent))
        loadTeenagersStatus()
    }

    val toggleCommand = BindingCommand {
        toggleTeenagersMode()
    }

    private fun toggleTeenagersMode() {
        // A null bean does not equal "N", so a tap before any successful fetch still opens the
        // operate screen.
        if (statusBean?.system_teenagers_mode == "N") {
            ToastUtil.show("青少年模式暂不支持使用")
            return
        } else {
            // Status 1 or 2 counts as open, so status 2 gives modeStatus 1 and status 0 gives 0.
            // With no bean, the stored flag decides.
            RouterUtil.build("/teenagersOperate/activity")
                .withInt("modeStatus", if (statusBean?.let { it.status == 1 || it.status == 2 } ?: PreferenceUtil.getBoolean("teenagers_open", false)) 1 else 0)
                .withString("password", statusBean?.pwd)
                .launch()
        }
    }

    fun loadTeenagersStatus() {
        applySchedulers(UserInfoApi.getTeenagersStatus())?.subscribe({
            statusBean = it
            LTLogUtil.d("获取青少年配置成功")
            statusText.value = if (it.status == 1 || it.status == 2) {
                "青少年模式已开启"
            } else {
                "青少年模式未开启"
            }
            openButtonText.value = if (it.status == 1 || it.status == 2) {
                "关闭青少年模式"
            } else {
                "开启青少年模式"
            }
        }, {
            // On failure both texts come from the local flag, which defaults to not open when it
            // was never stored.
            statusText.value = if (PreferenceUtil.getBoolean("teenagers_open", false)) {
                "青少年模式已开启"
            } else {
                "青少年模式未开启"
            }
            openButtonText.value = if (PreferenceUtil.getBoolean("teenagers_open", false)) {
                "关闭青少年模式"
            } else {
                "开启青少年模式"
            }
            LTLogUtil.userE("teenagersStatus ERROR ${it.message}")
        })
    }
}
