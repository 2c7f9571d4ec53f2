/*
 * Builds the user home screen's image carousel from the carousel list that UserHomeViewModel
 * publishes, after configuring ImmersionBar with statusBarView and the white colour. Each emission
 * of carouselCommand replaces the banner's adapter with a fresh one over the new list. It then
 * attaches the click handler and the circle indicator and ties the banner to this fragment's
 * lifecycle. Tapping a slide opens the web events page with that slide's target.
 */
package com.mm.module.user.view

import adapters.BindingBannerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.data.model.CarouselModel
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.user.R
import com.mm.module.user.vm.UserHomeViewModel
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import commonres.R as CommonR
import databinding.FragmentUserBinding
import image.ImageLoader

@Route(path = "/module_user/user/fragment")
class UserFragment : PermissionRequestFragment<UserHomeViewModel>() {

    private lateinit var mBinding: FragmentUserBinding

    override fun getViewModelClass(): Class<UserHomeViewModel> {
        return UserHomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initData() {
        mBinding = getBinding() as FragmentUserBinding

        ImmersionBar.with(this)
            .titleBar(mBinding.statusBarView)
            .statusBarColor(CommonR.color.white)
            .init()

        // Observed with the fragment as lifecycle owner, so updates arrive only while the fragment
        // is active and stop when it is destroyed.
        vm.carouselCommand.observe(this, object : Observer<List<CarouselModel>?> {
            override fun onChanged(carouselList: List<CarouselModel>?) {
                mBinding.banner.setAdapter(object : BindingBannerAdapter<CarouselModel>(carouselList!!) {
                    override fun onBindView(
                        holder: BindingBannerAdapter.BindingHolder,
                        data: CarouselModel,
                        position: Int,
                        size: Int
                    ) {
                        // Loads carousel_url into the slide's image view, giving one slide per
                        // list entry.
                        ImageLoader.loadImage(
                            holder.binding.ivBanner,
                            data.carousel_url,
                            0
                        )
                    }
                })
                    .setOnBannerListener(object : OnBannerListener<CarouselModel> {
                        override fun OnBannerClick(data: CarouselModel?, position: Int) {
                            // carousel_target_info is passed under WEB_ENTER_URL; a null click
                            // item passes a null extra.
                            RouterUtil.build("/module_user/webEvents/activity")
                                .withString("WEB_ENTER_URL", data?.carousel_target_info)
                                .launch()
                        }
                    })
                    .setIndicator(CircleIndicator(mBinding.banner.getContext()))
                    .addBannerLifecycleObserver(this@UserFragment)
            }
        })

    }

    override fun release() {

    }
}
