/*
 * The binding of layout fragment_home built by the home mapper: HomeFragment wires the indicator,
 * banner and pager; the search button runs the HomeViewModel's searchCommand.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.home.vm.HomeViewModel;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("rawtypes")
public class FragmentHomeBinding extends com.mm.module.home.databinding.FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id. mapBindings places views by the binding tags from
     * layout processing into 6 slots: 0 the root, 1 a View, 2 the MagicIndicator, 3 tvSearch, 4
     * the Banner, 5 the ViewPager2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private HomeViewModel mViewModel;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots go to the superclass by type, in its constructor's parameter order, while
        // tvSearch from slot 3 stays here. Each cast fails if the view in that slot has another
        // type.
        super(bindingComponent, root, 0, (Banner) bindings[4], (MagicIndicator) bindings[2], (View) bindings[1], (ViewPager2) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every mapped view has its binding tag cleared here, so the tags used to find the views
        // do not stay on them.
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.indicator.setTag(null);
        this.tvSearch = (TextView) bindings[3];
        this.tvSearch.setTag(null);
        this.banner.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the full-rebind flag, replacing what was there. executeBindings tests
                // 0x3, so this alone reruns the search-command binding even with no change of view
                // model.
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
        // Only BR.viewModel is accepted: it goes to setViewModel and true is returned, while any
        // other id returns false. A non-null value that is not a HomeViewModel fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Stores the model, marks flag 0x1 under the lock, notifies listeners of BR.viewModel,
        // then schedules a rebind. Null is allowed, and the next pass then hands a null command to
        // onClickCommand.
        this.mViewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits can be set together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setViewModel that arrives
            // during the pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        BindingCommand<Object> viewModelSearchCommand = null;

        // After setViewModel the flags are 0x1, after creation 0x2, and after both 0x3. Each gives
        // a non-zero AND with 0x3, so the command is looked up and set on tvSearch; only flags of
        // 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelSearchCommand = viewModel.getSearchCommand();
                }
                ViewAdapter.onClickCommand(this.tvSearch, viewModelSearchCommand, null, null);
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
