/*
 * The binding of layout dialog_home_call_video built by the home mapper; the layout binds no
 * variable, CallVideoDialog fills the tip and wires the buttons.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete form of DialogCallVideoBinding: the base holds the three public TextViews, and this
 * class pulls them out of the mapped slots and passes them up.
 */
public class DialogHomeCallVideoBinding extends DialogCallVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHomeCallVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed, the root plus the three TextViews, all located by their layout
        // tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHomeCallVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Slot 1 is the tip, slot 2 is cancel and
        // slot 3 is go, and they are passed as (cancel, go, tip) to match the base constructor.
        // All three are TextViews, so a swap here would compile and silently assign the wrong view
        // to a field.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view has its tag cleared once it has been located, leaving the tags free for
        // the dialog code.
        this.tvCallVideoTip.setTag(null);
        this.tvCallVideoCancel.setTag(null);
        this.tvCallVideoGo.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag has no variable behind it, and it only marks that a rebind is
                // pending.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
