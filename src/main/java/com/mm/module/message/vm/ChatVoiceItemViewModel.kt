/*
 * A voice message in a chat: voiceUrl is the recording, duration its seconds.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatVoiceItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    val voiceUrl = MutableLiveData(message.remoteUri)
    val duration = MutableLiveData(message.file.duration)
}
