/*
 * Binding of dialog_policy: the privacy-policy text and its agree and refuse buttons. The layout
 * binds no variables; the three views are found by id and PolicyDialog fills and wires them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talroza.dks.R;

public class DialogPolicyBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_content, tv_confirm and tv_cancel take slots 1 to 3 of the array that mapBindings
     * returns. Slot 0 is the root, hence the size of 4 below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCancel;

    public DialogPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. The root in slot 0 only has its
        // layout tag cleared and is kept in no field.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a rebind. The executeBindings it leads
        // to does nothing, since no view takes data from the layout.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no flags, a binding is never left waiting to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
