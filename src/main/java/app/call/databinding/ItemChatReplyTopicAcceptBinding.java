/*
 * The binding of layout item_chat_reply_topic_accept, the throws of an accepted rock-paper-scissors truth in a chat
 * (data binding's generated form): the sender's and the receiver's throw of a ChatReplyTopicAcceptItemViewModel
 * (variable viewModel) and, for the side that won (winVisibility), the button that runs chooseCommand.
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
 * Uses bit 0x1 for a new view model and bit 0x2 for invalidateAll. Either bit makes
 * executeBindings write both throws, the button's visibility and its command.
 */
public class ItemChatReplyTopicAcceptBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is kept for its id alone, so only bound views are mapped.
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
    private final android.widget.Button mboundView3;
    @Nullable
    private com.mm.module.message.vm.ChatReplyTopicAcceptItemViewModel mViewModel;

    public ItemChatReplyTopicAcceptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout, the sender's throw, the receiver's throw and the
        // choose button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatReplyTopicAcceptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed field, so the values are read only when a flag is raised.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag by which mapBindings found each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the root to this binding so it can be fetched from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, so the all-ones start value is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A wrong type for viewModel throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.ChatReplyTopicAcceptItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.ChatReplyTopicAcceptItemViewModel viewModel) {
        // Written before the bit, so the pass triggered by it reads this model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Refuses every notification, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a concurrent setViewModel raises a bit for
            // one more pass.
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.ChatReplyTopicAcceptItemViewModel viewModel = mViewModel;
        // Each value checks the view model on its own, so a null model clears both throws and
        // hides the button instead of leaving old values.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model, the sender's throw becomes null and shows empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getLeftMoraText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getRightMoraText() : null);
            // getWinVisibility returns an int used directly with no unboxing. Without a model,
            // GONE takes the button out of the layout.
            this.mboundView3.setVisibility(viewModel != null ? viewModel.getWinVisibility() : View.GONE);
            // The command is rebound on every pass. With no model, null is passed as the command.
            ViewAdapter.onClickCommand(this.mboundView3, viewModel != null ? viewModel.getChooseCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
