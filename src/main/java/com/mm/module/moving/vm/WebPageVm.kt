/*
 * Keeps the page url for a web screen and closes the owning activity when the close command fires.
 */
package com.mm.module.moving.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.lib.common.BaseActivity

class WebPageVm(var viewModel: BaseActivity<*>, var url: String) : BaseViewModel3(viewModel) {

    val closeCommand = BindingCommand {
        (parentViewModel as BaseActivity<*>).finish()
    }


}
