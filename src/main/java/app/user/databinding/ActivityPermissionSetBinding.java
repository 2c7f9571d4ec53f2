/*
 * The binding of layout activity_permission_set (data binding's generated form): one PermissionStatusView per permission of PermissionViewModel, each opening the system settings.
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
 * Binds one PermissionViewModel to a title include and four PermissionStatusView rows. Changes
 * reach the views through bits in mDirtyFlags: setViewModel, invalidateAll and onFieldChange set
 * them, and executeBindings reads and clears them.
 */
public class ActivityPermissionSetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized 6 to match the six binding slots, 0 to 5, that mapBindings fills. The include sits
        // inside slot 0, the root LinearLayout, and the view_common_title layout becomes slot 1,
        // which is cast to titleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included title layout. This binding passes invalidation, pending checks and
     * the lifecycle owner on to it, and runs its bindings at the end of executeBindings.
     */
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final com.mm.module.user.widget.PermissionStatusView mboundView2;
    @NonNull
    private final com.mm.module.user.widget.PermissionStatusView mboundView3;
    @NonNull
    private final com.mm.module.user.widget.PermissionStatusView mboundView4;
    @NonNull
    private final com.mm.module.user.widget.PermissionStatusView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.PermissionViewModel mViewModel;

    public ActivityPermissionSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the six views by slot index; the private
        // constructor then casts each slot to its fixed type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, ids 0 to 3, one per permission LiveData. It
        // matches the range that onFieldChange accepts.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings located this view.
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Ties the include to this binding so that it takes part in this binding's passes.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (com.mm.module.user.widget.PermissionStatusView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.mm.module.user.widget.PermissionStatusView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.mm.module.user.widget.PermissionStatusView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.mm.module.user.widget.PermissionStatusView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone means a full rebind: it falls inside both masks in executeBindings,
                // 0x3f and 0x30, so every view is set. Plain assignment drops any bits already
                // pending, since a full pass covers them.
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title rebind counts as pending here even when this binding's own bits are
        // clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout, and any other id returns false so
        // the caller knows it was not taken. An object of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.PermissionViewModel ViewModel) {
        // A null model is stored and flagged too. executeBindings skips both blocks when the model
        // is null, so the views keep what they last showed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks a new model. It lies in both masks, so the statuses and the click
            // commands are all set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.PermissionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData is observed over the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // Example: the microphone LiveData is slot 1, so its change sets 0x2. Then 0x2 &
                // 0x3f is nonzero and the four statuses rebind, while 0x2 & 0x30 is zero and the
                // commands are left alone. Returning true asks for that rebind.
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
            // Reading and clearing the bits under the lock means a change that arrives while the
            // views are being set raises a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.PermissionViewModel viewModel = mViewModel;
        // Any of bits 0 to 5 rebinds all four rows together, not only the row whose LiveData
        // changed.
        if ((dirtyFlags & 0x3fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getCameraGranted();
            // Points slot 0 at the LiveData returned now, so a replaced instance is observed in
            // place of the old one.
            updateLiveDataRegistration(0, value0);
            // safeUnbox turns a null or unset value into false, so a permission with no value yet
            // shows as not granted.
            this.mboundView2.setStatus(ViewDataBinding.safeUnbox((java.lang.Boolean) (value0 != null ? value0.getValue() : null)));
            androidx.lifecycle.LiveData value1 = viewModel.getMicrophoneGranted();
            updateLiveDataRegistration(1, value1);
            this.mboundView3.setStatus(ViewDataBinding.safeUnbox((java.lang.Boolean) (value1 != null ? value1.getValue() : null)));
            androidx.lifecycle.LiveData value2 = viewModel.getLocationGranted();
            updateLiveDataRegistration(2, value2);
            this.mboundView4.setStatus(ViewDataBinding.safeUnbox((java.lang.Boolean) (value2 != null ? value2.getValue() : null)));
            androidx.lifecycle.LiveData value3 = viewModel.getNoticeGranted();
            updateLiveDataRegistration(3, value3);
            this.mboundView5.setStatus(ViewDataBinding.safeUnbox((java.lang.Boolean) (value3 != null ? value3.getValue() : null)));
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // All four rows are wired to the one command returned by getSettingsCommand.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getSettingsCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getSettingsCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getSettingsCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getSettingsCommand(), null, null);
        }
        // Runs the include's pending bindings in this same pass, after titleBinding.setViewModel
        // above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCameraGranted()
        flag 1 (0x2L): viewModel.getMicrophoneGranted()
        flag 2 (0x4L): viewModel.getLocationGranted()
        flag 3 (0x8L): viewModel.getNoticeGranted()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
