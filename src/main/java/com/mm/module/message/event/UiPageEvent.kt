/*
 * Scroll requests of the chat list: to the end at once (scrollToEndEvent), or to the end only when
 * the user is already there, else the new-message mark shows (scrollNewToEndEvent).
 */
package com.mm.module.message.event

object UiPageEvent {
    @JvmStatic
    val scrollToEndEvent = "scroll_to_end"
    @JvmStatic
    val scrollNewToEndEvent = "scroll_new_to_end"
}
