/*
 * The binding of layout moving_item_detail_pic (data binding's generated form): one picture of a
 * post, bound to its PicItemViewModel; a tap runs its click command.
 */
package app.moving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.moving.R;
import com.mm.module.moving.vm.PicItemViewModel;

import image.ImageAdapter;

/**
 * Binds a single ImageView to one model variable. Bit 0x1 marks a new model and bit 0x2 a full
 * invalidation, and either one reloads the image and its click command.
 */
public class MovingItemDetailPicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivPicture;
    // variables
    @Nullable
    public PicItemViewModel mViewModel;

    public MovingItemDetailPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 means mapBindings collects a single view: the root, which is itself the picture at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MovingItemDetailPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are registered, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.ivPicture = (ImageView) bindings[0];
        this.ivPicture.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, replacing the initial all-ones flags with 0x2 alone
                // so the first pass binds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either pending bit counts as unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false so callers can tell this layout lacks them, and a wrong
        // type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PicItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing the bit in keeps any pending invalidation bit, and requestRebind below defers
            // the actual binding to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes made during the pass schedule
        // a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PicItemViewModel viewModel = mViewModel;

        // For example, dirty 0x1 from setViewModel and dirty 0x2 from invalidateAll both pass the
        // 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model a null url is passed along with placeholder_img, so the loader
                // still receives the placeholder resource.
                ImageAdapter.setImageUrl(this.ivPicture, viewModel != null ? viewModel.getUrl() : null, R.drawable.placeholder_img, false);
                // A null model passes a null command, replacing whatever click command an earlier
                // model set.
                ViewAdapter.onClickCommand(this.ivPicture, viewModel != null ? viewModel.getClickCommand() : null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
