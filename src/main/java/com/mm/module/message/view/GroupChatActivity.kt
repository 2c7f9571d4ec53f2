/*
 * Opens the group chat screen and embeds a GroupChatFragment, obtained by its router path, into
 * the container. It then measures how much the visible window shrinks on the first layout change
 * after the initial one. That difference is passed once to the KeyboardViewModel through
 * adjustHeight. The global layout listener is removed after that measurement, or on release if no
 * change ever happened.
 */
package com.mm.module.message.view

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.vm.KeyboardViewModel

@Route(path = "/module_message/groupChatDetail/activity")
class GroupChatActivity : BaseActivity<KeyboardViewModel>() {

    /**
     * groupId and extra (the group's users as JSON) are filled from intent extras by the generated
     * injector and stay empty when absent; initData2 hands both to the fragment.
     */
    @Autowired
    @JvmField
    var groupId: String = ""

    @Autowired
    @JvmField
    var extra: String = ""

    private lateinit var chatFragment: GroupChatFragment

    override fun getViewModelClass(): Class<KeyboardViewModel> {
        return KeyboardViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_group_chat
    }

    /**
     * The listener is removed here as well, for the case where no height change ever occurred.
     */
    override fun releaseResources() {
        removeLayoutListener()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        fragmentManager = supportFragmentManager
        // The path matches the fragment's @Route, and the cast requires the router to return a
        // GroupChatFragment.
        chatFragment =
            RouterUtil.build("/module_message/groupChatDetail/fragment")
                .withString("groupId", groupId).withString("extra", extra).launch() as GroupChatFragment
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(MessageViewIds.container, chatFragment)
        fragmentTransaction.commit()
        // Layout changes are watched from here on; each one calls checkKeyboardHeight until the
        // listener is removed.
        window?.decorView?.viewTreeObserver
            ?.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private lateinit var fragmentManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    /**
     * 0 means no baseline yet; otherwise it holds the first visible frame height seen.
     */
    private var lastKeyboardHeight = 0

    // The first layout records the visible height; the next change gives the keyboard height once
    private fun checkKeyboardHeight() {
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        // r.height() is the visible window height, not the keyboard's height itself.
        val keyboardHeight = r.height()
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = keyboardHeight
            LTLogUtil.d("  isOpen=" + false + "  height=" + keyboardHeight)
            return
        }

        if (lastKeyboardHeight != keyboardHeight) {
            LTLogUtil.d("  isOpen=" + true + "  height=" + lastKeyboardHeight)
            // With a baseline of 2000 px and a new visible height of 1200 px, adjustHeight
            // receives 800.
            vm.adjustHeight(lastKeyboardHeight - keyboardHeight)
            // Removing the listener here limits the measurement to the first change.
            removeLayoutListener()
        }
    }

    private fun removeLayoutListener() {
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private val keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardHeight()
        }
}
