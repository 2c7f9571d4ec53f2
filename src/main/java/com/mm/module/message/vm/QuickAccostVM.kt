/*
 * Backs the quick accost list by fetching fate log entries from ChatApi and wrapping each in an
 * OnlineNoticeViewModel inside the observable items list, which the view renders through
 * itemBinding. init loads once, then reloads 200 ms after every refresh_quick_helper_time command.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.ChatApi
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.CallListViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import me.tatarka.bindingcollectionadapter2.ItemBinding
import dispatch.UrlDispatcher

/**
 *desc   : 快速搭讪页面VM
 */
class QuickAccostVM : CallListViewModel() {
    var itemBinding: ItemBinding<Any> =
        ItemBinding.of<Any>(CallBR.viewModel, MessageLayouts.item_quick_accost)
    var items: ObservableList<Any> = ObservableArrayList<Any>()

    /**
     * 获取群组列表
     */
    private fun loadGroupList() {
        ChatApi.getFateLogList("success").subscribe({ onlineNoticeListBeans ->
            LTLogUtil.msgE("getGroupList SUCCESS")
            // Clearing first makes each reload replace the rows rather than append to them, and an
            // empty result leaves the list empty.
            items.clear()
            if (onlineNoticeListBeans.isNotEmpty()) {
                for (groupListBean in onlineNoticeListBeans) {
                    items.add(OnlineNoticeViewModel(this, groupListBean))
                }
            }
        }, {
            // On failure, items keep whatever the last successful load put there.
            LTLogUtil.msgE("getGroupList ERROR " + it.message)
        })
    }

    override fun init() {
        super.init()
        loadGroupList()
        // Reload the list shortly after the helper time is refreshed
        CommandDispatcher.get()
            .getCommand<Long>("refresh_quick_helper_time")
            .observe(lifecycleOwner!!) { _ ->
                UrlDispatcher.getInstance().postDelayed(
                    { loadGroupList() },
                    200
                )
            }
    }

    override fun unUnit() {
        super.unUnit()
    }
}
