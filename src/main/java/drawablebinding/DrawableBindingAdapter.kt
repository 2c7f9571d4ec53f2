/*
 * Binding adapter that the binding classes call for a text view's compound drawables: the four
 * drawables at their natural size (a null one leaves that side empty).
 */
package drawablebinding

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

object DrawableBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["drawableLeft", "drawableTop", "drawableRight", "drawableBottom"], requireAll = false)
    fun setDrawables(view: TextView, left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }
}
