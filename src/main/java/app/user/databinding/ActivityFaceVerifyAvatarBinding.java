/*
 * The binding of layout activity_face_verify_avatar (data binding's generated form): the face frame, the verdict, start, retry, cancel, help and restart of CertificationViewModel.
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
 * Binds eleven slots to a CertificationViewModel; bits 0 to 5 follow the face image, error text,
 * hint, submit and retry visibility and cancel visibility, bit 6 marks a new model and bit 7 a
 * full invalidation.
 */
public class ActivityFaceVerifyAvatarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Eleven slots; the root includes view_common_title and places its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    public final android.view.View statusView;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView tvRestart1;
    @NonNull
    public final android.widget.TextView tvRestart2;
    // variables
    @Nullable
    private com.mm.module.user.vm.CertificationViewModel mViewModel;

    public ActivityFaceVerifyAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFaceVerifyAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, ids 0 to 5, which is the bound checked in onFieldChange.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Links the header so it takes part in this binding's passes.
        setContainedBinding(this.titleBinding);
        this.statusView = (android.view.View) bindings[2];
        this.statusView.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRestart1 = (android.widget.TextView) bindings[9];
        this.tvRestart1.setTag(null);
        this.tvRestart2 = (android.widget.TextView) bindings[10];
        this.tvRestart2.setTag(null);
        // Stores this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 7 (0x80) is in both masks, so a full invalidation reruns every block, and the header is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Counts the header's pending work as this binding's.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.CertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.CertificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in both 0xff and 0xc0, so a new model reruns both blocks.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.CertificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header's LiveData needs the same owner to be observed.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                // For example, the cancel visibility ObservableInt is local field 5 and sets 1L <<
                // 5 = 0x20.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.CertificationViewModel viewModel = mViewModel;
        // Mask 0xff covers all eight bits, so a change to any one observed value re-reads and
        // reapplies all six.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.databinding.ObservableField value0 = viewModel.getFaceImage();
            // Observable fields are registered with updateRegistration and LiveData with
            // updateLiveDataRegistration, each under its own id.
            updateRegistration(0, value0);
            // The field's value is cast to Drawable; a null field or value clears the image.
            this.mboundView3.setImageDrawable(value0 != null ? (android.graphics.drawable.Drawable) value0.get() : null);
            androidx.lifecycle.LiveData value1 = viewModel.getErrorMessage();
            updateLiveDataRegistration(1, value1);
            // Slot 4 takes its text from the error message but its visibility from the hint
            // visibility below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            androidx.lifecycle.LiveData value2 = viewModel.getHintVisibility();
            updateLiveDataRegistration(2, value2);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a visibility
            // LiveData holding no value yet leaves the view shown; the values are View constants
            // such as 8 for GONE.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value2 != null ? value2.getValue() : null)));
            androidx.lifecycle.LiveData value3 = viewModel.getSubmitVisibility();
            updateLiveDataRegistration(3, value3);
            // The same null-to-visible rule applies to the submit view.
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value3 != null ? value3.getValue() : null)));
            androidx.lifecycle.LiveData value4 = viewModel.getRetryVisibility();
            updateLiveDataRegistration(4, value4);
            this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value4 != null ? value4.getValue() : null)));
            androidx.databinding.ObservableInt value5 = viewModel.getCancelVisibility();
            updateRegistration(5, value5);
            // A null ObservableInt also yields 0, so the view is shown.
            this.mboundView7.setVisibility(value5 != null ? value5.get() : 0);
        }
        // Mask 0xc0 is a new model or a full invalidation, so the commands are attached once per
        // model.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The submit view (slot 5) and the retry view (slot 6) run the same auth token
            // command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getAuthTokenCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getAuthTokenCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.getCancelCommand(), null, null);
            // Slot 8 runs the web events command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel.getWebEventsCommand(), null, null);
            // Both restart views run the exit command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvRestart1, viewModel.getExitCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvRestart2, viewModel.getExitCommand(), null, null);
        }
        // Runs the header's pending bindings after it may have received a new title model.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFaceImage()
        flag 1 (0x2L): viewModel.getErrorMessage()
        flag 2 (0x4L): viewModel.getHintVisibility()
        flag 3 (0x8L): viewModel.getSubmitVisibility()
        flag 4 (0x10L): viewModel.getRetryVisibility()
        flag 5 (0x20L): viewModel.getCancelVisibility()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
