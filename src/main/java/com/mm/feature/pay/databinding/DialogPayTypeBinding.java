/*
 * The binding of layout dialog_pay_type (data binding's generated form): the Alipay and WeChat
 * buttons, which run the PayTypeViewModel's aliPayCommand and wxPayCommand.
 */
package com.mm.feature.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.feature.pay.vm.PayTypeViewModel;
import com.mm.lib.common.BR;

/**
 * Connects the pay-type sheet's two TextViews to a PayTypeViewModel. setViewModel stores it and
 * sets flag 0x1. executeBindings reads and clears the flags under a lock and, when any flag is
 * set, gives each view a click listener that runs the view model's Alipay or WeChat command. The
 * constructor's invalidateAll sets flag 0x2, so the first pass runs even before a view model
 * arrives, with null commands until one is set.
 */
public class DialogPayTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAliPay;
    @NonNull
    public final android.widget.TextView tvWxPay;
    // variables
    @Nullable
    private PayTypeViewModel mViewModel;

    public DialogPayTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: index 0 is the root LinearLayout, and 1 and 2 are the Alipay and
        // WeChat TextViews, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPayTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAliPay = (android.widget.TextView) bindings[1];
        this.tvAliPay.setTag(null);
        this.tvWxPay = (android.widget.TextView) bindings[2];
        this.tvWxPay.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x2. Because executeBindings tests 0x3, this
                // alone forces a full pass.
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
        // Only BR.viewModel is accepted and any other id returns false. A value of another type
        // under this id fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PayTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayTypeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets the flag under the same lock that executeBindings reads it with, so a change
            // made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copies and clears the flags in one locked step; anything marked after this point
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayTypeViewModel viewModel = mViewModel;

        // For example, after the constructor the flags are 0x2, and setViewModel ORs in 0x1 to
        // give 0x3. Since 0x3 & 0x3 is non-zero, both listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the command is null and a tap runs nothing. isThrottleFirst is
            // passed as null, so a second tap within 1000 ms of the last is ignored.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvAliPay, viewModel != null ? viewModel.getAliPayCommand() : null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvWxPay, viewModel != null ? viewModel.getWxPayCommand() : null, null, null);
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
