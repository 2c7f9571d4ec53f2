/*
 * Shows a refreshable list with two tabs, one for video calls and one for voice calls, each tab
 * switching the view model's speed type and reloading. initData2 must run first: it binds the
 * layout, turns off auto refresh, builds the tab navigator and wires the refresh layout to the
 * view model. After that, onResume refreshes the list each time the screen comes back. selectedTab
 * records the active tab so that reselecting the same tab, including the first selection, never
 * starts another load.
 */
package com.mm.module.speed.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.common.BaseActivity
import com.mm.module.speed.databinding.ImActivitySpeedGrabBinding
import com.mm.module.speed.vm.SpeedGrabVm
import com.mm.lib.base.utils.DensityUtil as SizeUtil
import res.ColorRes
import speed.R
import tabs.TabController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/module_speed/speedGrab/activity")
class SpeedGrabActivity : BaseActivity<SpeedGrabVm>() {

    private lateinit var binding :ImActivitySpeedGrabBinding
    /**
     * A title's position is also the index that onSelected maps to a speed type, so adding a title
     * also requires a new branch there.
     */
    private val tabTitles = arrayOf("视频通话","语音通话")
    private var tabController: TabController? = null
    private var navigator: CommonNavigator? = null
    /**
     * Because it starts at 0, the selectTab(0) at the end of initNavigator does not load anything,
     * and the first data comes from the refresh in onResume.
     */
    private var selectedTab: Int = 0

    override fun releaseResources() {
    }

    override fun getViewModelClass(): Class<SpeedGrabVm> = SpeedGrabVm::class.java

    override fun getLayoutId(): Int {
        return R.layout.im_activity_speed_grab;
    }
    fun initNavigator() {
        tabController = TabController()
        // Title clicks go through the controller, which drives the indicator and fires onSelected
        // and onDeselected on the titles.
        tabController?.attach(binding.magicIndicator)

        navigator = CommonNavigator(this)
        // Adjust mode splits the bar's width evenly between the titles instead of letting it
        // scroll.
        navigator?.isAdjustMode = true
        navigator?.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitles.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title inflates its own layout, so titleText is a separate view per tab and
                // is captured by that tab's listener below.
                val titleView = CommonPagerTitleView(getActivityContext())
                titleView.setContentView(R.layout.tab_speed_grab)
                titleView.setPadding(DensityUtil.dp(10f), 0, DensityUtil.dp(10f), 0)
                val titleText = titleView.findViewById<TextView>(R.id.title_text)
                titleText.text = tabTitles[index]

                // 点击监听
                titleView.setOnClickListener {
                    tabController?.selectTab(index)
                }
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // Data reloads only on a real change of tab, but the selected style below
                        // is applied every time.
                        if(index != selectedTab){
                            selectedTab = index
                            when(index){
                                0->{//视频
                                    vm.setSpeedType("video")
                                    vm.loadList()
                                }
                                1 ->{//语音
                                    vm.setSpeedType("voice")
                                    vm.loadList()
                                }
                            }
                        }
                        // Selected titles use 16sp in the primary color and deselected ones 14sp
                        // in the main text color; both stay bold, so only size and color change.
                        titleText.textSize = 16f
                        titleText.setTextColor(getActivityContext().resources.getColor(ColorRes.color_primary_text))
                        titleText.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.textSize = 14f
                        titleText.setTextColor(getActivityContext().resources.getColor(ColorRes.color_main_text))
                        titleText.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = DensityUtil.dp(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp(24f).toFloat()
                indicator.roundRadius = SizeUtil.dpInt(2).toFloat()
                indicator.setColors(resources.getColor(ColorRes.color_primary_text))
                // MODE_EXACTLY uses the fixed 24dp lineWidth rather than the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setYOffset(DensityUtil.dp(5f).toFloat());
                return indicator
            }
        }

        binding.magicIndicator.navigator = navigator
        // This is called after the navigator is attached so that the titles exist when the
        // selection is applied.
        tabController?.selectTab(selectedTab)
    }


    override fun initData2(bundle: Bundle?) {
        // Must be assigned before initNavigator, which reads binding.magicIndicator; the lateinit
        // field would throw otherwise.
        binding = getBinding() as ImActivitySpeedGrabBinding
        // With auto refresh off, loading comes only from tab changes and the refresh in onResume.
        vm.setAutoRefresh(false)
        initNavigator()
        vm.initRefreshViewObserver(binding.refreshLayout)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and reloads whichever speed type is currently
        // set.
        vm.refresh()
    }
}
