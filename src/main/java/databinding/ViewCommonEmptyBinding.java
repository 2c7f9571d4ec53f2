/*
 * The binding of the empty-list layout view_common_empty (data binding's generated form): its text
 * and visibility follow the page's EmptyViewModel (variable emptyVm).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.common.BR;
import com.mm.lib.common.vm.BaseViewModel;

public class ViewCommonEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private BaseViewModel.EmptyViewModel mEmptyVm;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewCommonEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCommonEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field slots; updateLiveDataRegistration ids 0 and 1 below refer
        // to them.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because executeBindings tests the mask 0xf, so any of the
                // four bits makes it read and apply both values.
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
        // Only BR.emptyVm is accepted; any other id returns false and leaves the binding as it
        // was, and a value that is not an EmptyViewModel fails the cast.
        boolean variableSet = true;
        if (BR.emptyVm == variableId) {
            setEmptyVm((BaseViewModel.EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyVm(@Nullable BaseViewModel.EmptyViewModel emptyVm) {
        this.mEmptyVm = emptyVm;
        synchronized(this) {
            // Flag 2 makes the next executeBindings re-read the new model's LiveData and move the
            // observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emptyVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 and field 1 are the two observed LiveData; each marks its own bit.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change of the visibility LiveData (field 1) sets 1L << 1 = 0x2, which
                // falls inside the 0xf mask.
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
            // Reading and clearing under the lock means a change that lands while views are being
            // set leaves fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel.EmptyViewModel emptyVm = mEmptyVm;
        LiveData<String> emptyVmText = null;
        LiveData<Integer> emptyVmVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (emptyVm != null) {
                    emptyVmText = emptyVm.getText();
                    emptyVmVisibility = emptyVm.getVisibility();
                }
                // With a null model these register null, which drops the observers on the previous
                // model's LiveData so its later changes no longer reach this view.
                updateLiveDataRegistration(0, emptyVmText);
                updateLiveDataRegistration(1, emptyVmVisibility);

                String textGetValue = emptyVmText != null ? emptyVmText.getValue() : null;
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the view shows unless the model says otherwise.
                int visibilityGetValue = ViewDataBinding.safeUnbox(emptyVmVisibility != null ? emptyVmVisibility.getValue() : null);
                // batch finished
                if (textGetValue != null && !textGetValue.isEmpty()) {
                    // Null or empty text skips setText, so the view keeps whatever text it showed
                    // before; visibility below is applied either way.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textGetValue);
                }
                this.mboundView0.setVisibility(visibilityGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyVm.text
        flag 1 (0x2L): emptyVm.visibility
        flag 2 (0x4L): emptyVm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
