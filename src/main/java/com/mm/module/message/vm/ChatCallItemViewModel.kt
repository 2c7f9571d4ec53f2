/*
 * A voice or video call record in a chat.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatCallItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean)
