/*
 * One bind request of the bind records (BindRecordViewModel): the other user, the remark sent with
 * the request and its review state.
 */
package com.mm.module.user.vm

import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.model.BindFriendBean

class BindRecordItemViewModel(viewModel: BindRecordViewModel, val bean: BindFriendBean) : ItemViewModel<BindRecordViewModel>(viewModel) {
    val nickname: String = bean.user_nickname.ifEmpty { bean.user_number }
    val remark: String = bean.remark
    val stateText: String = when (bean.examine_status) {
        "Y" -> "已通过"
        "N" -> "未通过"
        else -> "审核中"
    }
}
