/*
 * The binding of layout fragment_group_chat, the group chat page (data binding's generated form): the views its
 * callers read by their ids, and the view model's (GroupChatFragmentVM) tip with the count of receivers (tipText),
 * their names (receiverNames), the two-way input (inputText) and the send button (sendTextCommand, enabled by
 * sendEnabled).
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
import databinding.FragmentGroupChatBinding;

/**
 * A change to any of the four observed values reruns only the value block, while the input watcher
 * and the send click are reattached only when the view model changes or everything is invalidated.
 */
public class FragmentGroupChatBinding2 extends FragmentGroupChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatContent, 1);
        sViewsWithIds.put(R.id.emoticonBoard, 2);
        sViewsWithIds.put(R.id.emoticonButton, 3);
        sViewsWithIds.put(R.id.messageList, 5);
        // Ids fill slots 1, 2, 3, 5 and 6; slot 4 (the input) and slots 7 to 9 are bound views
        // that mapBindings finds by their tags, with the root at 0.
        sViewsWithIds.put(R.id.voiceButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.mm.module.message.vm.GroupChatFragmentVM mViewModel;

    public FragmentGroupChatBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGroupChatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields, one per observed LiveData in registration slots 0 to 3;
        // slots 1 to 6 are cast in the order the superclass constructor takes them, so the view at
        // slot 4 becomes inputEditText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputEditText.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) marks a full rebind; it lies in both masks, 0x3f and 0x30, so both
                // blocks of executeBindings run.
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
            setViewModel((com.mm.module.message.vm.GroupChatFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.GroupChatFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 4 (0x10) also falls in both masks, so a new view model rebinds the values and
            // reattaches the watcher and the click command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            // For example, a new receiver list posted to slot 1 sets 1L << 1 = 0x2; the next pass
            // runs the value block (0x2 & 0x3f) but skips the listener block (0x2 & 0x30 is 0).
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
            // Reading and clearing under one lock keeps a flag raised mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.GroupChatFragmentVM viewModel = mViewModel;
        // A null view model skips both blocks, leaving the views and any earlier listeners as they
        // were.
        if ((dirtyFlags & 0x3fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getTipText();
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.lifecycle.LiveData value1 = viewModel.getReceiverNames();
            updateLiveDataRegistration(1, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            androidx.lifecycle.LiveData value2 = viewModel.getInputText();
            updateLiveDataRegistration(2, value2);
            // The input makes a round trip: typing sets the LiveData through the watcher below,
            // which reruns this pass and reads the same text back.
            java.lang.Object text2 = (value2 != null ? value2.getValue() : null);
            // Setting the text only when it differs stops the echoed value from resetting the
            // EditText, which would move the cursor and fire the watcher again in a loop; a null
            // value leaves the field untouched.
            if (text2 != null && !text2.toString().equals(this.inputEditText.getText().toString())) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, (java.lang.CharSequence) text2);
            }
            androidx.lifecycle.LiveData value3 = viewModel.getSendEnabled();
            updateLiveDataRegistration(3, value3);
            // safeUnbox maps a null or unset value to false, so the send button stays disabled
            // until sendEnabled holds true.
            this.mboundView9.setEnabled(ViewDataBinding.safeUnbox((java.lang.Boolean) (value3 != null ? value3.getValue() : null)));
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            final androidx.lifecycle.MutableLiveData<java.lang.String> inputTextTarget = viewModel.getInputText();
            // The watcher writes each edit back to the view model's input LiveData; the three
            // nulls leave the before-change, on-change and after-change callbacks unset, and the
            // final local is captured, so the lambda targets this pass's LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, () -> inputTextTarget.setValue(this.inputEditText.getText().toString()));
            // Attached in the same block, so clicks go to the send command of the view model most
            // recently set.
            ViewAdapter.onClickCommand(this.mboundView9, viewModel.getSendTextCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipText
        flag 1 (0x2L): viewModel.receiverNames
        flag 2 (0x4L): viewModel.inputText
        flag 3 (0x8L): viewModel.sendEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
