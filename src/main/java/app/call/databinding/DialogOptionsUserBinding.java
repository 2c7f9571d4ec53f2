/*
 * The binding of layout dialog_options_user (data binding's generated form). It observes the
 * ChatSettingViewModel's LiveData (local fields 0 to 4): the remark, the avatar, the blacklist
 * label, the pin and the hidden-online state (each shown as its label); the avatar and the remark
 * run the open-profile command, each row below its own command.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.vm.ChatSettingViewModel;

import image.ImageLoader;

/**
 * Works on a seven-bit dirty mask: bits 0 to 4 follow the five LiveData, bit 5 a newly set view
 * model and bit 6 a full invalidation, and executeBindings picks which views to refresh by testing
 * masks of those bits.
 */
public class DialogOptionsUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvSetRemark;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvHiddenOnline;
    @NonNull
    public final TextView tvBlacklist;
    @NonNull
    public final TextView tvTop;
    // variables
    @Nullable
    private ChatSettingViewModel mViewModel;

    public DialogOptionsUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root plus the seven views held in fields below; sViewsWithIds is
        // null, so each of them is found by its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogOptionsUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4, which updateLiveDataRegistration and
        // onFieldChange use for the five LiveData.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvRemark = (TextView) bindings[2];
        this.tvRemark.setTag(null);
        this.tvSetRemark = (TextView) bindings[3];
        this.tvSetRemark.setTag(null);
        this.tvShare = (TextView) bindings[4];
        this.tvShare.setTag(null);
        this.tvHiddenOnline = (TextView) bindings[5];
        this.tvHiddenOnline.setTag(null);
        this.tvBlacklist = (TextView) bindings[6];
        this.tvBlacklist.setTag(null);
        this.tvTop = (TextView) bindings[7];
        this.tvTop.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) lies inside all three masks of executeBindings (0x7f, 0x62, 0x60),
                // so one full invalidation rewrites every text, reloads the avatar and rebinds
                // every click command.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted; the result tells the caller whether the id belonged to
        // this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChatSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChatSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is also inside all three masks, so the next pass fetches the new
            // model's LiveData, re-registers them and rebinds the commands; with a null model the
            // texts get null, the avatar loader gets null and the commands become null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next frame are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the five observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                // Example: local field 1 is the avatar LiveData, so its change sets 0x2; a
                // notification whose fieldId is not BR._all is ignored and returns false.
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
            // Copying and clearing the mask under the lock means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSettingViewModel viewModel = mViewModel;
        LiveData<String> viewModelRemark = null;
        LiveData<String> viewModelAvatar = null;
        LiveData<String> viewModelBlacklistLabel = null;
        LiveData<Boolean> viewModelTopFlag = null;
        LiveData<Boolean> viewModelHiddenOnline = null;

        // 0x7f covers every bit, so any change refetches all five LiveData from the current model;
        // with a null model they all stay null.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemark();
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelBlacklistLabel = viewModel.getBlacklistLabel();
                    viewModelTopFlag = viewModel.getTopFlag();
                    viewModelHiddenOnline = viewModel.getHiddenOnline();
                }
                // Registering under the same local id replaces the observer held for that slot, so
                // a new model's LiveData take over from the old one's, and a null drops the
                // registration.
                updateLiveDataRegistration(0, viewModelRemark);
                updateLiveDataRegistration(1, viewModelAvatar);
                updateLiveDataRegistration(2, viewModelBlacklistLabel);
                updateLiveDataRegistration(3, viewModelTopFlag);
                updateLiveDataRegistration(4, viewModelHiddenOnline);

                // safeUnbox turns a null Boolean, or a missing LiveData, into false, so the pin
                // and hidden-online rows show their false-case labels until a value arrives.
                boolean viewModelTopFlagGetValue = ViewDataBinding.safeUnbox(viewModelTopFlag != null ? viewModelTopFlag.getValue() : null);
                boolean viewModelHiddenOnlineGetValue = ViewDataBinding.safeUnbox(viewModelHiddenOnline != null ? viewModelHiddenOnline.getValue() : null);

                // batch finished
                TextViewBindingAdapter.setText(this.tvRemark, viewModelRemark != null ? viewModelRemark.getValue() : null);
                // 0x62 is the avatar bit, the model bit and the invalidation bit; for example a
                // remark change sets only 0x1, which misses this mask, so the remark text is
                // rewritten but the image is not reloaded.
                if ((dirtyFlags & 0x62L) != 0) {
                    ImageLoader.loadAvatar(this.ivAvatar, viewModelAvatar != null ? viewModelAvatar.getValue() : null);
                }
                TextViewBindingAdapter.setText(this.tvBlacklist, viewModelBlacklistLabel != null ? viewModelBlacklistLabel.getValue() : null);
                // A true flag shows the first, longer label and false the second; tvHiddenOnline
                // below is switched the same way by its own flag.
                TextViewBindingAdapter.setText(this.tvTop, viewModelTopFlagGetValue ? "取消置顶" : "置顶");
                TextViewBindingAdapter.setText(this.tvHiddenOnline, viewModelHiddenOnlineGetValue ? "取消隐身" : "隐身");
        }
        // For example a pin change (0x8) skips this block, while a new model (0x20) or a full
        // invalidation (0x40) enters it.
        if ((dirtyFlags & 0x60L) != 0) {
            // Commands never change within a model, so they are set on a new model or a full
            // invalidation only.
            BindingCommand<Object> openProfile = viewModel != null ? viewModel.getOpenProfileCommand() : null;
            ViewAdapter.onClickCommand(this.ivAvatar, openProfile, null, null);
            ViewAdapter.onClickCommand(this.tvRemark, openProfile, null, null);
            ViewAdapter.onClickCommand(this.tvSetRemark, viewModel != null ? viewModel.getSetRemarkCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.tvShare, viewModel != null ? viewModel.getShareUserCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.tvHiddenOnline, viewModel != null ? viewModel.getHiddenOnlineCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.tvBlacklist, viewModel != null ? viewModel.getBlacklistCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.tvTop, viewModel != null ? viewModel.getToggleTopCommand() : null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remark
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel.blacklistLabel
        flag 3 (0x8L): viewModel.topFlag
        flag 4 (0x10L): viewModel.hiddenOnline
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
