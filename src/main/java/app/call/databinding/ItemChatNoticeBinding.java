/*
 * The binding of layout item_chat_notice, a notice in a chat (data binding's generated form): the text of a
 * NoticeItemVM (variable viewModel) with its links, and, where the notice offers one, its action (icon and word) that a
 * tap runs.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.BR;

/**
 * Uses bit 0x1 for a new view model and bit 0x2 for a full invalidation. executeBindings writes
 * all five views from the model on either bit, and does so only when a model is set.
 */
public class ItemChatNoticeBinding extends ViewDataBinding {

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
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private com.mm.module.message.vm.NoticeItemVM mViewModel;

    public ItemChatNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 the root, 1 the notice text, 2 the action row, 3 its icon
        // and 4 its word.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so none of the LiveData values read below are watched.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag of each bound view once it is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root so it can be fetched from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while work waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is taken. A wrong type fails the cast, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.NoticeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.NoticeItemVM viewModel) {
        // Stored before flagging so the scheduled pass sees it.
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
        // Nothing is observed, so every notification is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared together under the lock. A change during the pass raises a bit
            // for the next one.
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.NoticeItemVM viewModel = mViewModel;
        // With a null view model no view is touched, and each keeps its previous content.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Example: content "" has length 0, so the text comes from messageContent's current
            // value. Content "Hi" is shown as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getContent().length() > 0 ? viewModel.getContent() : viewModel.getMessageContent().getValue());
            // LinkMovementMethod lets link spans in the text react to taps. It is set again on
            // every pass.
            this.mboundView1.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            // The action row follows the visibility value. A null value unboxes to 0, which is
            // View.VISIBLE.
            this.mboundView2.setVisibility(ViewDataBinding.safeUnbox(viewModel.getVisibility().getValue()));
            // The tap target is the whole row (icon and word), not the icon alone.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getClickCommand(), null, null);
            this.mboundView3.setImageDrawable(viewModel.getIconDrawable().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getMatchingText().getValue());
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
