/*
 * The overlay permission of the floating window: whether it is held, and asking for it in the
 * system settings, with the answer read when the user comes back.
 */
package floatwindow

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import permission.FloatPermissionUtil
import permission.PermissionResultListener

object FloatPermissionHelper {
    @JvmStatic
    fun hasPermission(context: android.content.Context): Boolean = FloatPermissionUtil.hasOverlayPermission(context)

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, listener: PermissionResultListener) {
        if (hasPermission(activity)) {
            listener.onPermissionResult(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.activityResultRegistry.register("float_permission", ActivityResultContracts.StartActivityForResult()) {
            listener.onPermissionResult(hasPermission(activity))
        }.launch(intent)
    }
}
