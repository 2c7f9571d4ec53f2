/*
 * The binding of layout dialog_home_call_video (data binding's generated form, the base of
 * DialogHomeCallVideoBinding): the price tip of a video call and its cancel and go buttons.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCallVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCallVideoCancel;
    @NonNull
    public final TextView tvCallVideoGo;
    @NonNull
    public final TextView tvCallVideoTip;

    protected DialogCallVideoBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvCallVideoCancel, TextView tvCallVideoGo, TextView tvCallVideoTip) {
        super(bindingComponent, root, localFieldCount);
        this.tvCallVideoCancel = tvCallVideoCancel;
        this.tvCallVideoGo = tvCallVideoGo;
        this.tvCallVideoTip = tvCallVideoTip;
    }
}
