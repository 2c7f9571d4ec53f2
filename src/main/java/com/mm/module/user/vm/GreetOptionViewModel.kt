/*
 * Represents one text greeting option in a GreetViewModel list. A click passes this option to
 * selectOption, and itemType 1 sets it apart from the voice items, which report 2.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseItemViewModel

class GreetOptionViewModel(
    setGreetVm: GreetViewModel,
    val index: Int,
    val text: String,
    val status: String
): BaseItemViewModel(setGreetVm) {

    private fun selectItem(greetVm: GreetViewModel, greetOptionViewModel: GreetOptionViewModel){
        greetVm.selectOption(greetOptionViewModel)
    }

    val clickCommand = BindingCommand {
       selectItem(setGreetVm,this)
    }

    override fun itemType(): Any {
        return 1
    }

}
