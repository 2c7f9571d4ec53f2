/*
 * The binding type of the options layout dialog_options_select: the top and bottom options and
 * the cancel button.
 */
package commonbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOptionsSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOptionBottom;
    @NonNull
    public final TextView tvOptionCancel;
    @NonNull
    public final TextView tvOptionTop;

    protected DialogOptionsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvOptionBottom, TextView tvOptionCancel, TextView tvOptionTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOptionBottom = tvOptionBottom;
        this.tvOptionCancel = tvOptionCancel;
        this.tvOptionTop = tvOptionTop;
    }
}
