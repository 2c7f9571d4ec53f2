/*
 * The binding of layout dialog_sign_success_new_user (data binding's generated form): the
 * SignInRewardViewModel's rewards of today and, while tomorrowVisibility shows them, of
 * tomorrow.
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
 * One observed visibility governs the tomorrow list, while both lists get their adapters only when
 * the view model is set or everything is invalidated.
 */
public class DialogSignSuccessNewUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.SignInRewardViewModel mViewModel;

    public DialogSignSuccessNewUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: root, today's list and tomorrow's list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSignSuccessNewUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves listener slot 0 for getTomorrowVisibility.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, present in both masks 0x7 and 0x6.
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
        // Only BR.viewModel is accepted; a value of another type throws ClassCastException, and
        // other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.SignInRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.SignInRewardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new or null view model reregisters the visibility
            // and rebuilds both adapters.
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
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps bits set by changes that arrive mid-pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.SignInRewardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt o0 = null;

        // 0x7 covers every flag, so the tomorrow visibility is rebound on any change.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getTomorrowVisibility();
                }
                // With a null view model the slot is emptied and the tomorrow list is hidden
                // through the View.GONE default; today's list has no visibility binding.
                updateRegistration(0, o0);
                // batch finished
                this.mboundView2.setVisibility(o0 != null ? o0.get() : View.GONE);
        }
        // Example: a visibility change sets only 0x1, and 0x1 & 0x6 is 0, so neither adapter is
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
            // Tomorrow's list uses its own item binding and items, separate from today's list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModel != null ? viewModel.getTomorrowItemBinding() : null, viewModel != null ? viewModel.getTomorrowItems() : null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getTomorrowVisibility()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
