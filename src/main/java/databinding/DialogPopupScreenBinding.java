/*
 * The binding of layout popup_screen (data binding's generated form, the base of
 * PopupScreenBinding): the filter popup's age range slider, its value label, and the close and
 * confirm buttons.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public abstract class DialogPopupScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivScreenClose;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvValue;

    protected DialogPopupScreenBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivScreenClose, RangeSeekBar rangeSeekBar, TextView tvConfirm, TextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivScreenClose = ivScreenClose;
        this.rangeSeekBar = rangeSeekBar;
        this.tvConfirm = tvConfirm;
        this.tvValue = tvValue;
    }
}
