/*
 * The binding type of the title bar layout view_common_title, as the layouts that include it see
 * it: the back button, the title, the right text and the right icon, bound to a TitleViewModel.
 */
package titlebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.vm.TitleViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected TitleViewModel mViewModel;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivRight, TextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable TitleViewModel viewModel);

    @Nullable
    public TitleViewModel getViewModel() {
        return mViewModel;
    }
}
