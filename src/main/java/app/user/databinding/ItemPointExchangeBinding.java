/*
 * The binding of layout item_point_exchange (data binding's generated form): one exchange combo (ExchangeComboItemViewModel): what it gives, its points and the exchange button.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Six LiveData values of the view model drive the combo's colours, texts and button state, and the
 * exchange command is bound to the button's click. Bits 0x1 to 0x20 belong to background,
 * iconBackground, amountText, descriptionText, actionText and actionEnabled in that order; 0x40
 * marks a new view model and 0x80 full invalidation.
 */
public class ItemPointExchangeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.user.vm.ExchangeComboItemViewModel mViewModel;

    public ItemPointExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the root FrameLayout, a LinearLayout, the ImageView, an inner
        // LinearLayout, then three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPointExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed field slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // The inner LinearLayout at slot 3 gets no value from executeBindings; it is only
        // collected and has its tag cleared.
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, which falls inside both masks (0xff and 0xc0), so everything is
                // rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.ExchangeComboItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.ExchangeComboItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 (bit 6) is also inside both masks, so a new model re-registers all six LiveData
            // and rebinds the exchange click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.ExchangeComboItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.ExchangeComboItemViewModel viewModel = mViewModel;
        // Mask 0xff covers every bit, so a change to any one LiveData rebinds all six values
        // together. A null view model skips this block and leaves the views as they were.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.background;
            updateLiveDataRegistration(0, value0);
            // A null LiveData or a null value passes a null drawable, which removes the
            // container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, (android.graphics.drawable.Drawable) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.iconBackground;
            updateLiveDataRegistration(1, value1);
            // The icon ImageView takes its drawable from iconBackground directly.
            this.mboundView2.setImageDrawable((android.graphics.drawable.Drawable) (value1 != null ? value1.getValue() : null));
            androidx.lifecycle.LiveData value2 = viewModel.amountText;
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
            androidx.lifecycle.LiveData value3 = viewModel.descriptionText;
            updateLiveDataRegistration(3, value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (value3 != null ? value3.getValue() : null));
            androidx.lifecycle.LiveData value4 = viewModel.actionText;
            updateLiveDataRegistration(4, value4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (value4 != null ? value4.getValue() : null));
            androidx.lifecycle.LiveData value5 = viewModel.actionEnabled;
            updateLiveDataRegistration(5, value5);
            // safeUnbox turns a missing Boolean into false, so the button stays disabled until
            // actionEnabled holds true.
            this.mboundView6.setEnabled(ViewDataBinding.safeUnbox((java.lang.Boolean) (value5 != null ? value5.getValue() : null)));
        }
        // Mask 0xc0 holds only bits 6 and 7, so the six LiveData bits never reach this block; with
        // a null model the earlier click binding remains on the button.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.exchangeCommand, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel.iconBackground
        flag 2 (0x4L): viewModel.amountText
        flag 3 (0x8L): viewModel.descriptionText
        flag 4 (0x10L): viewModel.actionText
        flag 5 (0x20L): viewModel.actionEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
