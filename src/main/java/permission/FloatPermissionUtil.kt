/*
 * Whether the app may draw over other apps (the floating call window needs it).
 */
package permission

import android.content.Context
import android.provider.Settings

object FloatPermissionUtil {
    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
}
