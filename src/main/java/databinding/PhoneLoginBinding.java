/*
 * The binding of layout activity_phone_login (data binding's generated form). It observes the
 * PhoneLoginViewModel's LiveData (local fields 0 to 3): the title, the invite field's visibility
 * and text, and the confirm button's text; the invite field writes its text back (two-way). The
 * back, code and confirm views run the model's commands. The phone and code fields are found by
 * id; PhoneLoginActivity watches them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.torneno.module.mm.R;
import com.torneno.module.mm.vm.PhoneLoginViewModel;

public class PhoneLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etCode, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final EditText etInvite;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    // variables
    @Nullable
    public PhoneLoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInviteandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the invite field's text changes and reads mViewModel at that moment, so a
        // model set later is written to without adding the watcher again; a null model or LiveData
        // drops the edit. Setting the value notifies local field 2 and rebinds the same text, and
        // TextViewBindingAdapter.setText skips equal text, so the loop stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteText.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInvite);
            PhoneLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInviteText = viewModel.getInviteText();
                if (viewModelInviteText != null) {
                    viewModelInviteText.setValue(callbackArg_0);
                }
            }
        }
    };

    public PhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: six views by binding position at 0 to 5, plus the two fields found by id at 6
        // and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 must match the local field ids 0 to 3 used by updateLiveDataRegistration and
        // checked in onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvGetCode = (TextView) bindings[3];
        this.tvGetCode.setTag(null);
        this.etInvite = (EditText) bindings[4];
        this.etInvite.setTag(null);
        this.tvConfirm = (TextView) bindings[5];
        this.tvConfirm.setTag(null);
        this.etPhone = (EditText) bindings[6];
        this.etCode = (EditText) bindings[7];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 is the full-rebind flag, and only this flag attaches the invite text
                // watcher again.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 re-reads every LiveData and command for the new model but leaves the watcher
            // alone, because the watcher looks up mViewModel itself.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * For example, a change to confirmText (local field 3) sets 1L << 3 = 0x8, which passes the
     * 0x3f test but not 0x30, so the texts rebind and the click bindings stay. Any other field id
     * is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the four observed LiveData marks its own bit.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLoginViewModel viewModel = mViewModel;
        LiveCommand<String> viewModelTitle = null;
        LiveCommand<Integer> viewModelInviteVisibility = null;
        LiveCommand<String> viewModelInviteText = null;
        LiveCommand<String> viewModelConfirmText = null;
        BindingCommand<Object> viewModelBackCommand = null;
        BindingCommand<Object> viewModelCodeCommand = null;
        BindingCommand<Object> viewModelConfirmCommand = null;

        // 0x3f covers all six flags, so any change re-reads all four values. The commands are also
        // fetched here, and the 0x30 block below depends on that; it is safe because 0x30 lies
        // inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title();
                    viewModelInviteVisibility = viewModel.getInviteVisibility();
                    viewModelInviteText = viewModel.getInviteText();
                    viewModelConfirmText = viewModel.confirmText();
                    viewModelBackCommand = viewModel.getBackCommand();
                    viewModelCodeCommand = viewModel.getCodeCommand();
                    viewModelConfirmCommand = viewModel.getConfirmCommand();
                }
                // Each call points local id N at the current model's LiveData and drops the
                // observer on the previous one; a null unregisters that id.
                updateLiveDataRegistration(0, viewModelTitle);
                updateLiveDataRegistration(1, viewModelInviteVisibility);
                updateLiveDataRegistration(2, viewModelInviteText);
                updateLiveDataRegistration(3, viewModelConfirmText);

                // A null model, LiveData or value binds null text.
                String viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing
                // value shows the invite field.
                int viewModelInviteVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelInviteVisibility != null ? viewModelInviteVisibility.getValue() : null);
                String viewModelInviteTextGetValue = viewModelInviteText != null ? viewModelInviteText.getValue() : null;
                String viewModelConfirmTextGetValue = viewModelConfirmText != null ? viewModelConfirmText.getValue() : null;

                // batch finished
                TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
                this.etInvite.setVisibility(viewModelInviteVisibilityGetValue);
                TextViewBindingAdapter.setText(this.etInvite, viewModelInviteTextGetValue);
                TextViewBindingAdapter.setText(this.tvConfirm, viewModelConfirmTextGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Commands never change within a model, so they are set on a new model or a full
            // invalidation only.
            ViewAdapter.onClickCommand(this.ivBack, viewModelBackCommand, null, null);
            ViewAdapter.onClickCommand(this.tvGetCode, viewModelCodeCommand, null, null);
            ViewAdapter.onClickCommand(this.tvConfirm, viewModelConfirmCommand, null, null);
        }
        // A new model (flag 4) skips this, because the watcher finds the current model when it
        // fires.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInvite, null, null, null, etInviteandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title()
        flag 1 (0x2L): viewModel.inviteVisibility
        flag 2 (0x4L): viewModel.inviteText
        flag 3 (0x8L): viewModel.confirmText()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
