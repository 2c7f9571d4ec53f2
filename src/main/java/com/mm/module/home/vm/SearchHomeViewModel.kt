/*
 * Backs a search-by-user-ID screen: the ID entered in searchId is sent to
 * UserRepository.searchUser, and each successful result replaces the list with one
 * UserItemViewModel. The companion binder maps user-type items to the home item layout. Failures
 * go to SearchErrorHandler, which shows the throwable's message as a toast and logs the error.
 */
package com.mm.module.home.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import com.mm.common.data.model.UserBean
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.lib.common.vm.BaseListViewModel
import io.reactivex.rxjava3.functions.Consumer
import com.mm.lib.common.BR
import res.LayoutIds
import app.user.repo.UserRepository
import toast.ToastUtil

class SearchHomeViewModel : BaseListViewModel() {

    val searchId = MutableLiveData<String>()
    val items: ObservableList<BaseItemViewModel> = ObservableArrayList<BaseItemViewModel>()
    val itemBinding: ItemBinding<BaseItemViewModel> = ItemBinding.of(OnItemBind<BaseItemViewModel> { itemBinding, position, item -> bindHomeItem(itemBinding as ItemBinding<BaseItemViewModel>, position, item) })


    override fun init() {
        setTitle("搜索")
    }

    /**
     * Null or empty input only shows a prompt toast and sends no request.
     */
    override fun search() {
        if (searchId.value.isNullOrEmpty()) {
            ToastUtil.show("请输入用户ID")
        } else {
            LTLogUtil.homeI("searchHomeUser --> Start ID=" + searchId.value)
            UserRepository.searchUser(searchId.value.toString()).subscribe(Consumer<UserBean> {
                LTLogUtil.homeI("searchHomeUser --> Success")
                // Clearing before adding means each successful search leaves exactly one item in
                // the list.
                items.clear()
                // Location display is off, and the probe location "search" makes the item's click
                // skip the home-profile tracking.
                items.add(UserItemViewModel(this, it,false, "search"))
            }, SearchErrorHandler)
        }
    }

    /**
     * A single shared object with no state, so every view model instance uses the same error
     * consumer.
     */
    object SearchErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleError(t);
        }

        fun handleError(it: Throwable) {
            ToastUtil.show(it.message)
            LTLogUtil.homeI("searchHomeUser --> Error")
        }
    }

    companion object {
        @JvmStatic
        fun bindHomeItem(itemBinding: ItemBinding<BaseItemViewModel>, position: Int, item: BaseItemViewModel?) {
            // Items of any other type get no variable or layout set here.
            if (item != null && item?.itemType == ItemType.USER_ITEM.type) {
                itemBinding.set(BR.item, LayoutIds.item_home)
            }
        }
    }
}
