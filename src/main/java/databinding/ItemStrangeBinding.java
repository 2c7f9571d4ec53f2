/*
 * The binding of layout item_strange, one conversation of the stranger list (data binding's
 * generated form): avatar, nickname, last message (tvContent) and time, and the unread count of a
 * ConversationItemVm (variable item); a tap opens the chat, a long press asks to delete it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;

/**
 * Fills in ItemCallOnlineMessageBinding, which holds tvContent, and binds the other views of a
 * ConversationItemVm. Only the unread count is observed, so a change in the count rewrites just
 * the badge text; everything else is set when the view model changes.
 */
public class ItemStrangeBinding extends ItemCallOnlineMessageBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private com.mm.module.message.vm.ConversationItemVm mViewModel;

    public ItemStrangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six bound views. Index 3 is the last-message TextView, which the superclass
        // keeps as tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStrangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, is the unread-count LiveData. bindings[3] becomes the
        // superclass's tvContent, whose tag is cleared below like the others.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both 0x7 and 0x6, so invalidation rebinds every view and
                // re-registers the count.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            // The layout variable is named item but is stored as the view model; setViewModel
            // notifies BR.item to match.
            setViewModel((com.mm.module.message.vm.ConversationItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.ConversationItemVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; like 0x4 it reaches the inner block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the unread count, maps to bit 0x1.
        if (localFieldId < 1 && fieldId == BR._all) {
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
        com.mm.module.message.vm.ConversationItemVm viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x6 leaves out the unread bit 0x1, so a change in the count alone does not
            // touch the handlers, avatar, nickname, message or time. Those values are read once
            // with getValue and are not observed, so later changes to them show only after a new
            // view model or an invalidation.
            if ((dirtyFlags & 0x6L) != 0) {
                ViewAdapter.onClickCommand(this.mboundView0, viewModel != null ? viewModel.getOpenChatCommand() : null, false, null);
                ViewAdapter.onLongClickCommand(this.mboundView0, viewModel != null ? viewModel.getDeleteCommand() : null);
                image.ImageLoader.loadImage(this.mboundView1, viewModel != null ? viewModel.getAvatar().getValue() : null, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getNickname().getValue() : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModel != null ? viewModel.getLastMessage().getValue() : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getUpdateTime().getValue() : null);
            }
            // The unread count is observed: opening the chat clears it.
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getUnreadCount() : null);
            // The badge shows the count in decimal only when it is above zero: 3 shows "3". A
            // count of 0, a null count or no view model sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel != null && viewModel.getUnreadCount().getValue() != null && viewModel.getUnreadCount().getValue() > 0 ? String.valueOf(viewModel.getUnreadCount().getValue()) : null);
        }
    }
    /**
     * The all-ones start is replaced by 0x4 through the constructor's invalidateAll before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unreadCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
