/*
 * One row of the call records: the other party's name and avatar, when the call was, its kind and
 * length. A tap goes to the page (CallRecordViewModel.itemClickEvent), which calls the user back
 * or offers to delete the record of a cancelled account.
 */
package com.mm.module.message.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.RecordModel

class ItemCallRecordVM(vm: CallRecordViewModel, val callRecord: RecordModel) : BaseViewModel3(vm) {
    val userId: String get() = callRecord.user_id
    val nickname = callRecord.user_nickname
    val avatarUrl = callRecord.user_avatar
    val timeText = callRecord.call_time
    val callText = (if (callRecord.user_call_dialog_type == "video") "视频通话 " else "语音通话 ") + callRecord.call_duration

    val clickCommand = BindingCommand<Any> { vm.itemClickEvent.value = this }

    fun isAccountCancelled(): Boolean = callRecord.user_cancel_flg == "Y"
}
