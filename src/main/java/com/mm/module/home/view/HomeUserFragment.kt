/*
 * Shows a user list in a RecyclerView backed by HomeUserViewModel. The list is configured from
 * three router arguments, which must be injected before initData passes them to the view model.
 * initData then links the view model to the parent's HomeVM, binds an ItemAdapter to the view
 * model's item binding and items, and sets up scrolling. A scroll command from the view model
 * sends the list back to the top and later calls autoRefresh on the refresh layout. The scroll listener
 * switches setEnableRefresh on the refresh layout based on scroll direction and the first visible position.
 */
package com.mm.module.home.view

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.home.vm.HomeUserViewModel
import com.mm.module.home.vm.HomeVM
import databinding.FragmentHomeUserBinding
import adapter.ItemAdapter
import res.LayoutIds

@Route(path = "/module_home/homeUser/fragment")
class HomeUserFragment : PermissionRequestFragment<HomeUserViewModel>() {
    override fun getViewModelClass(): Class<HomeUserViewModel> {
        return HomeUserViewModel::class.java
    }

    /**
     * Each of these defaults (0, "recommend", false) is kept when its key is absent from the
     * arguments.
     */
    @Autowired(name = "homeUserType")
    @JvmField
    var mHomeUserType = 0

    @Autowired(name = "type")
    @JvmField
    var type="recommend"

    @Autowired(name = "isUpData")
    @JvmField
    var isUpData=false

    private lateinit var mBinding:FragmentHomeUserBinding
    override fun initData() {
        mBinding = getBinding() as FragmentHomeUserBinding
        // These setters run before the refresh observer and the adapter are wired, so the view
        // model has its type settings first.
        viewModel.setUserType(mHomeUserType)
        viewModel.setType(type)
        viewModel.setUpData(isUpData)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        viewModel.initRefreshViewObserver(mBinding.refreshLayout)
        // The parent's view model must be a HomeVM; otherwise this cast throws.
        viewModel.setHomeVM(getParentViewModel(HomeVM::class.java) as HomeVM)
        val itemAdapter = ItemAdapter()
        itemAdapter.setItemBinding(viewModel.itemBinding)
        itemAdapter.setItems(viewModel.items)
        mBinding.recyclerView.adapter = itemAdapter

        initScrollListener()

        CommandDispatcher.getInstance().getCommand<Boolean>("refresh_home_frag").observe(this,
            object : Observer<Boolean> { override fun onChanged(value: Boolean) {}
            })

    }

    /**
     * 初始化滚动监听器
     */
    fun initScrollListener() {
        // If the list does not use a LinearLayoutManager, the method returns before registering
        // either the scroll command or the listener.
        val layoutManager = mBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        viewModel.getScrollCommand().observe(
            this
        ) { position: Boolean? ->
            mBinding.recyclerView.scrollToPosition(19) //先置底
            // Posting lets the jump be laid out before the smooth scroll starts from that point.
            mBinding.recyclerView.post { mBinding.recyclerView.smoothScrollToPosition(0) }
            mBinding.recyclerView.postDelayed(
                { mBinding.refreshLayout.autoRefresh() },
                300
            )
        }

        var lastPosition = 8 // 上次所在的位置
        // The closure captures this value and shares it across scroll callbacks, starting at 8.
        var lastVisiblePosition = 8
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition() //第一个可视的item的position
                // Some examples: scrolling up the list (dy>0) with the first visible item going
                // from 5 to 6 gives 6>5 and 5>4, so setEnableRefresh(true). Going back (dy<0) from 5 to 3 gives
                // 3<5 and 3<4, so setEnableRefresh(true). Going back from 8 to 6 changes nothing.
                if (dy > 0) {
                    if (pastVisibleItems > lastVisiblePosition && lastVisiblePosition > 4) {
                        mBinding.refreshLayout.setEnableRefresh(true)
                    }
                } else if (dy < 0) {
                    // 向下滑动多个item时，在列表顶部第4个以内才可以下拉刷新
                    if (pastVisibleItems < lastVisiblePosition && pastVisibleItems < 4) {
                        mBinding.refreshLayout.setEnableRefresh(true)
                    }
                }
                // This updates after every event, so each comparison is between two consecutive
                // scroll events.
                lastVisiblePosition = pastVisibleItems
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun release() {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_home_user
    }

    companion object
}
