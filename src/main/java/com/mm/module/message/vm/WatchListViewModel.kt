/*
 * Loads the watch list page by page into items, wrapping each SecretFriendModel in a
 * FriendItemViewModel bound with the item_watch_list layout. refreshCommand resets to page 1 and
 * loadMoreCommand advances the page. Both end in loadList, whose result updates the refresh state
 * and the empty view inherited from BaseListViewModel.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.WatchApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.SecretFriendModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

class WatchListViewModel : BaseListViewModel() {
    var page = 1
    val watchItemBindings: ItemBinding<Any> = ItemBinding.of<Any>(CallBR.item, MessageLayouts.item_watch_list)
    val items: ObservableList<Any> = ObservableArrayList<Any>()
    val refreshCommand: BindingCommand<Unit> = BindingCommand(::onRefresh)
    val loadMoreCommand: BindingCommand<Unit> = BindingCommand(::onLoadMore)

    fun onLoadMore() {
        // The page is advanced before the request is sent.
        page++
        loadList()
    }

    fun onRefresh() {
        page = 1
        loadList()
    }

    private fun loadList() {
        LTLogUtil.msgI("loadListNew -->Start")
        WatchApi.getWatchList(page).subscribe(
            object : Consumer<List<SecretFriendModel>> {
                override fun accept(list: List<SecretFriendModel>) {
                    onSuccess(list)
                }

                fun onSuccess(list: List<SecretFriendModel>) {
                    LTLogUtil.msgI("loadListNew -->SUCCESS")
                    if (page == 1) {
                        // A first page replaces the list, while later pages append to it.
                        items.clear()
                        // Example: a first page of 20 or more items reports state 1 and a shorter
                        // one state 5. Later pages report 3 when they bring items and 5 when
                        // empty.
                        updateRefreshState(if (list.size >= 20) 1 else 5)
                    } else {
                        updateRefreshState(if (list.size != 0) 3 else 5)
                    }
                    val collection: MutableCollection<Boolean> = ArrayList<Boolean>(list.size)
                    for (secretFriendModel in list) {
                        val fade = SecretFriendViewModel(this@WatchListViewModel, secretFriendModel)
                        collection.add(items.add(fade))
                    }
                    // This is judged on the whole list after appending, so an empty later page
                    // still gives 8 when earlier items exist.
                    emptyVM.emptyVisibility.value = if (items.size == 0) 0 else 8
                }
            },
            object : Consumer<Throwable> {
                override fun accept(th: Throwable) {
                    onError(th)
                }

                fun onError(th: Throwable) {
                    // Failure reports state 2 on the first page and 4 on later ones.
                    updateRefreshState(if (page == 1) 2 else 4)
                    if (page > 1) page--
                    ToastUtil.show(th.message)
                    LTLogUtil.msgI("loadListNew  -->ERROR ${th.message}")
                }
            }
        )
    }
}
