/*
 * Watches the soft keyboard of an activity: a layout listener on the window's root compares the
 * visible height with the whole, and tells the listener when the keyboard opens (with its height)
 * or closes. Shows and hides the keyboard for a field.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /** The listener returns whether it consumed the change; the result is not used further. */
    @JvmStatic
    fun setKeyboardListener(activity: Activity, listener: (Boolean, Int) -> Boolean): ViewTreeObserver.OnGlobalLayoutListener {
        val root = activity.window.decorView.rootView
        var open = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val height = root.height - visible.bottom
            val nowOpen = height > root.height / 5
            if (nowOpen != open) {
                open = nowOpen
                listener(nowOpen, if (nowOpen) height else 0)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }

    @JvmStatic
    fun registerListener(activity: Activity?, listener: (Boolean, Int) -> Boolean) {
        if (activity != null) setKeyboardListener(activity, listener)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
