/*
 * Runtime permission checks: whether all the permissions are granted, and asking a fragment's
 * user for them (the answer comes to the fragment's onRequestPermissionsResult).
 */
package com.mm.lib.common.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionCheckUtil {
    @JvmStatic
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }
}
