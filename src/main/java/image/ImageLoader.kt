/*
 * Loads the app's images (remote addresses) into ImageViews with Glide, showing the placeholder
 * drawable (0 for none) until the image arrives; load() shows none.
 */
package image

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?) = loadImage(view, url, 0)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadImage(view, url, 0)

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) = loadImage(view, url, 0)

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Int) = loadImage(view, url, placeholder)
}
