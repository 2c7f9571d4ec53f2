/*
 * An image message in a chat: imageUrl is the picture's address.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatImageItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    val imageUrl = MutableLiveData(message.remoteUri.ifEmpty { message.file.videoCoverUrl ?: "" })
}
