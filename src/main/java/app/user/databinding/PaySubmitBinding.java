/*
 * Binds a PaySubmitViewModel to a layout with an amount text, a submit button and a RecyclerView
 * of items. The amount label and the item list are observed as local fields 0 and 1. Their change
 * handlers, setViewModel and invalidateAll set bits in dirtyFlags, and executeBindings reloads and
 * redraws only the parts whose masks match. The submit button gets a ViewClickListener once, and
 * its clicks land in onClick, which finishes the current view model.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.vm.BaseViewModel;
import com.mm.lib.common.BR;
import com.mm.module.user.vm.PaySubmitViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Implements ViewClickHandler so mCallback3 can route clicks back to onClick.
 */
public class PaySubmitBinding extends PaySubmitBindingBase implements listener.ViewClickListener.ViewClickHandler {

    /**
     * Both tables are null: there are no includes and no id-only views, so mapBindings fills all
     * four slots without them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bit 0x1 is field 0 (getAmountLabel), 0x2 is field 1 (getItems), 0x4 is a new view model and
     * 0x8 a full invalidation; -1 sets every bit until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to submitButton only on full invalidation,
     * because it never changes.
     */
    public final android.view.View.OnClickListener mCallback3;

    public PaySubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PaySubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.submitButton.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listener.ViewClickListener(this, 1);
        // mCallback3 is final and assigned first, so the bind that invalidateAll schedules can
        // attach it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone matches every mask in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.PaySubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.PaySubmitViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new model reloads both the label and the
            // list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the amount label and field 1 the item list. Each handler sets its bit only
        // for BR._all and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmAmount((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmLabel(androidx.lifecycle.MutableLiveData ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAmount(androidx.databinding.ObservableList ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAmountLabelGet = null;
        PaySubmitViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1 | 0x4 | 0x8. The label reloads when it changes, the model is replaced
                // or everything is invalidated, but not when only the list changes (0x2 & 0xd is
                // 0).
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData viewModelAmountLabel = null;
                    if (viewModel != null) {
                        viewModelAmountLabel = viewModel.getAmountLabel();
                    }
                    updateLiveDataRegistration(0, viewModelAmountLabel);
                    if (viewModelAmountLabel != null) {
                        viewModelAmountLabelGet = (java.lang.String) viewModelAmountLabel.getValue();
                    }
                }
                // 0xe is 0x2 | 0x4 | 0x8, so a label-only change (0x1) leaves the adapter
                // untouched.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelItemBinding = viewModel.getItemBinding();
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmountLabelGet);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the current field at click time, so a click after setViewModel finishes the new
        // model, and a click with no model does nothing. Both callback arguments are ignored.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }
}
