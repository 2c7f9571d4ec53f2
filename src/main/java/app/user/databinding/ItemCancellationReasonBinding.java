/*
 * The binding of layout item_cancellation_reason (data binding's generated form): one report reason (ReasonItemViewModel): chosen or not, a tap toggles it
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * One TextView shows a reason and its chosen state; the state is a LiveData watched in slot 0, so
 * a toggle updates only the selected flag without resetting the text or the click.
 */
public class ItemCancellationReasonBinding extends ViewDataBinding {

    /**
     * Set to null in the static block below: the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.mm.module.user.vm.ReasonItemViewModel mViewModel;

    public ItemCancellationReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the root frame at 0 and the reason text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCancellationReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, id 0, for the selected LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full bit, 0x2 the model and 0x1 the selected state.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.ReasonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.ReasonItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.ReasonItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // A selection change comes in as id 0 and sets 0x1, which matches the 0x7 branch
                // of executeBindings but not the 0x6 one.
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
        com.mm.module.user.vm.ReasonItemViewModel viewModel = mViewModel;
        // Mask 0x7: any of the three bits refreshes the selected state.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getSelected();
            // Points the observer at the current model's LiveData; it fires only once a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, value0);
            // safeUnbox turns a missing value into false, so the view is unselected until the
            // LiveData holds true.
            this.mboundView1.setSelected(ViewDataBinding.safeUnbox((java.lang.Boolean) (value0 != null ? value0.getValue() : null)));
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getReason());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getToggleCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelected()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
