/*
 * Models one media entry in the greeting setup list. It reports item type 3 and forwards taps on
 * itself to GreetViewModel.onMediaItemClick.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseItemViewModel

class GreetMediaItemViewModel(greetVm:GreetViewModel,var greetType:Int,var url:String,var ossKey:String,var status:String): BaseItemViewModel(greetVm){
    override fun itemType(): Any {
        return 3;
    }
    /**
     * The lambda captures the constructor's greetVm, so taps always reach the view model that
     * created this item.
     */
    val clickCommand = BindingCommand<GreetMediaItemViewModel>({ -> onItemClick(greetVm, this) })

    companion object{
        @JvmStatic
        fun onItemClick(vm: GreetViewModel, item: GreetMediaItemViewModel) {
            vm.onMediaItemClick(item)
        }
    }
}
