/*
 * The comment input at the bottom of a post's detail: its hint (empty for a comment on the post,
 * "回复 name：" for a reply), the texts the user sends (sendFlow, which MovingDetailViewModel
 * posts), and the signals that the input is done (inputFinished) and should be emptied
 * (clearInputEvent).
 */
package com.mm.module.moving.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.LiveCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ToolbarViewModel {
    val inputHint = MutableLiveData("")
    private val sent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val sendFlow: SharedFlow<String> = sent
    val inputFinished = MutableLiveData<Boolean>()
    val clearInputEvent = LiveCommand<Any?>()

    fun send(text: String) {
        sent.tryEmit(text)
    }
}
