/*
 * Binding adapter that the binding classes call to show a remote image in an image view, through
 * image.ImageLoader, with an optional placeholder resource (0 for none).
 */
package imagebinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import image.ImageLoader

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["url", "placeholder", "circle"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Int, circle: Boolean) {
        ImageLoader.loadImage(view, url, placeholder)
    }
}
