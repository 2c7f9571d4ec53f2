/*
 * The binding of layout item_vip_recharge_record_content (data binding's generated form): one VIP purchase (VipRechargeRecordItemViewModel): its title, time, remark and whether it is in force.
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
 * Shows one VIP purchase row. Every view is found by its layout tag, since no ids are mapped.
 * executeBindings then writes four inner views from the VipRechargeRecordItemViewModel. The base
 * class watches no fields, so a value that changes inside the model reaches the views only after
 * the model is set again or the binding is invalidated.
 */
public class ItemVipRechargeRecordContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.VipRechargeRecordItemViewModel mViewModel;

    public ItemVipRechargeRecordContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns six slots: the root at 0 and the tagged
        // inner views at 1 to 5. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVipRechargeRecordContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to register.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is needed only to locate the view during mapBindings, so it is cleared
        // once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view. The
        // invalidateAll call that follows queues the first full bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Overwrites any dirty bits with 0x2, the full-rebind bit, and schedules a pass.
     * executeBindings treats 0x2 the same as a new view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any bit is set, by invalidateAll or setViewModel, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. Only BR.viewModel is accepted, and its value must be a
     * VipRechargeRecordItemViewModel or the cast throws. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.VipRechargeRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, tells this binding's listeners that viewModel changed, and
     * schedules a pass. The views change only when executeBindings runs. A null model is stored
     * too, but the next pass then writes nothing, so the row keeps its previous text.
     */
    public void setViewModel(@Nullable com.mm.module.user.vm.VipRechargeRecordItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.VipRechargeRecordItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No observable field was registered, so no change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits instead of being lost. Mask 0x3 covers both the model bit and the full-rebind bit.
     * Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so all four views are
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.VipRechargeRecordItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getTime());
            // The model's int is passed unchanged to setVisibility, so it must be one of the View
            // visibility constants.
            this.mboundView3.setVisibility(viewModel.getVisibility());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getDate());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.getRemark());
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
