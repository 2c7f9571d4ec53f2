/*
 * A command to the conversation list, posted on the event bus: clear one conversation's unread
 * count (userId, "-1" for all), pin or unpin it, delete it, show the remark given to its user, or
 * ask the main screen for the exit dialog (logout tells which).
 */
package com.mm.module.message.event

class MessageCommandEvent(val type: String, val userId: String = "") {
    var alias: String = ""
    var logout: Boolean = false

    companion object {
        const val CLEAR_ITEM_UN_READ = "clear_item_un_read"
        const val TOP_CONVERSATION = "top_conversation"
        const val CANCEL_TOP_CONVERSATION = "cancel_top_conversation"
        const val CLEAR_SINGLE_CONVERSATION = "clear_single_conversation"
        const val CHAT_SET_USER_ALIAS = "chat_set_user_alias"
        const val SHOW_EDIT_APP_DIALOG = "show_edit_app_dialog"
    }
}
