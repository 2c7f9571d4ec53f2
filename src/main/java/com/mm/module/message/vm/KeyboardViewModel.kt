/*
 * The view model of the group chat page (GroupChatActivity): the soft keyboard's height, measured
 * once by the page (adjustHeight) and read by its fragment to size the emoticon board
 * (getKeyboardHeight, 0 until measured).
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseViewModel

class KeyboardViewModel : BaseViewModel() {

    private var keyboardHeight = 0

    fun adjustHeight(height: Int) {
        keyboardHeight = height
    }

    fun getKeyboardHeight(): Int = keyboardHeight
}
