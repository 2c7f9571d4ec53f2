/*
 * Hosts a group chat screen and switches its input area between normal, text-keyboard and
 * emoticon-board states, tracked in inputMode. Touches on the voice button drive recording: press
 * starts it, sliding up cancels it, sliding back resumes it, and release stops it. Touches on the
 * chat content, clicks on the emoticon button, view-model commands and keyboard open/close
 * callbacks all read and update inputMode and the board's visibility. The board's height comes
 * from a keyboard height stored in preferences. That value is refreshed whenever the keyboard
 * opens with a height different from the view model's.
 */
package com.mm.module.message.view

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.ExtensionResources
import com.mm.lib.common.PermissionRequestFragment
import com.mm.lib.common.utils.PermissionCheckUtil
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.utils.VoiceInputManager
import com.mm.module.message.vm.ChatViewModel
import com.mm.module.message.vm.GroupChatFragmentVM
import com.mm.module.message.vm.KeyboardViewModel
import databinding.FragmentGroupChatBinding
import chatinput.InputMode
import chatinput.KeyboardHelper
import androidx.core.content.res.ResourcesCompat
import keyboard.KeyboardUtil
import res.DrawableRes
import audio.AudioPlayerManager
import toast.ToastUtil

@Route(path = "/module_message/groupChatDetail/fragment")
class GroupChatFragment : PermissionRequestFragment<GroupChatFragmentVM>() {

    /**
     * Assigned in initData; every other member reads it, so they must not run before initData.
     */
    private lateinit var binding: FragmentGroupChatBinding

    /**
     * Set to TextInput when the keyboard opens, EmoticonMode when the board is shown, and
     * NormalMode when the board is hidden; the touch, click and keyboard handlers branch on it.
     */
    private var inputMode = InputMode.NormalMode

    private lateinit var keyboardHelper: KeyboardHelper

    override fun getViewModelClass(): Class<GroupChatFragmentVM> {
        return GroupChatFragmentVM::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_group_chat
    }

    override fun initData() {
        binding = getBinding() as FragmentGroupChatBinding

        keyboardHelper = KeyboardHelper(this, binding.emoticonBoard, binding.inputEditText, false)
        // The page's keyboard height, which the board is sized by.
        viewModel.keyboardViewModel = getActivityViewModel() as? KeyboardViewModel
        // The group and its users, handed on by GroupChatActivity; init reads them.
        viewModel.groupId = arguments?.getString("groupId") ?: ""
        viewModel.extra = arguments?.getString("extra") ?: ""
        setupObservers()

        // The voice button's gestures go through recordTouchListener; the chat content's touches
        // go through handleInputTouch.
        binding.voiceButton.setOnTouchListener(recordTouchListener)
        binding.chatContent.setOnTouchListener { view, event ->
            return@setOnTouchListener handleInputTouch(view, event)
        }

    }


    /**
     * The Y of the ACTION_DOWN that started the recording; MOVE events measure the slide from it.
     */
    private var touchStartY = 0f

    /**
     * True while a slide-up has cancelled the recording, so cancel and resume each fire once per
     * crossing.
     */
    private var isCancelled = false

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    fun handleVoiceTouch(view: View, event: MotionEvent): Boolean {
        // The threshold is 70 dp in pixels; at density 2.0 it is 140 px.
        val threshold = 70f * view.context.resources.displayMetrics.density
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val hasPermission =
            PermissionCheckUtil.checkPermissions(view.context, permissions)

        // Without RECORD_AUDIO, a press only requests it (request code 100) and starts no
        // recording.
        if (!hasPermission && event.action == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(
                this,
                permissions,
                100
            )
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {

                // Playback is stopped first, so recording does not overlap audio that is playing.
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    AudioPlayerManager.getInstance().stop()
                }

                // If the audio channel is busy, a toast is shown and the gesture is consumed
                // without recording or changing the button.
                if (VoiceInputManager.getInstance()
                        .isChannelBusy(view.context)
                ) {
                    ToastUtil.show("声音通道被占用，请稍后再试")
                    return true
                }
                VoiceInputManager.getInstance().startRecording(
                    view.rootView,
                    UserInfo(),
                    null, true
                )
                // The baseline Y is saved and the cancel flag is cleared for each new press.
                touchStartY = event.y
                isCancelled = false
                val textView = view as TextView
                textView.text = "松开 结束"
                textView.background = ResourcesCompat.getDrawable(getResources(), DrawableRes.shape_gray_bg_radius8,null)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Sliding up past the threshold cancels the recording, sliding back resumes it
                if (touchStartY - event.y > threshold && !isCancelled) {
                    VoiceInputManager.getInstance().markCancel()
                    isCancelled = true
                    val textView = view as TextView
                    textView.text = "按住 说话"
                    textView.background = ResourcesCompat.getDrawable(getResources(), DrawableRes.shape_gray_bg_radius8,null)
                } else if (event.y - touchStartY > -threshold && isCancelled) {
                    // This resumes once the finger returns within the threshold. With a 140 px
                    // threshold and a start at y=500, a move to 350 cancels (500-350=150>140), and
                    // a move back to 400 resumes (400-500=-100>-140).
                    VoiceInputManager.getInstance().unmarkCancel()
                    isCancelled = false
                    val textView = view as TextView
                    textView.text = "松开 结束"
                    textView.background = ResourcesCompat.getDrawable(getResources(), DrawableRes.shape_gray_bg_radius8,null)
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Release or cancel always calls stopRecord, whether or not the slide had
                // cancelled the recording.
                VoiceInputManager.getInstance().stopRecording()
                val textView = view as TextView
                textView.text = "按住 说话"
                textView.background = ResourcesCompat.getDrawable(getResources(), DrawableRes.shape_gray_bg_radius8,null)
            }
        }
        return true
    }
    /**
     * From NormalMode or TextInput, this shows the board, swaps the icon to the keyboard one and
     * enters EmoticonMode. From EmoticonMode, it resets through hideEmoticonBoard.
     */
    fun handleEmoticonClick(view: View?) {
        if (inputMode == InputMode.NormalMode || inputMode == InputMode.TextInput) {
            binding.emoticonButton.setImageResource(MessageDrawables.ic_black_keyboard)
            binding.emoticonBoard.visibility = View.VISIBLE
            inputMode = InputMode.EmoticonMode
            KeyboardUtil.hideKeyboard(binding.inputEditText)
        } else {
            binding.emoticonButton.setImageResource(DrawableRes.ic_black_emoji)
            hideEmoticonBoard()
        }
    }

    private fun setupObservers() {
        // A value of 0 scrolls the message list to position 0; null and other values do nothing.
        viewModel.replyVisibility.observe(this, Observer { show: Int? ->
            show?.let {
                if (show == 0)
                    binding.messageList.scrollToPosition(0)
            }
        })

        // Only a key equal to ChatViewModel.keys.voiceKey() acts: it closes the board in
        // EmoticonMode and reshows the keyboard in TextInput.
        viewModel.iconCommand.observe(this, Observer { key: String? ->
            if (key == ChatViewModel.keys.voiceKey()) {
                if (inputMode == InputMode.EmoticonMode) {
                    hideEmoticonBoard()
                } else if (inputMode == InputMode.TextInput) {
                    KeyboardUtil.showKeyboard(binding.inputEditText)
                }

            }
        })

        binding.emoticonButton.setOnClickListener { view: View? ->
            handleEmoticonClick(view)
        }

        // Keyboard open/close events from the activity feed onKeyboardStateChanged with the
        // reported height.
        KeyboardUtil.registerListener(
            activity
        ) { isOpen: Boolean, height: Int ->
            onKeyboardStateChanged(
                isOpen, height
            )
        }

        // This runs once at setup, so the board already has a height before the keyboard first
        // opens.
        updateBoardHeight()
    }

    /**
     * It logs the state, delegates to onKeyboardVisibilityChanged and always returns false.
     */
    private fun onKeyboardStateChanged(isOpen: Boolean, height: Int): Boolean {
        LTLogUtil.d("  isOpen=" + isOpen + "  height=" + height)
        onKeyboardVisibilityChanged(isOpen, height)
        return false
    }

    private fun onKeyboardVisibilityChanged(isOpen: Boolean, height: Int) {
        if (isOpen) {
            inputMode = InputMode.TextInput

            // The stored height defaults to 0 when nothing has been saved yet.
            var localKeyHeight = PreferenceUtil.getInt("key_keyboard_height",0)
            // The preference is rewritten and the board resized only when there is no keyboard
            // view model or its height differs from the stored one. With a null view model, the
            // stored value is written back unchanged.
            if (viewModel.keyboardViewModel == null || localKeyHeight != (viewModel.keyboardViewModel as KeyboardViewModel?)?.getKeyboardHeight()) {
                PreferenceUtil.putInt(
                    "key_keyboard_height", (viewModel.keyboardViewModel as KeyboardViewModel?)?.getKeyboardHeight() ?:
                    localKeyHeight
                )
                updateBoardHeight()
            }
        } else {
            // When the keyboard closes in EmoticonMode, the board stays visible; in other modes,
            // the board and icon are reset without changing inputMode.
            if (inputMode != InputMode.EmoticonMode) {
                binding.emoticonBoard.visibility = View.GONE
                binding.emoticonButton.setImageResource(DrawableRes.ic_black_emoji)
            }
        }
    }

    // Sizes the emoticon board to the stored keyboard height, or the default board height if none is stored
    private fun updateBoardHeight() {
        // The board is not resized in multi-window mode or when no activity can be found.
        if (isNotInMultiWindow()) {
            var localKeyHeight = PreferenceUtil.getInt("key_keyboard_height",0)

            val params = binding.emoticonBoard.getLayoutParams()
            // A stored height of 0 or less falls back to the default board height dimension.
            if (localKeyHeight <= 0) {
                params.height = resources.getDimensionPixelSize(ExtensionResources.rc_extension_board_height)
                binding.emoticonBoard.setLayoutParams(params)
            } else if (params.height != localKeyHeight) {
                params.height = localKeyHeight
                binding.emoticonBoard.setLayoutParams(params)
            }
        }
    }

    /**
     * Returns false when the fragment has no activity, which skips the resize.
     */
    private fun isNotInMultiWindow(): Boolean {
        val activity = findActivity()
        return activity != null && !activity.isInMultiWindowMode()
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity is found; it returns null if the context
     * is null or the chain ends without one.
     */
    private fun findActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = (context as ContextWrapper).baseContext
        }
        return null
    }

    override fun release() {
    }

    /**
     * This is the shared reset to NormalMode, used by the emoticon click, the iconCommand observer
     * and handleInputTouch.
     */
    fun hideEmoticonBoard() {
        binding.emoticonButton.setImageResource(DrawableRes.ic_black_emoji)
        binding.emoticonBoard.visibility = View.GONE
        inputMode = InputMode.NormalMode
    }

    /**
     * Only ACTION_DOWN acts, reshowing the keyboard in TextInput or closing the board in
     * EmoticonMode. Returning false leaves the touch to the chat content's own handling.
     */
    fun handleInputTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (inputMode == InputMode.TextInput) {
                KeyboardUtil.showKeyboard(binding.inputEditText)
            } else if (inputMode == InputMode.EmoticonMode) {
                hideEmoticonBoard()
            }
        }
        return false
    }

    /**
     * As a property initializer it runs during construction, so it exists before initData attaches
     * it.
     */
    private val recordTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        return@OnTouchListener handleVoiceTouch(view, event)
    }
}
