/*
 * The binding of layout dialog_with (data binding's generated form): the question, cancel and confirm, which the dialog wires by id.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Binds dialog_with, a vertical layout holding a content TextView and a row with cancel and
 * confirm TextViews. Those three views are public fields so the dialog code can set text and
 * clicks on them directly. A BaseViewModel can be stored through setVariable or setViewModel and
 * read back with getViewModel. Each setter marks its bit in the dirty mask and requests a rebind,
 * and the rebind clears the mask.
 */
public class DialogWithBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    @Nullable
    private com.mm.lib.common.vm.BaseViewModel mViewModel;

    public DialogWithBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views sit at indexes 0 to 4 in the order assigned below: root, content text,
        // button row, cancel and confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWithBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, because the view model is a plain variable and only
        // setViewModel marks it dirty.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[4];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one place above the view model's 0x1.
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
        // Only BR.viewModel is accepted, and the cast throws ClassCastException when the object is
        // not a BaseViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.lib.common.vm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.lib.common.vm.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bit already pending, so a pending 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn the variable changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.lib.common.vm.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use, so a bit set while
        // binding runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.lib.common.vm.BaseViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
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
