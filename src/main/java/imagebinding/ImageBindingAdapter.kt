/*
 * Binding adapter that the binding classes call to show a remote image in an image view, through
 * imagebinding.ImageLoader, with an optional placeholder resource (0 for none), cut to a circle
 * when asked.
 */
package imagebinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["url", "placeholder", "circle"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Int, circle: Boolean) {
        ImageLoader.load(view, url, placeholder, circle)
    }
}
