/*
 * Routed fragment that shows the guard list through WatchListViewModel. It links the refresh
 * layout in initData and loads the first page once, on the first resume.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.R
import com.mm.module.message.vm.WatchListViewModel
import databinding.FragmentWatchListBinding

@Route(path = "/module_message/watchList/fragment")
class WatchListFragment : PermissionRequestFragment<WatchListViewModel>() {
    override fun getViewModelClass(): Class<WatchListViewModel> {
        return WatchListViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_watch_list
    }

    override fun initData() {
        viewModel.initRefreshViewObserver((getBinding() as FragmentWatchListBinding).refreshLayout)
    }

    override fun release() {
    }

    override fun onResume() {
        if (isFirstResume()) viewModel.refreshCommand.execute()
        super.onResume()
    }
}
