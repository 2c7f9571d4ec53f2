/*
 * The binding of layout fragment_secret_friend, the close friends (data binding's generated form):
 * the refreshable list of a SecretFriendListViewModel (variable viewModel); pulling refreshes it.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;

/**
 * Binds the close-friends list to a SecretFriendListViewModel. The recycler view gets the model's
 * item binding and items, and a pull on the refresh layout runs the model's refresh command. No
 * LiveData is observed, so only two bits exist: bit 0 for a new model and bit 1 for a full
 * refresh. Either bit makes executeBindings set the adapter and the refresh listener again.
 */
public class FragmentSecretFriendBinding extends databinding.FragmentSecretFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, each bound view (root 0, refreshLayout 1, list 2) is found by its
        // binding tag, which the constructor clears once mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @Nullable
    private com.mm.module.message.vm.SecretFriendListViewModel mViewModel;

    public FragmentSecretFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSecretFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the list and the refresh listener depend only on the view model
        // reference.
        super(bindingComponent, root, 0, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the full refresh; executeBindings tests it together with bit 0 as
                // 0x3.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.SecretFriendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.SecretFriendListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 alone passes the 0x3 check, so setting a model, or null, rebuilds the adapter
            // and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.SecretFriendListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // A null model passes null for both the item binding and the items.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
                // The lambda captures the model read at the start of this pass. A null model makes
                // pulls do nothing until a model is set and bindings run again.
                this.refreshLayout.setOnRefreshListener(layout -> { if (viewModel != null) viewModel.getRefreshCommand().execute(); });
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, so the
     * first pass binds the list.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
