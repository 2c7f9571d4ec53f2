/*
 * The binding of layout dialog_first_recharge (data binding's generated form): the card of the
 * first-recharge dialog, which binds no variable.
 */
package com.mm.feature.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the first-recharge dialog card, whose layout declares no variable and no bound view. The
 * root is the only mapped view, setVariable refuses every id and executeBindings does nothing. The
 * binding therefore only clears the root's tag and then marks the root so the binding can be found
 * from it.
 */
public class DialogFirstRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DialogFirstRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot, the root, because sIncludes and sViewsWithIds are both
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogFirstRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observables, so onFieldChange is never called for a field and simply
        // returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
