/*
 * The view model of the guard combo dialog: the chat settings of the user to guard.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean

class WatchComboViewModel : BaseViewModel() {
    var chatSettings: ChatSettingBean? = null
        private set

    fun setChatSettings(settings: ChatSettingBean) {
        chatSettings = settings
    }
}
