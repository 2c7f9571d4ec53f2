/*
 * Binds call-online conversation rows and highlights the "[召唤上线]" marker in the message preview.
 */
package com.mm.module.message.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import base.ChatBaseAdapter

import com.mm.module.message.vm.ConversationItemVm

import databinding.ItemCallOnlineMessageBinding

class CallOnlineMessageAdapter:ChatBaseAdapter<ConversationItemVm>() {
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: ConversationItemVm
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val adapterBinding = binding as ItemCallOnlineMessageBinding
        // Every occurrence of the marker is removed and one red copy is put in front, rendered
        // through Html.fromHtml. For example, "你好[召唤上线]" becomes a red "[召唤上线]" followed by "你好".
        // Content without the marker is not touched here.
        if(item.conversation.content.contains("[召唤上线]")){
            val content = "<font color=\"#ff5061\">[召唤上线]</font>${item.conversation.content.replace("[召唤上线]","")}"
            adapterBinding.tvContent.text = Html.fromHtml(content)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }
}
