/*
 * The settings hub (SettingActivity): one row per settings page of the user module - account and
 * phone, notices, privacy, permissions, black list, youth mode, feedback, about, account
 * cancellation - and the logout, which asks the main screen for the exit dialog, whose confirm
 * signs out.
 */
package com.mm.module.user.vm

import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel

class SettingViewModel : BaseViewModel() {

    val accountCommand = open("/module_user/bindPhone/check")
    val noticeCommand = open("/module_user/noticeSet/activity")
    val privacyCommand = open("/module_user/privacySet/activity")
    val permissionCommand = open("/module_user/permissionSet/activity")
    val blackListCommand = open("/module_user/blackList/activity")
    val teenagersCommand = open("/teenagers/activity")
    val feedbackCommand = open("/module_user/feedback/activity")
    val aboutCommand = open("/module_user/about/activity")
    val cancellationCommand = open("/module_user/cancellation/activity")

    val logoutCommand = BindingCommand {
        RouterUtil.load<IMessageProvider?>(IMessageProvider::class.java)?.showEditAppDialog(true)
    }

    override fun init() {
        super.init()
        setTitle("设置")
    }

    private fun open(path: String) = BindingCommand { RouterUtil.build(path).launch() }
}
