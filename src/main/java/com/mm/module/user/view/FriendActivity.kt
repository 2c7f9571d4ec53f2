/*
 * Shows three friend-related lists as swipeable pages in a ViewPager2, with a MagicIndicator tab
 * strip above them that stays in step with the pager. Route extras choose the starting page and a
 * type that is handed to FriendViewModel before any page is built. initData must run first: it
 * binds the layout, creates the fragments and then builds the navigator, whose tab count comes
 * from that same fragment list. The selected position reaches tabHelper from three places: the
 * initial index, tab clicks and the pager's page-change callback, which releaseResources later
 * unregisters.
 */
package com.mm.module.user.view

import adapter.ImagePagerAdapter
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.R
import com.mm.module.user.vm.FriendViewModel
import commonres.R as CommonR
import app.user.databinding.ActivityFriendBinding
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.base.utils.DensityUtil as DimenUtil
import net.lucode.hackware.magicindicator.FragmentContainerHelper as TabIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 我的好友页面
 */
@Route(path = "/module_user/friend/activity")
class FriendActivity : BaseActivity<FriendViewModel>() {
    /**
     * Assigned in initData, and reading it earlier throws. releaseResources only reaches it
     * through pageChangeCallback, which is set after this has been assigned.
     */
    private lateinit var mBinding: ActivityFriendBinding

    private var navigator: CommonNavigator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    @JvmField
    @Autowired(name = "index")
    var mIndex = 0

    @JvmField
    @Autowired(name = "type")
    var type = 0

    /**
     * Titles are read by tab position, so this array must have at least as many entries as
     * fragments.
     */
    private val tabTitles = arrayOf("关注", "好友", "粉丝")
    private val fragments = mutableListOf<FriendTabFragment>()

    val tabHelper = TabIndicatorHelper()

    override fun getViewModelClass(): Class<FriendViewModel> {
        return FriendViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_friend
    }

    /**
     * 释放需要释放的资源
     */
    override fun releaseResources() {
        pageChangeCallback?.let {
            mBinding.vpContent.unregisterOnPageChangeCallback(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        mBinding = getBinding() as ActivityFriendBinding

        vm.initType(type)

        // The argument is the 1-based page number, so position p holds newInstance(p + 1).
        fragments.add(FriendTabFragment.newInstance(1))
        fragments.add(FriendTabFragment.newInstance(2))
        fragments.add(FriendTabFragment.newInstance(3))

        mBinding.vpContent.adapter = ImagePagerAdapter(this, fragments)
        // This runs before the page-change callback exists, so the callback does not report this
        // jump. setupMagicIndicator syncs tabHelper with mIndex directly.
        mBinding.vpContent.setCurrentItem(mIndex)

        tabHelper.attachMagicIndicator(mBinding.magicIndicator)

        setupMagicIndicator()
    }

    private fun setupMagicIndicator() {
        navigator = CommonNavigator(this).apply {
            // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
            // strip scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = fragments.size

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val customView = CommonPagerTitleView(this@FriendActivity).apply {
                        setContentView(R.layout.tab_friend)
                        val titleText = findViewById<TextView>(R.id.tvTitle)
                        val badgeTextView = findViewById<TextView>(R.id.tvNewNum)
                        titleText.text = tabTitles[index]
                        // A click moves the pager and tells tabHelper at once. If the page
                        // actually changes, the callback below reports the same index again.
                        setOnClickListener {
                            mBinding.vpContent.setCurrentItem(index)
                            tabHelper.handlePageSelected(index)
                        }

                        setOnPagerTitleChangeListener(
                            TitleColorListener(
                                titleText,
                                this@FriendActivity
                            )
                        )
                    }
                    return customView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        roundRadius = DimenUtil.dp2px(2).toFloat()
                        lineHeight = DensityUtil.dip2px(this@FriendActivity, 4f).toFloat()
                        lineWidth = DensityUtil.dip2px(this@FriendActivity, 16f).toFloat()
                        setColors(
                            this@FriendActivity.resources.getColor(
                                CommonR.color.color_primary
                            )
                        )
                        // MODE_EXACTLY keeps the line at exactly lineWidth (16dp) rather than
                        // matching the title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        yOffset = 0f
                    }
                }
            }
        }
        mBinding.magicIndicator.navigator = navigator
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabHelper.handlePageSelected(position)
            }
        }
        // Needed because the initial setCurrentItem happened before the callback was registered.
        tabHelper.handlePageSelected(mIndex)

        pageChangeCallback?.let {
            mBinding.vpContent.registerOnPageChangeCallback(it)
        }
    }
}
