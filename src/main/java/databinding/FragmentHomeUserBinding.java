/*
 * The binding of layout fragment_home_user (data binding's generated form): a home user-list
 * page. The refresh layout's pull and load-more run the HomeUserViewModel's refreshCommand and
 * loadMoreCommand, the filter button its screenCommand; the empty text follows its emptyVM.
 * HomeUserFragment sets the list's adapter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.home.vm.HomeUserViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds a HomeUserViewModel onto a root LinearLayout that holds a filter TextView, a
 * SmartRefreshLayout around a RecyclerView, and an empty-state TextView. Each kind of change sets
 * a bit in mDirtyFlags, and executeBindings applies all pending bits in one pass once
 * requestRebind has scheduled it.
 */
public class FragmentHomeUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private HomeUserViewModel mViewModel;

    public FragmentHomeUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of the 5 tagged views in layout
        // order, which the private constructor casts by index; no included layouts and no id-only
        // views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observation slots: slot 0 watches the empty view's visibility
        // LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker data binding placed in the layout; setRootTag then
        // ties this binding to the root view so it can be looked up from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside both masks in executeBindings
                // (0x7 and 0x6), so the first pass fills every view and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((HomeUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read everything derived from the view model: the
            // visibility LiveData and the three commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0's LiveData reports a change with BR._all; bit 0x1 re-runs only the first block of
        // executeBindings, because 0x1 lies outside the 0x6 mask.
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
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeUserViewModel viewModel = mViewModel;
        LiveCommand<Integer> viewModelEmptyVMVisibility = null;
        BindingCommand<Object> viewModelRefreshCommand = null;
        BindingCommand<Object> viewModelLoadMoreCommand = null;
        BindingCommand<Object> viewModelScreenCommand = null;

        // Runs on a view model swap, a full invalidate or a visibility change; with no view model
        // every value stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyVMVisibility = viewModel.getEmptyVM().getVisibility();
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    viewModelScreenCommand = viewModel.getScreenCommand();
                }
                // Moves slot 0's observer to the current LiveData, or drops it for null; the
                // LiveData is only observed once a lifecycle owner is set on the binding. In the
                // next line safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the
                // empty text shows while the value is unset.
                updateLiveDataRegistration(0, viewModelEmptyVMVisibility);
                // batch finished
                this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModelEmptyVMVisibility != null ? viewModelEmptyVMVisibility.getValue() : null));
        }
        // Listeners are reassigned only on a view model swap or full invalidate, not when the
        // visibility alone changes.
        if ((dirtyFlags & 0x6L) != 0) {
            final BindingCommand<Object> refresh = viewModelRefreshCommand;
            final BindingCommand<Object> loadMore = viewModelLoadMoreCommand;
            // A null command, as with no view model, skips the call and leaves whatever listener
            // the refresh layout already had.
            if (refresh != null) {
                // Each pull-down runs the refresh command; the layout argument is ignored.
                this.refreshLayout.setOnRefreshListener(layout -> refresh.execute());
            }
            if (loadMore != null) {
                this.refreshLayout.setOnLoadMoreListener(layout -> loadMore.execute());
            }
            // The filter text view mboundView1 gets the screen command as its click handler, with
            // the last two arguments passed as null.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelScreenCommand, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVM.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
