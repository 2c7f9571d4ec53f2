/*
 * The binding of layout dialog_video_push (data binding's generated form): VideoPushVm's invite
 * (the inviting user's name, the invite line and the free-card line with its visibility), and
 * its reject, accept and refresh buttons (closeCommand, acceptCommand, refreshCommand).
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Binds one VideoPushVm to an invite dialog. Four MutableLiveData values are observed: the pushed
 * video bean (for the nickname), the invite text, the free-card text and the free-card visibility.
 * The reject, accept and refresh buttons get the model's commands. A null model clears the texts,
 * the registrations and the commands instead of skipping them.
 */
public class DialogVideoPushBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvInvite;
    @NonNull
    public final android.widget.TextView tvFreeCard;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvAccept;
    @NonNull
    public final android.widget.TextView tvRefresh;
    // variables
    @Nullable
    private com.mm.module.speed.vm.VideoPushVm mViewModel;

    public DialogVideoPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVideoPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observer slots, 0 to 3, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.tvInvite = (android.widget.TextView) bindings[2];
        this.tvInvite.setTag(null);
        this.tvFreeCard = (android.widget.TextView) bindings[3];
        this.tvFreeCard.setTag(null);
        this.tvClose = (android.widget.TextView) bindings[4];
        this.tvClose.setTag(null);
        this.tvAccept = (android.widget.TextView) bindings[5];
        this.tvAccept.setTag(null);
        this.tvRefresh = (android.widget.TextView) bindings[6];
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is the full-invalidation bit. It lies in both masks, 0x3f and
                // 0x30.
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
            setViewModel((com.mm.module.speed.vm.VideoPushVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.speed.vm.VideoPushVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 4 (0x10) marks a new model. It lies in both masks, so a new model rebinds
            // everything.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 3) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // Slots 0 to 3 set bits 0x1 to 0x8. These lie only in mask 0x3f, so a LiveData
                // change never resets the button commands.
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
        com.mm.module.speed.vm.VideoPushVm viewModel = mViewModel;
        // The locals start as null, so a null model leads to the four slots being unregistered and
        // the texts cleared below.
        androidx.lifecycle.MutableLiveData<com.mm.module.speed.model.VideoPushBean> o0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> o1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> o3 = null;

        // Mask 0x3f covers every flag, so any change runs this block.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getVideoLiveData();
                    o1 = viewModel.getInviteText();
                    o2 = viewModel.getFreeCardText();
                    o3 = viewModel.getFreeCardVisibility();
                }
                // Registration runs even when the model is null. Passing null removes any observer
                // left on the previous model's LiveData.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                updateLiveDataRegistration(2, o2);
                updateLiveDataRegistration(3, o3);
                // batch finished
                this.tvNickname.setText(o0 != null && o0.getValue() != null ? o0.getValue().getUser_nickname() : null);
                // The invite text is a CharSequence and the free-card text a String. Either one
                // becomes null, and so clears the view, when its LiveData or its value is missing.
                this.tvInvite.setText(o1 != null ? o1.getValue() : null);
                this.tvFreeCard.setText(o2 != null ? o2.getValue() : null);
                // Visibility is applied only when a value exists. With no value the view keeps its
                // last visibility even though its text was cleared. The Integer is handed to
                // setVisibility as a View visibility constant such as View.GONE.
                if (o3 != null && o3.getValue() != null) {
                    this.tvFreeCard.setVisibility(o3.getValue());
                }
        }
        // Mask 0x30 means a new model or a full invalidation. With a null model each button gets a
        // null command.
        if ((dirtyFlags & 0x30L) != 0) {
            // tvClose, tvAccept and tvRefresh take the close, accept and refresh commands, in that
            // order.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvClose, viewModel != null ? viewModel.getCloseCommand() : null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvAccept, viewModel != null ? viewModel.getAcceptCommand() : null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvRefresh, viewModel != null ? viewModel.getRefreshCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getVideoLiveData()
        flag 1 (0x2L): getInviteText()
        flag 2 (0x4L): getFreeCardText()
        flag 3 (0x8L): getFreeCardVisibility()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
