/*
 * Shows the stranger conversation list. On init it sets the title and observes
 * ConversationStore.strangerList. Each emission rebuilds items as one ConversationItemVm per
 * entry, updates the empty view and sets loadedFlag to true; then it asks the store to load the
 * strangers (message/strangers).
 */
package com.mm.module.message.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.ConversationBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 陌生人
 */
open class StrangerListVM : BaseViewModel2() {
    var itemBinding: ItemBinding<Any> = ItemBinding.of(CallBR.item, MessageLayouts.item_strange)
    var items: ObservableList<Any> = ObservableArrayList()
    var emptyVisibility = LiveCommand(View.GONE)
    val loadedFlag = LiveCommand(false)
    val statusBarColor = LiveCommand(0)

    private fun refreshItems(list: List<ConversationBean>) {
        // Each emission rebuilds the list completely. A null list is treated as empty, which shows
        // the empty view.
        items.clear()
        if (list.isNotEmpty()) {
            list.forEach { items.add(ConversationItemVm(this, it)) }
        }
        emptyVisibility.setValue(if (items.isEmpty()) View.VISIBLE else View.GONE)
    }

    override fun init() {
        super.init()
        setTitle("未读消息")
        val strangerList = ConversationStore.strangerList
        // Requires a lifecycle owner at init; the non-null assertion throws if there is none.
        strangerList.observe(getLifecycleOwner()!!) { list: List<ConversationBean>? ->
            refreshItems(list ?: emptyList())
            loadedFlag.setValue(true)
        }
        ConversationStore.loadStrangers()
    }

    override fun unUnit() {
        super.unUnit()
    }
}
