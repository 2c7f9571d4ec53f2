/*
 * Shows short toasts from any thread (they are shown on the main thread). Every spelling the
 * code uses shows the same toast; debugShow shows only in a debuggable build. Null or empty text
 * shows nothing.
 */
package toast

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.mm.lib.base.utils.ContextUtils

object ToastUtil {
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val toast = Runnable { Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }

    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showError(text: CharSequence?) = show(text)
    @JvmStatic fun showTip(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun debugShow(text: CharSequence?) {
        if (ContextUtils.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) show(text)
    }
}
