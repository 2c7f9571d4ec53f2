/*
 * The close-friend page (密友) of SecretFriendFragment: refreshCommand loads the close friends
 * (message/intimacy) into items, one SecretFriendViewModel row each; a row deleted by the user is
 * removed on the server (message/deleteCloseFriend) and then from the list.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.ChatApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.message.R
import com.mm.module.message.model.SecretFriendBean
import io.reactivex.rxjava3.core.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

/**
 * Holds the close-friend rows of a list page: loadFriends fetches page 1, clears items and fills
 * it with one SecretFriendViewModel per friend, then reports the refresh outcome. As the
 * FriendDeleteHandler of its rows, it asks the server to delete a confirmed friend and drops that
 * row only after the call succeeds.
 */
@Suppress("UNCHECKED_CAST")
class SecretFriendListViewModel : BaseViewModel2(), FriendDeleteHandler {
    val itemBinding: ItemBinding<Any> = ItemBinding.of(BR.item, R.layout.item_secret_friend)
    val items: ObservableList<Any> = ObservableArrayList()
    val refreshCommand = BindingCommand<Any> { loadFriends() }

    override fun init() {
        super.init()
        setTitle("密友")
    }

    fun loadFriends() {
        (ChatApi.listFriends(1, "", "") as Observable<Any>).applySchedulers()
            .subscribe({ bean ->
                items.clear()
                (bean as SecretFriendBean).list.forEach { items.add(SecretFriendViewModel(this, it)) }
                // 1 ends the refresh as done and 2 as failed, the same codes StrangersViewModel
                // uses; a failed load leaves the old rows in place.
                updateRefreshState(1)
            }, { error ->
                updateRefreshState(2)
                LTLogUtil.msgE("listFriends --> ERROR ${error.message}")
            })
    }

    /**
     * A failed delete keeps the row and toasts the error's message.
     */
    override fun onDeleteFriend(friendVm: SecretFriendViewModel) {
        (ChatApi.getRelationStatus(friendVm.friend.user_id) as Observable<Any>).applySchedulers()
            .subscribe({ items.remove(friendVm) }, { error -> ToastUtil.show(error.message) })
    }
}
