/*
 * The binding of layout fragment_friend (data binding's generated form): one tab of FriendTabViewModel: its users and the empty text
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
 * Binds one friend tab of FriendTabViewModel. An empty-state TextView follows the model's
 * visibility LiveData, and a RecyclerView lists the model's observable items through its item
 * binding. A public refresh layout runs the model's refresh and load-more commands. Setters and
 * field changes set mask bits, and executeBindings uses two masks so that value updates rebind
 * only the views while listeners change only with the model.
 */
public class FragmentFriendBinding extends ViewDataBinding {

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
    private com.mm.module.user.vm.FriendTabViewModel mViewModel;

    public FragmentFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views at indexes 0 to 3: root, empty text, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the empty visibility LiveData and slot 1 for the item list.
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
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the top bit 0x8 is set, which both masks in executeBindings include.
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
            // Throws ClassCastException when the object is not a FriendTabViewModel.
            setViewModel((com.mm.module.user.vm.FriendTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.FriendTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is the one that reaches the listener block, so a new model always gets new
            // listeners on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.FriendTabViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: the LiveData in slot 0 changes, setting 1L << 0 = 0x1, and the true
                // return schedules a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other ids are left alone and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step, so nothing set meanwhile is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.FriendTabViewModel viewModel = mViewModel;
        // A null model skips this block, leaving the views as last bound. Otherwise any bit, for
        // example 0x1 from the LiveData, refreshes both views.
        if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getEmptyVisibility();
            // Slot 0 now watches this model's LiveData, and updates arrive only while the binding
            // has a lifecycle owner.
            updateLiveDataRegistration(0, value0);
            androidx.databinding.ObservableList value1 = viewModel.getItems();
            updateRegistration(1, value1);
            // A missing value becomes 0 through safeUnbox, which is View.VISIBLE.
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value0 != null ? value0.getValue() : null)));
            // The four trailing nulls leave the other adapter options at the library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), value1, null, null, null, null);
        }
        // Example: a list change sets 0x2, and 0x2 & 0xc = 0, so the listeners stay as they are. A
        // new model (0x4) or invalidateAll (0x8) replaces them.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.refreshLayout.setOnRefreshListener(l -> viewModel.getRefreshCommand().execute());
            // Each lambda calls the command on the model captured at bind time, not on whatever
            // the field holds later.
            this.refreshLayout.setOnLoadMoreListener(l -> viewModel.getLoadMoreCommand().execute());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmptyVisibility()
        flag 1 (0x2L): viewModel.getItems()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
