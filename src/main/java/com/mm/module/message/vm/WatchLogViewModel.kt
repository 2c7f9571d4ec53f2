/*
 * Loads a user's watch log from WatchLogRepository and turns each GuardLogBean into a
 * WatchLogItemViewModel, shown with the dialog_watch_records_item layout. On success it fills
 * items and shows the empty view only when no logs came back. Errors are only logged through
 * LogErrorConsumer.
 */
package com.mm.module.message.vm

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.WatchLogRepository
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.GuardLogBean
import io.reactivex.rxjava3.functions.Consumer

class WatchLogViewModel : BaseListViewModel() {

    val itemBinding: ItemBinding<WatchLogItemViewModel> =
        ItemBinding.of(CallBR.item, MessageLayouts.dialog_watch_records_item)
    val items: ObservableList<WatchLogItemViewModel> = ObservableArrayList()

    fun loadWatchLogs(userId: String) {
        LTLogUtil.msgI("getWatchLogs --> Start userId=$userId")
        WatchLogRepository.fetchWatchLogs(userId)
            .subscribe({ logs: List<GuardLogBean> ->
                LTLogUtil.msgI("getWatchLogs --> Success")
                // Items are appended, not replaced, so calling loadWatchLogs twice lists the same
                // logs twice.
                logs.forEach {
                    this.items.add(WatchLogItemViewModel(this, it))
                }
                this.emptyVM.visibility
                    .setValue(if (logs.isEmpty()) VISIBLE else GONE)
            }, LogErrorConsumer)
    }

    object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Uses the message of the wrapped cause when there is one, and falls back to the
            // error's own message.
            val errorMessage = error.cause?.message ?: error.message
            LTLogUtil.msgI("getWatchLogs --> Error msg=$errorMessage")
        }
    }
}
