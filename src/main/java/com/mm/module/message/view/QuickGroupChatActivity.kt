/*
 * Hosts a group chat fragment and measures how far the soft keyboard shrinks the window. On setup
 * it registers a global layout listener on the decor view, styles the status bar with
 * ImmersionBar, and places the fragment built from the router path, passing the injected
 * groupChatId. The listener compares the visible display height with a first recorded value. On
 * the first change it gives the difference to the view model and unregisters itself.
 */
package com.mm.module.message.view

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.vm.QuickGroupChatViewModel
import res.ColorRes

@Route(path = "/module_message/quickGroupChat/activity")
class QuickGroupChatActivity : BaseActivity<QuickGroupChatViewModel>() {
    /**
     * Holds the first visible-frame height seen, not the keyboard height; 0 means nothing has been
     * recorded yet.
     */
    private var keyboardHeight = 0

    @JvmField
    @Autowired
    var groupChatId = ""

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_quick_group_chat
    }

    override fun getViewModelClass(): Class<QuickGroupChatViewModel> {
        return QuickGroupChatViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        ImmersionBar
            .with(this)
            .titleBar(findViewById<android.view.View>(MessageViewIds.status_bar))
            .statusBarColor(ColorRes.white)
            .init()
        supportFragmentManager.beginTransaction()
            .replace(
                MessageViewIds.container,
                RouterUtil.build("/module_message/quickGroupChat/fragment")
                    .withString("groupChatId", groupChatId)
                    .launch() as Fragment
            )
            .commit()
    }

    /**
     * Kept as one property so that the same instance passed to addOnGlobalLayoutListener is the
     * one removeLayoutListener can take off.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        handleGlobalLayout(this)
    }

    private fun removeLayoutListener() {
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Example: a first pass sees 2000 px and stores it. When the keyboard opens and the frame is
     * 1200 px, 800 goes to the view model and the listener is removed, so later keyboard changes
     * are not measured.
     */
    private fun handleGlobalLayout(activity: QuickGroupChatActivity) {
        val r = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(r)
        val height = r.height()
        if (activity.keyboardHeight == 0) {
            activity.keyboardHeight = height
            LTLogUtil.d("  isOpen=false  height=$height")
        } else if (activity.keyboardHeight != height) {
            LTLogUtil.d("  isOpen=true  height=${activity.keyboardHeight}")
            // 计算键盘有多高
            val offset = activity.keyboardHeight - height
            activity.getVm().setKeyboardHeight(offset)
            removeLayoutListener()
        }
    }

    override fun releaseResources() {
    }
}
