/*
 * Permission settings (PermissionActivity): whether the app holds each system permission its
 * features use - camera, microphone, location, notifications - checked again each time the page
 * shows; a row's tap opens the app's system settings page, where the user grants it.
 */
package com.mm.module.user.vm

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.AppContext
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.vm.BaseViewModel

class PermissionViewModel : BaseViewModel() {

    val cameraGranted = MutableLiveData(false)
    val microphoneGranted = MutableLiveData(false)
    val locationGranted = MutableLiveData(false)
    val noticeGranted = MutableLiveData(false)

    val settingsCommand = BindingCommand {
        val context = AppContext.getContext()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun init() {
        super.init()
        setTitle("权限管理")
    }

    override fun onResume() {
        super.onResume()
        val context = AppContext.getContext()
        cameraGranted.value = PermCommonUtils.hasPermissions(context, arrayOf(Manifest.permission.CAMERA))
        microphoneGranted.value = PermCommonUtils.hasPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO))
        locationGranted.value = PermCommonUtils.hasPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        noticeGranted.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
