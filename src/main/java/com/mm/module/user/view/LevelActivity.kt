/*
 * Shows two LevelListFragment pages for one user, types 1 and 2, in a pager that changes page only
 * through a MagicIndicator tab strip. ARouter fills mIndex and userId before initData2 runs.
 * initData2 then works out which user to show, pushes visibility and the starting tab into
 * LevelViewModel, builds the pager and calls setupMagicIndicator. Each tab click updates mIndex,
 * the view model's index command, TabIndicatorHelper and the pager together. The selected title
 * colour and the indicator line colour both follow mIndex, so they switch between two colours with
 * the tab.
 */
package com.mm.module.user.view

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import com.mm.module.user.vm.LevelViewModel
import app.user.databinding.ActivityLevelBinding2 as ActivityLevelBinding
import adapter.ImagePagerAdapter
import com.mm.lib.base.utils.DensityUtil as UiUtils
import com.mm.lib.base.utils.DensityUtil as SizeUtils
import res.ColorRes
import net.lucode.hackware.magicindicator.FragmentContainerHelper as TabIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/module_user/richCharmLevel/activity")
class LevelActivity : BaseActivity<LevelViewModel>() {

    private lateinit var binding: ActivityLevelBinding
    /**
     * Order matches fragments: index 0 is the type 1 list and index 1 is the type 2 list.
     */
    private var titles = arrayOf("财富等级", "魅力等级")
    /**
     * getCount returns this list's size, so the strip shows exactly as many tabs as pages, here
     * two.
     */
    private val fragments = mutableListOf<Fragment>()
    private val indicatorHelper = TabIndicatorHelper()
    /**
     * Created lazily in getIndicator and kept so onSelected can recolour it; it stays null until
     * the navigator asks for it, which is why onSelected uses ?. on it.
     */
    private var indicator : LinePagerIndicator? = null

    /**
     * Starting tab, read from the "index" extra and 0 when absent; tab clicks overwrite it later.
     */
    @JvmField
    @Autowired(name = "index")
    var mIndex = 0

    /**
     * An empty value means the logged-in user's own levels.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId = ""
    override fun getViewModelClass() = LevelViewModel::class.java

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        binding = getBinding() as ActivityLevelBinding
        ImmersionBar.with(this).titleBar(getStatusViewId()).init()
        // Example: a userId equal to the stored login id gives VISIBLE, and another user's id
        // gives GONE; an empty id falls back to the login id and is always VISIBLE.
        if (!TextUtils.isEmpty(userId)) {
            vm.getVisibility().value = if (userId == PreferenceUtil.getString("login_user_id", "")) View.VISIBLE else View.GONE
        } else {
            userId = PreferenceUtil.getString("login_user_id", "")
            vm.getVisibility().value = View.VISIBLE
        }
        // Publishes the starting tab to the view model before the pages are created.
        vm.indexCommand().value = mIndex
        fragments += LevelListFragment.newInstance(1, userId)
        fragments += LevelListFragment.newInstance(2, userId)
        binding.viewPager.adapter = ImagePagerAdapter(this, fragments)
        titles = arrayOf("财富等级", "魅力等级")
        // Binds the helper before setupMagicIndicator calls setCurrentIndex on it.
        indicatorHelper.attachMagicIndicator(binding.magicIndicator)
        // With swiping off, the click listener is the only path that changes pages, so mIndex and
        // the view model never fall behind the pager.
        binding.viewPager.isUserInputEnabled = false
        // The pager is positioned before the navigator exists; setupMagicIndicator later brings
        // the helper to the same index.
        binding.viewPager.setCurrentItem(mIndex)
        setupMagicIndicator()
    }

    private fun setupMagicIndicator() {
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)

        // Adjust mode makes the titles share the strip's full width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getIndicator(context: Context): IPagerIndicator {
                // A 16dp by 4dp line with 2dp rounded corners, drawn at its exact width and flush
                // with the bottom; its first colour comes from mIndex at creation time.
                indicator = LinePagerIndicator(context)
                indicator!!.lineHeight = UiUtils.dpToPx(this@LevelActivity, 4f).toFloat()
                indicator!!.lineWidth = UiUtils.dpToPx(this@LevelActivity, 16f).toFloat()
                indicator!!.roundRadius = SizeUtils.dpToPx(2).toFloat()
                indicator!!.setColors(Color.parseColor(if(mIndex == 0)"#976500" else "#5C35DE"))
                indicator!!.mode = LinePagerIndicator.MODE_EXACTLY
                indicator!!.yOffset = 0f
                return indicator as LinePagerIndicator
            }

            override fun getCount() = fragments.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each tab is built from the tab_scale layout, and the title text is taken from
                // titles by position.
                val commonPagerTitleView = CommonPagerTitleView(this@LevelActivity)
                // 加载自定义布局
                commonPagerTitleView.setContentView(UserLayoutIds.tab_scale)
                val titleText = commonPagerTitleView.findViewById<TextView>(UserViewIds.title_text)
                titleText.text = titles[index]

                // 设置点击事件
                commonPagerTitleView.setOnClickListener {
                    // mIndex is set first because onSelected reads it for colours; clicking index
                    // 1 makes later selections use the second colour.
                    mIndex = index
                    vm.indexCommand().value = mIndex
                    indicatorHelper.handlePageSelected(index, true)
                    binding.viewPager.setCurrentItem(index, true)
                }

                // 设置选中和未选中的样式
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The colour is chosen from mIndex, not from the callback's index, so
                            // it reflects the last clicked tab or the starting extra.
                            titleText.setTextColor(Color.parseColor(if(mIndex == 0)"#976500" else "#5C35DE"))
                            titleText.typeface = Typeface.DEFAULT_BOLD
                            indicator?.setColors(Color.parseColor(if(mIndex == 0)"#976500" else "#5C35DE"))
                        }

                        // Reverts only the title; the indicator keeps whatever colour the last
                        // onSelected gave it.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            // 恢复未选中样式
                            titleText.setTextColor(getColor(ColorRes.color_main_text))
                            titleText.typeface = Typeface.DEFAULT
                        }

                        // onLeave and onEnter do nothing, so titles change style only at the
                        // moment of selection, with no gradual blend.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }

                return commonPagerTitleView
            }
        }

        magicIndicator.navigator = commonNavigator
        // Runs after the navigator is attached so the helper shows the starting tab.
        indicatorHelper.handlePageSelected(mIndex)
    }

    override fun getLayoutId(): Int {
        return UserLayoutIds.activity_level
    }

}
