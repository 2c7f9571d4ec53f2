/*
 * Shows a conversation list in a vertical RecyclerView through a CarouselBannerAdapter, and
 * reloads the banner carousel from the view model's head item on each list refresh event. A change
 * of the search keyword redraws the whole list only while scrolling is idle. Otherwise
 * pendingNotify holds the redraw until the scroll listener sees scrolling stop. The listener also
 * saves the layout position at each stop, which is restored on resume and when loadingState turns
 * true. initData must run before release or onResume, since it assigns mBinding and mAdapter.
 */
package com.mm.module.message

import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.adapter.CarouselBannerAdapter
import com.mm.module.message.databinding.FragmentChatListBinding
import com.mm.module.message.vm.ConversationListViewModel
import com.tencent.bugly.crashreport.CrashReport

@Route(path = "/module_message/chatList/fragment")
class ChatListFragment : PermissionRequestFragment<ConversationListViewModel>() {

    /**
     * Set by every keyword change and cleared once notifyDataSetChanged has run, either at once or
     * on the next scroll stop.
     */
    private var pendingNotify = false
    /**
     * Mirrors the last state reported to scrollListener, so the keyword observer can tell whether
     * a redraw may run now.
     */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    override fun getViewModelClass() = ConversationListViewModel::class.java

    /**
     * Detaches the listener added in initData.
     */
    override fun release() {
        mBinding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_list

    fun onLoadMore() {
        viewModel?.loadInitialData()
    }

    override fun initData() {
        mBinding = getBinding() as FragmentChatListBinding
        mBinding.refreshLayout.let {
            viewModel.initRefreshViewObserver(it)
        }
        mAdapter = CarouselBannerAdapter()
        mAdapter.setConversations(viewModel.filteredConversations)
        mAdapter.setItemBinding(viewModel.itemBinding)
        mBinding.recyclerView.adapter = mAdapter
        // Nothing is reloaded while carouselAdapter is null.
        viewModel.listRefreshEvent.observe(this) {
            mAdapter.carouselAdapter?.setDatas(viewModel.itemConversationHeadVM.conversations.value)
        }
        viewModel.loadingState.observe(this) {
            // Only a true value restores the position saved when scrolling last stopped.
            if (it!!) {
                // 恢复状态
                mBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
        }
        val layout = LinearLayoutManager(context)
        layout.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = layout
        mBinding.recyclerView.addOnScrollListener(scrollListener)
        viewModel.searchKeyword.observe(this, Observer {
            pendingNotify = true
            // Example: the keyword changes during a fling, scrollState is SETTLING, so the flag
            // stays true and the redraw waits for IDLE.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // 补偿刷新
                pendingNotify = false
                // Exceptions from the redraw are logged and reported to Bugly instead of
                // propagating.
                try {
                    mAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LTLogUtil.msgI("notifyDataSetChanged --> 可能存在的并发更改数据源产生的异常")
                    CrashReport.postCatchedException(Throwable("notifyDataSetChanged --> 可能存在的并发更改数据源产生的异常 msg=" + e.message))
                }
            }
        })
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            // The flag is cleared before redrawing, so one stop runs at most one deferred redraw.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (pendingNotify) {
                    pendingNotify = false
                    // 补偿刷新
                    try {
                        mAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LTLogUtil.msgI("notifyDataSetChanged --> 可能存在的并发更改数据源产生的异常")
                        CrashReport.postCatchedException(Throwable("notifyDataSetChanged --> 可能存在的并发更改数据源产生的异常 msg=" + e.message))
                    }
                }
            }
            // Saved after any pending redraw, so savedLayoutState always holds the position at the
            // latest stop.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                savedLayoutState = mBinding.recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
    }

    override fun onResume() {
        isFirstResume()
        super.onResume()
        mBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
    }

    fun refreshData() {
        viewModel?.onRefresh()
    }

    /**
     * Written only by scrollListener when scrolling stops, and read on resume and on loading.
     */
    private var savedLayoutState: Parcelable? = null

    private lateinit var mAdapter: CarouselBannerAdapter

    private lateinit var mBinding: FragmentChatListBinding

}
