/*
 * The binding of layout dialog_cancelpay_discount (data binding's generated form): the
 * CancelPayViewModel's price, total coins and extra-gift rows; CancelPayDiscountDialog wires
 * the pay and close buttons, found by id.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import com.mm.module.user.R;

/**
 * Shows three bound values from a CancelPayViewModel: the amount text in the first TextView, the
 * total coins with a fixed suffix in the second, and a list in the RecyclerView. The two texts
 * follow LiveData, so they update without a new model being set.
 */
public class DialogCancelpayDiscountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvPay takes slot 4 and tvClose slot 5; slots 1 to 3 are the tagged views that receive
        // bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPay, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvClose;
    // variables
    @Nullable
    private com.mm.module.user.vm.CancelPayViewModel mViewModel;

    public DialogCancelpayDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three bound views and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCancelpayDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: local id 0 is getAmountText() and local id 1 is getTotalCoinText().
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPay = (android.widget.TextView) bindings[4];
        this.tvClose = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 (flag 3) is set. Both masks in executeBindings, 0xf and 0xc, contain
                // it, so a full invalidation redoes the texts and the adapter.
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
            setViewModel((com.mm.module.user.vm.CancelPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.CancelPayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 2 (0x4) is also in both masks, so a new model rebinds the texts and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 1) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            // Example: the amount LiveData posts a value, so localFieldId is 0 and bit 0x1 is set.
            // executeBindings then runs the text block (mask 0xf) but not the adapter block (mask
            // 0xc), so the list is not reset. Any other fieldId returns false.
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
        com.mm.module.user.vm.CancelPayViewModel viewModel = mViewModel;
        // Both stay null when no model is set, which makes the registrations below drop their old
        // LiveData.
        androidx.lifecycle.MutableLiveData<java.lang.String> o0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getAmountText();
                    o1 = viewModel.getTotalCoinText();
                }
                // Points observation at the current model's LiveData. With null, the previous
                // registration is dropped, so an old model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                // batch finished
                this.mboundView1.setText(o0 != null ? o0.getValue() : null);
                // The suffix 金币 is always appended. With no LiveData the suffix shows alone; a
                // LiveData holding null puts "null" before the suffix, by Java string
                // concatenation.
                this.mboundView2.setText((o1 != null ? o1.getValue() : "") + "金币");
        }
        // Runs only on a model change or a full invalidation; LiveData ticks skip it. Without a
        // model, the item binding and items are passed as null, and the last four arguments are
        // always null.
        if ((dirtyFlags & 0xcL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getAmountText()
        flag 1 (0x2L): getTotalCoinText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
