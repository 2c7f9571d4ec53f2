/*
 * The binding of layout activity_auth_upload (data binding's generated form): the photo slot the screen wires (tap picks, long press takes one).
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * Binds only the shared title. The body text and uploadView carry no expressions here, so nothing
 * else changes on a rebind.
 */
public class ActivityAuthUploadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Four slots: the root at 0, the title include at 1, the text at 2 and uploadView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView uploadView;
    // variables
    @Nullable
    private com.mm.module.user.vm.AuthUploadViewModel mViewModel;

    public ActivityAuthUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots from the tags in the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAuthUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData or observable is registered, which is why
        // onFieldChange has nothing to record.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.uploadView = (android.widget.ImageView) bindings[3];
        this.uploadView.setTag(null);
        // Stores this binding on the root so a lookup from that view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only two flags here, bit 1 (0x2) is the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // The title's own flags must be invalidated as well.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title work counts too.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a wrong type throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.AuthUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.AuthUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks a new model, and 0x1 & 0x3 is non-zero, so the next pass resets the
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Asks for a pass; the title is set only when executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.AuthUploadViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner as this binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, because no field is registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.AuthUploadViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        }
        // Mask 0x3 takes both bits. A null model skips this step, so the title keeps its last
        // state.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
        }
        // Runs the title's pending work in this same pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
