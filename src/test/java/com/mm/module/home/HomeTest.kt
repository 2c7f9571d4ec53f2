/*
 * Tests the home module end to end against StandInBackend, which the AppTestRule provides together
 * with its idle and settle helpers. Each test registers accounts, logs in by writing a session
 * into preferences, launches MainActivity, waits with settle or idle, and then checks lists,
 * dialogs and started activities. The logged-in user is a man, so the lists hold the women.
 */
package com.mm.module.home

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.CommonDialog
import com.mm.module.home.dialog.CallVideoDialog
import com.mm.module.home.dialog.PopupScreenDialog
import com.mm.module.home.view.HomeFragment
import com.mm.module.home.view.HomeSearchActivity
import com.mm.module.home.view.HomeUserFragment
import com.mm.module.home.view.HomeVideoFragment
import com.mm.module.home.view.ImagePageActivity
import com.mm.module.home.vm.UserItemViewModel
import com.mm.module.user.view.UserMainActivity
import com.talroza.dks.App
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.talroza.dks.databinding.ActivityMainBinding
import databinding.ActivityHomeSearchBinding
import databinding.ActivityImagePageBinding
import databinding.DialogCallVideoBinding
import databinding.DialogPopupScreenBinding
import databinding.FragmentHomeBinding
import databinding.FragmentHomeVideoBinding
import databinding.ItemHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val app = AppTestRule()

    private val application get() = RuntimeEnvironment.getApplication()

    /** A registered user; one with a place is located there (its latitude is its id's last digit). */
    private fun account(id: String, gender: Int, age: Long, name: String, place: String = "") =
        StandInBackend.Account(id, "138$id").apply {
            // Birth is set a year count plus one day back, so the birthday has passed and the
            // shown age equals age exactly: 25 gives "25岁".
            this.gender = gender; birth = LocalDate.now().minusYears(age).minusDays(1).toString()
            nickname = name; address = place; registered = true
            if (place.isNotEmpty()) { latitude = id.takeLast(1); longitude = "0" }
            // Accounts are keyed by phone, which is "138" followed by the id.
            app.backend.accounts[phone] = this
        }

    /** Logs in as a man; the home lists show the women. */
    private fun login(): StandInBackend.Account {
        val me = account("100001", 1, 30, "我", "广东省深圳市南山区")
        // The token "token-1" is tied to this account in the backend and stored below, so the app
        // starts already logged in as this user.
        app.backend.sessions["token-1"] = me
        PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
        PreferenceUtil.putString("login_user_token", "token-1")
        PreferenceUtil.putBoolean("login_user_overdue", false)
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putInt("login_user_sex", 1)
        // The stored login data says "male", matching sex 1 and gender 1 above.
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        return me
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The home fragment is found by its route path, used as the fragment tag.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("/module_home/home/fragment") as HomeFragment

    /** The home tab's user-list pages, once the recommend page has its rows. */
    private fun pages(home: HomeFragment): List<HomeUserFragment> {
        // Pages load their rows asynchronously, so this waits until some user page has rows before
        // returning all pages.
        app.settle { home.childFragmentManager.fragments.filterIsInstance<HomeUserFragment>().any { it.viewModel.items.isNotEmpty() } }
        return home.childFragmentManager.fragments.filterIsInstance<HomeUserFragment>()
    }

    private fun names(page: HomeUserFragment) = page.viewModel.items.map { (it as UserItemViewModel).userItem.user_nickname }

    /**
     * Depth-first search for the first TextView whose text is exactly the given string.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Advances the main looper's clock by ms so that delayed work runs, then lets the app settle
     * its pending work.
     */
    private fun waitMillis(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        app.idle()
    }

    @Test
    fun theHomeTabShowsTheBannerAndTheServersTabsWithTheUsersOfEach() {
        login()
        account("100002", 2, 25, "小红", "广东省深圳市南山区")
        account("100003", 2, 28, "小兰")
        account("100004", 1, 28, "阿强")
        app.backend.carousel.add(mapOf("carousel_type" to "home", "carousel_url" to "http://127.0.0.1/a.png"))
        app.backend.carousel.add(mapOf("carousel_type" to "home_activity", "carousel_url" to "http://127.0.0.1/b.png"))
        val home = home(main())
        val binding = home.getBinding() as FragmentHomeBinding
        val pages = pages(home)

        // Of the two carousel entries, only the one of type "home" reaches the banner, so
        // realCount is 1.
        assertEquals(1, binding.banner.adapter.realCount)
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
        assertEquals(2, pages.size)
        // The recommend tab lists only the women, in the order created; 阿强 is a man and is left
        // out.
        assertEquals(listOf("小红", "小兰"), names(pages[0]))
        // The second tab is the server's "nearby" list: located users only.
        app.settle { pages[1].viewModel.items.isNotEmpty() }
        assertEquals(listOf("小红"), names(pages[1]))
    }

    @Test
    fun withTheLocationPermissionTheFirstFixIsSavedAsTheUsersPlace() {
        val me = login()
        // With both location permissions granted, opening home starts listening for a location
        // fix.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = home(main())
        app.idle()
        // The geocoder is a private field, read by reflection so that its shadow can return a
        // fixed address.
        val geocoder = HomeFragment::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(home) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { adminArea = "浙江省"; locality = "杭州市"; subLocality = "西湖区" }))

        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A network fix at 30.25, 120.15 should update the account: province, city and district
        // are joined into one address, and the coordinates are stored as strings.
        shadowOf(locationManager).simulateLocation(Location("network").apply { latitude = 30.25; longitude = 120.15 })
        app.settle { me.address == "浙江省杭州市西湖区" }
        assertEquals("浙江省杭州市西湖区", me.address)
        assertEquals("120.15", me.longitude)
        assertEquals("30.25", me.latitude)
    }

    @Test
    fun withoutTheLocationPermissionTheNearbyTabAsksForIt() {
        login()
        account("100002", 2, 25, "小红", "广东省深圳市南山区")
        val home = home(main())
        pages(home)
        (home.getBinding() as FragmentHomeBinding).viewPager.currentItem = 1
        // Moving to the nearby tab without the permission brings up a CommonDialog that explains
        // why the permission is needed.
        app.idle()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        assertEquals("需要获取您的定位权限，以方便向您推荐更优质更精准的异性", dialog.builder.content.toString())
    }

    @Test
    fun aPageHoldsTwentyUsersAndLoadingMoreAddsTheNext() {
        login()
        (1..21).forEach { account("2000%02d".format(it), 2, 25, "女$it") }
        // 21 women are named 女1 to 女21, with ids 200001 to 200021; the first load holds only 20 of
        // them.
        val page = pages(home(main()))[0]
        assertEquals(20, page.viewModel.items.size)

        // Loading more appends the 21st; refresh then reloads only the first 20.
        page.viewModel.loadMoreCommand.execute()
        app.settle { page.viewModel.items.size > 20 }
        assertEquals((1..21).map { "女$it" }, names(page))
        page.viewModel.refresh()
        app.settle { page.viewModel.items.size == 20 }
        assertEquals(20, page.viewModel.items.size)
    }

    @Test
    fun aRowsAccostRefusesTheSameSexAndGreetsTheOtherSexWithoutAStoredConfig() {
        login()
        account("100002", 2, 25, "小红")
        val page = pages(home(main()))[0]
        val row = page.viewModel.items[0] as UserItemViewModel
        // A fresh row offers "搭讪".
        assertEquals("搭讪", row.userInfoBinder.text.get())
        // Setting the stored sex to 2 makes the viewer the same sex as the woman in the row, so
        // the tap is refused with a toast.
        PreferenceUtil.putInt("login_user_sex", 2)
        row.userInfoBinder.clickCommand.execute()
        app.idle()
        assertEquals("同性之间暂不可进行搭讪~", ShadowToast.getTextOfLatestToast())

        // Back to sex 1, the tap greets her and the row's label turns to "私信".
        PreferenceUtil.putInt("login_user_sex", 1)
        row.userInfoBinder.clickCommand.execute()
        app.idle()
        assertEquals("私信", row.userInfoBinder.text.get())
    }

    @Test
    fun theFilterPopupNarrowsTheListToItsAgeRangeAndPlace() {
        login()
        account("100002", 2, 25, "小红", "广东省深圳市南山区")
        account("100003", 2, 40, "小兰", "广东省深圳市南山区")
        account("100004", 2, 25, "小绿", "北京市")
        val main = main()
        val page = pages(home(main))[0]
        assertEquals(listOf("小红", "小兰", "小绿"), names(page))

        // The screen command opens the filter popup as a fragment tagged "PopupScreenDialog" on
        // the main activity.
        page.viewModel.screenCommand.execute()
        app.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("PopupScreenDialog") as PopupScreenDialog
        val popup = dialog.binding as DialogPopupScreenBinding
        // The range 20 to 30 drops 小兰, who is 40, and "同城" drops 小绿, who is in 北京市, leaving only
        // 小红, in the same city as the logged-in user.
        popup.rangeSeekBar.setProgress(20f, 30f)
        assertEquals("20-30", popup.tvValue.text.toString())
        popup.root.withText("同城")!!.performClick()
        popup.tvConfirm.performClick()
        // Moving the clock 3 seconds ahead lets any delayed reload after confirm run before
        // waiting for the new list.
        waitMillis(3000)
        app.settle { names(page) == listOf("小红") }
        assertEquals(listOf("小红"), names(page))
    }

    @Test
    fun theVideoTabListsTheDatingCardsAndTheFreeCallsLeft() {
        login()
        account("100002", 2, 25, "小红")
        val main = main()
        // Two free calls in the login data should produce the tip "剩余2次免费视频机会".
        AppContext.getInstance().getAppVm().loginData().value = LoginBean().apply { knapsack_item_number = 2 }
        (main.binding as ActivityMainBinding).tabVideo.performClick()
        app.idle()
        val video = main.supportFragmentManager.findFragmentByTag("/module_home/homeVideo/fragment") as HomeVideoFragment
        app.settle { video.viewModel.items.isNotEmpty() }
        assertEquals("小红", video.viewModel.items[0].videoBean.user_nickname)
        // The age text comes from the birth date set by account, 25 years and a day back.
        assertEquals("25岁", video.viewModel.items[0].ageText.value)
        val binding = video.getBinding() as FragmentHomeVideoBinding
        assertEquals(View.VISIBLE, binding.llBottom.visibility)
        assertEquals("剩余2次免费视频机会,快来试试吧", video.viewModel.vipTipText.value.toString())
    }

    @Test
    fun aCardsCallWithoutFreeCallsOffersThePricedCall() {
        login()
        account("100002", 2, 25, "小红")
        val main = main()
        (main.binding as ActivityMainBinding).tabVideo.performClick()
        app.idle()
        val video = main.supportFragmentManager.findFragmentByTag("/module_home/homeVideo/fragment") as HomeVideoFragment
        app.settle { video.viewModel.items.isNotEmpty() }

        // No free calls are set in this test, so the call offers the priced call at 30 coins a
        // minute.
        video.viewModel.items[0].videoCallCommand.execute()
        app.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("HomeCallVideoDialog") as CallVideoDialog
        val binding = dialog.binding as DialogCallVideoBinding
        assertEquals("仅需30金币/分钟即可立即视频哦~", binding.tvCallVideoTip.text.toString())
        // Without the message module the call has nowhere to go: the dialog just closes.
        binding.tvCallVideoGo.performClick()
        app.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("HomeCallVideoDialog"))

        // With one free call, the card's call shows no priced-call dialog.
        AppContext.getInstance().getAppVm().loginData().value = LoginBean().apply { knapsack_item_number = 1 }
        video.viewModel.items[0].videoCallCommand.execute()
        app.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("HomeCallVideoDialog"))
    }

    @Test
    fun theSearchButtonOpensTheSearchWhichFindsAUserById() {
        login()
        account("100002", 2, 25, "小红")
        val main = main()
        (home(main).getBinding() as FragmentHomeBinding).tvSearch.performClick()
        // Tapping search on home starts HomeSearchActivity; the captured intent is then used to
        // build it.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(HomeSearchActivity::class.java.name, next.component!!.className)

        val search = Robolectric.buildActivity(HomeSearchActivity::class.java, next).setup().get()
        val binding = search.binding as ActivityHomeSearchBinding
        // An empty box gives a toast asking for an id, an unknown id gives "用户不存在", and a known id
        // lists that user.
        binding.tvSearch.performClick()
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast())
        binding.etSearch.setText("999999")
        binding.tvSearch.performClick()
        app.settle { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast())
        binding.etSearch.setText("100002")
        binding.tvSearch.performClick()
        app.settle { search.vm.items.isNotEmpty() }
        assertEquals(listOf("小红"), search.vm.items.map { (it as UserItemViewModel).userItem.user_nickname })
    }

    @Test
    fun aWomansAlbumOnAMansListOpensTheImageViewerAtThePhotoTapped() {
        login()
        // The blank " " entry among the photos is dropped, leaving two photo items.
        account("100002", 2, 25, "小红").photos.addAll(listOf("http://127.0.0.1/p1.png", " ", "http://127.0.0.1/p2.png"))
        account("100003", 2, 25, "小兰")
        val page = pages(home(main()))[0]
        val rows = page.viewModel.items.map { it as UserItemViewModel }
        // The row with an album shows the call button, while 小兰's row, without photos, hides it.
        assertEquals(View.VISIBLE, rows[0].callButtonVisibility.value)
        assertEquals(listOf("http://127.0.0.1/p1.png", "http://127.0.0.1/p2.png"), rows[0].photoItems.map { it.photoUrl })
        assertEquals(View.GONE, rows[1].callButtonVisibility.value)

        // Tapping the second photo opens the viewer on it, so the indicator reads "2/2"; paging to
        // 0 reads "1/2".
        rows[0].photoItems[1].openPhotoCommand.execute()
        val next = shadowOf(application).nextStartedActivity
        assertEquals(ImagePageActivity::class.java.name, next.component!!.className)
        val viewer = Robolectric.buildActivity(ImagePageActivity::class.java, next).setup().get()
        val binding = viewer.binding as ActivityImagePageBinding
        assertEquals("2/2", binding.pageIndicator.text.toString())
        // The viewer carries the call info of the woman whose album was tapped.
        assertEquals("100002", viewer.callUserInfo.female_info.user_id)
        binding.viewPager.currentItem = 0
        assertEquals("1/2", binding.pageIndicator.text.toString())
        binding.backButton.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aMansTapOnAWomansPhotoOnHerProfileOpensTheViewerWithHerCallInfo() {
        login()
        account("100002", 2, 25, "小红").photos.add("http://127.0.0.1/p1.png")
        // Opens the user profile by its route with the userId extra; the captured intent is then
        // used to build the activity.
        RouterUtil.build("/module_user/userMain/activity").withString("userId", "100002").launch()
        val profile = Robolectric.buildActivity(UserMainActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        // Depth-first search for the first shown view whose id is the user module's image id, used
        // to find a photo in the banner.
        fun photo(v: View): View? = if (v.id == com.mm.module.user.R.id.image && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { photo(g.getChildAt(it)) } }
        val banner = (profile.binding as app.user.databinding.ActivityUserMainBinding).photoBanner
        // The banner fills in asynchronously, so this waits until a photo is shown before tapping
        // it.
        app.settle { photo(banner) != null }
        photo(banner)!!.performClick()
        val viewer = Robolectric.buildActivity(ImagePageActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        assertEquals("100002", viewer.callUserInfo.female_info.user_id)
    }
}
