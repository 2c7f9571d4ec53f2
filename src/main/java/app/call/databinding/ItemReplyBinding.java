/*
 * The binding of layout item_reply, a quick reply of a chat (data binding's generated form): the reply's text of an
 * AutoReplyViewModel (variable viewModel); a tap sends it.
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
 * Holds the root and one text view, plus the AutoReplyViewModel. Each rebind shows the reply's
 * content and puts the send command on the row.
 */
public class ItemReplyBinding extends ViewDataBinding {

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
    @Nullable
    private com.mm.module.message.vm.AutoReplyViewModel mViewModel;

    public ItemReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root LinearLayout at 0 and the reply text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit is set; the mask 0x3 in executeBindings still applies
                // both bindings.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id returns false, and a value of another
        // type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.AutoReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.AutoReplyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0 marks a new view model; it is written under the lock that executeBindings
            // uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset in one locked step, so a setViewModel during the pass
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.AutoReplyViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The send command goes on the root, so a tap anywhere on the row sends the reply. A
            // null view model passes a null command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel != null ? viewModel.getSendCommand() : null, null, null);
            // getReply() is dereferenced at once for getContent, so a non-null view model must
            // hold a reply when it is bound. The content is a plain value and is read again only
            // on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getReply().getContent() : null);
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
