/*
 * The black list (BlackListActivity): the users the account has blocked (profile/BlackList, pages
 * of 20); a row's remove takes the user off the list (profile/moveBlack) and out of the page.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.BlackBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

/**
 * Loads the block list in pages of 20, and page holds the last page asked for. Refresh resets it
 * to 1 and load more raises it before loadList runs, and loadList reads it again when the answer
 * arrives.
 */
class BlackListViewModel : BaseViewModel() {

    val items: ObservableList<BlackItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<BlackItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_black)
    val emptyVisibility = MutableLiveData(View.GONE)

    var page = 1

    val refreshCommand = BindingCommand { page = 1; loadList() }
    val loadMoreCommand = BindingCommand { page++; loadList() }

    override fun init() {
        super.init()
        setTitle("黑名单")
        loadList()
    }

    fun loadList() {
        UserInfoApi.blackList(page).subscribe({ list ->
            if (page == 1) items.clear()
            // A full page (20 or more rows) reports 1 on page 1 and 3 on later pages; a shorter
            // one reports 5. For example, page 2 with 7 rows gives 5.
            updateRefreshState(if (list.size >= 20) (if (page == 1) 1 else 3) else 5)
            list.forEach { items.add(BlackItemViewModel(this, it)) }
            emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
        }, {
            // On failure this reports 2 on the first page and 4 otherwise, then steps page back so
            // the next load more asks for the same page again: a failed page 3 leaves page at 2.
            updateRefreshState(if (page == 1) 2 else 4)
            if (page > 1) page--
            LTLogUtil.userE("BlackList ERROR ${it.message}")
        })
    }

    fun remove(item: BlackItemViewModel) {
        UserInfoApi.removeBlack(item.bean.user_id).subscribe({
            // The row goes only after the server confirms; on failure it stays and the server's
            // message is shown.
            items.remove(item)
            emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
            ToastUtil.show("已移出黑名单")
        }, { ToastUtil.show(it.message) })
    }
}

/** One blocked user: nickname, avatar and the remove button. */
class BlackItemViewModel(host: BlackListViewModel, val bean: BlackBean) : ItemViewModel<BlackListViewModel>(host) {
    val nickname: String = bean.user_nickname
    val avatar = MutableLiveData(bean.user_avatar)
    /**
     * The row passes itself, so the host removes this exact instance from items.
     */
    val removeCommand = BindingCommand { host.remove(this) }
}
