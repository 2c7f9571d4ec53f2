/*
 * The app's floating windows (the minimised call window, tag "VIDEO_CALL_FLOAT"), by tag: whether
 * one is showing. The windows register here when they show and leave when they close.
 */
package floatwindow

object FloatWindowManager {
    private val windows = mutableSetOf<String>()

    @JvmStatic
    val instance get() = this

    @JvmStatic
    fun isShowing(tag: String) = tag in windows
}
