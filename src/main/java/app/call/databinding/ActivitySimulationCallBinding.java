/*
 * The binding of layout activity_simulation_call, the simulated call (data binding's generated
 * form): the camera preview, the caller's video, avatar or photos (read by the screen), the guide,
 * the connecting state and its countdown, the free-call tip and the buttons of a
 * SimulatedCallViewModel (variable viewModel).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.R;

/**
 * Binds a SimulatedCallViewModel to eight views, the root plus seven text and button views. Ten of
 * its LiveData values are observed, each with its own dirty bit, so a change to one value updates
 * only the views that use it.
 */
public class ActivitySimulationCallBinding extends com.mm.module.message.databinding.ActivitySimulationCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed indices 1 to 5. They are passed to
        // the superclass constructor rather than kept here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glTexture, 1);
        sViewsWithIds.put(R.id.call_aspect_ratioLayout, 2);
        sViewsWithIds.put(R.id.call_video_player, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.call_photo_banner, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.mm.lib.common.widget.DrawableTextView mboundView11;
    @NonNull
    private final com.mm.lib.common.widget.DrawableTextView mboundView12;
    @NonNull
    private final com.mm.lib.common.widget.DrawableTextView mboundView13;
    @Nullable
    private com.mm.module.message.vm.SimulatedCallViewModel mViewModel;

    public ActivitySimulationCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 14 views: index 0 is the root, 1 to 5 are the id-only views above, and 6 to 13 are
        // the expression views found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySimulationCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local fields, one per LiveData registered in
        // executeBindings with ids 0 to 9.
        super(bindingComponent, root, 10, (com.faceunity.core.glview.GLTextureView) bindings[1], (android.widget.FrameLayout) bindings[2], (androidx.media3.ui.PlayerView) bindings[3], (android.widget.ImageView) bindings[4], (com.youth.banner.Banner) bindings[5]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each expression view has its binding tag cleared once mapped.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.mm.lib.common.widget.DrawableTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.mm.lib.common.widget.DrawableTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.mm.lib.common.widget.DrawableTextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is bit 11, the full-invalidate flag. Every update mask in executeBindings
                // contains it, so this one bit refreshes all views and all ten registrations.
                mDirtyFlags = 0x800L;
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
        // Only viewModel is accepted. Other ids return false, and the current view model is left
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.SimulatedCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.SimulatedCallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 marks a new view model. Every mask contains it too, so changing the view
            // model re-reads and re-registers all ten LiveData values and rebinds the click
            // commands.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes report BR._all. For a field id below 10, its bit is set and true is
        // returned to request a rebind. For example, a countdown change arrives as id 4 and sets
        // 0x10.
        if (localFieldId < 10 && fieldId == BR._all) {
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
            // Flags are taken and cleared under the lock, so changes raised while views are being
            // set trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.SimulatedCallViewModel viewModel = mViewModel;
        LiveData<?> live0 = null;
        // Mask 0xc01 is the guide text's bit 0 plus the view-model and invalidate bits. The same
        // pattern, one LiveData bit plus 0xc00, repeats for each of the ten values.
        if ((dirtyFlags & 0xc01L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getGuideText();
            }
            // Replaces the observer for field 0 with one on the current LiveData. A null LiveData,
            // from a null view model, leaves field 0 with nothing observed.
            updateLiveDataRegistration(0, live0);
        }
        // The value is read whether or not the mask matched. It is used only by the blocks below
        // that test the same mask.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0xc02L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getGuideVisible();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0xc04L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getCameraHintVisible();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0xc08L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getConnectingVisible();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0xc10L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getCountdownText();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0xc20L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getTipText();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        if ((dirtyFlags & 0xc40L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getVisibility();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        LiveData<?> live7 = null;
        if ((dirtyFlags & 0xc80L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getCancelVisible();
            }
            updateLiveDataRegistration(7, live7);
        }
        Object value7 = live7 != null ? live7.getValue() : null;
        LiveData<?> live8 = null;
        // Bit 8 is 0x100, so the mask is 0xd00 rather than a digit in the lowest place; bit 9
        // likewise gives 0xe00.
        if ((dirtyFlags & 0xd00L) != 0) {
            if (viewModel != null) {
                live8 = viewModel.getCameraContent();
            }
            updateLiveDataRegistration(8, live8);
        }
        Object value8 = live8 != null ? live8.getValue() : null;
        LiveData<?> live9 = null;
        if ((dirtyFlags & 0xe00L) != 0) {
            if (viewModel != null) {
                live9 = viewModel.getCameraIcon();
            }
            updateLiveDataRegistration(9, live9);
        }
        Object value9 = live9 != null ? live9.getValue() : null;
        // 0xfff covers all twelve bits. If only the countdown changed, dirtyFlags is 0x10, and
        // only the two 0xc10 tests further down pass.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                // String.valueOf accepts any value type. A null value stays null, so the guide
                // text is cleared rather than showing the word null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, value0 == null ? null : (CharSequence) String.valueOf(value0));
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing or null
                // guide-visible value therefore leaves the view shown.
                this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((Integer) value1));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                this.mboundView7.setVisibility(ViewDataBinding.safeUnbox((Integer) value2));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                this.mboundView8.setVisibility(ViewDataBinding.safeUnbox((Integer) value3));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, value4 == null ? null : (CharSequence) String.valueOf(value4));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // The countdown view takes its visibility from the connecting value, so it shows
                // and hides together with mboundView8.
                this.mboundView9.setVisibility(ViewDataBinding.safeUnbox((Integer) value3));
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, value5 == null ? null : (CharSequence) String.valueOf(value5));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                this.mboundView10.setVisibility(ViewDataBinding.safeUnbox((Integer) value6));
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // Only the button in mboundView12 has a bound visibility. mboundView11 and
                // mboundView13 stay as the layout sets them.
                this.mboundView12.setVisibility(ViewDataBinding.safeUnbox((Integer) value7));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, value8 == null ? null : (CharSequence) String.valueOf(value8));
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                // The camera icon is cast to Drawable and passed as the second of four drawable
                // arguments, with the others null.
                drawablebinding.DrawableBindingAdapter.setDrawables(this.mboundView13, null, (android.graphics.drawable.Drawable) value9, null, null);
            }
            // The three commands are plain getters, not LiveData. They are rebound only when the
            // view model changes or all bindings are invalidated. A null view model binds null
            // commands.
            if ((dirtyFlags & 0xc00L) != 0) {
                ViewAdapter.onClickCommand(this.mboundView11, viewModel != null ? viewModel.getRefuseCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView12, viewModel != null ? viewModel.getAnswerCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView13, viewModel != null ? viewModel.getSwitchCameraCommand() : null, false, null);
            }
        }
    }
    /**
     * Bits 0 to 9 track the LiveData values in the order they are registered, bit 10 the view
     * model, and bit 11 a full invalidate, as the mapping below lists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getGuideText()
        flag 1 (0x2L): viewModel.getGuideVisible()
        flag 2 (0x4L): viewModel.getCameraHintVisible()
        flag 3 (0x8L): viewModel.getConnectingVisible()
        flag 4 (0x10L): viewModel.getCountdownText()
        flag 5 (0x20L): viewModel.getTipText()
        flag 6 (0x40L): viewModel.getVisibility()
        flag 7 (0x80L): viewModel.getCancelVisible()
        flag 8 (0x100L): viewModel.getCameraContent()
        flag 9 (0x200L): viewModel.getCameraIcon()
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
