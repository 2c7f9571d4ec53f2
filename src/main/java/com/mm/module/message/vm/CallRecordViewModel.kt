/*
 * The call records page (CallRecordFragment): refreshCommand loads the first page of call/callList,
 * loadMoreCommand the next one (20 records a page), each record an ItemCallRecordVM. A tap on a
 * record comes out as itemClickEvent; deleteCallRecord removes a record on the server.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import api.ChatApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.RecordModel
import io.reactivex.rxjava3.core.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CallRecordViewModel : BaseViewModel() {
    val recordList = ObservableArrayList<ItemCallRecordVM>()
    val itemBinding: ItemBinding<ItemCallRecordVM> = ItemBinding.of(BR.viewModel, MessageLayouts.item_call_record)
    val itemClickEvent = LiveCommand<ItemCallRecordVM>()
    private var page = 1

    val refreshCommand = BindingCommand<Any> { load(1) }
    val loadMoreCommand = BindingCommand<Any> { load(page + 1) }

    private fun load(page: Int) {
        LTLogUtil.callI("callList --> START page=$page")
        ChatApi.getCallList(page).subscribe({ result ->
            val records = (result as List<*>).filterIsInstance<RecordModel>()
            this.page = page
            if (page == 1) recordList.clear()
            records.forEach { recordList.add(ItemCallRecordVM(this, it)) }
            updateRefreshState(if (records.size < 20) 5 else if (page == 1) 1 else 3)
        }, { error ->
            LTLogUtil.callE("callList --> ERROR ${error.message}")
            updateRefreshLoadFail(page)
        })
    }

    fun deleteCallRecord(id: String): Observable<Any> = ChatApi.getDialogDetail(id).map { it!! }
}
