/*
 * The binding of layout item_combo_recharge (data binding's generated form): one combo row of the
 * quick top-up sheet, showing the item's text and running its clickCommand when tapped.
 */
package com.mm.feature.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mm.feature.pay.vm.ComboRechargeViewModel;
import com.mm.lib.common.BR;

/**
 * Binds one combo row, a lone TextView that is also the root, to a ComboItem. setItem stores the
 * item and sets flag 0x1. executeBindings reads and clears the flags under a lock and, when any
 * flag is set, writes the item's text and sets a click listener running its clickCommand.
 * invalidateAll in the constructor sets flag 0x2, so the row is bound once even before an item
 * arrives.
 */
public class ItemComboRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private ComboRechargeViewModel.ComboItem mItem;

    public ItemComboRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot, because the TextView is the root and sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemComboRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which executeBindings' 0x3 test treats as dirty.
                mDirtyFlags = 0x2L;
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
        // Accepts only BR.item and returns false for any other id. A value that is not a ComboItem
        // fails the cast.
        if (BR.item == variableId) {
            setItem((ComboRechargeViewModel.ComboItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ComboRechargeViewModel.ComboItem item) {
        this.mItem = item;
        synchronized(this) {
            // Sets the flag under the lock that executeBindings clears it with, so an item set
            // mid-pass is bound on the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, so later changes remain pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComboRechargeViewModel.ComboItem item = mItem;

        // For example, 0x2 from the constructor plus 0x1 from setItem gives 0x3, which is
        // non-zero, so text and click are both rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes null text, leaving the row blank.
            TextViewBindingAdapter.setText(this.mboundView0, item != null ? item.getText() : null);
            // Passes a null isThrottleFirst, so taps less than 1000 ms apart are dropped. A null
            // item gives a null command, which does nothing on tap.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, item != null ? item.getClickCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
