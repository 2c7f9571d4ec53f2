/*
 * The binding of layout activity_image_page (data binding's generated form, the base of
 * ActivityImagePageBindingImpl): the image viewer's pager, its "n/total" indicator, the back
 * button and the photo view behind the pages.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityImagePageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView pageIndicator;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityImagePageBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton, TextView pageIndicator, ImageView photoView, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.pageIndicator = pageIndicator;
        this.photoView = photoView;
        this.viewPager = viewPager;
    }
}
