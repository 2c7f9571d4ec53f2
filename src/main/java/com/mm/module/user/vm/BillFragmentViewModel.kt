/*
 * One list of bill lines (BillFragment): the coin log, the points earned or the points exchanged
 * (setType: BillFragment's TYPE_COIN, TYPE_EARNINGS, TYPE_EXCHANGE), pages of 20 as the refresh
 * layout pulls them.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserListApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.BillBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BillFragmentViewModel : BaseViewModel() {

    /**
     * Changed only through setType, which also resets paging and reloads the list.
     */
    var type = ""
        private set
    /**
     * The page number sent to billList, starting at 1. loadMoreCommand raises it before loading,
     * and a failed load lowers it again.
     */
    var page = 1
    val items: ObservableList<BillItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<BillItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_bill)
    val emptyVisibility = MutableLiveData(View.GONE)

    /**
     * The old items are cleared only when the first page arrives, so the current list stays on
     * screen during the reload.
     */
    val refreshCommand = BindingCommand { page = 1; loadList() }
    val loadMoreCommand = BindingCommand { page++; loadList() }

    fun setType(type: String) {
        this.type = type
        page = 1
        loadList()
    }

    fun loadList() {
        UserListApi.billList(type, page).subscribe({ list ->
            if (page == 1) items.clear()
            // A full page passes 1 when it is page 1 and 3 otherwise. A short page always passes
            // 5; for example, 7 items on page 2 give 5.
            updateRefreshState(if (list.size >= 20) (if (page == 1) 1 else 3) else 5)
            list.forEach { items.add(BillItemViewModel(this, it)) }
            // Checked after adding, so only an empty list overall shows the empty view. An empty
            // later page keeps the earlier items.
            emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
        }, {
            updateRefreshLoadFail(page)
            // Takes back loadMore's increment so the next pull asks for the same page again. The
            // page never falls below 1.
            if (page > 1) page--
            LTLogUtil.userE("bill ERROR ${it.message}")
        })
    }
}

/** One bill line: what, when and how much. */
class BillItemViewModel(host: BillFragmentViewModel, bean: BillBean) : ItemViewModel<BillFragmentViewModel>(host) {
    val titleText: String = bean.log_title
    /**
     * create_time is multiplied by 1000 before formatting, so it is taken as seconds.
     */
    val timeText: String = UserUtil.formatTime("yyyy-MM-dd HH:mm", bean.create_time * 1000)
    val numText: String = bean.log_num
}
