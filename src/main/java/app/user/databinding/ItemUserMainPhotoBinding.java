/*
 * The binding of layout item_user_main_photo (data binding's generated form): one photo of the profile page's photo strip (a UserPhotoBean): its picture
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * The photo bean is exposed under the item variable but is stored and read through setViewModel
 * and getViewModel. Its picture is loaded once per new bean or full invalidation.
 */
public class ItemUserMainPhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private com.mm.module.user.model.UserMainBean.UserPhotoBean mViewModel;

    public ItemUserMainPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 mapped views: the root frame at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUserMainPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is watched; the bean is plain data.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The image's binding tag is cleared once it has been mapped, and setRootTag then stores
        // this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which executeBindings' 0x3 mask accepts. It
                // also replaces the all-ones initial value set in the field.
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
        // The layout's variable is item even though the setter is named setViewModel. Only that id
        // is accepted, and viewModel or any other id returns false.
        if (BR.item == variableId) {
            setViewModel((com.mm.module.user.model.UserMainBean.UserPhotoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.model.UserMainBean.UserPhotoBean Item) {
        this.mViewModel = Item;
        synchronized(this) {
            // 0x1 marks a new bean. The rebind is scheduled, so several sets before it runs give
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.model.UserMainBean.UserPhotoBean getViewModel() {
        return mViewModel;
    }

    /**
     * No local field is registered (the constructor passes 0), so no id falls in the tested range
     * and every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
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
            // The copy and the reset share one lock with the setters, so a bit set during the pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        com.mm.module.user.model.UserMainBean.UserPhotoBean viewModel = mViewModel;
        // A null bean skips the load, and the image keeps whatever it last showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView1, viewModel.getPhoto_wall_images(), 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
