/*
 * Loads the home dating list page by page into item view models shown through an ItemBinding, and
 * shows the user's remaining free video count. refreshCommand and loadMoreCommand set pageNo and
 * then call loadHomeDatingList. Its callbacks use the page it requested to decide whether to replace or
 * append items and which state to report. Each item keeps this view model to reach the message
 * provider and login data.
 */
package com.mm.module.home.vm

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpanUtil
import com.mm.lib.common.vm.BaseViewModel
import res.LayoutIds
import com.mm.lib.common.BR
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.user.repo.UserRepository
import res.ColorRes
import toast.ToastUtil

class HomeVideoListViewModel : BaseViewModel() {

    var messageProvider = RouterUtil.load(IMessageProvider::class.java)

    var itemBinding = ItemBinding.of<HomeVideoItemViewModel>(BR.viewModel, LayoutIds.item_home_video)
    var items: ObservableList<HomeVideoItemViewModel> = ObservableArrayList()
    var vipTipText = MutableLiveData<CharSequence>(SpannableStringBuilder())
    var emptyVisibility = MutableLiveData<Int>(View.GONE)

    private var pageNo = 1
    val refreshCommand = BindingCommand<Any?> {
        pageNo = 1
        loadHomeDatingList()
    }

    val loadMoreCommand = BindingCommand<Any?> {
        // Incremented before loading, so the callbacks see the page being fetched.
        pageNo++
        loadHomeDatingList()
    }

    fun loadHomeDatingList() {
        LTLogUtil.r("getHomeDatingList --> Start")
        val page = pageNo
        UserRepository.getHomeDatingList(page)
            .subscribe({ datingList ->
                LTLogUtil.r("getHomeDatingList --> Success")
                // On page 1 the old items are cleared, and a batch of 20 or more reports 1 while a
                // smaller batch reports 5. Later pages report 3 or 5 by the same test. For
                // example, a second page returning 12 items appends them and reports 5.
                if (page == 1) {
                    if (items.size > 0) {
                        items.clear()
                    }
                    updateRefreshState(if (datingList.size >= 20) 1 else 5)
                } else {
                    updateRefreshState(if (datingList.size >= 20) 3 else 5)
                }
                for (bean in datingList) {
                    val itemVM = HomeVideoItemViewModel(this, bean)
                    items.add(itemVM)
                }
                emptyVM.visibility.value = if (items.size > 0) View.GONE else View.VISIBLE
            }, {
                // A failure reports 2 on page 1 and 4 on later pages, and leaves existing items in
                // place.
                updateRefreshState(if (page == 1) 2 else 4)
                if (page > 1 && pageNo == page) pageNo--
                ToastUtil.show(it.message)
                LTLogUtil.r("getHomeDatingList --> Error ${it.message}")
            })
    }

    override fun init() {
        super.init()
        refreshCommand.execute()

        // lifecycleOwner must be set before init runs. The observer hides emptyVisibility when the
        // count is zero, negative or missing, and it always rebuilds the tip text.
        appVM?.loginData()?.observe(lifecycleOwner!!) { bean: LoginBean? ->
            emptyVisibility.value = if ((bean?.knapsack_item_number ?: 0) <= 0) View.GONE else View.VISIBLE
            vipTipText.value = SpanUtil.create()
                .append("剩余${bean?.knapsack_item_number}次免费视频机会,快来试试吧")
                .highlight("免费视频", getColor(ColorRes.color_red))
                .build()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the observer's update from the current login value, and does nothing when no
        // login data is loaded yet.
        appVM?.loginData()?.value?.let {
            emptyVisibility.value = if (it.knapsack_item_number > 0) View.VISIBLE else View.GONE
            vipTipText.value = SpanUtil.create()
                .append("剩余${it.knapsack_item_number}次免费视频机会,快来试试吧")
                .highlight("免费视频", getColor(ColorRes.color_red))
                .build()
        }
    }
}
