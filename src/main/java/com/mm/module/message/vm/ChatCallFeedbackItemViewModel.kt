/*
 * A call feedback message in a chat.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ChatBean
import com.mm.lib.common.vm.BaseViewModel

class ChatCallFeedbackItemViewModel(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean)
