/*
 * The binding of layout activity_video_play (data binding's generated form): a video played full screen (VideoPlayActivity): the player and the close button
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
 * Exposes a player view and a close icon as public fields and accepts a base view model that no
 * view reads. Setting the model sets flag 0 and requests a rebind. executeBindings only clears the
 * flags, so the binding itself sets nothing on either view.
 */
public class ActivityVideoPlayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // There are no included layouts; the three views are mapped directly from the root.
        sIncludes = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.media3.ui.PlayerView playerView;
    @NonNull
    public final android.widget.ImageView ivClose;
    // variables
    @Nullable
    private com.mm.lib.common.vm.BaseViewModel mViewModel;

    public ActivityVideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData or observable is registered by this binding.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView = (androidx.media3.ui.PlayerView) bindings[1];
        this.playerView.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivClose.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Flag 1 marks a full invalidation; flag 0 marks a new model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.lib.common.vm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets flag 0. A rebind is requested even though no view depends on the
     * model.
     */
    public void setViewModel(@Nullable com.mm.lib.common.vm.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.lib.common.vm.BaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The range from 0 to below 0 is empty, so every call returns false and no change sets a bit.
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

    /**
     * No view is set in this pass; clearing the flags is what makes hasPendingBindings false
     * again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.lib.common.vm.BaseViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
