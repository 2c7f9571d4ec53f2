/*
 * Backs the group assistant page by fetching assistants from ChatApi and rebuilding the bound
 * items list with one ItemGroupListVM per entry. init does the first load, and onResume refreshes
 * it.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.ChatApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.CallListViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.module.message.model.GroupListBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 *desc   : 小助手页面VM
 */
class GroupAssistantVM : CallListViewModel() {
    var itemBinding: ItemBinding<Any> =
        ItemBinding.of<Any>(CallBR.viewModel, MessageLayouts.item_group_list)
    var items: ObservableList<Any> = ObservableArrayList<Any>()
    private var groupAssistantsDisposable: Disposable? = null

    /**
     * 获取群组列表
     */
    private fun loadGroupAssistants() {
        LTLogUtil.msgI("groupAssistantList --> Start")
        groupAssistantsDisposable?.dispose()
        @Suppress("UNCHECKED_CAST")
        groupAssistantsDisposable = (ChatApi.getGroupAssistants() as Observable<List<GroupListBean>>).subscribe({ groupListBeans ->
            LTLogUtil.msgI("groupAssistantList --> Success")
            // Clearing and then refilling keeps the list equal to the latest result, and an error
            // leaves it untouched.
            items.clear()
            for (groupListBean in groupListBeans) {
                items.add(ItemGroupListVM(this, groupListBean))
            }
        }, {
            LTLogUtil.msgI("groupAssistantList --> Error")
        })
    }

    override fun init() {
        super.init()
        loadGroupAssistants()
    }

    /**
     * super is not called here. If the first load was empty or failed, later resumes never retry
     * it.
     */
    override fun onResume() {
        //如果列表里有数据才拉去数据
        if (items.size > 0) {
            loadGroupAssistants()
        }
    }

    override fun onCleared() {
        groupAssistantsDisposable?.dispose()
        super.onCleared()
    }

}
