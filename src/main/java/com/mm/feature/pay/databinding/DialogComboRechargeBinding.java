/*
 * The binding of layout dialog_combo_recharge (data binding's generated form): the list of the
 * ComboRechargeViewModel's combo rows.
 */
package com.mm.feature.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.feature.pay.vm.ComboRechargeViewModel;
import com.mm.lib.common.BR;

/**
 * Feeds the view model's item binding and items into the RecyclerView's adapter; a rebind happens
 * only after setViewModel or invalidateAll.
 */
public class DialogComboRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    @Nullable
    private ComboRechargeViewModel mViewModel;

    public DialogComboRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect: index 0 is the root LinearLayout and index 1
        // the RecyclerView, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogComboRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags are cleared once the views are captured, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no variable behind it; setting it makes the next executeBindings
                // run the adapter step even if no view model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is set, from construction or a later
            // setViewModel, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel, from the common library's BR, is accepted; any other id sets nothing
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ComboRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ComboRechargeViewModel viewModel) {
        // Marks flag 0x1 and requests a rebind; the adapter is updated when executeBindings runs,
        // not in this call.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change inside the view model does not rebind; only
        // a new setViewModel call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModel arriving during
            // binding sets fresh bits and asks for a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComboRechargeViewModel viewModel = mViewModel;

        // Mask 0x3 covers both flags; with a null view model the adapter is given a null item
        // binding and null items.
        if ((dirtyFlags & 0x3L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
