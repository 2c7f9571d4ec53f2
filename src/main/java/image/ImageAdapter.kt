/*
 * Binding adapters that load an image address into an ImageView (through ImageLoader, with
 * Glide): setImageUrl with a placeholder drawable (0 for none), cut to a circle when asked;
 * setSizedImageUrl at most the given size in dp on its longer side.
 */
package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mm.lib.base.utils.DensityUtil

object ImageAdapter {

    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?, placeholder: Int, circle: Boolean) {
        if (circle) Glide.with(view).load(url).placeholder(placeholder).circleCrop().into(view)
        else ImageLoader.loadImage(view, url, placeholder)
    }

    @JvmStatic
    fun setSizedImageUrl(view: ImageView, url: String?, size: Int) {
        val px = DensityUtil.dp2px(size.toFloat())
        Glide.with(view).load(url).override(px).into(view)
    }
}
