/*
 * The binding of layout activity_person_bind_invite (data binding's generated form): the inviter search, the picture and video proofs, the rules and records, and submit of BindInviteViewModel.
 */
package databinding;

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
 * Binds a BindInviteViewModel to the invite form. Six observed LiveData values fill the views. The
 * title bar, two text watchers and the click commands are attached only when the model itself
 * changes. The included title has its own binding, which is kept in step with this one.
 */
public class ActivityPersonBindInviteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized to the 13 binding slots. The include entry says that inside slot 0 the
        // view_common_title layout fills slot 1, which is why slot 1 becomes titleBinding rather
        // than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included title layout. Invalidating, checking for pending work, setting a
     * lifecycle owner and executing are all forwarded to it.
     */
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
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
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    @Nullable
    private com.mm.module.user.vm.BindInviteViewModel mViewModel;

    /**
     * mapBindings walks the inflated tree once and returns an array of 13 entries: slot 0 is the
     * root, slot 1 the title binding, and slots 2 to 12 the bound views, in the order the private
     * constructor reads them.
     */
    public ActivityPersonBindInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one per LiveData read in executeBindings,
        // matching dirty bits 0 to 5.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Registers the title binding as a child so it is rebound together with this one.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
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
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 stands for a full refresh. It falls in both masks of executeBindings, so
                // every value, watcher and command is bound again. The title binding is
                // invalidated separately because its flags are its own.
                mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the title counts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.BindInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.BindInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 marks a new view model. It makes both blocks of executeBindings run,
            // re-reading the six values and attaching the new model's commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.BindInviteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true has the base class schedule a rebind. For example, a change in getRemark,
     * registered as field 3, sets bit 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.BindInviteViewModel viewModel = mViewModel;
        // Any dirty bit re-reads all six values, since 0xff covers every flag. A change to the
        // remark (0x8) runs this block, but 0x8 & 0xc0 is 0, so the commands below are not
        // attached again. When the view model is null both blocks are skipped and no view is
        // changed.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getUserIdInput();
            // Registering under field 0 ties later changes of this LiveData to dirty bit 0. A
            // different LiveData object replaces the old registration.
            updateLiveDataRegistration(0, value0);
            java.lang.Object text0 = (value0 != null ? value0.getValue() : null);
            // Text is only pushed when it differs from what the field shows, so a value the
            // watcher just wrote back does not reset the field and its cursor.
            if (text0 != null && !text0.toString().equals(this.mboundView2.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) text0);
            }
            androidx.lifecycle.LiveData value1 = viewModel.getImageLoadState();
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so an unset load state
            // shows the view.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
            androidx.lifecycle.LiveData value2 = viewModel.getSearchedUser();
            updateLiveDataRegistration(2, value2);
            java.lang.Object v2 = (value2 != null ? value2.getValue() : null);
            // A null user gives null text; otherwise the UserBean's nickname is shown in the same
            // view whose visibility was set just above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, v2 == null ? null : ((com.mm.common.data.model.UserBean) v2).getUser_nickname());
            androidx.lifecycle.LiveData value3 = viewModel.getRemark();
            updateLiveDataRegistration(3, value3);
            java.lang.Object text3 = (value3 != null ? value3.getValue() : null);
            if (text3 != null && !text3.toString().equals(this.mboundView5.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) text3);
            }
            androidx.lifecycle.LiveData value4 = viewModel.getImagePreview();
            updateLiveDataRegistration(4, value4);
            // A null LiveData or a null value leaves the view with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) (value4 != null ? value4.getValue() : null));
            androidx.lifecycle.LiveData value5 = viewModel.getVideoPreview();
            updateLiveDataRegistration(5, value5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) (value5 != null ? value5.getValue() : null));
        }
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            final androidx.lifecycle.MutableLiveData<java.lang.String> v2Target = viewModel.getUserIdInput();
            // The watcher writes the field's current text into userIdInput on every change.
            // Together with the guarded setText above, this completes the two-way path.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, () -> v2Target.setValue(this.mboundView2.getText().toString()));
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getSearchCommand(), null, null);
            final androidx.lifecycle.MutableLiveData<java.lang.String> v5Target = viewModel.getRemark();
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, () -> v5Target.setValue(this.mboundView5.getText().toString()));
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getPickImageCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel.getPickVideoCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModel.getShowRulesCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModel.getOpenBindRecordCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModel.getSubmitCommand(), null, null);
        }
        // Runs the title binding's pending work in the same pass, after its view model may have
        // been set above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getUserIdInput()
        flag 1 (0x2L): viewModel.getImageLoadState()
        flag 2 (0x4L): viewModel.getSearchedUser()
        flag 3 (0x8L): viewModel.getRemark()
        flag 4 (0x10L): viewModel.getImagePreview()
        flag 5 (0x20L): viewModel.getVideoPreview()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
