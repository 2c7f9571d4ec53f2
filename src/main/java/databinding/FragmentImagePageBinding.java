/*
 * The binding of layout fragment_image_page (data binding's generated form, the base of
 * FragmentImagePageBindingImpl): one page of the image viewer, its photoView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentImagePageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;

    protected FragmentImagePageBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
    }
}
