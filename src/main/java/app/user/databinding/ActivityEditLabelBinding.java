/*
 * The binding of layout activity_edit_label (data binding's generated form): the label picker of LabelEditViewModel: the count chosen and the labels on offer
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * Binds the four slots of the layout (root, included header, count text, item list) to a
 * LabelEditViewModel and reruns only the blocks whose dirty bits are set: bit 0 for the count
 * text, bit 1 for the item list, bit 2 for a new view model and bit 3 for a full invalidation.
 */
public class ActivityEditLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized to the 4 binding slots; the root (slot 0) holds one include, view_common_title,
        // whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // variables
    @Nullable
    private com.mm.module.user.vm.LabelEditViewModel mViewModel;

    public ActivityEditLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 4-slot array in the order the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the registration ids 0 and 1 in
        // executeBindings and the bound checked in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Links the header binding to this one so that it takes part in this binding's rebind
        // passes.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first bind pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns bit 3 rather than OR-ing it, because every mask in executeBindings contains 0x8, so
     * any bits it drops would run anyway; the header is invalidated as well so its views are
     * rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in the included header as well, so callers that wait on this binding
     * also wait on the title.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted and any other id returns false; a value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.LabelEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is contained in every mask, so the next pass redoes all blocks for the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.LabelEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header's LiveData needs the same owner before its values are observed.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // For example, the item list is local field 1, so it sets 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model skips every block, so the views keep whatever they last showed.
        com.mm.module.user.vm.LabelEditViewModel viewModel = mViewModel;
        // Mask 0xd is count text, new model or full invalidation; a new count value sets only 0x1,
        // which runs this block but not the list block, since 0x1 & 0xe = 0.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getCountText();
            // Id 0 replaces whatever LiveData was observed under it, so a new model's count text
            // is followed instead of the old one's.
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
        }
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            androidx.databinding.ObservableList value1 = viewModel.getItems();
            // Observing the list under id 1 marks bit 1 when its contents change.
            updateRegistration(1, value1);
            // The nulls leave the adapter, item ids, view holder factory and diff config to the
            // library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), value1, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
        }
        // Runs the header's pending bindings in this same pass, after it may have received a new
        // title model above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCountText()
        flag 1 (0x2L): viewModel.getItems()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
