/*
 * The binding of layout fragment_home_video (data binding's generated form): the video-dating
 * cards of the HomeVideoListViewModel (items in its itemBinding's layout), pull and load-more on
 * its refreshCommand and loadMoreCommand, the empty text, and the bottom bar with the free video
 * count (vipTipText), shown while emptyVisibility says so.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.common.BR;
import com.mm.module.home.vm.HomeVideoItemViewModel;
import com.mm.module.home.vm.HomeVideoListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a HomeVideoListViewModel onto a FrameLayout holding a status-bar view, a
 * SmartRefreshLayout with its RecyclerView, an empty-state text and a bottom bar with a tip text.
 * Three LiveData values, the view model itself and a full invalidate each own one bit of
 * mDirtyFlags.
 */
public class FragmentHomeVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private HomeVideoListViewModel mViewModel;

    public FragmentHomeVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 views are collected into the array by layout index, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots: 0 for the empty view's visibility, 1 for emptyVisibility
        // driving the bottom bar, 2 for vipTipText.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vStatusBar = (View) bindings[1];
        this.vStatusBar.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.llBottom = (LinearLayout) bindings[5];
        this.llBottom.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // All seven tags are cleared before the root tag links this binding to the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; it lies in both 0x1f and 0x18, so the first
                // pass sets the views, the adapter and the listeners.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeVideoListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 marks a view model swap, which re-reads all three LiveData and rebuilds the
            // adapter and listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the three observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a vipTipText change arrives as localFieldId 2, so 1L << 2 sets 0x4; ids
                // outside 0 to 2, or any other field id, return false.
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
            // The flags are taken and cleared under the lock so changes during the pass wait for
            // the next one.
            mDirtyFlags = 0;
        }
        HomeVideoListViewModel viewModel = mViewModel;
        LiveCommand<Integer> viewModelEmptyVMVisibility = null;
        MutableLiveData<Integer> viewModelEmptyVisibility = null;
        MutableLiveData<CharSequence> viewModelVipTipText = null;
        ItemBinding<HomeVideoItemViewModel> viewModelItemBinding = null;
        ObservableList<HomeVideoItemViewModel> viewModelItems = null;
        BindingCommand<Object> viewModelRefreshCommand = null;
        BindingCommand<Object> viewModelLoadMoreCommand = null;

        // 0x1f matches any of the five bits, so even one LiveData change re-reads every getter and
        // resets all three views; with a null view model every value stays null.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    viewModelEmptyVMVisibility = viewModel.getEmptyVM().getVisibility();
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    viewModelVipTipText = viewModel.getVipTipText();
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getItems();
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                }
                // Each slot's observer moves to the LiveData the getter returns now, dropping the
                // old one after a view model swap.
                updateLiveDataRegistration(0, viewModelEmptyVMVisibility);
                updateLiveDataRegistration(1, viewModelEmptyVisibility);
                updateLiveDataRegistration(2, viewModelVipTipText);
                // batch finished
                this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModelEmptyVMVisibility != null ? viewModelEmptyVMVisibility.getValue() : null));
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so both the empty
                // text above and the bottom bar show while their values are unset.
                this.llBottom.setVisibility(ViewDataBinding.safeUnbox(viewModelEmptyVisibility != null ? viewModelEmptyVisibility.getValue() : null));
                // A null LiveData or a null value gives the tip text null.
                TextViewBindingAdapter.setText(this.mboundView6, viewModelVipTipText != null ? viewModelVipTipText.getValue() : null);
        }
        // 0x18 covers only the view model and invalidate bits, so a LiveData change does not
        // rebuild the adapter or the listeners.
        if ((dirtyFlags & 0x18L) != 0) {
            // items is not registered as an observed slot here, so replacing the list object in
            // the view model reaches the RecyclerView only after the next view model swap or full
            // invalidate.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
            final BindingCommand<Object> refresh = viewModelRefreshCommand;
            final BindingCommand<Object> loadMore = viewModelLoadMoreCommand;
            // A null command skips setting that listener, leaving any listener set earlier.
            if (refresh != null) {
                this.refreshLayout.setOnRefreshListener(layout -> refresh.execute());
            }
            if (loadMore != null) {
                this.refreshLayout.setOnLoadMoreListener(layout -> loadMore.execute());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVM.visibility
        flag 1 (0x2L): viewModel.emptyVisibility
        flag 2 (0x4L): viewModel.vipTipText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
