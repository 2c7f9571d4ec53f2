/*
 * The binding of layout dialog_priority_exposure_tips (data binding's generated form): it finds the views its
 * callers read by their ids (the rule's text and the button that opens the mode).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.module.message.R;

/**
 * Only the two views reached by id get public fields for callers; the root stays private because
 * only the binding itself uses it.
 */
public class DialogPriorityExposureTipsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id of the layout to a slot in the bindings array: the tips text
        // goes to slot 1 and the open button to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priority_exposure_tips_tv, 1);
        sViewsWithIds.put(R.id.priority_exposure_open_btn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView priorityExposureTipsTv;
    @NonNull
    public final Button priorityExposureOpenBtn;

    public DialogPriorityExposureTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at index 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPriorityExposureTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since the layout binds no variable or LiveData.
        super(bindingComponent, root, 0);
        // These two views are found by id, not by a binding tag, so unlike the root their tags are
        // left as they are.
        this.priorityExposureTipsTv = (TextView) bindings[1];
        this.priorityExposureOpenBtn = (Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, set by a full invalidation; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // No variable is declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the pass only resets the flags.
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
