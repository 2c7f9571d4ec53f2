/*
 * The permission groups the app asks for (location, camera, microphone, video call = microphone
 * and camera, storage and camera) and checks on them: whether all are granted, and whether the
 * system may still show its request for one of them (false once the user has refused for good).
 */
package com.mm.lib.common.rom

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermCommonUtils {
    @JvmField
    val mLocationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmField
    val mCameraPermissions = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val mAudioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val mVideoPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    @JvmField
    val mStorageAndCameraPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun shouldShowRequestPermission(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
