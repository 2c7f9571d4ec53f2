/*
 * The binding of layout item_one_key_probe, one user suggested for the one-click greeting (data binding's generated
 * form): the avatar and nickname of a ScalarBean (variable item).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.BR;

/**
 * Holds the row's three views and the bound ScalarBean. When a rebind runs, it copies the bean's
 * avatar and nickname into the image and the text.
 */
public class ItemOneKeyProbeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private com.mm.common.data.model.ScalarBean mItem;

    public ItemOneKeyProbeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the inflated layout's tagged views into an array of 3: the root
        // LinearLayout at 0, the avatar ImageView at 1 and the nickname TextView at 2. The casts
        // in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOneKeyProbeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found each view by its tag. Once the view is held in a field, that tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 1, the catch-all bit, is enough. executeBindings tests the
                // mask 0x3, so this bit alone makes every view be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, for example after setItem and before the
            // scheduled rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false. A value that is not a
        // ScalarBean makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.mm.common.data.model.ScalarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.common.data.model.ScalarBean item) {
        this.mItem = item;
        synchronized(this) {
            // Flag 0 marks the item as changed. It is set under the same lock that executeBindings
            // uses to read and clear the flags.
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
            // Flags are copied and cleared under the lock. A setItem that arrives during this pass
            // sets a new flag and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.common.data.model.ScalarBean item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item still reaches both adapters, with null for the avatar and the nickname.
            // The nickname text is therefore cleared rather than left from an earlier binding.
            image.ImageLoader.loadImage(this.mboundView1, item != null ? item.getUser_avatar() : null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getUser_nickname() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
