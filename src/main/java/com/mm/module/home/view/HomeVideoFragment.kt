/*
 * Hosts the home video list, whose pull-to-refresh state HomeVideoListViewModel observes. A bottom
 * bar in the layout bobs by looping its bottom margin. The animator is created and started in
 * initData, cancelled in onPause and started again in onResume. release drops its listeners and
 * the reference to it, after which pause and resume do nothing to it.
 */
package com.mm.module.home.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.home.vm.HomeVideoListViewModel
import databinding.FragmentHomeVideoBinding
import res.LayoutIds

@Route(path = "/module_home/homeVideo/fragment")
class HomeVideoFragment : PermissionRequestFragment<HomeVideoListViewModel>() {
    /**
     * Becomes true at every onResume and is never set back to false in this class.
     */
    var hasResumed=false
    /**
     * Null before initData and after release, which is why every use goes through ?.
     */
    var animator: ValueAnimator?=null
    override fun getViewModelClass(): Class<HomeVideoListViewModel> {
        return HomeVideoListViewModel::class.java
    }

    private lateinit var mBinding:FragmentHomeVideoBinding
    override fun initData() {
        mBinding=getBinding() as FragmentHomeVideoBinding
        ImmersionBar.with(this)
            .titleBar(mBinding.vStatusBar)
            .init()
        viewModel.initRefreshViewObserver(mBinding.refreshLayout)
        // Integers run from 0 to 15 and back, each leg lasting 800 ms, with the cycle repeating
        // forever. Each value becomes the bar's bottom margin, so the bar rises and falls by up to
        // 15 pixels.
        animator=ValueAnimator.ofInt(0,
            15)
        animator?.let {
            it.repeatMode=ValueAnimator.REVERSE
            it.repeatCount=ValueAnimator.INFINITE
            it.duration=800
            it.addUpdateListener {
                val layoutParams=mBinding.llBottom.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin=(it.animatedValue as Int)
                // The params are reassigned so that the new margin triggers a relayout.
                mBinding.llBottom.layoutParams=layoutParams
            }
            it.start()
        }
    }

    override fun release() {
        animator?.removeAllUpdateListeners()
        animator=null
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_home_video
    }

    override fun onPause() {
        super.onPause()
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        hasResumed=true
        animator?.start()
    }
}
