/*
 * The binding of layout im_activity_speed_push (data binding's generated form): the matching
 * line of SpeedPushActivityViewModel, and the matching indicator, shown while its play state is
 * on.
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
 * Binds one SpeedPushActivityViewModel, observing its play state and matching text; the status bar
 * view and countdown view found by id are only passed up to the parent binding.
 */
public class ImActivitySpeedPushBinding extends databinding.ImActivitySpeedPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // statusBarView and countdownView have ids but no binding expression, so mapBindings puts
        // them in slots 3 and 4 of its five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.countdownView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.speed.vm.SpeedPushActivityViewModel mViewModel;

    public ImActivitySpeedPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImActivitySpeedPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the play state, slot 1 for the
        // matching text.
        super(bindingComponent, root, 2
            , (cn.iwgang.countdownview.CountdownView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // loadingView is a field of the parent binding and one of the bound views, so its layout
        // tag is cleared like those held here.
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the null bit is set; it lies inside the 0xf mask, so the first pass writes
                // both views.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.mm.module.speed.vm.SpeedPushActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.speed.vm.SpeedPushActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 marks a new view model; both LiveData values are then fetched again and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 1) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 marks a play state change and bit 1 a text change; for example a new
                // matching text sets 0x2.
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
            // Flags are copied and zeroed under the lock, so changes arriving during this pass
            // trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.speed.vm.SpeedPushActivityViewModel viewModel = mViewModel;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Boolean> o0 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.String> o1 = null;

        // Any of the four bits reruns the one block, so a change in either LiveData rewrites both
        // views; a text change (0x2) also resets loadingView from the current play state.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getPlaying();
                    o1 = viewModel.matchingText();
                }
                // Both registrations are refreshed on each pass; null, when there is no view
                // model, drops the observer in that slot.
                updateLiveDataRegistration(0, o0);
                // Once both slots are registered, loadingView is VISIBLE only when the play state
                // is exactly TRUE; false, null or no view model gives INVISIBLE, which keeps its
                // space in the layout.
                updateLiveDataRegistration(1, o1);
                // batch finished
                this.loadingView.setVisibility(o0 != null && Boolean.TRUE.equals(o0.getValue()) ? View.VISIBLE : View.INVISIBLE);
                // The text is null when there is no view model or no value yet.
                this.mboundView2.setText(o1 != null ? o1.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getPlaying()
        flag 1 (0x2L): matchingText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
