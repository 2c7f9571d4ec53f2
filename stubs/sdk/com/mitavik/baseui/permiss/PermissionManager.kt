/*
 * Stand-in for the liveness SDK's PermissionManager (part of a private SDK): asks the user for
 * runtime permissions and answers each one through PermissionCallBack - agree when granted,
 * refusal when denied, alwaysRefusal when denied for good (Android will not ask again). Granted
 * permissions are answered at once; the rest are asked through the activity's result registry.
 * Without an activity to ask from, they count as refused.
 */
package com.mitavik.baseui.permiss

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class PermissionManager private constructor() {
    private val requestCount = AtomicInteger()

    companion object {
        private val INSTANCE = PermissionManager()

        fun getInstance() = INSTANCE
    }

    fun requestPermissions(context: Context, permissions: Array<String>, callBack: PermissionCallBack) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        permissions.filter { it !in missing }.forEach { callBack.agree(it) }
        if (missing.isEmpty()) return
        if (context !is ComponentActivity) {
            missing.forEach { callBack.refusal(it) }
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = context.activityResultRegistry.register(
            "mitavik_permissions_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher?.unregister()
            results.forEach { (permission, granted) ->
                when {
                    granted -> callBack.agree(permission)
                    ActivityCompat.shouldShowRequestPermissionRationale(context, permission) -> callBack.refusal(permission)
                    else -> callBack.alwaysRefusal(permission)
                }
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
