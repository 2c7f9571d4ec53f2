/*
 * The service that keeps a voice or video call running while its screen is away; the call's
 * state lives in its CallViewModel2. It registers itself in ServiceRegistry while it runs, so
 * other parts (the IM logout notice, the chat screen) can find the call in progress. The call
 * screen starts it in the foreground and binds to it (CallServiceBinder) to hand over the room;
 * the service stops when its call ends.
 */
package com.mm.module.message.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.mm.common.data.model.RoomInfo
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BaseService
import com.mm.module.message.vm.CallViewModel2

class CallService : BaseService<CallViewModel2>() {

    private val binder = CallServiceBinder()

    /** What the call screen holds while bound: the service itself. */
    inner class CallServiceBinder : Binder() {
        val service: CallService get() = this@CallService
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelOf")
    fun <T> getViewModel(): T? = viewModel as T?

    fun getCallViewModel(): CallViewModel2 = viewModel

    override fun onCreate() {
        super.onCreate()
        viewModel.finishEvent.observe(this) { close(false) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent?.getStringExtra("cmd") == "cmdStart") startForeground(NOTIFICATION_ID, notification())
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    fun setRoomInfo(roomInfo: RoomInfo) = viewModel.setRoomInfo(roomInfo)

    /** The call screen is back in front (from the floating window or the background). */
    fun onActivityRestart() = viewModel.onScreenBack()

    /** Stops the service; force also ends its call first. */
    fun close(force: Boolean) {
        LTLogUtil.callI("CallService --> close force=$force")
        if (force) viewModel.endCall(null, false)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun notification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle("通话中")
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "call"
        private const val NOTIFICATION_ID = 1001
    }
}
