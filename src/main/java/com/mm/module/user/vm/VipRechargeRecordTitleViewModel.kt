/*
 * A date row of the VIP purchase records (VipRechargeRecordViewModel): the day the records below
 * it were made.
 */
package com.mm.module.user.vm

import com.mm.lib.common.vm.BaseItemViewModel

class VipRechargeRecordTitleViewModel(viewModel: VipRechargeRecordViewModel, val date: String) : BaseItemViewModel(viewModel) {
    override fun itemType(): Any = "type_title"
}
