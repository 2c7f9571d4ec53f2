/*
 * The background binding adapter of the hand-written bindings (data binding's ViewBindingAdapter).
 */
package bindingadapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class BackgroundBindingAdapters {
    private BackgroundBindingAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }
}
