/*
 * The binding of layout im_activity_speed_grab (data binding's generated form): SpeedGrabVm's
 * request rows in the list, and the empty line while there are none.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import speed.R;

/**
 * Binds one SpeedGrabVm to the list and the empty line; the indicator and refresh layout found by
 * id are only passed up to the parent binding, and no expression here touches them.
 */
public class ImActivitySpeedGrabBinding extends com.mm.module.speed.databinding.ImActivitySpeedGrabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression, so mapBindings puts them in slots 3
        // and 4 of its array, after the layout-tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.speed.vm.SpeedGrabVm mViewModel;

    public ImActivitySpeedGrabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the array mapBindings fills, one slot per view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImActivitySpeedGrabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData that
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the null bit, which lies in both masks of executeBindings (0x4 & 0x7
                // and 0x4 & 0x6 are non-zero), so the first pass writes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so a set dirty bit is the only thing that counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is taken; any other id returns false, so a caller setting
        // variables by id learns this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.speed.vm.SpeedGrabVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.speed.vm.SpeedGrabVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model sets bit 1, which both blocks of executeBindings test, so the list
            // adapter and the empty-line observer are both rebuilt.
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
                // Slot 0 is the empty-line visibility; bit 0 falls only in the 0x7 mask (0x1 & 0x6
                // is 0), so a visibility change reruns the first block and leaves the adapter
                // alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the change matters, so a rebind is requested.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.speed.vm.SpeedGrabVm viewModel = mViewModel;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Integer> o0 = null;

        // Runs for a new view model, a visibility change or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.emptyVM.getVisibility();
                }
                // Registers the LiveData in slot 0, replacing any earlier one; with no view model
                // null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, o0);
                // batch finished
                if (o0 != null && o0.getValue() != null) {
                    // Visibility is written only when a value is present; with no view model or an
                    // unset value the text keeps whatever visibility it had.
                    this.mboundView2.setVisibility(o0.getValue());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the view model's item binding and items to the list, both null when there is
            // no view model; the trailing arguments are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyVM.getVisibility()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
