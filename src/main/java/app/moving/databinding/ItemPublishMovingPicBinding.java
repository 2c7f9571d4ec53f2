/*
 * The binding of layout item_publish_moving_pic (data binding's generated form): a picked picture
 * (MediaItemVm) or video (VideoItemVm) in the post editor, bound as variable item. The file shows
 * from its local path (an edited post's from its address), the corner button removes it, and a
 * tap on a picture opens the pictures full screen.
 */
package app.moving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.moving.R;
import com.mm.module.moving.vm.MediaItemVm;
import com.mm.module.moving.vm.VideoItemVm;

import image.ImageAdapter;

/**
 * The item is typed Object because the list holds both MediaItemVm and VideoItemVm.
 * executeBindings picks the getters by instanceof. Any other type, or null, leaves the media and
 * both commands null, so the image gets a null path and both clicks a null command.
 */
public class ItemPublishMovingPicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView ivMedia;
    @NonNull
    public final TextView tvRemove;
    // variables
    @Nullable
    public Object mItem;

    public ItemPublishMovingPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0, the image at 1 and the remove button at 2, all found
        // by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPublishMovingPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields, so only setItem and invalidateAll lead to a rebind.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivMedia = (ImageView) bindings[1];
        this.ivMedia.setTag(null);
        this.tvRemove = (TextView) bindings[2];
        this.tvRemove.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces the all-ones initial value, so the first pass binds with no item.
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
        if (BR.item == variableId) {
            // No cast, unlike the typed bindings: any object is accepted here and sorted out by
            // instanceof in executeBindings.
            setItem(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Object Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem(vm) sets 0x1, and 0x1 & 0x3 is non-zero, so image and clicks are
            // rebound.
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
            // Copy and clear happen under one lock, so a change during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        Object item = mItem;
        LocalMedia itemMedia = null;
        BindingCommand<?> itemRemoveCommand = null;
        BindingCommand<?> itemPreviewCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item instanceof MediaItemVm) {
                    // A picture's LocalMedia comes from getUrl.
                    itemMedia = ((MediaItemVm) item).getUrl();
                    itemRemoveCommand = ((MediaItemVm) item).getRemoveCommand();
                    itemPreviewCommand = ((MediaItemVm) item).getPreviewCommand();
                } else if (item instanceof VideoItemVm) {
                    itemMedia = ((VideoItemVm) item).getMedia();
                    // A video supplies no preview command, so a tap on the root of a video item
                    // gets a null command.
                    itemRemoveCommand = ((VideoItemVm) item).getRemoveCommand();
                }
                // Prefers the available path and falls back to the real path. Example: a
                // LocalMedia whose getAvailablePath() returns null shows getRealPath() instead,
                // and a null media gives a null path.
                String itemPath = itemMedia == null ? null : itemMedia.getAvailablePath() != null ? itemMedia.getAvailablePath() : itemMedia.getRealPath();
                ImageAdapter.setImageUrl(this.ivMedia, itemPath, R.drawable.placeholder_img, false);
                ViewAdapter.onClickCommand(this.tvRemove, itemRemoveCommand, null, null);
                // The root, not the image, takes the preview command.
                ViewAdapter.onClickCommand(this.mboundView0, itemPreviewCommand, null, null);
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
