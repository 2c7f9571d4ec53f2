/*
 * Sets up the app's push notifications at start. No vendor push service is configured in this
 * build, so there is no push token to register; messages reach the app through the IM service
 * while it runs, and this creates the notification channel those notices are shown on.
 */
package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object PushInitializer {

    const val CHANNEL_ID = "message"

    @JvmStatic
    fun initPush(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH))
    }
}
