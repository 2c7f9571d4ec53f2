/*
 * The main screen: the home, video, posts, message and mine tabs, each the fragment of its module's
 * route (a tab whose module is not in the app stays empty). The app-wide tabEvent switches tabs
 * by name. MainViewModel does the background work (stored login, heartbeat, carousel, pending
 * order check, video-push scheduling); the IM session is opened through the message provider.
 * While it lives it shows the exit dialog each time one is asked for; back asks for it. Over the
 * tabs it shows the first slide of the "home_activity" carousel, and on the 消息 tab the unread
 * count ("msg_unread_num", none at 0).
 * Extras: loginType (String), isRegistered (Boolean, true right after registration).
 */
package com.talroza.dks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.CarouselModel
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.showDialog
import com.mm.module.message.adapter.CarouselBannerClickListener
import com.mm.module.message.dialog.EditAppDialog
import com.mm.module.message.event.MessageCommandEvent
import com.talroza.dks.databinding.ActivityMainBinding
import com.talroza.dks.vm.MainViewModel
import image.ImageLoader
import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/app/main/activity")
class MainActivity : BaseActivity<MainViewModel>() {

    private class Tab(val name: String, val path: String)

    private val tabs = listOf(
        Tab("首页", "/module_home/home/fragment"),
        Tab("视频", "/module_home/homeVideo/fragment"),
        Tab("动态", "/module_dynamic/userMovingList/fragment"),
        Tab("消息", "/module_message/message/fragment"),
        Tab("我的", "/module_user/user/fragment")
    )
    private val fragments = arrayOfNulls<Fragment>(tabs.size)
    private var current = -1
    private var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    private var editAppDialogEvents: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        // The main screen is the root once the user is in: the start and login screens close.
        ActivityHolder.finishAllExcept(MainActivity::class.java)
        val binding = binding as ActivityMainBinding
        listOf(binding.tabHome, binding.tabVideo, binding.tabMoving, binding.tabMessage, binding.tabMine).forEachIndexed { index, view ->
            view.setOnClickListener { select(index) }
        }
        appVm.tabEvent.observe(this) { name ->
            val index = tabs.indexOfFirst { it.name == name }
            if (index >= 0) select(index)
        }
        select(0)
        messageProvider?.disconnect()
        messageProvider?.sendLinkMessage(
            PreferenceUtil.getString("login_user_id", ""),
            PreferenceUtil.getString("trtc_app_sign", ""),
            "", false
        )
        // The unread count, after the IM login and after 一键已读.
        CommandDispatcher.instance.with("msg_unread_num").observe(this) { count ->
            binding.tabMessageBadge.text = count.toString()
            binding.tabMessageBadge.visibility = if (count as Int > 0) View.VISIBLE else View.GONE
        }
        // A tap on the activity banner opens its page, as the other carousels open theirs.
        vm.carouselData.observe(this) { slides ->
            val slide = slides?.firstOrNull() as CarouselModel?
            binding.mainActivityBanner.visibility = if (slide == null) View.GONE else View.VISIBLE
            slide?.let { ImageLoader.loadImage(binding.mainActivityBanner, it.carousel_url, 0) }
            binding.mainActivityBanner.setOnClickListener { CarouselBannerClickListener().OnBannerClick(slide, 0) }
        }
        // The exit dialog that showEditAppDialog asks for, over the screen in front.
        editAppDialogEvents = EventBus.getDefault().toObservable(MessageCommandEvent::class.java)
            .filter { it.type == MessageCommandEvent.SHOW_EDIT_APP_DIALOG }
            .subscribe { ActivityHolder.getCurrentActivity()?.showDialog(EditAppDialog(it.logout), "EditAppDialog") }
    }

    private fun select(index: Int) {
        if (index == current) return
        val binding = binding as ActivityMainBinding
        listOf(binding.tabHome, binding.tabVideo, binding.tabMoving, binding.tabMessage, binding.tabMine).forEachIndexed { i, view ->
            view.isSelected = i == index
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { it?.let(transaction::hide) }
        val fragment = fragments[index] ?: tabFragment(index)?.also {
            fragments[index] = it
            transaction.add(R.id.main_container, it, tabs[index].path)
        }
        fragment?.let(transaction::show)
        transaction.commitAllowingStateLoss()
        current = index
        appVm.currentTab().value = tabs[index].name
    }

    /** The tab's fragment from its route; null when the route is not in the app. */
    private fun tabFragment(index: Int): Fragment? = RouterUtil.build(tabs[index].path)
        .withBoolean("isRegister", intent.getBooleanExtra("isRegistered", false))
        .navigation(this) as? Fragment

    /** Back asks for the exit dialog instead of closing the main screen. */
    override fun handleBack() {
        messageProvider?.showEditAppDialog(false)
    }

    override fun releaseResources() {
        editAppDialogEvents?.dispose()
    }
}
