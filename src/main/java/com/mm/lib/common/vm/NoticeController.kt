/*
 * The notice bar of the message page (layout view_notice): shows one notice at a time, chosen by
 * its key (the IM connection in progress or failed, or notifications switched off), and tells
 * whether the app may post notifications.
 */
package com.mm.lib.common.vm

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.AppContext
import com.mm.lib.common.R

class NoticeController(val viewModel: BaseViewModel) {
    val noticeText = LiveCommand("")
    private val visibility = LiveCommand(View.GONE)

    fun noticeVisibility(): LiveCommand<Int> = visibility

    /** Shows the notice of the key; an unknown key shows nothing new. */
    fun showNotice(key: String) {
        val text = when (key.lowercase()) {
            "notice_connection_ing" -> R.string.notice_connection_ing
            "notice_connection_failed" -> R.string.notice_connection_failed
            "notice_open_notification" -> R.string.notice_open_notification
            else -> return
        }
        noticeText.set(AppContext.getContext().getString(text))
        visibility.set(View.VISIBLE)
    }

    fun isNoticeVisible(): Boolean = visibility.value == View.VISIBLE

    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()
}
