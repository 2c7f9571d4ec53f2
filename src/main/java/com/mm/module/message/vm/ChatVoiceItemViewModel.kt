/*
 * A voice message in a chat: voiceUrl is the recording, duration its seconds; playCommand plays it
 * through the chat's voice player.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import media.VoicePlayer

class ChatVoiceItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    val voiceUrl = MutableLiveData(message.remoteUri)
    val duration = MutableLiveData(message.file.duration)
    val playCommand: BindingCommand<Any> = BindingCommand { -> VoicePlayer.getInstance().play(voiceUrl.value ?: "") }
}
