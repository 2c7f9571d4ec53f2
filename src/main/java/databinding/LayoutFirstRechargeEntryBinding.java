/*
 * The binding of the first-recharge entry layout layout_first_recharge_entry (data binding's
 * generated form): the entry's visibility follows the FirstRechargeViewModel's visibility.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.common.BR;
import com.mm.lib.common.vm.FirstRechargeViewModel;

/**
 * Fills in the commonbinding type, whose mVm field and setVm this class serves. The TextView root
 * takes its visibility from the FirstRechargeViewModel's visibility LiveData, which is observed in
 * slot 0, so a posted change shows without setting the view model again.
 */
public class LayoutFirstRechargeEntryBinding extends commonbinding.LayoutFirstRechargeEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public LayoutFirstRechargeEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the TextView that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFirstRechargeEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the visibility LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in the 0xd mask, so invalidation re-reads and re-registers the
                // visibility.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((FirstRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FirstRechargeViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 marks a new view model; it is part of the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the observed visibility.
        if (localFieldId == 0 && fieldId == BR._all) {
            // A posted visibility sets bit 0x1, which alone is enough to rerun the block in
            // executeBindings.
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
        FirstRechargeViewModel vm = mVm;
        LiveData<Integer> vmVisibility = null;
        int vmVisibilityGetValue = 0;

        // 0xd is 0x1 | 0x4 | 0x8: a visibility change, a new view model or an invalidation. Bit
        // 0x2, listed as unused, is not tested.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmVisibility = vm.getVisibility();
                }
                // Registering even a null LiveData keeps slot 0 tied only to the current view
                // model's visibility.
                updateLiveDataRegistration(0, vmVisibility);

                // With no view model or LiveData the value stays 0, and safeUnbox maps a null
                // value to 0 as well. 0 is View.VISIBLE, so the entry shows by default; a posted
                // View.GONE hides it.
                if (vmVisibility != null) {
                    vmVisibilityGetValue = ViewDataBinding.safeUnbox(vmVisibility.getValue());
                }
                // batch finished
                this.mboundView0.setVisibility(vmVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibility
        flag 1 (0x2L): unused
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
