/*
 * Drives the home screen: setup picks register or home loading in the view model, builds a banner
 * from the observed carousel list, and fills a ViewPager2 with routed user-list fragments. A
 * CommonNavigator draws tabs from the shared titles array and pageFragments list, so both adapters
 * must be told whenever those change. A command-bus channel later rebuilds titles and pages from a
 * server bean. Location permission goes through RxPermissions, an explanation popup and two
 * dialogs; once granted, a one-shot network fix is reverse-geocoded on the TaskExecutor and
 * uploaded, and onRelease detaches the listener and page callback.
 */
package com.mm.module.home.view

import adapter.HomeBannerAdapter
import adapter.ImagePagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.data.model.CarouselModel
import com.mm.lib.base.component.command.CommandDispatcher as CommandBus
import com.mm.lib.base.utils.DensityUtil as DisplayUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.PreferenceUtil as SpUtils
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.PermissionRequestFragment
import com.mm.lib.common.dialog.CommonDialog
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.dialog.PermissionPopup
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.module.home.databinding.FragmentHomeBinding
import com.mm.module.home.model.UserListBean
import com.mm.module.home.vm.HomeViewModel
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.youth.banner.indicator.CircleIndicator
import commonres.R as CommonR
import app.settings.UserStateKeys
import dispatch.UrlDispatcher as TaskExecutor
import homeres.R
import image.ImageLoader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as TabIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagerIndicatorHelper
import com.lxj.xpopup.XPopup as PopupManager
import com.mm.lib.base.utils.DensityUtil as SizeUtil
import java.util.Locale

/**
 * 首页Fragment
 *
 * 包含ViewPager页面、轮播图和推荐用户列表，支持位置权限管理和定位上报。
 */
@Route(path = "/module_home/home/fragment")
class HomeFragment : PermissionRequestFragment<HomeViewModel>() {

    /**
     * Read in onViewReady to choose loadRegisterData over loadHomeData; the injector keeps this
     * false default when the argument key is absent.
     */
    @Autowired
    @JvmField
    var isRegister = false

    /**
     * Assigned only in onViewReady, so every use, including the one in onRelease, must come after
     * that call.
     */
    private lateinit var mBinding: FragmentHomeBinding

    // 页面适配器
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Kept so onRelease can unregister the same callback instance that initViewPager registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Created in initViewPager; both tab clicks and page changes push the selected index into it
     * so the indicator follows the pager.
     */
    private var indicatorHelper: PagerIndicatorHelper? = null

    // 轮播图适配器
    private var bannerAdapter: HomeBannerAdapter? = null

    // 标题数据
    private var titles: Array<String?> = arrayOf("推荐")
    /**
     * Index 0 always holds the recommend page from initFragments; onTitleListUpdated trims back to
     * that page and appends others. The pager adapter and the navigator's getCount both read this
     * same list.
     */
    private var pageFragments: MutableList<Fragment> = ArrayList()

    // 权限对话框
    private var settingsDialog: CommonDialog? = null
    /**
     * Kept so showPermissionAlert and showLocationSettingDialog can refuse to open a second dialog
     * while one is still showing.
     */
    private var locationDialog: CommonDialog? = null
    /**
     * Set by showPermissionPopup only when permission is missing; the permission result handler
     * calls dismiss on it in every branch, and the safe call skips that when no popup was made.
     */
    private var permissionPopup: PermissionPopup? = null

    // 用户列表Fragment
    private var homeUserFragment: HomeUserFragment? = null

    // 权限请求状态
    private var isLocationRequested = false
    /**
     * Advances only while isLocationRequested is true; the alert is tried when it equals exactly
     * 5, and since it keeps growing afterwards that happens once per fragment instance.
     */
    private var mvvMResumeCount = 0

    // 位置服务
    private var locationManager: LocationManager? = null
    /**
     * Replaced on each startLocation call; parseLocation dereferences it, so startLocation must
     * run before any parse.
     */
    private var geocoder: Geocoder? = null
    /**
     * Held so the listener can unregister itself after the first fix and onRelease can unregister
     * it if no fix ever arrived.
     */
    private var locationListener: LocationListener? = null

    // Magic Indicator
    var commonNavigator: CommonNavigator? = null
        /**
         * Readable from outside but set only here; initViewPager creates it and onTitleListUpdated
         * notifies its adapter.
         */
        private set

    // 从系统设置页返回后重新请求定位权限
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        requestLocationPermission(false)
        // Reached on return from the settings screen whatever its result; the retry passes false
        // so a renewed denial does not reopen the settings dialog and loop back here.
        LTLogUtil.homeI("从设置界面返回，重试请求权限，并获取定位")
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Order matters: mBinding must be set before the observers and initViewPager touch views, and
     * initFragments must fill pageFragments before initViewPager sizes the pager and tabs from it.
     */
    override fun onViewReady() {
        mBinding = getBinding() as FragmentHomeBinding
        if (isRegister) {
            getViewModel().loadRegisterData()
        } else {
            getViewModel().loadHomeData()
        }
        ImmersionBar.with(this).titleBar(mBinding.topBar).statusBarColor(CommonR.color.white).init()
        // With permission already held the request grants at once and starts location; otherwise
        // nothing is asked here and the flag is set so onResume counting can later offer the
        // alert.
        if (PermCommonUtils.hasPermissions(requireActivity(), PermCommonUtils.mLocationPermissions)) {
            requestLocationPermission()
        } else {
            isLocationRequested = true
        }
        getViewModel().getBannerList().observe(this) { list ->
            if (bannerAdapter == null) {
                bannerAdapter = object : HomeBannerAdapter(list!!) {
                    override fun onBindView(
                        holder: HomeBannerAdapter.BannerViewHolder,
                        data: CarouselModel,
                        position: Int,
                        size: Int
                    ) {
                        ImageLoader.loadImage(holder.getBinding().ivBanner, data.carousel_url, 0)
                    }
                }
                // The empty banner listener makes taps do nothing, and the lifecycle observer ties
                // the banner to this fragment.
                mBinding.banner.setAdapter(bannerAdapter)
                    .setOnBannerListener { _, _ -> }
                    .setIndicator(CircleIndicator(requireContext()))
                    .addBannerLifecycleObserver(this@HomeFragment)
            } else {
                bannerAdapter?.setDatas(list)
            }
        }
        // The emitted value is ignored; any emission starts the alert path.
        getViewModel().getLocationEvents().getShowPermissionDialog().observe(this) { showPermissionAlert() }
        initFragments()
        initViewPager()
        // Each bean posted on this channel rebuilds tabs and pages, observed with the fragment as
        // owner.
        CommandBus.get().with<UserListBean>("updata_fragemtlist").observe(this) { bean: UserListBean ->
            onTitleListUpdated(bean)
        }
    }

    /**
     * 根据服务端返回的标题列表重建标题和页面
     */
    private fun onTitleListUpdated(bean: UserListBean) {
        // An empty title list still gets one slot so index 0 exists for the default label; three
        // titles give an array of three.
        val size = if (bean.title_list.isNotEmpty()) bean.title_list.size else 1
        titles = Array<String?>(size) { "" }
        // Walks downward so each removal leaves the indices still to be removed unchanged, keeping
        // only the recommend page at 0.
        for (i in pageFragments.size - 1 downTo 1) {
            pageFragments.removeAt(i)
        }
        for (i in 0 until bean.title_list.size) {
            titles[i] = bean.title_list[i].title_name
        }
        // Only titles after the first can add pages, and only type nearby does; one
        // HomeUserFragment is created once and reused on later updates. For titles [recommend,
        // nearby] the pages become [recommend page, nearby page].
        if (bean.title_list.size > 1) {
            for (i in 1 until bean.title_list.size) {
                if (bean.title_list[i].type == "nearby") {
                    if (homeUserFragment == null) {
                        homeUserFragment = RouterUtil.build("/module_home/homeUser/fragment")
                            .withInt("homeUserType", 0)
                            .withString("type", bean.title_list[i].type)
                            .withBoolean("isUpData", true)
                            .launch() as HomeUserFragment
                    }
                    homeUserFragment?.let {
                        pageFragments.add(it)
                        titles[pageFragments.size - 1] = bean.title_list[i].title_name
                    }
                }
            }
            if (pagerAdapter != null) {
                // Hands the rebuilt list to the pager adapter so it can show the new pages.
                pagerAdapter!!.updateFragments(pageFragments)
            }
        } else {
            // With zero or one title, the single tab falls back to the default label.
            titles[0] = "推荐"
            pagerAdapter?.updateFragments(pageFragments)
        }
        // Rebuilds tab views so they reread titles and the page count.
        commonNavigator?.adapter?.notifyDataSetChanged()
    }

    /**
     * Adds the recommend page only when the list is empty, so repeated calls never duplicate it.
     */
    private fun initFragments() {
        if (pageFragments.size == 0) {
            val fragment = RouterUtil.build("/module_home/homeUser/fragment")
                .withInt("homeUserType", 0)
                .withString("type", "recommend")
                .withBoolean("isUpData", false)
                .launch()
            pageFragments.add(fragment as Fragment)
        }
    }

    private fun initViewPager() {
        if (pagerAdapter == null) {
            // Uses childFragmentManager and this fragment's lifecycle so the pages belong to this
            // fragment.
            pagerAdapter = ImagePagerAdapter(childFragmentManager, lifecycle, pageFragments)
        }
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.isUserInputEnabled = true
        // Keeps every page alive offscreen, computed once from the size at setup.
        mBinding.viewPager.offscreenPageLimit = pageFragments.size
        val indicator = mBinding.indicator
        indicatorHelper = PagerIndicatorHelper(indicator)
        commonNavigator = CommonNavigator(requireActivity())
        commonNavigator!!.setAdjustMode(false)
        commonNavigator!!.setAdapter(object : TabNavigatorAdapter() {
            // Each tab inflates tab_message and reads its title from titles when built, so
            // changing titles needs notifyDataSetChanged to show.
            override fun getTitleView(context: Context, index: Int): NavigatorAdapter {
                val titleView = CommonPagerTitleView(requireActivity())
                titleView.setContentView(CommonR.layout.tab_message)
                titleView.setPadding(DisplayUtil.dp2px(10.0f), 0, DisplayUtil.dp2px(10.0f), 0)
                val titleText = titleView.findViewById<TextView>(CommonR.id.title_text)
                titleText.text = titles[index]
                // A click updates the helper first, then jumps the pager without animation, so
                // indicator and pager agree.
                titleView.setOnClickListener {
                    indicatorHelper?.selectPage(index, false)
                    mBinding.viewPager.setCurrentItem(index, false)
                }
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // The selected tab is bold and all others return to the default typeface.
                        titleText.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.typeface = Typeface.DEFAULT
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                return titleView
            }

            override fun getIndicator(context: Context): TabIndicator {
                // A 16dp by 4dp line with 2dp rounded corners in the common black color, offset
                // 10dp on the y axis.
                val lineIndicator = LinePagerIndicator(context)
                lineIndicator.setLineHeight(DisplayUtil.dp2px(4.0f).toFloat())
                lineIndicator.setLineWidth(DisplayUtil.dp2px(16.0f).toFloat())
                lineIndicator.setRoundRadius(SizeUtil.dpToPx(2).toFloat())
                lineIndicator.setColors(resources.getColor(CommonR.color.color_000000))
                lineIndicator.setMode(2)
                lineIndicator.setYOffset(DisplayUtil.dp2px(10.0f).toFloat())
                return lineIndicator
            }

            override fun getCount(): Int {
                // Counts pages, not titles, so the number of tabs always matches the pager.
                return pageFragments.size
            }
        })
        indicator.setNavigator(commonNavigator)
        mBinding.viewPager.currentItem = 0
        indicatorHelper?.onPageSelected(0)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Collapses the position to two tab states: 0 for the first page and 1 for any
                // other.
                getViewModel().setCurrentTab(if (position == 0) 0 else 1)
                indicatorHelper?.onPageSelected(position)
                // Each selection of page 1 refreshes it when that page is a HomeUserFragment, so
                // its list is reloaded on every visit.
                if (position == 1 && pageFragments.getOrNull(position) is HomeUserFragment) {
                    (pageFragments[position] as HomeUserFragment).getViewModel()?.refresh()
                }
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * 请求定位权限
     * @param showSettingDialog 被拒绝时是否弹出去开启的提示
     */
    private fun requestLocationPermission(showSettingDialog: Boolean = true) {
        // The explanation popup appears only while permission is missing, then all location
        // permissions are requested as one combined result.
        showPermissionPopup()
        val rxPermissions = RxPermissions(this)
        // RxPermissions combines the group into one Permission: granted only when every permission
        // is granted, rationale when a denied one may still be asked.
        rxPermissions.requestEachCombined(*PermCommonUtils.mLocationPermissions)
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    // On grant the location events hear of it first, then the one-shot fix starts.
                    getViewModel().getLocationEvents().onPermissionGranted()
                    LTLogUtil.homeI("get location permission granted")
                    startLocation()
                    permissionPopup?.dismiss()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Both denial branches act alike and differ only in the log; the settings
                    // dialog is skipped when the caller passed false.
                    LTLogUtil.homeE("get location permission reject")
                    permissionPopup?.dismiss()
                    if (showSettingDialog) {
                        showLocationSettingDialog()
                    }
                } else {
                    LTLogUtil.homeE("get location permission all reject")
                    permissionPopup?.dismiss()
                    if (showSettingDialog) {
                        showLocationSettingDialog()
                    }
                }
            }
    }

    /**
     * 未授权时在顶部展示权限用途说明
     */
    fun showPermissionPopup() {
        // Nothing is shown once permission is held, so permissionPopup keeps any earlier value.
        if (!PermCommonUtils.hasPermissions(requireActivity(), PermCommonUtils.mLocationPermissions)) {
            val activity = requireActivity()
            val builder = PopupManager.Builder(activity).offsetY(ImmersionBar.getStatusBarHeight(requireActivity()))
            val popupView = builder.asCustom(
                PermissionPopup(
                    requireActivity(),
                    "位置权限说明",
                    "授予地理位置权限，为您推荐更优质以及附近的用户哦~"
                )
            ).show()
            permissionPopup = popupView as PermissionPopup
        }
    }

    fun startLocation() {
        try {
            // Each call makes a fresh Geocoder and listener; the LocationManager comes from the
            // application context rather than the activity.
            locationListener?.let { locationManager?.removeUpdates(it) }
            geocoder = Geocoder(requireActivity(), Locale.getDefault())
            locationManager = AppContext.getContext().getSystemService("location") as LocationManager?
            locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Geocoding can block, so parsing runs on the TaskExecutor; the flag is set
                    // after parsing even on failure, because parseLocation catches its own errors.
                    TaskExecutor.getInstance().execute {
                        parseLocation(location)
                        isLocationRequested = true
                    }
                    // 只需要一次定位结果
                    val listener = locationListener
                    // Removing the listener in its own callback limits it to one fix even though
                    // the request below asks for repeated updates.
                    if (listener != null) {
                        locationManager?.removeUpdates(listener)
                    }
                }

                override fun onProviderDisabled(provider: String) {
                    LTLogUtil.homeI("onProviderDisabled --> $provider")
                }

                override fun onProviderEnabled(provider: String) {
                    LTLogUtil.homeI("onProviderEnabled --> $provider")
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }
            LTLogUtil.r("请求定位开始 --> Start")
            // Asks the network provider for updates at least 10000 ms and 50 m apart; the listener
            // was assigned just above, so the non-null assertion holds.
            locationManager?.requestLocationUpdates("network", 10000L, 50.0f, locationListener!!)
        } catch (e: Exception) {
            // Any error from the geocoder or location service setup is only logged and location
            // stays off.
            LTLogUtil.homeE("调用系统定位功能出错 --> Error=" + e.message)
        }
    }

    fun openAppSettings() {
        // Opens this app's system details page through settingsLauncher, so returning from it
        // triggers the retry request.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        settingsLauncher.launch(intent)
    }

    fun showPermissionAlert() {
        // Returns while either dialog is showing so the two never stack.
        if (locationDialog?.isShowing == true) {
            return
        }
        if (settingsDialog?.isShowing == true) {
            return
        }
        // Without permission the user confirms first; with permission it goes straight to the
        // request, which then starts location.
        if (!PermCommonUtils.hasPermissions(requireActivity(), PermCommonUtils.mLocationPermissions)) {
            val activity = requireActivity()
            locationDialog = DialogUtil.stringContainsTitle(
                activity,
                "权限申请",
                "需要获取您的定位权限，以方便向您推荐更优质更精准的异性",
                "同意",
                "我再想想"
            ) {
                onCancel { it.dismiss() }
                onConfirm {
                    it.dismiss()
                    requestLocationPermission()
                }
            } as CommonDialog
            locationDialog?.setCanceledOnTouchOutside(true)
            locationDialog?.show()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Offers to turn on location after a denial; confirm re-asks when the system prompt can still
     * appear, otherwise it sends the user to app settings.
     */
    fun showLocationSettingDialog() {
        if (settingsDialog?.isShowing == true) {
            return
        }
        val activity = requireActivity()
        settingsDialog = DialogUtil.stringDialog(
            activity,
            "还未获取您的地理位置，授权后展示更精准哦~",
            "立即开启",
            "取消"
        ) {
            onCancel { it.dismiss() }
            onConfirm {
                it.dismiss()
                // 还能弹系统授权框时直接请求，否则跳转到应用设置页
                if (PermCommonUtils.shouldShowRequestPermission(requireActivity(), PermCommonUtils.mLocationPermissions)) {
                    requestLocationPermission()
                } else {
                    openAppSettings()
                }
            }
        } as CommonDialog
        settingsDialog?.setCanceledOnTouchOutside(true)
        settingsDialog?.show()
    }

    /**
     * 解析定位得到的省市区并上报
     */
    fun parseLocation(location: Location) {
        // Runs on the TaskExecutor thread using the geocoder from startLocation. One address is
        // asked for; a null or empty result uploads nothing. Missing parts become empty strings,
        // so province A with no city and district C uploads AC.
        try {
            val fromLocation: List<Address>? = geocoder!!.getFromLocation(location.latitude, location.longitude, 1)
            if (fromLocation != null && fromLocation.isNotEmpty()) {
                val address = fromLocation[0]
                val adminArea = address.adminArea ?: ""
                val locality = address.locality ?: ""
                val subLocality = address.subLocality ?: ""
                // The upload is handed back through TaskExecutor.post rather than called on this
                // thread.
                TaskExecutor.getInstance().post {
                    // Longitude goes first, then latitude, each as its Double string, then the
                    // joined area name.
                    getViewModel().uploadLocation(
                        location.longitude.toString(),
                        location.latitude.toString(),
                        adminArea + locality + subLocality
                    )
                }
                LTLogUtil.homeI("当前定位信息 --> Province: $adminArea City: $locality District: $subLocality")
            }
        } catch (e: Exception) {
            // Geocoder errors and a null geocoder both end here and are only logged.
            LTLogUtil.homeE("解析定位信息出错 --> Error=" + e.message)
            e.printStackTrace()
        }
    }

    override fun initData() {}

    override fun release() {
        // The null checks let this run whether or not a fix arrived; clearing the field stops a
        // second removal.
        val listener = locationListener
        if (listener != null) {
            locationManager?.removeUpdates(listener)
            locationListener = null
        }
        val callback = pageChangeCallback
        if (callback != null) {
            mBinding.viewPager.unregisterOnPageChangeCallback(callback)
        }
        pageChangeCallback = null
    }

    override fun onResume() {
        super.onResume()
        LTLogUtil.homeI("HomeFragment --> OnResume")

        // 检查权限状态并显示相应的提示
        if (isLocationRequested && ++mvvMResumeCount == 5) {
            // The counter moves only while isLocationRequested is true, because the && skips the
            // increment otherwise; on the fifth such resume the flag is read with default true
            // and, when set, the suspend-dialog key is written false before the alert opens.
            val isInterception = SpUtils.getBoolean(UserStateKeys.showSuspendDialogKey(), true)
            if (isInterception) {
                SpUtils.putBoolean(UserStateKeys.showSuspendDialogKey(), false)
                showPermissionAlert()
            }
        }
    }
}
