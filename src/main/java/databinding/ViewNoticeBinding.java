/*
 * The binding of the notice bar layout view_notice (data binding's generated form): its text and
 * visibility follow the NoticeController (variable vm).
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
import com.mm.lib.common.vm.NoticeController;

/**
 * Bits 0 and 1 of mDirtyFlags follow the notice text and visibility LiveData, bit 2 a new
 * controller and bit 3 a full invalidation; any of them makes executeBindings reapply both values.
 */
public class ViewNoticeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private NoticeController mVm;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two LiveData slots that updateLiveDataRegistration ids 0 and 1 use.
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
                // Bit 3 lies inside the 0xf mask of executeBindings, so this alone forces both
                // values to be read and applied.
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
        // Only BR.vm is accepted; other ids return false, and a value that is not a
        // NoticeController fails the cast.
        if (BR.vm == variableId) {
            setVm((NoticeController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NoticeController vm) {
        this.mVm = vm;
        synchronized(this) {
            // Flag 2 makes the next pass fetch the new controller's LiveData and move the
            // observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 and field 1 are the two observed LiveData; each marks its own bit.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                // Example: a new notice text (field 0) sets 1L << 0 = 0x1.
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
            // Clearing under the lock lets a change that arrives mid-bind leave new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        NoticeController vm = mVm;
        LiveData<String> vmNoticeText = null;
        LiveData<Integer> vmVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (vm != null) {
                    vmNoticeText = vm.getNoticeText();
                    vmVisibility = vm.noticeVisibility();
                }
                // A null controller registers null, dropping the observers on the previous
                // controller's LiveData.
                updateLiveDataRegistration(0, vmNoticeText);
                updateLiveDataRegistration(1, vmVisibility);

                String textGetValue = vmNoticeText != null ? vmNoticeText.getValue() : null;
                // A missing LiveData or a null value unboxes to 0, which is View.VISIBLE.
                int visibilityGetValue = ViewDataBinding.safeUnbox(vmVisibility != null ? vmVisibility.getValue() : null);
                // batch finished
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textGetValue);
                // Unlike the empty view's binding, setText above runs even for null text, so the
                // bar clears instead of keeping old text.
                this.mboundView0.setVisibility(visibilityGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noticeText
        flag 1 (0x2L): vm.noticeVisibility()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
