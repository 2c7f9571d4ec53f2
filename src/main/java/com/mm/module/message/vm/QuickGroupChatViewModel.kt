/*
 * The view model of the quick group chat (QuickGroupChatActivity and QuickGroupChatFragment): the
 * group chat's input and message list of ChatInputViewModel, with the two members the screen
 * reads besides. mode is the input mode of the group chat, and remindKey() the mode (voice) in
 * which the fragment closes the keyboard or the emoticon board. The activity measures the
 * keyboard once and hands its height to setKeyboardHeight; getKeyboardInfo gives it back, null
 * until then.
 */
package com.mm.module.message.vm

import com.mm.lib.base.component.command.LiveCommand

class QuickGroupChatViewModel : ChatInputViewModel() {

    companion object {
        @JvmStatic
        fun remindKey(): String = voiceModel
    }

    /** The keyboard's measured height. */
    class KeyboardInfo(private val height: Int) {
        fun getHeight(): Int = height
    }

    private var keyboardInfo: KeyboardInfo? = null

    val mode: LiveCommand<String>
        get() = modeState

    fun setKeyboardHeight(height: Int) {
        keyboardInfo = KeyboardInfo(height)
    }

    fun getKeyboardInfo(): KeyboardInfo? = keyboardInfo
}
