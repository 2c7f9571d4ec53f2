/*
 * Runs the quick-room group chat screen: a message list, a text input with an emoji extension
 * board, and a hold-to-talk voice button. initData binds the views, hands the routed chat id to
 * the view model and builds the list adapter, then setupObservers wires view-model events, the
 * emoji toggle, keyboard callbacks and the list layout. Three input states in inputMode (normal,
 * text input, emoticon) decide whether the extension board shows and what list taps do. The saved
 * keyboard height under "key_keyboard_height" is shared between the keyboard callback and the
 * extension board sizing.
 */
package com.mm.module.message.view

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentQuickGroupChatLtBinding
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.PositionPopupView
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ExtensionResources
import com.mm.lib.common.PermissionRequestFragment
import com.mm.lib.common.dialog.CommonPermissionDialog
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.utils.PermissionCheckUtil
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.adapter.QuickGroupChatImageAdapter
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.utils.VoiceInputManager
import com.mm.module.message.vm.QuickGroupChatViewModel
import chatinput.InputMode
import keyboard.KeyboardUtil
import audio.AudioPlayerManager

/**
 * @Description 极速房聊天详情界面。
 */

@Route(path = "/module_message/quickGroupChat/fragment")
public class QuickGroupChatFragment : PermissionRequestFragment<QuickGroupChatViewModel>() {


    /**
     * Filled from the fragment arguments by the generated injector before initData, which copies
     * it into viewModel.chatId; stays empty if no argument was passed.
     */
    @JvmField
    @Autowired
    var groupChatId: String = ""

    /**
     * Set at the start of initData; every listener and observer reads it, so none may fire before
     * initData runs.
     */
    private lateinit var binding: FragmentQuickGroupChatLtBinding

    // 定义一个变量来跟踪当前的输入模式
    public var inputMode: InputMode = InputMode.NormalMode
        /**
         * Only this class changes the mode, through the keyboard callback, the emoji button and
         * resetToNormalMode.
         */
        private set

    // 按下时的触摸Y坐标
    private var touchStartY = 0F
    // 是否是取消状态
    private var isCancelling = false


    override fun getViewModelClass(): Class<*> {
        return QuickGroupChatViewModel::class.java
    }

    private var userProvider: IUserProvider = RouterUtil.load(IUserProvider::class.java)

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_quick_group_chat_lt
    }


    /**
     * binding must be cast first, and chatId set before the adapter is built from the view model's
     * message list.
     */
    override fun initData() {
        binding = getBinding() as FragmentQuickGroupChatLtBinding
        //语音录制
        binding.voiceButton.setOnTouchListener(touchListener)
        viewModel.chatId = groupChatId
        val adapter = QuickGroupChatImageAdapter(this, viewModel)
        adapter.setList(viewModel.messageItems)
        adapter.itemBinding = viewModel.itemBinding
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        setupObservers()

        // 点击列表时收起软键盘或表情面板
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                //如果是输入状态，那么隐藏
                if (inputMode == InputMode.TextInput) {
                    KeyboardUtil.hideKeyboard(binding.inputText)
                } else if (inputMode == InputMode.EmoticonMode) {
                    // 当前是表情模式，点击后切换到普通模式
                    resetToNormalMode()
                }
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works after
            // the keyboard or board is closed.
            false
        }

    }


    /**
     * Unregisters the listener that initData added, so it does not outlive the view.
     */
    override fun release() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }


    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.recyclerView.canScrollVertically(1)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }

    /**
     * Drives voice recording from raw touches: DOWN starts recording, an upward drag past 70dp
     * marks it for cancel, dragging back resumes it, and UP or CANCEL stops it.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        /**语音录制相关*/
        val cancelOffset =
            70f * v.context.resources.displayMetrics.density // 将70dp转换为px
        // 权限判断录音
        val mAudioPermissions = arrayOf<String>(Manifest.permission.RECORD_AUDIO)

        // Permission is checked only on DOWN, so a missing permission shows the rationale request
        // instead of starting a recording.
        if (!PermissionCheckUtil.checkPermissions(v.getContext(), mAudioPermissions)
            && event.action == MotionEvent.ACTION_DOWN
        ) {
            // onGranted does nothing, so after granting the user must press the button again to
            // record.
            requestPermissionsWithRationale("录音权限，授权后可以使用麦克风进行录音哦~",
                PermCommonUtils.mAudioPermissions,
                object : PermissionRequestFragment.PermissionCallback {
                    override fun onGranted() {
                    }

                    override fun getPopupView(): PositionPopupView {
                        val dialog = CommonPermissionDialog(requireActivity())
                        dialog.setDialogText("录音权限说明", "授予麦克风权限，可以使用麦克风进行录音哦~")
                        return dialog
                    }
                })
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // 停止语音播放
            if (AudioPlayerManager.getInstance().isPlaying()) {
                // Stops any message playback first so playback and recording do not overlap.
                AudioPlayerManager.getInstance()
                    .stop()
            }
            //如果声音通道被占用，那么提示并不开始录音
            if (VoiceInputManager.getInstance()
                    .isChannelBusy(v.context)
            ) {
                ToastUtil.showToast("声音通道被占用，请稍后再试")
            } else {
                VoiceInputManager.getInstance()
                    .startRecording(v.rootView, null, null, false)
                // The DOWN y position is the reference for measuring upward drag in later MOVE
                // events.
                touchStartY = event.y
                isCancelling = false
                (v as TextView).setText("松开 结束")
                v.setBackground(v.getContext().getResources().getDrawable(MessageDrawables.shape_bg_voice_btn))
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // With density 2 the offset is 140px: starting at y=500, a move to y=340 gives 160 >
            // 140, so the recording is flagged for cancel once.
            if ((touchStartY - event.y) > cancelOffset && !isCancelling) {
                VoiceInputManager.getInstance()
                    .markCancel()
                isCancelling = true

                (v as TextView).setText("按住 说话")
                v.setBackground(v.getContext().getResources()
                    .getDrawable(MessageDrawables.shape_bg_voice_btn))
            } else if ((event.y - touchStartY) > -cancelOffset && isCancelling) {
                // Reached when the finger comes back within the offset, such as y=400 after
                // starting at 500 (-100 > -140), so recording resumes.
                VoiceInputManager.getInstance()
                    .unmarkCancel()
                isCancelling = false
                (v as TextView).setBackground(v.getContext().getResources()
                    .getDrawable(MessageDrawables.shape_bg_voice_btn))
                (v as TextView).setText("松开 结束")
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // UP and CANCEL both end the recording and reset the label, whether or not cancel was
            // flagged.
            VoiceInputManager.getInstance()
                .stopRecording()
            (v as TextView).setText("按住 说话")
            v.setBackground(v.getContext().getResources()
                .getDrawable(MessageDrawables.shape_bg_voice_btn))
        }

        // Consuming every event keeps MOVE and UP coming to this button for the whole gesture.
        true
    }


    /**
     * Needs binding and viewModel ready; called from initData after the adapter is set.
     */
    private fun setupObservers() {
        val modeCommand = viewModel.mode
        modeCommand.observe(
            this,
            Observer { mode1: Any? ->
                val mode = mode1 as String?
                if (mode == QuickGroupChatViewModel.remindKey()) {
                    // The remind command from the view model closes whichever input is open: the
                    // emoji board or the soft keyboard.
                    if (inputMode == InputMode.EmoticonMode) {
                        // 表情模式下收起表情面板，回到普通模式
                        resetToNormalMode()
                    } else if (inputMode == InputMode.TextInput) {
                        KeyboardUtil.hideKeyboard(binding.inputText)
                    }
                }
            })


        // 切换表情模式的监听
        binding.emoticonButton.setOnClickListener(View.OnClickListener {

            // From normal or text mode this opens the emoji board and hides the keyboard; from
            // emoticon mode it returns to normal.
            if (inputMode == InputMode.NormalMode || inputMode == InputMode.TextInput) {
                //界面必须不是表情模式
                binding.emoticonButton.setImageResource(MessageDrawables.ic_black_emoji)
                binding.extensionBoard.visibility = View.VISIBLE
                inputMode = InputMode.EmoticonMode
                KeyboardUtil.hideKeyboard(binding.inputText)
            } else {
                binding.emoticonButton.setImageResource(MessageDrawables.ic_black_emoji)
                resetToNormalMode()
            }
        })



        // 键盘的状态监听逻辑
        KeyboardUtil.setKeyboardListener(requireActivity()) { isOpen, height ->
            LTLogUtil.d("  isOpen=" + isOpen + "  height=" + height)
            updateKeyboardState(isOpen, height)
            false
        }

        // Replaces any layout manager with one that stacks from the end, so new messages stay near
        // the input.
        val layoutManager = LinearLayoutManager(requireActivity())
        // 保持消息从底部开始显示
        layoutManager.setStackFromEnd(true)
        binding.recyclerView.setLayoutManager(layoutManager)

        // 监听布局变化，内容超过一屏时才从底部开始显示
        binding.recyclerView.getViewTreeObserver()
            ?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                // Stacking from the end only when content is taller than the list: range 2000 vs
                // extent 1500 turns it on, 800 vs 1500 turns it off so short chats start at the
                // top.
                val contentHeight = binding.recyclerView.computeVerticalScrollRange()
                val listHeight = binding.recyclerView.computeVerticalScrollExtent()

                // 动态设置是否从底部开始加载
                val startFromBottom = contentHeight > listHeight
                if (startFromBottom && !layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(true)
                } else if (!startFromBottom && layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(false)
                }
            })

        // 监听滚动事件
        viewModel.scrollEvent.observe(
            this,
            Observer { integer: Any? ->
                if (integer == UiPageEvent.scrollToEndEvent) {
                    // 滚动到底部
                    binding.recyclerView?.scrollToPosition(viewModel.messageItems.size - 1)

                } else if (integer == UiPageEvent.scrollNewToEndEvent) {
                    // 已在底部时自动滚动到最后
                    if (!binding.recyclerView.canScrollVertically(1)) {
                        // canScrollVertically(1) is false only when the list is already at its
                        // bottom, so new messages do not pull a user away from older ones.
                        binding.recyclerView.scrollToPosition(viewModel.messageItems.size - 1)
                    }
                }
            })

        // 适配可能存在的多窗口问题
        updateExtensionBoardHeight()
    }

    // 监听键盘状态变化
    private fun updateKeyboardState(show: Boolean, keyboardHeight: Int) {
        // Keyboard open means text mode; the saved height is compared with the view model's
        // keyboard info and rewritten, then the board is resized, when they differ or no info
        // exists.
        if (show) {
            inputMode = InputMode.TextInput
            // 获取当前保存的键盘高度
            val currentHeight = PreferenceUtil.getInt(
                "key_keyboard_height",
                0
            )
            val keyboardInfo = viewModel.getKeyboardInfo()

            // 如果键盘高度未记录或发生变化
            if (keyboardInfo == null || currentHeight != keyboardInfo.getHeight()) {
                // 保存键盘的高度
                PreferenceUtil.putInt(
                    "key_keyboard_height",
                    keyboardHeight
                )
                updateExtensionBoardHeight()
            }
            // The board is shown while the keyboard is open, and the list is told to jump to its
            // last message.
            binding.extensionBoard.setVisibility(View.VISIBLE)
            // 通知消息列表滚动到最后
            viewModel.scrollEvent.post(UiPageEvent.scrollToEndEvent)
        } else {
            // 当键盘隐藏时，只有非表情模式才需要隐藏扩展板
            if (inputMode != InputMode.EmoticonMode) {
                // When the keyboard closes outside emoticon mode, the board is hidden; in emoticon
                // mode it stays open.
                binding.extensionBoard.setVisibility(View.GONE)
                binding.emoticonButton.setImageResource(MessageDrawables.ic_black_emoji)
            }
        }
    }

    /**
     * Walks the ContextWrapper chain to the hosting Activity; returns null when detached or when
     * no Activity is found.
     */
    private fun findActivity(): Activity? {
        if (!isAdded) return null
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * True only when an Activity is found and it is not in multi-window mode.
     */
    private fun isInMultiWindow(): Boolean {
        val activity = findActivity()
        return activity != null && !activity.isInMultiWindowMode
    }

    /**
     * With the saved height at 0 or less, the board uses the default dimension; otherwise it takes
     * the saved keyboard height, such as 800px, and is re-laid out only if its height differs.
     */
    private fun updateExtensionBoardHeight() {
        if (isInMultiWindow()) {
            val currentHeight = PreferenceUtil.getInt("key_keyboard_height", 0)
            val params = binding.extensionBoard.getLayoutParams()
            if (currentHeight <= 0) {
                if (params != null) {
                    params.height = resources.getDimensionPixelSize(ExtensionResources.rc_extension_board_height)
                }
                binding.extensionBoard.setLayoutParams(params)
            } else if (params == null || params.height != currentHeight) {
                if (params != null) {
                    params.height = currentHeight
                }
                binding.extensionBoard.setLayoutParams(params)
            }
        }
    }


    /**
     * Closes the emoji board and restores the emoji icon; used by list taps, the emoji toggle and
     * the remind command.
     */
    fun resetToNormalMode() {
        binding.emoticonButton.setImageResource(MessageDrawables.ic_black_emoji)
        binding.extensionBoard.visibility = View.GONE
        inputMode = InputMode.NormalMode
    }




}
