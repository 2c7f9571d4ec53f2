/*
 * Asks the user of the top activity for one of the app's permission groups, by code: 1 storage
 * and camera (pictures), 2 microphone and camera (video calls), 3 microphone (voice), 4 camera.
 * The callback gets whether the whole group was granted; with no activity on screen it gets
 * false. Each spelling the callers use asks the same way.
 */
package com.mm.lib.common.utils

import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.rom.PermCommonUtils
import com.tbruyelle.rxpermissions3.RxPermissions

object CommonUtils {
    /** The permissions of a group code. */
    private fun permissionsOf(code: Int): Array<String> = when (code) {
        1 -> PermCommonUtils.mStorageAndCameraPermissions
        2 -> PermCommonUtils.mVideoPermissions
        3 -> PermCommonUtils.mAudioPermissions
        4 -> PermCommonUtils.mCameraPermissions
        else -> throw IllegalArgumentException("unknown permission group $code")
    }

    @JvmStatic
    fun requestPermission(code: Int, callback: (Boolean) -> Unit) {
        val activity = ActivityHolder.currentActivity()
        if (activity == null) {
            callback(false)
            return
        }
        RxPermissions(activity).requestEachCombined(*permissionsOf(code)).subscribe { callback(it.granted) }
    }

    @JvmStatic
    fun checkPermission(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun requestPermissions(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun requestWithResult(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun runDelayed(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)
}
