/*
 * The binding of layout dialog_male_task (data binding's generated form): the
 * TaskListViewModel's task rows, the line naming what the next task gives, and the close button
 * (closeClickCommand).
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

public class DialogMaleTaskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is used: the four views are found by their layout tags and each tag is cleared
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.mm.module.user.vm.TaskListViewModel mViewModel;

    public DialogMaleTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the task list at 1, the tips text at 2 and the close text at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMaleTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, for the tips LiveData registered at slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It matches both 0x7 and 0x6, so the tips, the
                // list and the close command are all set.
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
        // Only the viewModel id is accepted; others return false. A value of another type fails
        // the cast to TaskListViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.TaskListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a new model and falls in both masks, so the tips are re-registered and the
            // list and close command are bound again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 0) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Only slot 0, the tips LiveData, reaches here, and it sets 0x1. That bit passes
                // 0x7 but not 0x6, so only the tips text is refreshed.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so bits set during the pass
            // survive to the next one.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.TaskListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> o0 = null;

        // 0x7 matches any bit, so the tips are re-read on a tips change, a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null model the holder stays null; the registration is then dropped and
                // the text is set to null.
                if (viewModel != null) {
                    o0 = viewModel.getTips();
                }
                // Keeps slot 0 observing the current tips LiveData. A change to that LiveData
                // comes back as field 0 in onFieldChange.
                updateLiveDataRegistration(0, o0);
                // batch finished
                this.mboundView2.setText(o0 != null ? o0.getValue() : null);
        }
        // 0x6 admits only a new model or a full invalidation. For example, a tips change gives 0x1
        // & 0x6 = 0, so the list and click command are not reset.
        if ((dirtyFlags & 0x6L) != 0) {
            // The list gets the model's item binding and items; with no model both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
            // The last text view runs the model's close command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel != null ? viewModel.getCloseClickCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getTips()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
