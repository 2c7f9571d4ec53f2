/*
 * Click listeners that drop repeated taps: a tap within intervalMillis of the last handled one on
 * the same view is ignored.
 */
package ext

import android.os.SystemClock
import android.view.View

fun View.clickWithDebounce(intervalMillis: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMillis) return@setOnClickListener
        lastClick = now
        action(it)
    }
}
