/*
 * The app-update service, started by the user provider when the server has a newer version. It
 * runs in the foreground while its view model (UpdateVM) offers the update, and stays registered
 * in ServiceRegistry so that a later check reuses it; stop ends it.
 */
package com.mm.module.user

import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mm.lib.common.BaseService
import com.mm.module.user.vm.UpdateVM

class UpdateService : BaseService<UpdateVM>() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A service started with startForegroundService must enter the foreground.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("版本更新").build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("版本更新")
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    fun stop(request: Boolean) = onStopRequest(request)

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 1001
    }
}
