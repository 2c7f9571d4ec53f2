/*
 * The binding of layout fragment_watch_list (data binding's generated form): the guard list of a WatchListViewModel (variable viewModel), a page at a time, and its empty view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Binds a WatchListViewModel: the empty text's visibility from emptyVM, the RecyclerView's items
 * through its watch item bindings, and pull-down and load-more on the refresh layout. Two observed
 * values, the view model and a full invalidate each have one bit.
 */
public class FragmentWatchListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // variables
    @Nullable
    private com.mm.module.message.vm.WatchListViewModel mViewModel;

    public FragmentWatchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views by layout index: root, empty text, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots: 0 for the emptyVM visibility LiveData, 1 for the items ObservableList.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, inside both masks of executeBindings.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.mm.module.message.vm.WatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.WatchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model; it lies inside both 0xf and 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to items arrives as slot 1, so 1L << 1 sets 0x2, which re-runs
                // only the first block because 0x2 is outside 0xc.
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
        com.mm.module.message.vm.WatchListViewModel viewModel = mViewModel;
        // Any bit enters this block, but with a null view model nothing is touched: views,
        // registrations and listeners keep their last state.
        if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getEmptyVM().getVisibility();
            // The visibility is observed in slot 0; below, safeUnbox turns a null value into 0,
            // View.VISIBLE.
            updateLiveDataRegistration(0, value0);
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value0 != null ? value0.getValue() : null)));
            androidx.databinding.ObservableList items1 = viewModel.getItems();
            // Registering the list in slot 1 means a change to it sets bit 0x2, and the adapter
            // call below runs again with the same list.
            updateRegistration(1, items1);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getWatchItemBindings(), items1, null, null, null, null);
        }
        // 0xc covers only the view model and invalidate bits, so listeners are reset only on
        // those.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Pulling down reloads the first page, pulling up loads the next one.
            this.refreshLayout.setOnRefreshListener(layout -> viewModel.getRefreshCommand().execute());
            // The lambdas capture viewModel and call its getters when the gesture happens, so they
            // run whatever command that view model returns at that moment.
            this.refreshLayout.setOnLoadMoreListener(layout -> viewModel.getLoadMoreCommand().execute());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmptyVM().getVisibility()
        flag 1 (0x2L): viewModel.getItems()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
