/*
 * One tab of the level page (LevelActivity): a user's wealth (type 1) or charm (type 2) level,
 * a LevelListViewModel on layout fragment_level.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.LevelListViewModel

class LevelListFragment : PermissionRequestFragment<LevelListViewModel>() {

    override fun getLayoutId() = UserLayoutIds.fragment_level

    override fun getViewModelClass(): Class<*> = LevelListViewModel::class.java

    override fun initData() {
        viewModel.load(arguments?.getInt("type", 1) ?: 1, arguments?.getString("userId").orEmpty())
    }

    override fun release() {
    }

    companion object {
        fun newInstance(type: Int, userId: String) =
            LevelListFragment().apply { arguments = Bundle().apply { putInt("type", type); putString("userId", userId) } }
    }
}
