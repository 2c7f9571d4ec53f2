/*
 * The adapter of a chat's rows (bindingcollectionadapter's): setMessages gives it the rows,
 * setItemBinding the layout and variable of each.
 */
package com.mm.module.message.adapter

import com.mm.module.message.vm.ChatBaseViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class MessageAdapter : BindingRecyclerViewAdapter<ChatBaseViewModel>() {
    fun setMessages(messages: List<ChatBaseViewModel>) = setItems(messages)
}
