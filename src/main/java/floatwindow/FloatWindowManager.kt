/*
 * The app's floating windows (the minimised call window, tag "VIDEO_CALL_FLOAT"), by tag: they
 * are views added over other apps to the window manager, shown once per tag and removed by tag.
 */
package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager

object FloatWindowManager {
    const val CALL_FLOAT = "VIDEO_CALL_FLOAT"

    private val windows = mutableMapOf<String, View>()

    @JvmStatic
    val instance get() = this

    @JvmStatic
    fun isShowing(tag: String) = tag in windows

    @JvmStatic
    fun isShown(tag: String) = isShowing(tag)

    @JvmStatic
    fun isFloatEnabled(tag: String) = isShowing(tag)

    /** Shows the view at the top end of the screen; false without the overlay permission. */
    @JvmStatic
    fun show(context: Context, tag: String, view: View): Boolean {
        if (isShowing(tag)) return true
        if (!FloatPermissionHelper.hasPermission(context)) return false
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.END }
        windowManager(context).addView(view, params)
        windows[tag] = view
        return true
    }

    @JvmStatic
    fun dismiss(tag: String) {
        val view = windows.remove(tag) ?: return
        windowManager(view.context).removeView(view)
    }

    private fun windowManager(context: Context) = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
