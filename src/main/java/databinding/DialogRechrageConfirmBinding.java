/*
 * Binding of dialog_rechrage_confirm: the confirmation text, the online-help line and the cancel
 * and confirm buttons. The layout binds no variables; RechargeConfirmDialog fills and wires them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.feature.pay.R;

public class DialogRechrageConfirmBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views take slots 1 to 4 in the order content, service, cancel, confirm. Slot 0 is
     * the root, which is why mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recharge_confirm_content, 1);
        sViewsWithIds.put(R.id.tv_recharge_confirm_service, 2);
        sViewsWithIds.put(R.id.tv_recharge_confirm_cancel, 3);
        sViewsWithIds.put(R.id.tv_recharge_confirm_confirm, 4);
    }
    // views
    @NonNull
    public final TextView tvRechargeConfirmContent;
    @NonNull
    public final TextView tvRechargeConfirmService;
    @NonNull
    public final TextView tvRechargeConfirmCancel;
    @NonNull
    public final TextView tvRechargeConfirmConfirm;

    public DialogRechrageConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 from the tree under root, and the private constructor
        // reads it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogRechrageConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. Slot 0, the root, has its
        // layout tag cleared but is kept in no field.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast expects the view under that id to be a TextView; a view of another type fails
        // here with a ClassCastException.
        this.tvRechargeConfirmContent = (TextView) bindings[1];
        this.tvRechargeConfirmService = (TextView) bindings[2];
        this.tvRechargeConfirmCancel = (TextView) bindings[3];
        this.tvRechargeConfirmConfirm = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a rebind, and the executeBindings that
        // follows is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever left to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
