/*
 * The views of layout im_dialog_suspension that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ImDialogSuspensionBinding builds it).
 */
package app.call.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the icon and four text views for a subclass that maps them from the layout and passes them
 * in; each field is final and set once in the constructor.
 */
public abstract class FloatingPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    protected FloatingPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon,
        TextView tvCancel,
        TextView tvConfirm,
        TextView tvContent,
        TextView tvTitle) {
        // The superclass receives the component, the root and the count of observed local fields
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
