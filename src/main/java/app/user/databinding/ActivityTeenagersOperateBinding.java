/*
 * The binding of layout activity_teenagers_operate (data binding's generated form): the SMS-code step and the password step of TeenagersPasswordViewModel.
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
 * Drives the code step and the password step from seventeen LiveData fields of
 * TeenagersPasswordViewModel: texts, visibilities, enabled states, four digit cells and two
 * editable fields bound both ways. Commands, text watchers and the header are set only when the
 * view model changes or everything is invalidated.
 */
public class ActivityTeenagersOperateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Nineteen slots: 0 is the root, 1 the included header and 2 to 18 the views, with the
        // EditTexts etCode at 6 and etPwd at 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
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
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    // variables
    @Nullable
    private com.mm.module.user.vm.TeenagersPasswordViewModel mViewModel;

    /**
     * mapBindings fills nineteen entries, so the count must match IncludedLayouts(19) and the
     * slots cast below.
     */
    public ActivityTeenagersOperateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTeenagersOperateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seventeen observed fields, one for each LiveData slot 0 to 16 used in executeBindings;
        // onFieldChange accepts exactly that range.
        super(bindingComponent, root, 17);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.etCode = (android.widget.EditText) bindings[6];
        this.etCode.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.etPwd = (android.widget.EditText) bindings[12];
        this.etPwd.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40000, bit 18, lies inside both masks, so the next pass redoes every step.
                mDirtyFlags = 0x40000L;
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.TeenagersPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.TeenagersPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 lies inside both masks, so a new view model re-registers every LiveData and
            // reinstalls every command and text watcher.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.TeenagersPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 17 && fieldId == BR._all) {
            // Typing in etCode writes codeInput, which reports as id 4 and sets 1L << 4 = 0x10.
            // Bits 17 and 18 are never set here; only setViewModel and invalidateAll set them.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.TeenagersPasswordViewModel viewModel = mViewModel;
        // 0x7ffff covers all nineteen bits, so any change rereads all seventeen values. A change
        // of 0x10, for example, passes here but fails 0x60000, so commands and watchers stay as
        // they are.
        if ((dirtyFlags & 0x7ffffL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.tipText;
            // Each LiveData is observed in its own slot, and only while a lifecycle owner is set.
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.codeStepVisibility;
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so this step shows
            // until the LiveData holds a value.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
            // confirmVisibility drives both mboundView4 here and mboundView10 below, and is
            // registered in slots 2 and 9.
            androidx.lifecycle.LiveData value2 = viewModel.confirmVisibility;
            updateLiveDataRegistration(2, value2);
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value2 != null ? value2.getValue() : null)));
            androidx.lifecycle.LiveData value3 = viewModel.phoneText;
            updateLiveDataRegistration(3, value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (value3 != null ? value3.getValue() : null));
            androidx.lifecycle.LiveData value4 = viewModel.codeInput;
            updateLiveDataRegistration(4, value4);
            java.lang.Object text4 = (value4 != null ? value4.getValue() : null);
            // Text is pushed into etCode only when it differs from what the field shows. Otherwise
            // each edit echoed back through codeInput would set the text again, reset the caret
            // and fire the watcher once more. A null value leaves the field as it is.
            if (text4 != null && !text4.toString().equals(this.etCode.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, (java.lang.CharSequence) text4);
            }
            androidx.lifecycle.LiveData value5 = viewModel.getCodeText;
            updateLiveDataRegistration(5, value5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) (value5 != null ? value5.getValue() : null));
            androidx.lifecycle.LiveData value6 = viewModel.getCodeEnabled;
            updateLiveDataRegistration(6, value6);
            // A missing Boolean unboxes to false, so the get-code button stays disabled until
            // getCodeEnabled holds a value; nextEnabled below follows the same rule.
            this.mboundView7.setEnabled(ViewDataBinding.safeUnbox((java.lang.Boolean) (value6 != null ? value6.getValue() : null)));
            androidx.lifecycle.LiveData value7 = viewModel.nextEnabled;
            updateLiveDataRegistration(7, value7);
            this.mboundView8.setEnabled(ViewDataBinding.safeUnbox((java.lang.Boolean) (value7 != null ? value7.getValue() : null)));
            androidx.lifecycle.LiveData value8 = viewModel.extraVisibility;
            updateLiveDataRegistration(8, value8);
            this.mboundView9.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value8 != null ? value8.getValue() : null)));
            androidx.lifecycle.LiveData value9 = viewModel.confirmVisibility;
            updateLiveDataRegistration(9, value9);
            this.mboundView10.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value9 != null ? value9.getValue() : null)));
            androidx.lifecycle.LiveData value10 = viewModel.passwordStepVisibility;
            updateLiveDataRegistration(10, value10);
            this.mboundView11.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value10 != null ? value10.getValue() : null)));
            androidx.lifecycle.LiveData value11 = viewModel.passwordInput;
            updateLiveDataRegistration(11, value11);
            java.lang.Object text11 = (value11 != null ? value11.getValue() : null);
            // Same guard as for etCode, applied to passwordInput and etPwd.
            if (text11 != null && !text11.toString().equals(this.etPwd.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, (java.lang.CharSequence) text11);
            }
            androidx.lifecycle.LiveData value12 = viewModel.firstDigit;
            updateLiveDataRegistration(12, value12);
            // Views 14 to 17 each show one digit LiveData, while etPwd is the editable field bound
            // both ways to passwordInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) (value12 != null ? value12.getValue() : null));
            androidx.lifecycle.LiveData value13 = viewModel.secondDigit;
            updateLiveDataRegistration(13, value13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, (java.lang.CharSequence) (value13 != null ? value13.getValue() : null));
            androidx.lifecycle.LiveData value14 = viewModel.thirdDigit;
            updateLiveDataRegistration(14, value14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) (value14 != null ? value14.getValue() : null));
            androidx.lifecycle.LiveData value15 = viewModel.fourthDigit;
            updateLiveDataRegistration(15, value15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, (java.lang.CharSequence) (value15 != null ? value15.getValue() : null));
            androidx.lifecycle.LiveData value16 = viewModel.nextButtonText;
            updateLiveDataRegistration(16, value16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, (java.lang.CharSequence) (value16 != null ? value16.getValue() : null));
        }
        // This block needs bit 17 or 18. A fresh view model gives 0x20000, and 0x20000 & 0x60000
        // is non-zero, so the header, the five click bindings and both text watchers are
        // installed.
        if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The field is read into a final local, so the watcher writes into the codeInput
            // instance present at bind time; a later instance takes over only when this block runs
            // again.
            final androidx.lifecycle.MutableLiveData<java.lang.String> etCodeTarget = viewModel.codeInput;
            // On each text change this listener copies the field's current text into codeInput; it
            // is the reverse half of the guarded write above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, () -> etCodeTarget.setValue(this.etCode.getText().toString()));
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.requestCodeCommand, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel.closeCommand, null, null);
            // mboundView9 and mboundView10 both run switchCommand.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel.switchCommand, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModel.switchCommand, null, null);
            final androidx.lifecycle.MutableLiveData<java.lang.String> etPwdTarget = viewModel.passwordInput;
            // The same reverse binding copies etPwd's text into passwordInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, () -> etPwdTarget.setValue(this.etPwd.getText().toString()));
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModel.nextCommand, null, null);
        }
        // Runs the header's pending bindings in this same pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipText
        flag 1 (0x2L): viewModel.codeStepVisibility
        flag 2 (0x4L): viewModel.confirmVisibility
        flag 3 (0x8L): viewModel.phoneText
        flag 4 (0x10L): viewModel.codeInput
        flag 5 (0x20L): viewModel.getCodeText
        flag 6 (0x40L): viewModel.getCodeEnabled
        flag 7 (0x80L): viewModel.nextEnabled
        flag 8 (0x100L): viewModel.extraVisibility
        flag 9 (0x200L): viewModel.confirmVisibility
        flag 10 (0x400L): viewModel.passwordStepVisibility
        flag 11 (0x800L): viewModel.passwordInput
        flag 12 (0x1000L): viewModel.firstDigit
        flag 13 (0x2000L): viewModel.secondDigit
        flag 14 (0x4000L): viewModel.thirdDigit
        flag 15 (0x8000L): viewModel.fourthDigit
        flag 16 (0x10000L): viewModel.nextButtonText
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
    //end
}
