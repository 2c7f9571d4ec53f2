/*
 * The binding of layout item_publish_moving_add (data binding's generated form): the add button
 * of the post editor, bound to its AddButtonVm (variable item); a tap runs its click command.
 */
package app.moving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.moving.vm.AddButtonVm;

/**
 * Binds an AddButtonVm to its root FrameLayout, the only view, through two dirty bits. setItem
 * sets bit 0 and invalidateAll sets bit 1, and executeBindings hands the root the item's click
 * command whenever either bit is set.
 */
public class ItemPublishMovingAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    public AddButtonVm mItem;

    public ItemPublishMovingAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root at index 0. No view is looked up by id, so the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPublishMovingAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; nothing is registered, so onFieldChange has no bit to mark and
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1, so the first pass after
                // construction binds with item still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit waits for executeBindings.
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
            setItem((AddButtonVm) variable);
        }
        else {
            // Any id other than item returns false. A non-AddButtonVm value fails the cast in the
            // branch above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AddButtonVm Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem(vm) sets 0x1, and 0x1 & 0x3 is non-zero, so the next pass rebinds
            // the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock together with the copy, so a setItem arriving mid-pass
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        AddButtonVm item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item gives the root a null command.
                ViewAdapter.onClickCommand(this.mboundView0, item != null ? item.getClickCommand() : null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
