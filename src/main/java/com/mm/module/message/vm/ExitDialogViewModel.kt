/*
 * Backs an exit dialog: confirm either logs out and closes the screen or ends the whole process,
 * depending on logout, while cancel may reopen a chat before closing.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.ILoginProvider
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import kotlin.system.exitProcess

class ExitDialogViewModel : BaseViewModel() {
    val titleText: LiveCommand<String> = LiveCommand("")
    val badgeCount: LiveCommand<Int> = LiveCommand(0)
    val messageText: LiveCommand<String> = LiveCommand()
    val buttonText: LiveCommand<String> = LiveCommand("去看看")
    val contentText: LiveCommand<String> = LiveCommand()

    /**
     * Both providers come from RouterUtil.load and are called with ?., so a null provider makes
     * those calls do nothing.
     */
    private val loginProvider = RouterUtil.load(ILoginProvider::class.java)
    private val messageProvider = RouterUtil.load(IMessageProvider::class.java)
    var userInfo: UserInfo? = null
    var logout = false

    val confirmCommand: BindingCommand<Any> = BindingCommand { ->
        if (messageProvider?.checkCallStatus(true) == true) {
            // While checkCallStatus reports true, confirm returns at once and the dialog stays
            // open.
            return@BindingCommand
        }
        LTLogUtil.userI("editAppDialog --> logout=$logout")
        if (logout) {
            loginProvider?.logout()
            messageProvider?.release()
            finish()
        } else {
            // exitProcess(0) ends the process, so neither logout nor release runs on this path.
            exitProcess(0)
        }
    }

    val cancelCommand: BindingCommand<Any> = BindingCommand { ->
        if (null != userInfo) {
            // The chat screen receives userInfo serialized to JSON under toUserInfo; with no
            // userInfo the dialog just closes.
            RouterUtil.build("/module_message/chat/activity").withString("toUserInfo", GsonUtils.getGson().toJson(userInfo)).launch()
        }
        finish()
    }
}
