/*
 * Hosts the in-call chat panel by inflating a data-bound layout and binding a CallRoomViewModel
 * that is shared through the hosting context's ViewModelStore. The context must be a
 * ViewModelStoreOwner, LifecycleOwner and Activity, because the constructor casts it to each. Send
 * buttons call the view model's sendTextCommand. Keyboard open and close events from KeyboardUtil
 * go to adjustForKeyboard. Each signal from messageListChangedCommand scrolls the list to its last
 * item.
 */
package com.mm.module.message.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import databinding.CallRoomMsgViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.util.KeyboardUtils
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.DensityUtil as DensityUtils
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.CallRoomViewModel
import com.mm.module.message.vm.ChatCallViewModel
import keyboard.KeyboardUtil
import ext.clickWithDebounce as onClick

class CallMsgView: FrameLayout {
    var binding: CallRoomMsgViewBinding? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val mCallViewModel: CallRoomViewModel

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The view model comes from the context's ViewModelStore, so every view or screen using
        // the same owner gets this same instance.
        mCallViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(CallRoomViewModel::class.java)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), MessageLayouts.call_room_msg_view, this, true);
        mCallViewModel.chatCallViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ChatCallViewModel::class.java)
        mCallViewModel.lifecycleOwner = if (context is LifecycleOwner) context else null
        binding?.lifecycleOwner = if (context is LifecycleOwner) context else null
        binding?.setVariable(CallBR.vm, mCallViewModel)
        // Called only after the binding, the child view model and the lifecycle owner are
        // assigned, so all three are already set when init runs.
        mCallViewModel.init()
        registerKeyboardListener()
        binding?.apply {
            llCallRoomSend.onClick {
                mCallViewModel.sendVisibility.set(View.VISIBLE)
                KeyboardUtils.showSoftInput(etCallRoomMsg)

            }
            ivCallRoomSend.onClick{
                mCallViewModel.sendTextCommand.execute()
                KeyboardUtils.hideSoftInput(etCallRoomMsg)
            }
            ivCallRoomBottomSend.onClick {
                mCallViewModel.sendTextCommand.execute()
                KeyboardUtils.hideSoftInput(etCallRoomMsg)
            }

        }
        // This is non-null only when the context is a LifecycleOwner, and the scroll observer
        // below lives as long as that lifecycle does.
        val owner = mCallViewModel.lifecycleOwner!!
        mCallViewModel.messageListChanged.observe(owner, Observer {
            // The scroll is posted to run 200 ms later instead of at once. With an empty
            // messageList, lastIndex is -1.
            binding?.rvCallRoomMsg?.postDelayed({
                binding?.rvCallRoomMsg?.scrollToPosition(mCallViewModel.messageList.lastIndex)
            }, 200)
        })
    }

    fun registerKeyboardListener() {
        KeyboardUtil.setKeyboardListener(context as Activity) { isOpen: Boolean, height: Int ->
            LTLogUtil.d("  isOpen=" + isOpen + "  height=" + height)
            adjustForKeyboard(isOpen, height)
            false // 不消费事件
        }
    }

    fun unregisterKeyboardListener(activity: Activity) {
        globalLayoutListener?.let {
            activity.window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
        }
    }
    /**
     * On open, the message list is hidden and the send controls are shown. The input bar's bottom
     * margin becomes h minus the navigation bar height: for example, h = 800 and a result of 100 give
     * 700. On close, the list returns, the send controls hide and the margin resets to 10dp. The
     * params are assigned back so the new margin takes effect.
     */
    fun adjustForKeyboard(isOpen: Boolean, h : Int) {
        val lp = binding?.vCallRoomInput?.layoutParams
        if (isOpen) {
            mCallViewModel.sendVisibility.set(View.VISIBLE)
            binding?.rvCallRoomMsg?.visibility = View.GONE
            lp?.let {
                (it as ViewGroup.MarginLayoutParams).bottomMargin = h - ImmersionBar.getNavigationBarHeight(context)
                binding?.vCallRoomInput?.layoutParams = lp
            }


        }else{

            mCallViewModel.sendVisibility.set(View.GONE)
            binding?.let {
                it.rvCallRoomMsg.visibility = View.VISIBLE
                lp?.let {
                    (it as ViewGroup.MarginLayoutParams).bottomMargin = DensityUtils.dp2px(10f)
                    binding?.vCallRoomInput?.layoutParams = lp
                }

            }
        }
    }

}
