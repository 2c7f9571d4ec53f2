/*
 * The binding of layout activity_up_load_user_video (data binding's generated form): the intro video page of UploadUserVideoViewModel: its state, play, upload or change, delete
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
 * Binds an upload page's view model to four text views and an included title bar. One view shows a
 * status text, one shows an upload text, and two views (play and delete) show or hide together on
 * one visibility value. Setting a view model or invalidating sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits and re-reads only the LiveData whose
 * bit is set. It re-registers each one, so its later changes come back through onFieldChange as
 * new bits. The title binding is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
public class ActivityUpLoadUserVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Six views are mapped: the root (index 0) includes view_common_title as view index 1,
        // which becomes titleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.UploadUserVideoViewModel mViewModel;

    /**
     * mapBindings walks the inflated root once and returns the six bound views, indexed as the
     * layout numbers them; the private constructor casts them into its fields.
     */
    public ActivityUpLoadUserVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpLoadUserVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the count of observed local fields, ids 0 to 3, matching flags 0 to 3 of the
        // flag mapping.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // This tags the root with this binding. The invalidateAll that follows schedules the first
        // full bind, so the views are filled without any setter being called.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only flag 5, the full-invalidation bit, is set, and every mask in executeBindings includes
     * 0x20. So every block runs on the next pass, provided a view model is set. The title binding
     * keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit or the title binding has its own pending
     * work.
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
     * Only BR.viewModel is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.UploadUserVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 4 (0x10), which every block's mask contains, so a new model re-reads all values
     * and re-attaches the commands. With null, each block's viewModel check fails and the views
     * keep what they showed last.
     */
    public void setViewModel(@Nullable com.mm.module.user.vm.UploadUserVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.UploadUserVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The title binding gets the same owner, so its LiveData values are observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * For example, a change to the upload text arrives as id 2 and sets 1L << 2 = 0x4. That bit
     * selects only the upload-text block.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // updated sets a fresh bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.UploadUserVideoViewModel viewModel = mViewModel;
        // Mask 0x31 is flags 0, 4 and 5: the status text is rebound when it changes, when a new
        // model is set or on full invalidation.
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getStatusText();
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
        }
        if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
            // The same visibility LiveData is registered under ids 1 and 3, one per view, so each
            // of the two views is selected by its own bit.
            androidx.lifecycle.LiveData value1 = viewModel.getVideoVisibility();
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a null value into 0, which is View.VISIBLE, so the view shows until
            // a value arrives.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        if ((dirtyFlags & 0x34L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value2 = viewModel.getUploadText();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
        }
        if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value3 = viewModel.getVideoVisibility();
            updateLiveDataRegistration(3, value3);
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value3 != null ? value3.getValue() : null)));
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // mboundView3 and mboundView5 take their visibility from the same getter, so the play
            // and delete click targets appear and disappear together.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getPlayCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getUploadCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getDeleteCommand(), null, null);
        }
        // This runs the title binding's own pending pass after its view model was set above, so
        // that model is bound in this pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStatusText()
        flag 1 (0x2L): viewModel.getVideoVisibility()
        flag 2 (0x4L): viewModel.getUploadText()
        flag 3 (0x8L): viewModel.getVideoVisibility()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
