/*
 * Keeps direct references to a profile header's views and a nested ItemHeaderBinding; the
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then stores each reference once.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mm.module.user.vm.FaceVerifyViewModel;

import titlebinding.ItemHeaderBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    /**
     * Not final and null until assigned after construction, unlike the view fields.
     */
    public FaceVerifyViewModel viewModel;
    public final ItemHeaderBinding contentBinding;
    public final View headerView;
    public final TextView nameText;
    public final TextView summaryText;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ItemHeaderBinding contentBinding, View headerView, TextView nameText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentBinding = contentBinding;
        this.headerView = headerView;
        this.nameText = nameText;
        this.summaryText = summaryText;
    }
}
