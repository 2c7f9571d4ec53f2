/*
 * The text greeting dialog (SetGreetTextDialog): the text typed so far (updateText) and, on
 * confirm, that text on greetTextFlow; an empty text is refused with a tip.
 */
package com.mm.module.user.vm

import androidx.lifecycle.viewModelScope
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import toast.ToastUtil

class SetGreetTextViewModel : BaseViewModel() {

    private var text = ""

    val greetTextFlow = MutableSharedFlow<String>()

    fun updateText(text: String) {
        this.text = text.trim()
    }

    val confirmCommand = BindingCommand {
        if (text.isEmpty()) {
            ToastUtil.show("请输入招呼语")
        } else {
            viewModelScope.launch { greetTextFlow.emit(text) }
        }
    }

    val cancelCommand = BindingCommand { finish() }
}
