/*
 * One tab of the friends page (FriendActivity): follows (1), friends (2) or fans (3), a
 * FriendTabViewModel on layout fragment_friend that loads when shown.
 */
package com.mm.module.user.view

import android.os.Bundle
import app.user.databinding.FragmentFriendBinding
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.FriendTabViewModel

class FriendTabFragment : PermissionRequestFragment<FriendTabViewModel>() {

    override fun getLayoutId() = UserLayoutIds.fragment_friend

    override fun getViewModelClass(): Class<*> = FriendTabViewModel::class.java

    override fun initData() {
        viewModel.tab = arguments?.getInt("page", 1) ?: 1
        viewModel.initRefreshViewObserver((getBinding() as FragmentFriendBinding).refreshLayout)
        viewModel.loadList()
    }

    override fun release() {
    }

    companion object {
        fun newInstance(page: Int) = FriendTabFragment().apply { arguments = Bundle().apply { putInt("page", page) } }
    }
}
