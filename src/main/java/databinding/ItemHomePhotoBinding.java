/*
 * The binding of layout item_home_photo (data binding's generated form): one album photo of a
 * home list row (a CallAlbumPhotoItem); tapping it opens the image viewer (openPhotoCommand).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.home.vm.CallAlbumPhotoItem;

import image.ImageLoader;

/**
 * Binds one CallAlbumPhotoItem to a single ImageView, the layout's root. It observes no LiveData
 * or observable, so the view changes only when setItem or invalidateAll schedules a rebind.
 */
public class ItemHomePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView mboundView0;
    // variables
    @Nullable
    private CallAlbumPhotoItem mItem;

    public ItemHomePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's one bound view (count 1) into bindings[0]. There are no
        // included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. This binding registers nothing, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask of executeBindings, so a full invalidation
                // re-runs every binding. The constructor's call replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false, telling the caller the layout does not
        // declare it.
        if (BR.item == variableId) {
            setItem((CallAlbumPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CallAlbumPhotoItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the views themselves are only set later, in
            // executeBindings.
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
            // The flags are copied and zeroed under the lock, so a setItem arriving while the
            // views are being set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallAlbumPhotoItem item = mItem;
        BindingCommand<Object> itemOpenPhotoCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the image load is skipped, so the ImageView keeps whatever it
                // showed before.
                if (item != null) {
                    itemOpenPhotoCommand = item.getOpenPhotoCommand();
                    ImageLoader.loadImage(this.mboundView0, item.getPhotoUrl(), 0);
                }
                // This runs whether or not the item is null; with no item the command passed is
                // null.
                ViewAdapter.onClickCommand(this.mboundView0, itemOpenPhotoCommand, null, null);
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
