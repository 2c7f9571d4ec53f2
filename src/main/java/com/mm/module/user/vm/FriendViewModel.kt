/*
 * The friends page (FriendActivity): its tabs of follows (1), friends (2) and fans (3), each a
 * FriendTabFragment over a FriendTabViewModel that pages through getFriendList; a row opens the
 * user's page, and its button follows or unfollows the user (profile/setFollow).
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.api.UserListApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BR
import com.mm.lib.common.utils.toObservable
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.FriendBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class FriendViewModel : BaseViewModel() {

    /** The route's type, handed on by the page before its tabs are built. */
    var type = 0
        private set

    fun initType(type: Int) {
        this.type = type
    }

    override fun init() {
        super.init()
        setTitle("我的好友")
    }
}

class FriendTabViewModel : BaseViewModel() {

    var tab = 1
    var page = 1
    val items: ObservableList<FriendItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<FriendItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_friend)
    val emptyVisibility = MutableLiveData(View.GONE)

    val refreshCommand = BindingCommand { page = 1; loadList() }
    val loadMoreCommand = BindingCommand { page++; loadList() }

    fun loadList() {
        UserListApi.friendList(tab, page).subscribe({ list ->
            if (page == 1) items.clear()
            updateRefreshState(if (list.size >= 20) (if (page == 1) 1 else 3) else 5)
            list.forEach { items.add(FriendItemViewModel(this, it)) }
            emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
        }, {
            updateRefreshLoadFail(page)
            if (page > 1) page--
            LTLogUtil.userE("friendList ERROR ${it.message}")
        })
    }

    /** Follows the row's user, or unfollows one already followed. */
    fun toggleFollow(item: FriendItemViewModel) {
        val follow = item.bean.follow != "Y"
        val params = hashMapOf<String, Any>("to_user_id" to item.bean.user_id, "type" to if (follow) "follow" else "unfollow")
        UserInfoApi.api.setFollow(IBaseHttpService.mapToRequestBody(params)).toObservable().subscribe({
            if (it.isSuccess) {
                item.bean.follow = if (follow) "Y" else "N"
                item.followText.value = if (follow) "已关注" else "关注"
            } else ToastUtil.show(it.msg)
        }, { ToastUtil.show(it.message) })
    }
}

/** One user of a list: avatar, name, gender and age, and the follow button. */
class FriendItemViewModel(host: FriendTabViewModel, val bean: FriendBean) : ItemViewModel<FriendTabViewModel>(host) {
    val nickname: String = bean.user_nickname
    val avatar: String = bean.user_avatar
    val infoText: String = (if (bean.user_gender == "female") "女" else "男") + " · ${bean.age}岁"
    val followText = MutableLiveData(if (bean.follow == "Y") "已关注" else "关注")

    val followCommand = BindingCommand { host.toggleFollow(this) }
    val itemCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity").withString("userId", bean.user_id).launch()
    }
}
