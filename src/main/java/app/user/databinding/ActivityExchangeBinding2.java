/*
 * The binding of layout activity_exchange (data binding's generated form): the withdrawal combo, the Alipay name and account and the confirm of ExchangeViewModel.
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
 * Binds six slots (root, header, combo text, name and account fields, confirm view) to an
 * ExchangeViewModel; bits 0 to 2 track the combo text, the name and the account, bit 3 a new model
 * and bit 4 a full invalidation.
 */
public class ActivityExchangeBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Six slots; the root includes view_common_title and places its binding in slot 1.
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
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.ExchangeViewModel mViewModel;

    public ActivityExchangeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, ids 0 to 2, matching the bound in onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.etName = (android.widget.EditText) bindings[3];
        this.etName.setTag(null);
        this.etAccount = (android.widget.EditText) bindings[4];
        this.etAccount.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 4 (0x10) is in both masks of executeBindings, so a full invalidation reruns everything,
     * header included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Counts the header's pending work too.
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
            setViewModel((com.mm.module.user.vm.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.ExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in both 0x1f and 0x18, so a new model reruns both blocks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.ExchangeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header's LiveData is observed as well.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // For example, the account LiveData is local field 2 and sets 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during the pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.ExchangeViewModel viewModel = mViewModel;
        // Mask 0x1f covers every bit, so a change to any one of the combo text, name or account
        // re-reads all three.
        if ((dirtyFlags & 0x1fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getComboText();
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.getName();
            updateLiveDataRegistration(1, value1);
            java.lang.Object text1 = (value1 != null ? value1.getValue() : null);
            // The field is written only when its text differs. After typing "ab", the watcher
            // below sets name to "ab", bit 1 is marked, and the next pass finds "ab" equal and
            // skips setText, which would otherwise move the cursor and fire the watcher again. A
            // null value leaves the field untouched.
            if (text1 != null && !text1.toString().equals(this.etName.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, (java.lang.CharSequence) text1);
            }
            androidx.lifecycle.LiveData value2 = viewModel.getAccount();
            updateLiveDataRegistration(2, value2);
            java.lang.Object text2 = (value2 != null ? value2.getValue() : null);
            // The same rule applies to the account field.
            if (text2 != null && !text2.toString().equals(this.etAccount.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, (java.lang.CharSequence) text2);
            }
        }
        // Mask 0x18 is a new model or a full invalidation, so listeners are attached once per
        // model, not on each keystroke.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The target is fetched during this pass, so the watcher writes into the model bound
            // at that time; a later setViewModel attaches a new watcher for the new model.
            final androidx.lifecycle.MutableLiveData<java.lang.String> etNameTarget = viewModel.getName();
            // On each text change the listener copies the full text of etName into the name
            // LiveData, which the block above reads back; setTextWatcher replaces the watcher it
            // set on an earlier pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, () -> etNameTarget.setValue(this.etName.getText().toString()));
            final androidx.lifecycle.MutableLiveData<java.lang.String> etAccountTarget = viewModel.getAccount();
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, () -> etAccountTarget.setValue(this.etAccount.getText().toString()));
            // A click on slot 5 is routed to the model's confirm command through
            // ViewAdapter.onClickCommand, with both extra arguments null.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getConfirmCommand(), null, null);
        }
        // Runs the header's pending bindings after it may have received a new title model.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getComboText()
        flag 1 (0x2L): viewModel.getName()
        flag 2 (0x4L): viewModel.getAccount()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
