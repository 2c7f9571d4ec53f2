/*
 * The binding of layout activity_registered (data binding's generated form). It observes the
 * RegisterViewModel's LiveData (local fields 0 to 9): the avatar hints of each gender, the
 * nickname (two-way: the field writes its text back), each gender card's background, icon and
 * text colour, and the birthday. The back, avatar and submit views run the model's commands, the
 * gender cards its gender command with 1 (male) or 2 (female), and the birthday opens its picker.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.torneno.module.mm.vm.RegisterViewModel;

/**
 * Keeps fourteen views and records what needs rebinding in mDirtyFlags: bits 0 to 9 for the
 * observed LiveData, 10 for the model and 11 for a full rebind.
 */
public class RegisteredBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final TextView tvMaleHint;
    @NonNull
    public final TextView tvFemaleHint;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final LinearLayout llMale;
    @NonNull
    public final ImageView ivMale;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final LinearLayout llFemale;
    @NonNull
    public final ImageView ivFemale;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvSubmit;
    // variables
    @Nullable
    public RegisterViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNicknameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the nickname field and writes it into the current model's
        // nicknameData; a null model or LiveData drops the edit. The write notifies local field 2,
        // and setText then finds equal text and changes nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.nicknameData.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNickname);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNicknameData = viewModel.getNicknameData();
                if (viewModelNicknameData != null) {
                    viewModelNicknameData.setValue(callbackArg_0);
                }
            }
        }
    };

    public RegisteredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one for each view by binding position 0 to 13; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RegisteredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 must match the local ids 0 to 9 passed to updateLiveDataRegistration and the
        // bound checked in onFieldChange.
        super(bindingComponent, root, 10);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.flAvatar = (FrameLayout) bindings[2];
        this.flAvatar.setTag(null);
        this.tvMaleHint = (TextView) bindings[3];
        this.tvMaleHint.setTag(null);
        this.tvFemaleHint = (TextView) bindings[4];
        this.tvFemaleHint.setTag(null);
        this.etNickname = (EditText) bindings[5];
        this.etNickname.setTag(null);
        this.llMale = (LinearLayout) bindings[6];
        this.llMale.setTag(null);
        this.ivMale = (ImageView) bindings[7];
        this.ivMale.setTag(null);
        this.tvMale = (TextView) bindings[8];
        this.tvMale.setTag(null);
        this.llFemale = (LinearLayout) bindings[9];
        this.llFemale.setTag(null);
        this.ivFemale = (ImageView) bindings[10];
        this.ivFemale.setTag(null);
        this.tvFemale = (TextView) bindings[11];
        this.tvFemale.setTag(null);
        this.tvBirthday = (TextView) bindings[12];
        this.tvBirthday.setTag(null);
        this.tvSubmit = (TextView) bindings[13];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> {
            // viewModel.showBirthdayPicker(), read at click time
            RegisterViewModel viewModel = mViewModel;
            // The listener reads mViewModel at click time, so a later model needs no new listener,
            // and a click with no model does nothing.
            if (viewModel != null) {
                viewModel.showBirthdayPicker();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 11 is the full-rebind flag. Only this flag attaches the birthday click
                // listener and the nickname watcher.
                mDirtyFlags = 0x800L;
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
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 rebinds all values and commands for the new model but leaves the two
            // listeners, which look up the model themselves.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * For example, a birthday change (local field 9) sets 1L << 9 = 0x200, which passes 0xfff but
     * neither 0xc00 nor 0x800, so only the values are redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the ten observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 10 && fieldId == BR._all) {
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
        // Copying and clearing together under the lock means a change that arrives during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelMaleHintVisibility = null;
        MutableLiveData<Integer> viewModelFemaleHintVisibility = null;
        MutableLiveData<String> viewModelNicknameData = null;
        MutableLiveData<Drawable> viewModelMaleCardBackground = null;
        MutableLiveData<Drawable> viewModelMaleIcon = null;
        MutableLiveData<Integer> viewModelMaleTextColor = null;
        MutableLiveData<Drawable> viewModelFemaleCardBackground = null;
        MutableLiveData<Drawable> viewModelFemaleIcon = null;
        MutableLiveData<Integer> viewModelFemaleTextColor = null;
        MutableLiveData<String> viewModelBirthdayData = null;
        BindingCommand<Object> viewModelBackCommand = null;
        BindingCommand<Object> viewModelAvatarPickCommand = null;
        BindingCommand<Object> viewModelGenderCommand = null;
        BindingCommand<Object> viewModelSubmitCommand = null;

        // 0xfff covers flags 0 to 11, so any change re-reads all ten LiveData and all four
        // commands from the current model.
        if ((dirtyFlags & 0xfffL) != 0) {
                if (viewModel != null) {
                    viewModelMaleHintVisibility = viewModel.getMaleHintVisibility();
                    viewModelFemaleHintVisibility = viewModel.getFemaleHintVisibility();
                    viewModelNicknameData = viewModel.getNicknameData();
                    viewModelMaleCardBackground = viewModel.getMaleCardBackground();
                    viewModelMaleIcon = viewModel.getMaleIcon();
                    viewModelMaleTextColor = viewModel.getMaleTextColor();
                    viewModelFemaleCardBackground = viewModel.getFemaleCardBackground();
                    viewModelFemaleIcon = viewModel.getFemaleIcon();
                    viewModelFemaleTextColor = viewModel.getFemaleTextColor();
                    viewModelBirthdayData = viewModel.getBirthdayData();
                    viewModelBackCommand = viewModel.getBackCommand();
                    viewModelAvatarPickCommand = viewModel.getAvatarPickCommand();
                    viewModelGenderCommand = viewModel.getGenderCommand();
                    viewModelSubmitCommand = viewModel.getSubmitCommand();
                }
                // Points each local id at the current model's LiveData and drops the old observer;
                // with a null model all ten are unregistered.
                updateLiveDataRegistration(0, viewModelMaleHintVisibility);
                updateLiveDataRegistration(1, viewModelFemaleHintVisibility);
                updateLiveDataRegistration(2, viewModelNicknameData);
                updateLiveDataRegistration(3, viewModelMaleCardBackground);
                updateLiveDataRegistration(4, viewModelMaleIcon);
                updateLiveDataRegistration(5, viewModelMaleTextColor);
                updateLiveDataRegistration(6, viewModelFemaleCardBackground);
                updateLiveDataRegistration(7, viewModelFemaleIcon);
                updateLiveDataRegistration(8, viewModelFemaleTextColor);
                updateLiveDataRegistration(9, viewModelBirthdayData);

                // batch finished
                this.tvMaleHint.setVisibility(ViewDataBinding.safeUnbox(viewModelMaleHintVisibility != null ? viewModelMaleHintVisibility.getValue() : null));
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // shows the hint.
                this.tvFemaleHint.setVisibility(ViewDataBinding.safeUnbox(viewModelFemaleHintVisibility != null ? viewModelFemaleHintVisibility.getValue() : null));
                TextViewBindingAdapter.setText(this.etNickname, viewModelNicknameData != null ? viewModelNicknameData.getValue() : null);
                // A null drawable removes the card background.
                ViewBindingAdapter.setBackground(this.llMale, viewModelMaleCardBackground != null ? viewModelMaleCardBackground.getValue() : null);
                ImageViewBindingAdapter.setImageDrawable(this.ivMale, viewModelMaleIcon != null ? viewModelMaleIcon.getValue() : null);
                // A null colour becomes 0, the value of Color.TRANSPARENT, so the text would not
                // show.
                this.tvMale.setTextColor(ViewDataBinding.safeUnbox(viewModelMaleTextColor != null ? viewModelMaleTextColor.getValue() : null));
                ViewBindingAdapter.setBackground(this.llFemale, viewModelFemaleCardBackground != null ? viewModelFemaleCardBackground.getValue() : null);
                ImageViewBindingAdapter.setImageDrawable(this.ivFemale, viewModelFemaleIcon != null ? viewModelFemaleIcon.getValue() : null);
                this.tvFemale.setTextColor(ViewDataBinding.safeUnbox(viewModelFemaleTextColor != null ? viewModelFemaleTextColor.getValue() : null));
                TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayData != null ? viewModelBirthdayData.getValue() : null);
        }
        // 0xc00 holds flags 10 and 11. The commands were read in the 0xfff block, which any of
        // these bits also enters.
        if ((dirtyFlags & 0xc00L) != 0) {
            // Commands never change within a model, so they are set on a new model or a full
            // invalidation only.
            ViewAdapter.onClickCommand(this.ivBack, viewModelBackCommand, null, null);
            ViewAdapter.onClickCommand(this.flAvatar, viewModelAvatarPickCommand, null, null);
            // Both cards share one gender command and differ only in the fourth argument.
            ViewAdapter.onClickCommand(this.llMale, viewModelGenderCommand, null, 1);
            ViewAdapter.onClickCommand(this.llFemale, viewModelGenderCommand, null, 2);
            ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitCommand, null, null);
        }
        // Runs on a full rebind only, because both listeners look up mViewModel when they fire.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tvBirthday.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etNickname, null, null, null, etNicknameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maleHintVisibility
        flag 1 (0x2L): viewModel.femaleHintVisibility
        flag 2 (0x4L): viewModel.nicknameData
        flag 3 (0x8L): viewModel.maleCardBackground
        flag 4 (0x10L): viewModel.maleIcon
        flag 5 (0x20L): viewModel.maleTextColor
        flag 6 (0x40L): viewModel.femaleCardBackground
        flag 7 (0x80L): viewModel.femaleIcon
        flag 8 (0x100L): viewModel.femaleTextColor
        flag 9 (0x200L): viewModel.birthdayData
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
