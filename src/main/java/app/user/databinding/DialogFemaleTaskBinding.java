/*
 * The binding of layout dialog_female_task (data binding's generated form): the
 * FemaleTaskViewModel's money received, withdrawal line (to the earnings), hint (to the
 * messages), task rows, the next-task button and the close line (onHomeTask).
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

public class DialogFemaleTaskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all seven views are found by their layout tags, and each tag is cleared in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.user.vm.FemaleTaskViewModel mViewModel;

    public DialogFemaleTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, text views at 1, 2, 3, 5 and 6, and the task list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFemaleTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one for each LiveData that executeBindings registers at slots 0 to
        // 3.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, above the four LiveData bits (0x1 to 0x8) and
                // the model bit 0x10. It matches both masks in executeBindings, so every text,
                // command and the list are set.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel id is taken; other ids return false. A value that is not a
        // FemaleTaskViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.FemaleTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.FemaleTaskViewModel viewModel) {
        // The new model marks 0x10, which lies in both masks. The texts are re-read and their
        // LiveData re-registered, and the commands and list adapter are set again.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 3) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // The slot number becomes the bit. For example, the hint LiveData at slot 2 sets
                // 0x4, which passes the 0x3f mask but not 0x30, so a hint change re-reads the
                // texts without touching the commands or the list.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class this change needs a rebind.
            return true;
        }
        // Other slots or property ids are ignored and do not mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a change arriving during
            // the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.FemaleTaskViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> o0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o3 = null;

        // 0x3f covers every bit, so any single LiveData change re-reads all four texts together,
        // not only the one that changed.
        if ((dirtyFlags & 0x3fL) != 0) {
                // With a null model all four holders stay null, so the registrations below are
                // dropped and the texts are set to null.
                if (viewModel != null) {
                    o0 = viewModel.getReceivedRmbText();
                    o1 = viewModel.getWithdrawalText();
                    o2 = viewModel.getHintText();
                    o3 = viewModel.getButtonText();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null.
                // Each slot index must match the bit onFieldChange sets for it.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                updateLiveDataRegistration(2, o2);
                updateLiveDataRegistration(3, o3);
                // batch finished
                this.mboundView1.setText(o0 != null ? o0.getValue() : null);
                // The value is read at bind time; a null LiveData or a null value leaves the text
                // view empty.
                this.mboundView2.setText(o1 != null ? o1.getValue() : null);
                this.mboundView3.setText(o2 != null ? o2.getValue() : null);
                this.mboundView5.setText(o3 != null ? o3.getValue() : null);
        }
        // Mask 0x30 admits only a new model (0x10) or a full invalidation (0x20). LiveData bits
        // skip this block, for example 0x4 & 0x30 = 0.
        if ((dirtyFlags & 0x30L) != 0) {
            // The withdrawal line runs the model's earnings command when clicked; with no model it
            // gets null.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.getOnEarnings() : null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel != null ? viewModel.getOnMessage() : null, null, null);
            // The list receives the model's item binding and task items; a null model passes null
            // for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getTaskItems() : null, null, null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.getOnTaskAction() : null, null, null);
            // The last text view takes the model's onHomeTask command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel != null ? viewModel.getOnHomeTask() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getReceivedRmbText()
        flag 1 (0x2L): getWithdrawalText()
        flag 2 (0x4L): getHintText()
        flag 3 (0x8L): getButtonText()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
