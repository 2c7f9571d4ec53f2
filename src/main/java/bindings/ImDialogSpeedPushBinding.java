/*
 * The binding of layout im_dialog_speed_push (data binding's generated form): the voice and video
 * buttons run SpeedPushViewModel's voiceCommand and videoCommand; the prices inside them are found
 * by id.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import speed.R;

/**
 * Binds one SpeedPushViewModel to two clicks and observes nothing, so the views change only when
 * the view model is set or everything is invalidated.
 */
public class ImDialogSpeedPushBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two price texts have ids but no binding expression; mapBindings puts them in slots 3
        // and 4, and unlike the bound containers they are public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVoicePrice, 3);
        sViewsWithIds.put(R.id.tvVideoPrice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView tvVoicePrice;
    @NonNull
    public final android.widget.TextView tvVideoPrice;
    // variables
    @Nullable
    private com.mm.module.speed.vm.SpeedPushViewModel mViewModel;

    public ImDialogSpeedPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImDialogSpeedPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching onFieldChange's constant false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The id-only views are stored without clearing a tag, unlike the layout-tagged views in
        // slots 0 to 2.
        this.tvVoicePrice = (android.widget.TextView) bindings[3];
        this.tvVideoPrice = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the null bit 0x2; with 0x3 as the one mask, the first pass binds both
                // clicks.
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
        // Only the viewModel id is taken; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.speed.vm.SpeedPushViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.speed.vm.SpeedPushViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 lies in the 0x3 mask, so a new view model rebinds both clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so no field change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.speed.vm.SpeedPushViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The voice command goes to the first inner container and the video command to the
            // second; null is passed for both when there is no view model.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel != null ? viewModel.getVoiceCommand() : null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.getVideoCommand() : null, null, null);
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
