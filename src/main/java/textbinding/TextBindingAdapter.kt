/*
 * Binding adapter that the binding classes call to set a text view's text (a null text shows
 * nothing).
 */
package textbinding

import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextBindingAdapter {
    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text ?: ""
    }
}
