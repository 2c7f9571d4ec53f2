/*
 * Turns the registration ticket counts of a TaskBean into visibility flags and "X<count>" labels
 * for a gift screen. Every flag starts false and the labels stay empty until updateTickets is
 * called. The close command only finishes.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.TaskBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseViewModel

class RegisterGiftViewModel : BaseViewModel() {

    val hasTryTicket = LiveCommand(false)
    val tryTicketText = LiveCommand<String>()

    val hasMsgTicket = LiveCommand(false)
    val msgTicketText = LiveCommand<String>()

    val hasSpeedDatingTicket = LiveCommand(false)
    val speedDatingTicketText = LiveCommand<String>()

    val hasPrivateCall = LiveCommand(false)
    val privateCallText = LiveCommand<String>()

    val task = MutableLiveData<TaskBean>()

    val closeClickCommand = BindingCommand {
        finish()
    }

    fun updateTickets(taskBean: TaskBean) {
        // The whole bean is published as well, so bindings can read fields not copied into the
        // flags below.
        task.value = taskBean
        // Each flag is true only for a count above zero, but the label is always written: a count
        // of 3 gives true and "X3", and 0 gives false and "X0".
        hasTryTicket.value = taskBean.registerTryTicketNum > 0
        tryTicketText.value = "X" + taskBean.registerTryTicketNum
        hasMsgTicket.value = taskBean.registerMsgTicketNum > 0
        msgTicketText.value = "X" + taskBean.registerMsgTicketNum
        hasSpeedDatingTicket.value = taskBean.registerSpeedDatingTicketNum > 0
        speedDatingTicketText.value = "X" + taskBean.registerSpeedDatingTicketNum
        hasPrivateCall.value = taskBean.user_private_call_volume > 0
        privateCallText.value = "X" + taskBean.user_private_call_volume
    }
}
