/*
 * The binding of layout user_item_set_greet_voice (data binding's generated form): one voice greeting (VoiceGreetViewModel): its remark and length, play, remark and delete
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
 * Binds one VoiceGreetViewModel. Its two LiveData texts (remark and length) are observed and
 * refresh the first two text views on each change. Its three click commands are set only when the
 * item changes or the whole binding is invalidated.
 */
public class UserItemSetGreetVoiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    private com.mm.module.user.vm.VoiceGreetViewModel mItem;

    public UserItemSetGreetVoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views come back: the root frame at 0 and five text views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemSetGreetVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observer slots. Slot 0 holds the remark-text LiveData and slot 1 the
        // duration-text LiveData. The slot number is the bit that onFieldChange sets.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is the full-invalidation bit. It lies in both masks of
                // executeBindings (0xf and 0xc), so it rebinds the texts and the commands.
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
        if (BR.item == variableId) {
            setItem((com.mm.module.user.vm.VoiceGreetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.user.vm.VoiceGreetViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 2 (0x4) marks a new item. It lies in both masks, because a new model brings
            // both new LiveData and new commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.VoiceGreetViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2. These lie in mask 0xf only, so a LiveData
                // change rewrites the texts and leaves the click commands alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class request a rebind.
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
        com.mm.module.user.vm.VoiceGreetViewModel viewModel = mItem;
        // Mask 0xf covers all four flags. For example, when the remark LiveData gets a value, slot
        // 0 sets 0x1. Then 0x1 & 0xf is nonzero, so this block runs, while 0x1 & 0xc is zero, so
        // the command block is skipped.
        if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getRemarkText();
            // This points slot 0 at the current item's LiveData and drops any observer on an
            // earlier item's LiveData. Updates from a replaced model then stop reaching this row.
            updateLiveDataRegistration(0, value0);
            androidx.lifecycle.LiveData value1 = viewModel.getDurationText();
            updateLiveDataRegistration(1, value1);
            // A null LiveData or a null value clears the text. The value is cast to CharSequence,
            // so a LiveData holding another type would throw here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
        }
        // Mask 0xc means a new item (0x4) or a full invalidation (0x8). LiveData changes alone
        // never reach this block.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getTogglePlayCommand(), null, null);
            // Views 3, 4 and 5 take the play toggle, remark and select commands, in that order.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getRemarkCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getSelectCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRemarkText()
        flag 1 (0x2L): viewModel.getDurationText()
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
