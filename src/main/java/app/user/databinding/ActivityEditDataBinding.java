/*
 * The binding of layout activity_edit_data (data binding's generated form): the edit page of EditDataViewModel: avatar, nickname, intro, job, voice sign, photo wall, video and the label rows (labelView, likeView)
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
 * Binds an EditDataViewModel to activity_edit_data. Five values (avatar, nickname, the tvIntro
 * text from getFriendsVoice, occupation and voice text) each follow their own LiveData and flag.
 * Seven views carry the model's click commands, and the included title bar gets the model's title
 * bar. labelView, likeView and the text views in slots 12 and 14 are only located.
 */
public class ActivityEditDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Seventeen slots, root at 0 through likeView at 16; slot 1 is the title include that
        // mapBindings returns as a binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView tvOccupation;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.TextView tvVoice;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * labelView and likeView are public and never set by executeBindings.
     */
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView likeView;
    // variables
    @Nullable
    private com.mm.module.user.vm.EditDataViewModel mViewModel;

    public ActivityEditDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, 0 to 4, one per observed LiveData in the order of the flag
        // mapping.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[4];
        this.tvNickname.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvIntro = (android.widget.TextView) bindings[6];
        this.tvIntro.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvOccupation = (android.widget.TextView) bindings[8];
        this.tvOccupation.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvVoice = (android.widget.TextView) bindings[10];
        this.tvVoice.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.labelView = (android.widget.TextView) bindings[15];
        this.labelView.setTag(null);
        this.likeView = (android.widget.TextView) bindings[16];
        this.likeView.setTag(null);
        // invalidateAll below then overwrites the all-ones initial mDirtyFlags with 0x40.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which falls in all six masks in executeBindings, so a full
                // invalidation reloads the avatar, rebinds every text and reattaches every
                // command.
                mDirtyFlags = 0x40L;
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
        // Pending bindings inside the included title also count.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any non-null value that is not an EditDataViewModel fails this cast with a
            // ClassCastException.
            setViewModel((com.mm.module.user.vm.EditDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.EditDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 likewise lies in every mask, so a new model refreshes all five values, the
            // commands and the title.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.EditDataViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding needs the same lifecycle owner to observe its own LiveData.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only ids 0 to 4 with BR._all; each maps to one bit, so only that value's block
     * reruns.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so a bit raised mid-pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.EditDataViewModel viewModel = mViewModel;
        // Each value has its own mask: 0x61 is the avatar bit 0x1 plus the model and invalidation
        // bits 0x60. Example: a nickname change sets 0x2. Since 0x2 & 0x61 is zero, the avatar is
        // not reloaded; since 0x2 & 0x62 is nonzero, only the nickname text is rebound. Every
        // block also needs a non-null model.
        if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getAvatar();
            updateLiveDataRegistration(0, value0);
            // Passes a null path when the LiveData or its value is null.
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView2, (java.lang.String) (value0 != null ? value0.getValue() : null), 0, false);
        }
        if ((dirtyFlags & 0x62L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getNickname();
            updateLiveDataRegistration(1, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
        }
        if ((dirtyFlags & 0x64L) != 0 && viewModel != null) {
            // tvIntro is fed by getFriendsVoice under flag 2 (0x4).
            androidx.lifecycle.LiveData value2 = viewModel.getFriendsVoice();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
        }
        if ((dirtyFlags & 0x68L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value3 = viewModel.getOccupation();
            updateLiveDataRegistration(3, value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupation, (java.lang.CharSequence) (value3 != null ? value3.getValue() : null));
        }
        // Flag 4 (0x10) plus 0x60 gives 0x70 for the voice text.
        if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value4 = viewModel.getVoiceText();
            updateLiveDataRegistration(4, value4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoice, (java.lang.CharSequence) (value4 != null ? value4.getValue() : null));
        }
        // 0x60 holds no LiveData bit, so value changes never reach this block; only a new model or
        // full invalidation reattaches the seven click commands and the title bar.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getAvatarCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getNicknameCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getIntroCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.getOccupationCommand(), null, null);
            // The voice row and tvVoice are separate: the text follows flag 4, while the row's
            // click command is set only here.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel.getVoiceCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModel.getPhotoCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModel.getVideoCommand(), null, null);
        }
        // Executed last so the title binds with the title bar set above in this same pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAvatar()
        flag 1 (0x2L): viewModel.getNickname()
        flag 2 (0x4L): viewModel.getFriendsVoice()
        flag 3 (0x8L): viewModel.getOccupation()
        flag 4 (0x10L): viewModel.getVoiceText()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
