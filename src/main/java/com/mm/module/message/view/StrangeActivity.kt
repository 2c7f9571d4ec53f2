/*
 * Shows the stranger list from StrangerListVM in a RecyclerView through CallOnlineMessageAdapter,
 * with an empty view when there are no items. It also keeps the scroll position: a listener saves
 * layout-manager state each time scrolling settles. That saved state is restored on every onResume
 * and whenever loadedFlag turns true, so reloads and returns land where the user stopped.
 */
package com.mm.module.message.view

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.common.BaseActivity
import com.mm.module.message.R
import com.mm.module.message.adapter.CallOnlineMessageAdapter
import com.mm.module.message.databinding.ActivityStrangeBinding
import com.mm.module.message.vm.StrangerListVM

@Route(path = "/module_message/strange/activity")
class StrangeActivity : BaseActivity<StrangerListVM>() {
    private lateinit var mBinding: ActivityStrangeBinding
    /**
     * Null until the first scroll comes to rest; it always holds the most recent idle snapshot.
     */
    private var savedScrollState: Parcelable? = null

    /**
     * Saving only on idle records the settled position, not positions taken mid-fling.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 在滚动停止时保存滚动位置
                savedScrollState = mBinding.recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_strange
    }

    override fun getViewModelClass(): Class<StrangerListVM> {
        return StrangerListVM::class.java
    }

    override fun releaseResources() {
        // releaseResources can run before initData2 assigns mBinding, and touching an unassigned
        // lateinit would throw.
        if(this::mBinding.isInitialized){
            mBinding.recyclerView.removeOnScrollListener(scrollListener)
        }
    }



    override fun initData2(bundle: Bundle?) {
        mBinding = binding as ActivityStrangeBinding
        //activity中绑定改状态栏
        ImmersionBar.with(this).statusBarView(mBinding.statusBar).init()
        vm.statusBarColor.set(ResourcesCompat.getColor(resources, R.color.transparent, null))
        val adapter = CallOnlineMessageAdapter()
        // The adapter is given the view model's items list and empty-view binding directly.
        adapter.setList(vm.items)
        adapter.setEmptyView(vm.itemBinding)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addOnScrollListener(scrollListener)
        //重置滚动位置
        vm.loadedFlag.observe(this) {
            if (it) {
                mBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedScrollState)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Uses mBinding unguarded, so it relies on initData2 having run before the first resume.
        mBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedScrollState)
    }
}
