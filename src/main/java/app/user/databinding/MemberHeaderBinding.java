/*
 * Declares the abstract binding for a member header whose FrameLayout root holds an avatar
 * ImageView and an info LinearLayout; subclasses hand those views to the constructor, which keeps
 * them as final fields.
 */
package app.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The constructor never sets this view model, so it stays null until it is assigned.
     */
    @Nullable
    public com.mm.module.user.vm.MemberHeaderViewModel mVm;

    public MemberHeaderBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, ImageView avatarView, LinearLayout infoLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
    }
}
