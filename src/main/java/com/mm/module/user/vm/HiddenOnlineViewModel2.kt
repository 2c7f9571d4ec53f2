/*
 * Pages through the list returned by UserInfoApi.getHiddenOnlineList and lets the user remove
 * entries from it. The refresh and load-more commands set the shared page counter and then call
 * loadList. loadList replaces items when the page is 1 and appends otherwise. The same response
 * also sets the refresh state and the empty view. init sets the title and loads the first page.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.ioMain
import com.mm.lib.common.vm.BaseViewModel as BaseViewModel2
import com.mm.lib.common.BR
import com.mm.module.user.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

class HiddenOnlineViewModel2 : BaseViewModel2() {
    val items: ObservableList<HiddenOnlineItemViewModel> = ObservableArrayList()
    val itemBinding = ItemBinding.of<HiddenOnlineItemViewModel>(BR.viewModel, R.layout.item_privacy_hide)

    val emptyVisibility = MutableLiveData(View.GONE)

    /**
     * The page number is 1-based. loadList reads it when it builds the request and reads it again
     * inside both callbacks.
     */
    var page: Int = 1

    var refreshCommand: BindingCommand<Any?> = BindingCommand {
        reloadFirstPage()
    }
    var loadMoreCommand: BindingCommand<Any?> = BindingCommand {
        nextPageLoad()
    }

    private fun nextPageLoad() {
        page++
        loadList()
    }

    private fun reloadFirstPage() {
        page = 1
        loadList()
    }

    fun loadList() {
        UserInfoApi.getHiddenOnlineList(page)
            .ioMain()
            .subscribe({
                LTLogUtil.userI("postUserList -->SUCCESS")
                // A null list counts as empty, so an empty page still updates the refresh state
                // and the empty view.
                val list = it.list ?: emptyList()
                // Page 1 clears the list before appending, so a refresh replaces it. For example,
                // page 1 with 12 entries clears the list and passes 5, and page 2 with 20 entries
                // appends and passes 3.
                if (page == 1) {
                    items.clear()
                    updateRefreshState(if (list.size >= 20) 1 else 5)
                } else {
                    updateRefreshState(if (list.size >= 20) 3 else 5)
                }
                list.forEach { items.add(HiddenOnlineItemViewModel(this, it)) }
                // The empty view is shown only when no items remain after the append.
                emptyVisibility.setValue(if (items.size == 0) View.VISIBLE else View.GONE)
            }, {
                // A failure passes 2 on page 1 and 4 otherwise, and it leaves the list unchanged.
                updateRefreshState(if (page == 1) 2 else 4)
                if (page > 1) page--
                LTLogUtil.userE("postUserList ERROR${it.message}")
            })
    }

    fun removeHiddenOnline(item: HiddenOnlineItemViewModel) {
        LTLogUtil.userI("postRemoveHiddenOnline START")
        UserInfoApi.removeHiddenOnline(item.item.user_id).ioMain().subscribe({
            LTLogUtil.userI("postRemoveHiddenOnline SUCCESS")
            // The item leaves the list only after the server call succeeds.
            items.remove(item)
            ToastUtil.show("移除成功")
            emptyVisibility.setValue(if (items.size == 0) View.VISIBLE else View.GONE)
        }, RemoveErrorConsumer)
    }

    /**
     * A removal error is only logged, so the list and the empty view stay as they were.
     */
    object RemoveErrorConsumer : Consumer<Throwable> {
        private fun logError(e: Throwable) {
            LTLogUtil.userE("postRemoveHiddenOnline ERROR ${e.message}")
        }

        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    override fun init() {
        super.init()
        setTitle("对Ta隐藏列表")
        loadList()
    }

}
