/*
 * Runs a chat screen: a message list fed by ChatViewModel, a text and emoji input bar with a board
 * panel below it, a press-to-talk voice button, a draggable floating button and an image carousel.
 * initData binds the layout, builds the adapter and touch listeners, then calls observeViewModel,
 * which links the view-model's LiveData to scrolling, board visibility and keyboard handling. The
 * keyboard listener feeds update, and together with the emoji button and list touches it moves
 * inputMode between NormalMode, TextInput and EmoticonMode. The board height is shared through the
 * key_keyboard_height preference, and the carousel follows the fragment's resume, stop and destroy
 * callbacks.
 */
package com.mm.module.message.view

import com.mm.lib.base.utils.launch
import chatinput.InputMode
import chatinput.KeyboardHelper
import compat.DrawableLoader
import databinding.FragmentChatBinding
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.CarouselModel
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.DensityUtil as ScreenUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.PermissionRequestFragment
import com.mm.lib.common.ExtensionResources
import com.mm.lib.common.utils.PermissionCheckUtil
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.adapter.MessageAdapter
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.utils.VoiceInputManager
import com.mm.module.message.vm.CallVm
import com.mm.module.message.vm.ChatViewModel
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import image.ImageLoader
import keyboard.KeyboardUtil
import res.DrawableRes as CommonDrawables
import res.ColorRes as CommonColors
import audio.AudioPlayerManager
import dispatch.UrlDispatcher
import toast.ToastUtil
import math.MathUtil

/**
 * binding and inputHelper are only assigned in initData, so every method that touches them must
 * run after it.
 */
@Route(path = "/module_message/chat/fragment")
@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
class ChatFragment : PermissionRequestFragment<ChatViewModel>() {
    private lateinit var inputHelper: KeyboardHelper
    private lateinit var binding: FragmentChatBinding

    override fun getViewModelClass() = ChatViewModel::class.java

    /**
     * Created on first access, which is the setCallVm call in initData; because lazy runs the
     * block once, onEnterPage fires once per fragment instance.
     */
    private val callVm: CallVm by lazy {
        ViewModelProvider(this)[CallVm::class.java].apply {
            lifecycleOwner = this@ChatFragment
            appVM = AppContext.instance.appVm
            onEnterPage("mic_enter_page_chat")
        }
    }

    fun observeViewModel() {
        // Each time the reply list becomes visible it is reset to its first item.
        viewModel.replyListVisibility.observe(this) {
            if (it == View.VISIBLE) {
                binding.rvReply.scrollToPosition(0)
            }
        }
        // Only the voice key command is handled: from EmoticonMode it closes the board, in
        // TextInput it shows the keyboard again, and in NormalMode nothing happens.
        viewModel.watchCommand.observe(this) {
            if (it == ChatViewModel.keys.voiceKey()) {
                if (inputMode == InputMode.EmoticonMode) {
                    switchToNormal()
                } else if (inputMode == InputMode.TextInput) {
                    KeyboardUtil.showKeyboard(binding.etInput)
                }
            }
        }

        // boardState is hidden first in both branches; from NormalMode or TextInput the board
        // opens in EmoticonMode with a keyboard icon, while from EmoticonMode the emoji icon is
        // restored and the board closed.
        binding.ivEmoji.setOnClickListener {
            viewModel.boardState.value = View.GONE
            if (inputMode == InputMode.NormalMode || inputMode == InputMode.TextInput) {
                binding.ivEmoji.setImageResource(MessageDrawables.ic_black_keyboard)
                binding.rlBoard.visibility = View.VISIBLE
                inputMode = InputMode.EmoticonMode
                KeyboardUtil.hideKeyboard(binding.etInput)
            } else {
                binding.ivEmoji.setImageResource(CommonDrawables.ic_black_emoji)
                switchToNormal()
            }
        }


        // Every keyboard open or close is passed to update along with the reported height.
        KeyboardUtil.registerListener(activity) { isOpen: Boolean, height: Int ->
            LTLogUtil.d("  isOpen=" + isOpen + "  height=" + height)
            update(isOpen, height)
            false
        }

        // Starts stacked from the end so the newest messages sit at the bottom; the layout
        // listener below corrects this on every layout pass.
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.stackFromEnd = true
        binding.rvMessage.layoutManager = layoutManager
        // Each branch checks the current value first, so stackFromEnd is only reassigned when it
        // changes; for example three short messages that fit on screen leave it false and sit at
        // the top.
        binding.rvMessage.viewTreeObserver.addOnGlobalLayoutListener {
            // 内容超出一屏时才从底部堆叠
            val canScroll =
                binding.rvMessage.computeVerticalScrollRange() > binding.rvMessage.computeVerticalScrollExtent()
            if (canScroll && !layoutManager.stackFromEnd) {
                layoutManager.stackFromEnd = true
            } else if (!canScroll && layoutManager.stackFromEnd) {
                layoutManager.stackFromEnd = false
            }
        }


        viewModel.scrollEvent.observe(this) { message ->
            when (message) {
                UiPageEvent.scrollToEndEvent -> {
                    // Jumps to the last adapter position, which matches messageList because the
                    // adapter shares that list.
                    binding.rvMessage.scrollToPosition(viewModel.messageList.size - 1)
                    // When scrollStateCommand holds 4 it is set back to SCROLL_STATE_IDLE 200 ms
                    // later through UrlDispatcher rather than at once.
                    if (viewModel.scrollStateCommand.value == 4) {
                        UrlDispatcher.getInstance().postDelayed({
                            viewModel.scrollStateCommand.value = RecyclerView.SCROLL_STATE_IDLE
                        }, 200)
                    }
                    // Reaching the end clears the read state: selected index 0 and the unread flag
                    // hidden.
                    viewModel.setSelectedIndex(0)
                    viewModel.unreadFlagVisibility.value = View.GONE
                }

                // For a new message, if the list can still scroll down the user stays where they
                // are and the unread flag appears; only at the bottom does the list follow the new
                // message.
                UiPageEvent.scrollNewToEndEvent -> {
                    if (binding.rvMessage.canScrollVertically(1)) {
                        viewModel.unreadFlagVisibility.value = View.VISIBLE
                    } else {
                        viewModel.unreadFlagVisibility.value = View.GONE
                        binding.rvMessage.scrollToPosition(viewModel.messageList.size - 1)
                    }
                }
            }
        }
        // Applied once at setup; update calls it again whenever the stored height changes.
        adjustInputBoardHeight()

        // Each new list replaces the banner adapter; a tap opens the web events page with the
        // tapped item's activity_content and activity_category, read from the captured list by
        // position.
        viewModel.carouselList.observe(this) { list ->
            binding.banner.setAdapter(CarouselAdapter(list))
                .setOnBannerListener { data, position ->
                    RouterUtil.build("/module_user/webEvents/activity")
                        .withString("WEB_ENTER_URL", list[position].activity_content)
                        .withString("enterPage", list[position].activity_category)
                        .launch()
                }.addBannerLifecycleObserver(this)
                .setIndicator(binding.indicator, false)
        }
    }

    override fun initData() {
        // Must come first, since everything below and observeViewModel dereference binding.
        binding = getBinding() as FragmentChatBinding
        // The layout's variable is vm, not the viewModel the base class sets.
        binding.vm = viewModel
        binding.refreshLayout.setEnableLoadMore(false)
        // Recording is driven entirely by onVoiceTouch.
        binding.tvVoice.setOnTouchListener(onVoiceTouch)
        var refreshLayout = binding.refreshLayout
        viewModel.initRefreshViewObserver(refreshLayout)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(CommonColors.white).init()
        inputHelper = KeyboardHelper(
            this,
            binding.rlBoard,
            binding.etInput,
            false
        )

        // 设置 viewModel特有参数
        viewModel.callVm = callVm
        // The adapter is given the view-model's messageList itself, so positions derived from
        // messageList.size line up with adapter positions.
        val adapter = MessageAdapter().apply {
            setMessages(this@ChatFragment.viewModel.messageList)
            setItemBinding(this@ChatFragment.viewModel.messageItemBinding)
        }

        binding.rvMessage.adapter = adapter
        binding.rvMessage.addOnScrollListener(scrollListener)
        observeViewModel()
        // Every true emission redraws all rows; false is ignored.
        viewModel.inputEnabledFlag.observe(this) {
            if (it) {
                adapter.notifyDataSetChanged()
            }
        }
        // A press on the list shows the keyboard in TextInput, closes the board in EmoticonMode,
        // and otherwise runs toggleBottomCommand only while boardState is visible; returning false
        // leaves the event to the RecyclerView so scrolling still works.
        binding.rvMessage.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (inputMode) {
                    InputMode.TextInput -> {
                        KeyboardUtil.showKeyboard(binding.etInput)
                    }

                    InputMode.EmoticonMode -> {
                        switchToNormal()
                    }

                    else -> {
                        if (viewModel.boardState.value == View.VISIBLE) {
                            viewModel.toggleBottomCommand.execute()
                        }
                    }
                }
            }
            false
        }

        // Drag bounds for the floating view: full screen width and screen height minus 150dp;
        // TouchListener also subtracts the view's own size and a value from ImmersionBar.
        val x = ScreenUtil.getScreenWidth(requireContext())
        val y = ScreenUtil.getScreenHeight(requireContext()) - ScreenUtil.dp2px(150f)

        binding.floatView.setOnTouchListener(TouchListener(x, y))

    }

    /**
     * When scrolling settles with no room left below, the same read-state reset as
     * scrollToEndEvent runs; settling anywhere else leaves the unread flag as it is.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!binding.rvMessage.canScrollVertically(1)) {
                    viewModel.setSelectedIndex(0)
                    viewModel.unreadFlagVisibility.value = View.GONE
                }
            }
        }
    }

    /**
     * Set true once markCancel has run for the current press, false after unmarkCancel or at the
     * start of a new press.
     */
    private var isRecording = false
    /**
     * Y of the ACTION_DOWN within the button, used as the origin for slide distances.
     */
    private var touchStartY: Float = 0f
    /**
     * The threshold is 70dp in pixels, e.g. 210px at density 3. Without RECORD_AUDIO a down press
     * only requests it with code 100 and is consumed, so no recording starts from that press.
     */
    private val onVoiceTouch = View.OnTouchListener { v, event ->
        val slideThreshold = 70 * v.context.resources.displayMetrics.density
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (!PermissionCheckUtil.checkPermissions(v.context, permissions) && event.action == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(this, permissions, 100)
            return@OnTouchListener true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Playback is stopped before recording so the two never overlap.
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    AudioPlayerManager.getInstance().stop()
                }
                // With the voice channel busy a toast is shown and the press is consumed without
                // starting a recording.
                if (VoiceInputManager.getInstance().isChannelBusy(v.context)) {
                    ToastUtil.show("声音通道被占用，请稍后再试")
                    return@OnTouchListener true
                }
                VoiceInputManager.getInstance()
                    .startRecording(v.rootView, viewModel.chatSettingsVm?.userInfo, null, false)
                touchStartY = event.y
                isRecording = false
                val tv = v as TextView
                tv.text = "松开 结束"
                tv.background = DrawableLoader.getDrawable(
                    this.resources,
                    CommonDrawables.shape_gray_bg_radius8,
                    null
                )
            }

            // An upward slide beyond the threshold marks cancel once; e.g. at density 3, start
            // 500px and current 280px gives 220 > 210.
            MotionEvent.ACTION_MOVE -> {
                // 上滑超过阈值标记取消，滑回则取消标记
                if (touchStartY - event.y > slideThreshold && !isRecording) {
                    VoiceInputManager.getInstance().markCancel()
                    isRecording = true
                    val tv = v as TextView
                    tv.text = "按住 说话"
                    tv.background = DrawableLoader.getDrawable(
                        this.resources,
                        CommonDrawables.shape_gray_bg_radius8,
                        null
                    )
                } else if (event.y - touchStartY > -slideThreshold && isRecording) {
                    // Reached when the finger is less than the threshold above the start, e.g.
                    // start 500 and current 350 gives -150 > -210, so the cancel mark is cleared
                    // and the release label returns.
                    VoiceInputManager.getInstance().unmarkCancel()
                    isRecording = false
                    val tv = v as TextView
                    tv.text = "松开 结束"
                    tv.background = DrawableLoader.getDrawable(
                        this.resources,
                        CommonDrawables.shape_gray_bg_radius8,
                        null
                    )
                }
            }

            // Release or cancel always stops recording and resets the label; whether the clip is
            // kept depends on the cancel mark already held by VoiceInputManager.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                VoiceInputManager.getInstance().stopRecording()
                val tv = v as TextView
                tv.text = "按住 说话"
                tv.background = DrawableLoader.getDrawable(
                    this.resources,
                    CommonDrawables.shape_gray_bg_radius8,
                    null
                )
            }
        }
        // Every event is consumed so this button receives the whole gesture.
        true
    }

    /**
     * Only in single-window mode: a saved height of 0 or less falls back to the default dimension,
     * otherwise the saved keyboard height is applied, and layoutParams is reassigned only when the
     * height differs.
     */
    fun adjustInputBoardHeight() {
        if (isActivityInSingleWindow()) {
            val savedHeight = PreferenceUtil.getInt("key_keyboard_height", 0)
            val params = binding.rlBoard.layoutParams
            if (savedHeight <= 0) {
                // 默认高度
                params.height = resources
                    .getDimensionPixelSize(ExtensionResources.rc_extension_board_height)
                binding.rlBoard.layoutParams = params
            } else if (params.height != savedHeight) {
                // 更新高度
                params.height = savedHeight
                binding.rlBoard.layoutParams = params
            }
        }
    }

    /**
     * False with no host activity or in multi-window mode, which leaves the board height untouched
     * in split screen.
     */
    fun isActivityInSingleWindow(): Boolean {
        val activity = getHostActivity()
        return activity != null && !activity.isInMultiWindowMode
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up; null when the fragment has no
     * context or the chain ends without one.
     */
    fun getHostActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }


    override fun release() {
        // Detaches the listener added in initData.
        binding.rvMessage.removeOnScrollListener(scrollListener)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_chat
    }

    /**
     * Written only within this class; the emoji button, list touches and keyboard callbacks all
     * branch on it.
     */
    var inputMode = InputMode.NormalMode
        private set

    /**
     * Resets the icon, hides the board and returns to NormalMode in one step so the three never
     * disagree.
     */
    fun switchToNormal() {
        binding.ivEmoji.setImageResource(CommonDrawables.ic_black_emoji)
        binding.rlBoard.visibility = View.GONE
        inputMode = InputMode.NormalMode
    }

    /** Back from the emoticon board: the board closes and the keyboard opens for text again. */
    fun showTextInputMode() {
        switchToNormal()
        KeyboardUtil.showKeyboard(binding.etInput)
    }

    /**
     * On open the board sits visible under the keyboard and the list scrolls to the end. On close
     * the board is hidden only outside EmoticonMode, so switching to emojis keeps it showing.
     */
    fun update(isOpen: Boolean, height: Int) {
        if (isOpen) {
            viewModel.boardState.value = View.GONE
            inputMode = InputMode.TextInput
            val savedHeight = PreferenceUtil.getInt("key_keyboard_height", 0)
            // With chatSettingsVm null the comparison is true and the saved value is written back
            // unchanged; e.g. saved 0 and boardHeight 800 stores 800 and the board becomes 800px
            // tall.
            if (savedHeight != viewModel.chatSettingsVm?.boardHeight) {
                PreferenceUtil.putInt("key_keyboard_height", viewModel.chatSettingsVm?.boardHeight ?: savedHeight)
                adjustInputBoardHeight()
            }
            binding.rlBoard.visibility = View.VISIBLE
            viewModel.scrollEvent.value = UiPageEvent.scrollToEndEvent
        } else if (inputMode != InputMode.EmoticonMode) {
            binding.rlBoard.visibility = View.GONE
            binding.ivEmoji.setImageResource(CommonDrawables.ic_black_emoji)
        }
    }

    /**
     * The floating view can only be dragged after a long press; a single tap runs
     * floatViewClickCommand, and a release after dragging animates it to the nearer side.
     */
    inner class TouchListener(
        private val boardWidth: Int,
        private val boardHeight: Int
    ) : View.OnTouchListener {

        /**
         * Set by onLongPress and cleared on each ACTION_DOWN; it gates both dragging and edge
         * snapping.
         */
        private var isPressed = false

        /**
         * Last raw pointer position, refreshed after every move so each move applies only the new
         * delta.
         */
        private var startX = 0f

        private var startY = 0f

        /**
         * Holds a GestureListener bound to this fragment for long-press and tap detection.
         */
        private val gestureDetector = GestureDetector(requireContext(), GestureListener(this@ChatFragment))

        fun openVoicePanel() {
            viewModel.floatViewClickCommand.execute()
        }

        inner class GestureListener(private val fragment: ChatFragment) :
            GestureDetector.SimpleOnGestureListener() {

            override fun onLongPress(e: MotionEvent) {
                // Haptic feedback tells the user dragging is now enabled.
                fragment.binding.floatView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                isPressed = true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                openVoicePanel()
                return super.onSingleTapUp(e)
            }
        }



        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The detector sees every event first, so a long press can set isPressed before later
            // moves of the same gesture.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    isPressed = false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isPressed) {
                        // e.g. view at x 100 and pointer moved 30px right gives left 130, then
                        // clamped to 0..boardWidth minus view width.
                        val newX = event.rawX - startX
                        val newY = event.rawY - startY
                        val left = v.x + newX
                        val top = v.y + newY
                        v.x = MathUtil.clamp(left, 0f, (boardWidth - v.width).toFloat())
                        // Bottom bound is boardHeight minus the view height and the ImmersionBar
                        // value.
                        v.y = MathUtil.clamp(
                            top,
                            0f,
                            (boardHeight - v.height - ImmersionBar.getStatusBarHeight(this@ChatFragment))
                                .toFloat()
                        )
                        startX = event.rawX
                        startY = event.rawY
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Snaps by the view's centre against half the width; e.g. width 1080 and a
                    // 120px view at x 400 gives 460 < 540, so it moves to 16dp from the left.
                    if (isPressed) {
                        // 吸附到左侧或右侧
                        val dstX = if (v.x + v.width / 2 < boardWidth / 2) {
                            // 吸附到左侧，边距为 16dp
                            ScreenUtil.dp2px(16f).toFloat()
                        } else {
                            // 吸附到右侧，边距为 16dp
                            (boardWidth - v.width - ScreenUtil.dp2px(16f)).toFloat()
                        }
                        v.animate()
                            .x(dstX)
                            .setDuration(300)
                            .start()
                    }
                }
            }
            // Always consumes the event so the gesture stays with this view.
            return true
        }
    }

    /**
     * Binds each carousel item's activity_img into the banner's image view.
     */
    class CarouselAdapter(list: List<CarouselModel>) : BannerImageAdapter<CarouselModel>(list) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: CarouselModel,
            position: Int,
            size: Int
        ) {
            ImageLoader.loadImage(holder.imageView, data.activity_img, 0)
        }
    }


    /**
     * The banner is destroyed before the base class tears down.
     */
    override fun onDestroy() {
        binding.banner.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        // Autoplay restarts whenever the fragment returns to the foreground.
        binding.banner.start()
        super.onResume()
    }

    override fun onStop() {
        // Autoplay pauses while the fragment is not visible.
        binding.banner.stop()
        super.onStop()
    }

}
