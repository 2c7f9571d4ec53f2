/*
 * Shows bill records as one or two BillFragment pages in a ViewPager2, chosen by the routed "type"
 * value. Type 1 gives a single coin page with the tab strip hidden; any other value gives earnings
 * and exchange tabs, and 3 also opens on the exchange tab. initFragments must run before
 * initPager, because the adapter and tab count read the fragments list. TabIndicatorHelper, tab
 * clicks and a page-change callback keep the highlighted tab in step with the page, and
 * releaseResources unregisters that callback.
 */
package com.mm.module.user.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.settings.AppConfig
import app.user.databinding.ActivityBillBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.DensityUtil as ScreenUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import com.mm.module.user.vm.BillViewModel
import res.ColorRes
import com.mm.lib.base.utils.DensityUtil as DpUtil
import adapter.ImagePagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper as TabIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 账单记录
 */
@Route(path = "/module_user/bill/activity")
class BillActivity : BaseActivity<BillViewModel>() {

    private lateinit var dataBinding: ActivityBillBinding

    /**
     * Filled from the intent's "type" extra by the injector, and stays 1 when the extra is absent.
     * Only 1 and 3 get special handling.
     */
    @JvmField
    @Autowired
    var type = 1

    private var indicatorHelper: TabIndicatorHelper? = null
    /**
     * Tab titles by page index. With type 1 only index 0 is asked for, since getCount follows the
     * fragments list.
     */
    private val titles = listOf("收益", "兑换")

    private var fragments = mutableListOf<Fragment>()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    override fun getLayoutId() = UserLayoutIds.activity_bill

    override fun getViewModelClass(): Class<BillViewModel> {
        return BillViewModel::class.java
    }

    override fun releaseResources() {
        // pageChangeCallback is set only in initPager, after dataBinding is assigned, so when it
        // is still null this skips touching the lateinit binding.
        pageChangeCallback?.let {
            dataBinding.viewPager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Example: type 1 shows the coin name followed by "账单", while 2 or 3 shows "积分记录".
        vm.titleField.set(if (type == 1) AppConfig.coinName + "账单" else "积分记录")
        // Assigned before initFragments, which already reads dataBinding.indicator.
        dataBinding = binding as ActivityBillBinding
        initFragments()
        initPager()
        // Runs after initPager, which creates indicatorHelper and resets the page and highlight to
        // 0. Run earlier, the helper would be null and that reset would undo the jump to page 1.
        if (type == 3) {
            indicatorHelper?.handlePageSelected(1)
            dataBinding.viewPager.currentItem = 1
        }
    }

    private fun initFragments() {
        // Each page is a BillFragment built through its route with "mType" as its argument; the
        // cast assumes the route resolves to a Fragment.
        if (type == 1) {
            dataBinding.indicator.visibility = View.GONE
            fragments.add(
                RouterUtil.build("/module_user/bill/fragment")
                    .withString("mType", BillFragment.TYPE_COIN).launch() as Fragment
            )
        } else {
            dataBinding.indicator.visibility = View.VISIBLE
            fragments.add(
                RouterUtil.build("/module_user/bill/fragment")
                    .withString("mType", BillFragment.TYPE_EARNINGS).launch() as Fragment
            )
            fragments.add(
                RouterUtil.build("/module_user/bill/fragment")
                    .withString("mType", BillFragment.TYPE_EXCHANGE).launch() as Fragment
            )
        }

    }

    private fun initPager() {
        dataBinding.viewPager.adapter = ImagePagerAdapter(this, fragments)
        val indicator = dataBinding.indicator
        indicatorHelper = TabIndicatorHelper(indicator)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(
                    this@BillActivity
                )
                commonPagerTitleView.setContentView(UserLayoutIds.tab_scale)
                val titleTv = commonPagerTitleView.findViewById<TextView>(UserViewIds.title_text)
                titleTv.text = titles[index]
                // Switches pages without animation and highlights the tab directly; the page
                // callback also highlights whenever the page actually changes.
                commonPagerTitleView.setOnClickListener {
                    indicatorHelper?.handlePageSelected(index, false)
                    dataBinding.viewPager.setCurrentItem(index, false)
                }
                commonPagerTitleView.onPagerTitleChangeListener =
                    BillTitleChangeListener(titleTv)
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Draws a fixed 16dp by 4dp line in MODE_EXACTLY, so the line does not follow the
                // title width. The 2dp radius is half of the 4dp height, which gives fully rounded
                // ends.
                indicator.lineHeight = ScreenUtil.dp2px(4f).toFloat()
                indicator.lineWidth = ScreenUtil.dp2px(16f).toFloat()
                indicator.roundRadius = DpUtil.dp(2).toFloat()
                indicator.setColors(resources.getColor(ColorRes.color_main_text))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = 0f
                return indicator
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        indicator.navigator = commonNavigator
        // Starts on page 0 with tab 0 highlighted; initData moves to page 1 afterwards for type 3.
        dataBinding.viewPager.currentItem = 0
        indicatorHelper?.handlePageSelected(0)
        // Kept in a field so releaseResources can unregister the same instance. Swipes highlight
        // the newly selected tab.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorHelper?.handlePageSelected(position)
            }
        }
        dataBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }
}
