/*
 * The binding of layout dialog_one_key_probe (data binding's generated form): the suggested users of a
 * OneKeyProbeViewModel (variable viewModel), one item_one_key_probe row each, and its greeting button.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;

/**
 * Binds one variable, viewModel. Its item list and ItemBinding feed the RecyclerView in slot 1,
 * and its accost command is attached as the click handler of the Button in slot 2.
 */
public class DialogOneKeyProbeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is used, so all three views are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private com.mm.module.message.vm.OneKeyProbeViewModel mViewModel;

    public DialogOneKeyProbeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogOneKeyProbeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (index 0) is reserved for observing the item list that
        // executeBindings registers.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks a full invalidation. It falls inside both masks used in
                // executeBindings (0x7 and 0x6), so the next bind sets up both the adapter and the
                // click command.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted and any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.OneKeyProbeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.OneKeyProbeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, and it is inside both masks, so replacing the model
            // rebinds the list and the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings so the new model reaches the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in the observed list (slot 0) is reported with field id BR._all. It sets flag
        // 0x1 and returns true, so the binding schedules a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.OneKeyProbeViewModel viewModel = mViewModel;
        // Example: a list change sets only 0x1, and 0x1 & 0x7 is nonzero, so the adapter is
        // refreshed, while 0x1 & 0x6 is 0, so the click command is left alone. With a null
        // viewModel this block is skipped, leaving the previous registration and adapter in place.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            androidx.databinding.ObservableList items0 = viewModel.getItems();
            // Registers the current list in slot 0, replacing any list observed before, so that
            // later changes to the new list raise flag 0x1.
            updateRegistration(0, items0);
            // setAdapter receives the view model's ItemBinding and the list, and the remaining
            // four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), items0, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the model changes or on full invalidation. A null viewModel passes a null
            // command instead of skipping the call.
            ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.getAccostCommand() : null, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
