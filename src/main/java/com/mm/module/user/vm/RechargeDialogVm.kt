/*
 * Backs a recharge dialog whose close command calls closeDialog, which finishes this view model.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel

class RechargeDialogVm : BaseViewModel() {
        val closeCommand = BindingCommand<Any>({
                closeDialog(this)
        })

        companion object {
            fun closeDialog(vm: RechargeDialogVm) {
                vm.finish()
            }
        }
}
