/*
 * Keeps an enabled flag that starts true. The command sets it true for Int 1 and false for any
 * other Int, and ignores non-Int input.
 */
package com.mm.module.home.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel

class HomeToggleViewModel : BaseViewModel() {

    val enabled = MutableLiveData<Boolean>(true)
    var toggleCommand = BindingCommand<Any> { it ->
        if (it is Int) {
            enabled.value = it == 1
        }
    }
}
