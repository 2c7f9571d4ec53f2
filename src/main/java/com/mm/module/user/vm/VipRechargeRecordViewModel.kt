/*
 * Loads paged VIP recharge records from UserInfoApi and turns them into one flat list of
 * date-title rows and record rows for a data-bound list. The refresh and load-more commands set
 * page and then call loadRecords. On success, page 1 clears the list, and each record is appended
 * with a title inserted whenever show_date changes from lastShowDate. A refresh state is then
 * reported from the page size, and the empty view is toggled. Construction triggers the first
 * refresh.
 */
package com.mm.module.user.vm

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mm.lib.base.component.command.BindingAction
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import app.api.UserInfoApi
import com.mm.lib.common.BR
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Vip开通记录
 */
class VipRechargeRecordViewModel : BaseListViewModel() {
    /**
     * Holds title and record view models in display order; it is cleared only when a page-1
     * request succeeds.
     */
    val items: ObservableList<ItemViewModel<*>> = ObservableArrayList()
    /**
     * Picks the row layout from each item's type; a type other than these two leaves the binding
     * unset.
     */
    val itemBinding: ItemBinding<ItemViewModel<*>> =
        ItemBinding.of { itemBinding, _, item ->
            when (item.type) {
                "type_title" -> itemBinding.set(
                    BR.viewModel,
                    UserLayoutIds.item_vip_recharge_record_title
                )
                "type_content" -> itemBinding.set(
                    BR.viewModel,
                    UserLayoutIds.item_vip_recharge_record_content
                )
            }

        }

    /**
     * Starts at 1; the private setter means only this class changes it.
     */
    var page = 1 //当前页开始为1
        private set
    val pageSize = 20 //每页大小20条

    /**
     * 下拉刷新命令
     */
    val onRefresh: BindingCommand<Void?> = BindingCommand(BindingAction {
        page = 1
        loadRecords()
    })

    /**
     * 上拉加载命令
     */
    val onLoadMore: BindingCommand<Void?> = BindingCommand(BindingAction {
        // Incremented before the request so loadRecords reads the new page number.
        page++
        loadRecords()
    })

    init {
        setTitle("开通记录")
        // Runs during construction, so page 1 is requested as soon as the view model exists.
        onRefresh.execute()
    }

    /**
     * Keeps the date of the last title added across pages; if page 1 ends with date A and page 2
     * starts with A, page 2 adds no title until a different date appears.
     */
    var lastShowDate = ""
    fun loadRecords() {
        LTLogUtil.userI("getVipRechargeRecord START")
        val methodName = "getVipRechargeRecord"
        applySchedulers(UserInfoApi.getVipRechargeRecord(page, pageSize)).subscribe(
            Consumer { list ->
                LTLogUtil.userI("$methodName SUCCESS")
                if (page == 1) {
                    lastShowDate = ""
                    items.clear()
                    // Page 1 reports 1 when it returned at least pageSize records and 5 otherwise,
                    // e.g. 12 records give 5.
                    updateRefreshState(if (list.size >= pageSize) 1 else 5)
                } else {
                    // Later pages report 3 for a full page and 5 for a short one.
                    updateRefreshState(if (list.size >= pageSize) 3 else 5)
                }

                // Each record first gets a title row when lastShowDate is empty or differs from
                // its show_date, then its own row; records dated [A, A, B] yield title A, A, A,
                // title B, B.
                for (i in list.indices) {
                    //添加日期标题
                    if (TextUtils.isEmpty(lastShowDate)) {
                        lastShowDate = list[i].show_date
                        items.add(
                            VipRechargeRecordTitleViewModel(
                                this@VipRechargeRecordViewModel,
                                lastShowDate
                            )
                        )
                    } else if (list[i].show_date != lastShowDate) {
                        lastShowDate = list[i].show_date
                        items.add(
                            VipRechargeRecordTitleViewModel(
                                this@VipRechargeRecordViewModel,
                                lastShowDate
                            )
                        )
                    }
                    items.add(
                        VipRechargeRecordItemViewModel(
                            this@VipRechargeRecordViewModel,
                            list[i]
                        )
                    )
                }

                // 列表没数据
                if (items.size > 0) {
                    // Emptiness is judged on the whole accumulated list, not only on this page.
                    emptyVM.visibility.set(View.GONE)
                } else {
                    emptyVM.visibility.set(View.VISIBLE)
                }

            },
            Consumer<Throwable> { throwable ->
                if (page == 1) {
                    // A failure on page 1 reports 2 and on later pages 4; items are left
                    // unchanged.
                    updateRefreshState(2)
                } else {
                    page--
                    updateRefreshState(4)
                }
                LTLogUtil.userE(methodName + " ERROR " + throwable.message)

            }
        )
    }

    companion object {
    }
}
