/*
 * The binding of layout dialog_watch_combo, the guard combo dialog (data binding's generated form): the view
 * model's (WatchComboViewModel) two guards with their prices (videoGuardText, voiceGuardText; chosen by
 * videoGuardCommand, voiceGuardCommand and selected by guardCategory), the two pay types (aliPayCommand,
 * wechatPayCommand, selected by payType) and the buy button (buyCommand).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;

/**
 * Uses a six-bit dirty mask: bits 0 to 3 follow the four LiveData, bit 4 a newly set view model
 * and bit 5 a full invalidation; all five bound views are private, so callers reach them only
 * through the model's values and commands.
 */
public class DialogWatchComboBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private com.mm.module.message.vm.WatchComboViewModel mViewModel;

    public DialogWatchComboBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the four TextViews at 1 to 4 and the buy Button at 5, each found by
        // its binding tag since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWatchComboBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field ids, 0 to 3, for the four LiveData registered in executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is inside both masks of executeBindings (0x3f and 0x30), so a full
                // invalidation rewrites texts and selection and rebinds every command.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.WatchComboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.WatchComboViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 (0x10) is also in both masks, so a new model refreshes texts, selection and
            // commands on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // Example: payType is registered at local field 3, so its change sets 0x8;
                // notifications without BR._all are ignored.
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
            // Copying and clearing under the lock lets a change that arrives mid-pass set new bits
            // and start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.WatchComboViewModel viewModel = mViewModel;
        // Any bit enters this block, but only while a model is set; with a null model this block
        // is skipped and the views and registrations are not touched.
        if ((dirtyFlags & 0x3fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getVideoGuardText();
            // The registration under id 0 is what routes a later change of this text back through
            // onFieldChange as bit 0x1; the other three follow with ids 1 to 3.
            updateLiveDataRegistration(0, value0);
            // A null LiveData or a null value sets null text; the cast lets any CharSequence value
            // through.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.getVoiceGuardText();
            updateLiveDataRegistration(1, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            androidx.lifecycle.LiveData value2 = viewModel.getGuardCategory();
            updateLiveDataRegistration(2, value2);
            // The equals calls are made on the literals, so a null or unknown category leaves both
            // guard views unselected; for example "video" selects mboundView1 only.
            java.lang.Object category = (value2 != null ? value2.getValue() : null);
            this.mboundView1.setSelected("video".equals(category));
            this.mboundView2.setSelected("voice".equals(category));
            androidx.lifecycle.LiveData value3 = viewModel.getPayType();
            updateLiveDataRegistration(3, value3);
            java.lang.Object payType = (value3 != null ? value3.getValue() : null);
            // Same rule for pay type: "ali_pay_type" selects mboundView3, "wechat_pay_type"
            // selects mboundView4, anything else selects neither.
            this.mboundView3.setSelected("ali_pay_type".equals(payType));
            this.mboundView4.setSelected("wechat_pay_type".equals(payType));
        }
        // Example: a payType change sets only 0x8, which misses 0x30, so the commands are rebound
        // only on a new model or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModel.getVideoGuardCommand(), null, null);
            ViewAdapter.onClickCommand(this.mboundView2, viewModel.getVoiceGuardCommand(), null, null);
            ViewAdapter.onClickCommand(this.mboundView3, viewModel.getAliPayCommand(), null, null);
            ViewAdapter.onClickCommand(this.mboundView4, viewModel.getWechatPayCommand(), null, null);
            ViewAdapter.onClickCommand(this.mboundView5, viewModel.getBuyCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoGuardText
        flag 1 (0x2L): viewModel.voiceGuardText
        flag 2 (0x4L): viewModel.guardCategory
        flag 3 (0x8L): viewModel.payType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
