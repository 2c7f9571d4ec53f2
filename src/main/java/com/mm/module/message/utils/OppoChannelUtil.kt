/*
 * The app's notification channel for chat messages (OPPO and Android O+ need one) and the
 * notifications built on it: a received message while the app is in the background, or any
 * title and text a caller asks for. Tapping a notification brings the app to the front.
 */
package com.mm.module.message.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.mm.common.data.model.IMMessage
import com.mm.module.message.msg.MessageObtain

object OppoChannelUtil {
    private const val CHANNEL_ID = "im_message"
    private const val SILENT_CHANNEL_ID = "im_message_silent"

    val instance: OppoChannelUtil get() = this

    fun channelId(): String = CHANNEL_ID

    fun buildNotification(context: Context, title: String, content: String): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        }
        return builder.build()
    }

    /**
     * Shows a received message as a notification titled with the sender's nickname; image and
     * voice messages show their placeholder text. silent posts it without sound.
     */
    fun showNotification(context: Context, message: IMMessage, silent: Boolean) {
        val content = when (message.msgType) {
            MessageObtain.TYPE_IMAGE -> "[图片消息]"
            MessageObtain.TYPE_VOICE -> "[语音消息]"
            else -> message.content
        }
        var notification = buildNotification(context, message.fromUser.user_nickname, content)
        if (silent) notification.defaults = 0
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (silent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(SILENT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(SILENT_CHANNEL_ID, "静默消息通知", NotificationManager.IMPORTANCE_LOW))
            }
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId(SILENT_CHANNEL_ID).build()
        }
        manager.notify(message.fromUser.user_id.hashCode(), notification)
    }
}
