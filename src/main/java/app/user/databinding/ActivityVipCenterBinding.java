/*
 * The binding of layout activity_vip_center (data binding's generated form): the member combos, the pay channels, the rules link and the purchase of VipCenterViewModel.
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
 * Binds a view model to an included title bar and five views: a list, two option views whose
 * visibility and selected state follow LiveData, a rules view and a price view. The item list and
 * five LiveData are observed values, each owning a bit from 0 to 5. Any of these bits, a new model
 * or a full invalidation makes executeBindings re-read all six values and set the list adapter
 * again. The click commands and the title model are re-attached only on a new model or a full
 * invalidation. The title binding is invalidated, given the lifecycle owner and executed with this
 * one.
 */
public class ActivityVipCenterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Seven views are mapped; index 1 under the root is the included view_common_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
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
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.user.vm.VipCenterViewModel mViewModel;

    public ActivityVipCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVipCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, ids 0 to 5: the combo list through updateRegistration and five
        // LiveData through updateLiveDataRegistration.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only flag 7 is set, and both masks in executeBindings include 0x80. So with a model set,
     * every block runs; the title binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.VipCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 6 (0x40) is in both masks, so a new model refreshes the list, the five values and all
     * four click commands. A null model leaves the views as they were, since each block needs a
     * non-null model.
     */
    public void setViewModel(@Nullable com.mm.module.user.vm.VipCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.VipCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The title binding gets the same owner, so its LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * For example, a change to the second option's selected state arrives as id 4 and sets 1L << 4
     * = 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
        // The bits are taken and cleared under the lock, so a change during this pass is bound on
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.VipCenterViewModel viewModel = mViewModel;
        // Mask 0xff covers all eight flags, so any single change rebinds the whole block. The 0x10
        // from a selection change gives 0x10 & 0xff = 0x10, which is nonzero. All six values are
        // then re-read, each registration is refreshed and the adapter is set again with the
        // current items.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.databinding.ObservableList items0 = viewModel.getComboItems();
            updateRegistration(0, items0);
            // The adapter receives items0, the same list registered under id 0, so changes to that
            // list reach this block through flag 0.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), items0, null, null, null, null);
            androidx.lifecycle.LiveData value1 = viewModel.getAliVisibility();
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a null Integer into 0 (View.VISIBLE) and a null Boolean into false.
            // So before any value arrives, both option views show unselected.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
            androidx.lifecycle.LiveData value2 = viewModel.getAliSelected();
            updateLiveDataRegistration(2, value2);
            this.mboundView3.setSelected(ViewDataBinding.safeUnbox((java.lang.Boolean) (value2 != null ? value2.getValue() : null)));
            androidx.lifecycle.LiveData value3 = viewModel.getWechatVisibility();
            updateLiveDataRegistration(3, value3);
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value3 != null ? value3.getValue() : null)));
            androidx.lifecycle.LiveData value4 = viewModel.getWechatSelected();
            updateLiveDataRegistration(4, value4);
            this.mboundView4.setSelected(ViewDataBinding.safeUnbox((java.lang.Boolean) (value4 != null ? value4.getValue() : null)));
            androidx.lifecycle.LiveData value5 = viewModel.getPriceText();
            updateLiveDataRegistration(5, value5);
            // mboundView6 shows the price text and also carries the pay command attached below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (value5 != null ? value5.getValue() : null));
        }
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // Each option view gets its own command. mboundView5 has only the rule command and no
            // bound text.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getAliCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getWechatCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getRuleCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getPayCommand(), null, null);
        }
        // This runs the title binding's own pending pass after its model was set in this one.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getComboItems()
        flag 1 (0x2L): viewModel.getAliVisibility()
        flag 2 (0x4L): viewModel.getAliSelected()
        flag 3 (0x8L): viewModel.getWechatVisibility()
        flag 4 (0x10L): viewModel.getWechatSelected()
        flag 5 (0x20L): viewModel.getPriceText()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
