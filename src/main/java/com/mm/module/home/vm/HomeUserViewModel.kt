/*
 * The view model of one home user-list page (HomeUserFragment): the page's type ("recommend",
 * "nearby" ...) picks the list that user/userList sends, 20 users a page, with the age range and
 * same-city choice of the shared HomeVM. Page 1 replaces the rows, later pages add to them. The
 * page that was not made from a tab update (upData false) hands each first page's tab titles on to
 * the home screen ("updata_fragemtlist"), which rebuilds its tabs from them. The filter button
 * opens PopupScreenDialog: its slider sets the age range, its confirm keeps the same-city choice
 * and sends the list to the top, where the scroll command refreshes it.
 */
package com.mm.module.home.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.user.repo.UserRepository
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.module.home.dialog.PopupScreenDialog
import com.mm.module.home.model.UserListBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.LayoutIds
import toast.ToastUtil

class HomeUserViewModel : BaseListViewModel() {

    val items: ObservableList<BaseItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<BaseItemViewModel> = ItemBinding.of(BR.item, LayoutIds.item_home)
    private val scrollCommand = LiveCommand<Boolean>()
    private var userType = 0
    private var type = "recommend"
    private var upData = false
    private var homeVM: HomeVM? = null
    private var page = 1

    val refreshCommand = BindingCommand { refresh() }

    val loadMoreCommand = BindingCommand {
        page++
        BehaviorReporter.instance.trackHomePageTurn(page)
        loadUsers()
    }

    val screenCommand = BindingCommand {
        val activity = ActivityHolder.currentActivity() ?: return@BindingCommand
        PopupScreenDialog(activity) { min, max, sameCity ->
            val homeVM = homeVM ?: return@PopupScreenDialog
            homeVM.sameCity = sameCity
            if (min == 0 && max == 0) {
                scrollCommand.value = true
            } else {
                homeVM.minAge = min
                homeVM.maxAge = max
            }
        }.show(activity.supportFragmentManager, "PopupScreenDialog")
    }

    fun setUserType(userType: Int) {
        this.userType = userType
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setUpData(upData: Boolean) {
        this.upData = upData
    }

    fun setHomeVM(homeVM: HomeVM) {
        this.homeVM = homeVM
    }

    fun getScrollCommand() = scrollCommand

    override fun init() {
        super.init()
        if (items.isEmpty()) refresh()
    }

    fun refresh() {
        page = 1
        BehaviorReporter.instance.trackHomeRefresh()
        loadUsers()
    }

    private fun loadUsers() {
        val filter = homeVM ?: HomeVM()
        val requested = page
        LTLogUtil.homeI("userList --> Start type=$type page=$page")
        UserRepository.userList(requested, filter.minAge, filter.maxAge, filter.sameCity, "", "", type)
            .subscribe({
                val bean = it as UserListBean
                if (requested == 1) {
                    items.clear()
                    if (!upData) CommandDispatcher.instance.with("updata_fragemtlist").value = bean
                }
                bean.list.forEach { user -> items.add(UserItemViewModel(this, user, type == "nearby")) }
                updateRefreshState(if (requested == 1) (if (bean.list.size >= 20) 1 else 5) else (if (bean.list.size >= 20) 3 else 5))
                emptyVM.visibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
            }, {
                LTLogUtil.homeE("userList --> Error ${it.message}")
                updateRefreshLoadFail(requested)
                if (requested > 1 && page == requested) page--
                ToastUtil.show(it.message)
            })
    }
}
