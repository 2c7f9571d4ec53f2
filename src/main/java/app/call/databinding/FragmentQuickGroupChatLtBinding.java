/*
 * The binding of layout fragment_quick_group_chat_lt, the quick group chat (data binding's generated form):
 * the views its callers read by their ids, and the view model's (QuickGroupChatViewModel) remind bar, its input
 * mode switch (inputIcon, sendTextCommand), the text input (two-way inputText) shown in text mode with the send
 * button (sendVoiceCommand, which sends the text), and the hold-to-talk button shown in voice mode.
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
import com.mm.module.message.R;

/**
 * Keeps the quick group chat's views in step with a QuickGroupChatViewModel. Six LiveData values
 * each have a bit in mDirtyFlags, bit 6 marks a new view model and bit 7 a full refresh.
 * executeBindings takes and clears the bits under the lock, and any set bit re-reads and
 * re-applies all six values. The text watcher and the two click commands are set up again only for
 * bits 6 and 7. The input field is two-way: the watcher writes each edit into inputText, which is
 * copied back only when it differs.
 */
public class FragmentQuickGroupChatLtBinding extends databinding.FragmentQuickGroupChatLtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id. inputText (3), voiceButton (5) and views 0 and 6
        // to 8 are found by binding tags, which the constructor clears once mapped.
        sViewsWithIds.put(R.id.emoticonButton, 1);
        sViewsWithIds.put(R.id.extensionBoard, 2);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private com.mm.module.message.vm.QuickGroupChatViewModel mViewModel;

    public FragmentQuickGroupChatLtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentQuickGroupChatLtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots (0 to 5). The views passed after it, indices
        // 1 to 5 in order, become fields of the parent class.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputText.setTag(null);
        this.voiceButton.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, the full-refresh bit, and both masks in executeBindings include
                // it.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.mm.module.message.vm.QuickGroupChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.QuickGroupChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 6 (0x40) passes both masks in executeBindings, so the values are fetched from
            // the new model and the watcher and commands are rebound to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to the input icon, slot 2, sets 0x4. That bit is inside 0xff
                // but not 0xc0, so all six values are re-read while the watcher and commands stay
                // as they are.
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
        com.mm.module.message.vm.QuickGroupChatViewModel viewModel = mViewModel;
        // With a null view model the whole block is skipped, and the views keep what they last
        // showed.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getRemindText();
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.getRemindVisibility();
            updateLiveDataRegistration(1, value1);
            this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
            androidx.lifecycle.LiveData value2 = viewModel.getInputIcon();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, (android.graphics.drawable.Drawable) (value2 != null ? value2.getValue() : null));
            androidx.lifecycle.LiveData value3 = viewModel.getInputText();
            updateLiveDataRegistration(3, value3);
            java.lang.Object text3 = (value3 != null ? value3.getValue() : null);
            // The watcher below writes each edit into this same LiveData, which runs this block
            // again. Setting the field only when the text differs ends that loop after one round.
            // A null value leaves the field untouched.
            if (text3 != null && !text3.toString().equals(this.inputText.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, (java.lang.CharSequence) text3);
            }
            androidx.lifecycle.LiveData value4 = viewModel.getRecordVisibility();
            updateLiveDataRegistration(4, value4);
            // One value drives both the input field and the send button (mboundView8), so they
            // show and hide together. A null value unboxes to 0, which is View.VISIBLE.
            int textModeVisibility = ViewDataBinding.safeUnbox((java.lang.Integer) (value4 != null ? value4.getValue() : null));
            this.inputText.setVisibility(textModeVisibility);
            this.mboundView8.setVisibility(textModeVisibility);
            androidx.lifecycle.LiveData value5 = viewModel.getKeyboardVisibility();
            updateLiveDataRegistration(5, value5);
            this.voiceButton.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value5 != null ? value5.getValue() : null)));
        }
        // 0xc0 is the view model and full-refresh bits, so a LiveData change alone never
        // reinstalls the watcher or the commands.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            final androidx.lifecycle.MutableLiveData<java.lang.String> inputTextTarget = viewModel.getInputText();
            // The model's LiveData is captured when this runs, so edits go to the model that was
            // current then. Binding a new model installs a watcher pointing at the new LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, () -> inputTextTarget.setValue(this.inputText.getText().toString()));
            ViewAdapter.onClickCommand(this.mboundView7, viewModel.getSendTextCommand(), null, null);
            ViewAdapter.onClickCommand(this.mboundView8, viewModel.getSendVoiceCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remindText
        flag 1 (0x2L): viewModel.remindVisibility
        flag 2 (0x4L): viewModel.inputIcon
        flag 3 (0x8L): viewModel.inputText
        flag 4 (0x10L): viewModel.recordVisibility
        flag 5 (0x20L): viewModel.keyboardVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
