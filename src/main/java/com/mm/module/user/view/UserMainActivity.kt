/*
 * Shows a user's profile page: a collapsing app bar over a photo banner and a photo strip, with a
 * one-tab pager below that holds an info fragment loaded by route. initData2 builds the binding,
 * view-model state, pager, tab strip and LiveData observers in a fixed order. Banner page changes
 * go to scrollToPhoto, which keeps the photo strip in step and ends auto-play once every photo has
 * been shown. App-bar scroll offsets restyle the title bar. onResume and onPause tell the view
 * model when the page is visible and recheck the routed fragment, and releaseResources undoes the
 * listener and callback registered during setup.
 */
package com.mm.module.user.view

import adapter.ImagePagerAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.widget.ViewPager2
import app.settings.UserStateKeys
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.simulateLogText
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import app.user.databinding.ActivityUserMainBinding
import com.mm.module.user.dialog.ReportBlackPopup
import com.mm.module.user.model.UserMainBean
import com.mm.module.user.vm.UserProfileViewModel
import com.youth.banner.listener.OnPageChangeListener
import dispatch.UrlDispatcher
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mm.lib.base.utils.launch
import res.ColorRes
import res.DrawableRes
import tabs.TabController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import kotlin.math.abs

@Route(
    path = "/module_user/userMain/activity",
)
/**
 * The activity is its own app-bar listener: initData2 passes it to addOnOffsetChangedListener and
 * releaseResources passes it to removeOnOffsetChangedListener.
 */
class UserMainActivity : BaseActivity<UserProfileViewModel>(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Holds the tab last chosen by a tap; initMagicIndicator passes it to tabHelper.selectTab before
     * any page event, so it starts at 0.
     */
    private var currentTabIndex = 0
    /**
     * Assigned from binding at the start of initData2; every other member reads it, so none of
     * them may run before that.
     */
    private lateinit var mBinding: ActivityUserMainBinding
    /**
     * A fresh transaction is begun on each pass of checkSpeedGrabFragment and stored here until
     * it is committed.
     */
    lateinit var mFragmentTransaction: FragmentTransaction

    /**
     * Has one title per entry in fragments, because the title adapter indexes it by tab position.
     * initData2 replaces the entry before initMagicIndicator reads it.
     */
    private val titles = arrayOf("关于Ta")

    private val tabHelper = TabController()

    /**
     * Holds the pager pages. It is filled once in initData2 before the adapter is set, and its
     * size also sets the tab count and the offscreen limit.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Set by the photoListCommand observer; scrollToPhoto and the banner click handler index it by
     * banner position.
     */
    private var photoList: List<UserMainBean.UserPhotoBean> = mutableListOf()

    /**
     * Created by route on the first qualifying resume and reused afterwards.
     */
    private var speedGrabFragment: Fragment? = null
    /**
     * Filled only while autoPlaying is true; scrollToPhoto stops the loop once its size reaches
     * photoList.size.
     */
    private val viewedPhotoIndexes = mutableListOf<Int>() // 记录已播放过的图片索引
    private var autoPlaying = false // 标记是否处于自动播放模式

    /**
     * Kept so that releaseResources unregisters the same instance; it is null after release.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Builds the tab strip from a non-adjusting CommonNavigator whose adapter supplies one title
     * view per fragment and a rounded line indicator, then links pager page changes to tabHelper.
     * It needs mBinding and fragments to be ready, so initData2 calls it after setting the pager
     * adapter.
     */
    private fun initMagicIndicator() {
        mBinding.magicIndicator.also { magicIndicator ->
            val commonNavigator = CommonNavigator(this).apply {
                setAdjustMode(false)
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = fragments.size

                    override fun getTitleView(
                        context: Context,
                        index: Int,
                    ) = CommonPagerTitleView(this@UserMainActivity).apply {
                        // Each title inflates tab_scale with 10 dp of horizontal padding;
                        // title_text must exist in that layout.
                        setContentView(UserLayoutIds.tab_scale)
                        setPadding(
                            DensityUtil.dp(10f), 0,
                            DensityUtil.dp(10f), 0,
                        )

                        val titleText: TextView = findViewById(UserViewIds.title_text)
                        titleText.text = titles[index]

                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean,
                            ) {
                            }

                            // Bolds the title in the main text colour and passes index == 1 to
                            // updateSignInState; with the single fragment added in initData2,
                            // index is 0 and false is passed.
                            override fun onSelected(
                                index: Int,
                                totalCount: Int,
                            ) {
                                titleText.run {
                                    setTextColor(vm.getColor(ColorRes.color_main_text))
                                    typeface = Typeface.DEFAULT_BOLD

                                    vm.updateSignInState(index == 1)
                                }
                            }

                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean,
                            ) {
                            }

                            // Restores the normal typeface and the grey colour, undoing the
                            // styling set by onSelected.
                            override fun onDeselected(
                                index: Int,
                                totalCount: Int,
                            ) {
                                titleText.run {
                                    setTextColor(vm.getColor(ColorRes.color_666666))
                                    typeface = Typeface.DEFAULT
                                }
                            }
                        }

                        // A tap stores the index, moves the pager and informs tabHelper; once the
                        // page is selected, the pager callback below passes the same index again.
                        setOnClickListener {
                            currentTabIndex = index
                            mBinding.viewPager.setCurrentItem(index)
                            tabHelper.selectTab(index)
                        }
                    }

                    override fun getIndicator(context: Context) = LinePagerIndicator(context).apply {
                        // The line is 15 by 4 dp with a 12 dp corner radius, drawn in
                        // color_primary and offset 15 dp vertically.
                        lineWidth = DensityUtil.dp(15f).toFloat()
                        lineHeight = DensityUtil.dp(4f).toFloat()
                        roundRadius = DensityUtil.dp(12f).toFloat()
                        setColors(this@UserMainActivity.resources.getColor(ColorRes.color_primary))
                        mode = 2

                        yOffset = DensityUtil.dp(15f).toFloat()
                    }
                }
            }
            magicIndicator.setNavigator(commonNavigator)

            // Keeps tabHelper in step when pages change by swipe.
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabHelper.selectTab(position)
                }
            }
            // Gives tabHelper its first sync before any page event, using the stored tab.
            tabHelper.selectTab(currentTabIndex)
            pageChangeCallback?.let {
                mBinding.viewPager.registerOnPageChangeCallback(it)
            }
        }
    }

    override fun getViewModelClass(): Class<UserProfileViewModel> {
        return UserProfileViewModel::class.java
    }

    @JvmField
    @Autowired
    var userId: String? = ""

    /**
     * Reverses the setup in initData2. Nulling the callback means a second call skips the
     * unregister step.
     */
    override fun releaseResources() {
        mBinding.let {
            it.appBarLayout.removeOnOffsetChangedListener(this)
        }
        pageChangeCallback?.let {
            mBinding.viewPager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
    }

    /**
     * Runs the setup once. Order matters: titles is updated before initMagicIndicator reads it,
     * and fragments is filled before the adapter and the offscreen limit use its size.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityUserMainBinding
        vm.setUserId(userId)
        // The profile counts as the user's own when the routed userId equals the stored login id.
        // isSelf then sets the tab title and hides the more icon in onOffsetChanged.
        val loginId = PreferenceUtil.get("login_user_id", "")
        vm.updateSelfState(userId == loginId)
        titles[0] = if (vm.isSelf) "关于我" else "关于Ta"
        mBinding.editDataView.visibility = if (vm.isSelf) View.VISIBLE else View.GONE
        val infoFragment = RouterUtil.build("/module_user/userInfo/fragment").launch() as Fragment

        fragments.add(infoFragment)
        // The title bar starts fully transparent and the mask hidden, and onOffsetChanged changes
        // both. mutate() keeps the alpha change from reaching other users of the same drawable.
        mBinding.titleBar.background.mutate().alpha = 0
        mBinding.gradientMask.visibility = View.GONE
        mBinding.viewPager.adapter = ImagePagerAdapter(this, fragments)
        mBinding.viewPager.isUserInputEnabled = true
        mBinding.viewPager.currentItem = 0 // 默认显示第一页
        // The limit equals the page count, so every page stays alive.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        tabHelper.attach(mBinding.magicIndicator)

        // 初始化 MagicIndicator
        initMagicIndicator()

        mBinding.appBarLayout.addOnOffsetChangedListener(this)

        // 监听图片点击事件
        vm.selectedPhotoCommand.observe(this) {
            // 更新 Banner 选中位置
            val index = photoList.indexOf(it) + 1
            mBinding.photoBanner.setCurrentItem(index, false)
        }
        vm.photoWallCommand.observe(this) {
            // Waits 100 ms, then posts to the recycler so that the scroll to the last item runs
            // after layout.
            UrlDispatcher.getInstance().postDelayed(
                {
                    mBinding.photoRecycler.post {
                        mBinding.photoRecycler.scrollToPosition(vm.photoItems.size - 1)
                    }
                },
                100,
            )
        }

        vm.photoListCommand.observe(this) {
            // Empty lists are ignored, so the previous banner and photoList stay in place.
            if (it.isNotEmpty()) {
                photoList = it.toMutableList()
                mBinding.photoBanner
                    .setAdapter(PhotoBannerAdapter(photoList))
                    .setOnBannerListener { _, position ->
                        val picturesList = mutableListOf<String>()
                        // Collects every photo with a non-empty image path, both as a list and as
                        // a comma-joined string; paths a and b give "a,b".
                        val picturesSB = StringBuilder()
                        photoList
                            .forEach { photo ->
                                if (photo.photo_wall_images.isNotEmpty()) {
                                    photo.photo_wall_images.let { pic ->
                                        if (pic.isNotEmpty()) {
                                            if (picturesSB.isEmpty()) {
                                                picturesSB.append(pic)
                                            } else {
                                                picturesSB.append(",")
                                                picturesSB.append(pic)
                                            }
                                            picturesList.add(pic)
                                        }
                                    }
                                }
                            }
                        // The start index is the clicked photo's place among photos that have
                        // images, so photos without one shift it; if a path appears twice, the
                        // first match wins.
                        val initPosition = picturesList.indexOf(photoList[position].photo_wall_images).coerceAtLeast(0)
                        val launchBuilder =
                            RouterUtil.build("/module_home/image/activity")
                                .withInt("index", initPosition)
                                .withString("pics", picturesSB.toString())
                        val userInfo = vm.userMain.value
                        // 本地通话对方性别
                        val userGender = userInfo?.user_gender
                        // Call info is attached only when viewing someone else, the profile is
                        // loaded, its gender is "female" and the stored login sex is 1 (which is
                        // also the default when unset). The scene is then set to "album".
                        val showResource =
                            if (!vm.isSelf &&
                                userInfo != null &&
                                userGender == "female" &&
                                PreferenceUtil.getInt("login_user_sex", 1) == 1
                            ) {
                                userInfo.toSimulateCallInfo().apply { scene = "album" }
                            } else {
                                null
                            }
                        if (showResource != null) {
                            LTLogUtil.callI("模拟通话 主页相册带入本地资料 ${simulateLogText(showResource)}")
                            launchBuilder.withSerializable("callUserInfo", showResource)
                        } else {
                            LTLogUtil.callI("模拟通话 主页相册不带资料 currentIsMe=${vm.isSelf} gender=${userInfo?.user_gender} userId=${userInfo?.user_id}")
                        }
                        // The viewer opens in both cases; only the extra object differs.
                        launchBuilder.launch()
                    }
                    .addBannerLifecycleObserver(this)

                // Auto-play starts two seconds after the list arrives, and only when the first
                // photo has no video; the list is non-empty here, so photoList[0] exists.
                if (photoList[0]
                        .photo_wall_video
                        .isNullOrEmpty()
                ) {
                    mBinding.photoBanner.postDelayed(
                        {
                            autoPlaying = true
                            mBinding.photoBanner.isAutoLoop(true)
                            mBinding.photoBanner.start()
                        },
                        2000,
                    )
                }
            }
        }

        // Any value of pageStateCommand opens the report popup; the value itself is not read.
        vm.pageStateCommand.observe(this) {
            showReportPopup()
        }

        mBinding.let {
            it.photoBanner.addOnPageChangeListener(
                object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    // Each banner selection moves the photo strip and runs the auto-play stop
                    // check.
                    override fun onPageSelected(position: Int) {
                        scrollToPhoto(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                },
            )
        }
        // A successful edit reported through CommandDispatcher reloads the profile; the observer
        // is tied to this activity's lifecycle.
        val infoUpdated = CommandDispatcher.instance.register("edit_user_info_success")
        infoUpdated.observe(this) {
            vm.loadUserMain()
        }
    }

    /**
     * A photo is identified by its video path when it has one, otherwise by its image path, and
     * selectPhotoById returns the strip index. While auto-playing, each newly shown position is
     * recorded. With three photos played as 0, 1 and 2, the loop stops when the banner returns to
     * 0.
     */
    internal fun scrollToPhoto(position: Int) {
        val photo = photoList[position]
        val id = photo.photo_wall_video.ifEmpty { photo.photo_wall_images }
        val index = vm.selectPhotoById(id)
        mBinding.photoRecycler.smoothScrollToPosition(index)

        if (!viewedPhotoIndexes.contains(position) && autoPlaying) {
            viewedPhotoIndexes.add(position)
        }
        if (viewedPhotoIndexes.size >= photoList.size && position == 0) {
            autoPlaying = false
            mBinding.photoBanner.isAutoLoop(false)
            mBinding.photoBanner.stop()
        }
    }

    /**
     * Runs on every resume, only for a logged-in user with userSex 2 and personAuthStatus 1. If
     * the stored state is not "Y", an existing fragment is hidden and the method returns.
     * Otherwise the fragment is created once and put in fl_speed_grab and its tag.
     */
    internal fun checkSpeedGrabFragment() {
        (appVm.loginUser.value as LoginBean?)?.also { user ->
            if (user.userSex() == 2 && user.personAuthStatus() == 1) {
                if (PreferenceUtil.get(UserStateKeys.currentUserRobStatusKey, "N") != "Y") {
                    speedGrabFragment?.also {
                        mFragmentTransaction = supportFragmentManager.beginTransaction()
                        mFragmentTransaction.hide(speedGrabFragment!!)
                        mFragmentTransaction.commitAllowingStateLoss()
                    }
                    return
                }
                if (speedGrabFragment == null) {
                    speedGrabFragment =
                        RouterUtil.build("/module_speed/speedGrab/fragment")
                            .launch() as Fragment
                }
                mFragmentTransaction = supportFragmentManager.beginTransaction()
                mFragmentTransaction.replace(UserViewIds.fl_speed_grab, speedGrabFragment!!, "speedGrabFragment")
                mFragmentTransaction.show(speedGrabFragment!!)
                mFragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Calls stopVoice and onPageHidden; onResume makes the matching onPageShown call.
     */
    override fun onPause() {
        super.onPause()
        vm.stopVoice()
        vm.onPageHidden()
    }

    override fun onResume() {
        super.onResume()
        checkSpeedGrabFragment()
        vm.onPageShown()
    }

    /**
     * Handles two ranges of app-bar collapse. Up to 200 px the bar fades in with white icons,
     * where alpha = offset / titleBar height * 50, so 100 px on a 200 px bar gives 25. Beyond 200
     * px the bar is opaque with black icons and the gradient mask shows.
     */
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        val absOffset = abs(verticalOffset)

        if (absOffset <= 200) {
            val alpha = ((absOffset.toFloat() / mBinding.titleBar.height) * 50).toInt()
            mBinding.titleBar.background.mutate().alpha = alpha
            mBinding.gradientMask.visibility = View.GONE
            mBinding.moreIcon.setImageResource(DrawableRes.ic_white_point)
            mBinding.backIcon.setImageResource(DrawableRes.ic_white_back)

            mBinding.moreIcon.visibility = if (vm.isSelf) View.GONE else View.VISIBLE
            // The status-bar mask shows only during the first 50 px of collapse.
            mBinding.statusBarMask.visibility = if (absOffset >= 50) View.GONE else View.VISIBLE
        } else {
            mBinding.statusBarMask.visibility = View.GONE
            mBinding.moreIcon.setImageResource(DrawableRes.ic_black_point)
            mBinding.backIcon.setImageResource(DrawableRes.ic_black_back)
            mBinding.moreIcon.visibility = if (vm.isSelf) View.GONE else View.VISIBLE
            // 透明度
            mBinding.titleBar.background?.mutate()?.alpha = 255
            mBinding.gradientMask.visibility = View.VISIBLE
        }
    }

    /**
     * The popup is shown on the current top activity, and nothing happens when there is none.
     * Action 1 opens the report screen for vm.userId. Any other action unblocks when the user is
     * already blocked and otherwise calls showBlockDialog.
     */
    internal fun showReportPopup() {
        val topActivity = ActivityHolder.topActivity
        if (topActivity == null) return
        XPopup.Builder(topActivity)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .offsetY(DensityUtil.dp(70f))
            .offsetX(DensityUtil.dp(245f))
            .asCustom(
                ReportBlackPopup(topActivity, vm.isBlacked) {
                    when (it) {
                        // 投诉
                        1 -> {
                            RouterUtil.build("/module_user/report/activity")
                                .withString("reportUserId", vm.userId)
                                .launch()
                        }
                        // 拉黑 || 取消拉黑
                        else -> {
                            if (vm.isBlacked) {
                                vm.cancelBlockUser()
                            } else {
                                vm.showBlockDialog()
                            }
                        }
                    }
                },
            ).show()
    }

    /**
     * The layout for binding, which initData2 casts to ActivityUserMainBinding.
     */
    override fun getLayoutId() = UserLayoutIds.activity_user_main
}
