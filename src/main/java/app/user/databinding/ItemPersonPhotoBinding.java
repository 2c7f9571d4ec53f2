/*
 * The binding of layout item_person_photo (data binding's generated form): one photo of the wall (PersonPhotoItemViewModel): the picture and its delete button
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
 * Binds one photo tile: the image view follows the view model's image LiveData, and the text view
 * runs the delete command on click. Dirty bits are 0x1 for an image emission, 0x2 for a new view
 * model and 0x4 for full invalidation.
 */
public class ItemPersonPhotoBinding extends ViewDataBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.PersonPhotoItemViewModel mViewModel;

    public ItemPersonPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots in layout order: 0 is the root FrameLayout, 1 the ImageView and 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used for the image LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, which lies inside both masks (0x7 and
                // 0x6), so both blocks of executeBindings run.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; passing an object of another type under that id fails at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.PersonPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.PersonPhotoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside both masks, so a new model re-registers the image LiveData and
            // rebinds the delete click.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.PersonPhotoItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Worked example: a new image value on slot 0 gives 1L << 0 = 0x1, which reruns
                // only the image block, because 0x6 excludes it.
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
            // Flags are copied and cleared under the lock, so a bit set while the views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.PersonPhotoItemViewModel viewModel = mViewModel;
        // When the view model is null, neither block runs and the views keep whatever they last
        // showed.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getImage();
            // Points slot 0 at the current image LiveData, replacing any earlier registration, so
            // later emissions arrive through onFieldChange.
            updateLiveDataRegistration(0, value0);
            // A null LiveData or a null value hands a null URL to loadImage; the 0 and false
            // arguments are passed unchanged.
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView1, (java.lang.String) (value0 != null ? value0.getValue() : null), 0, false);
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getDeleteCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getImage()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
