/*
 * Loads the bind-request records for examineType and shows them as a refreshable list with an
 * empty placeholder. init and reloadCommand both call loadExamineList. On success it replaces
 * friendItems and sets emptyViewVisibility, and it passes updateRefreshState 5 on success and 2 on
 * failure.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseRefreshViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BindRecordViewModel : BaseRefreshViewModel() {
    val friendItems: ObservableList<Any> = ObservableArrayList()
    val itemBinding: ItemBinding<Any> = ItemBinding.of(BR.item, UserLayoutIds.item_bind_record)
    val emptyViewVisibility = MutableLiveData(View.GONE)

    /**
     * Sent as the request filter, so set it before init or before calling loadExamineList again.
     */
    var examineType = "C"

    val reloadCommand = BindingCommand {
        loadExamineList()
    }

    override fun init() {
        super.init()
        loadExamineList()
    }

    val finishRefreshCommand = BindingCommand {
        updateRefreshState(5)
    }

    fun loadExamineList() {
        UserInfoApi.bindRequestExamineList(examineType)
            .applySchedulers()
            .subscribe({
                LTLogUtil.userI("bindRequestExamineList SUCCESS size=${it.size}")
                // Clearing first makes each reload replace the list rather than add to it.
                friendItems.clear()
                updateRefreshState(5)
                it.forEach { itemBean ->
                    friendItems.add(BindRecordItemViewModel(this, itemBean))
                }
                // An empty response shows the empty view, and any item hides it.
                emptyViewVisibility.value = if (friendItems.isEmpty()) {
                    View.VISIBLE
                } else View.GONE
            }, {
                // On failure the previous items and the empty-view state stay as they were.
                updateRefreshState(2)
                LTLogUtil.userE("bindRequestExamineList ERROR " + it.message)
            })
    }
}
