/*
 * The binding of layout item_chat_card, the card of an unlocked call in a chat (data binding's generated form): the
 * title and text of a CallCardVM (variable viewModel), its button that places the call and, where the card shows it,
 * the close button that removes the card.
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
 * Pending work lives in mDirtyFlags, guarded by this object's lock. Bit 0x1 means a new view model
 * and bit 0x2 means a full invalidation. executeBindings takes both bits and writes every view
 * from the current view model.
 */
public class ItemChatCardBinding extends ViewDataBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private com.mm.module.message.vm.CallCardVM mViewModel;

    public ItemChatCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of five views, index 0 the root layout and 1 to 4 the bound
        // views, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The values read in executeBindings are taken once
        // per pass and are not watched for later changes.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings found this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones start value becomes 0x2.
                // executeBindings treats 0x2 like a new view model because its mask 0x3 takes
                // either bit.
                mDirtyFlags = 0x2L;
        }
        // This schedules executeBindings and does not run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.CallCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.CallCardVM viewModel) {
        // The model is stored before its bit is set, so a pass that sees the bit also reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while the views
            // are written sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.CallCardVM viewModel = mViewModel;
        // With a null view model nothing is written, and the views keep what the last pass put
        // there.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getContent());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getButtonText().getValue());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getActionCommand(), null, null);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the close button
            // shows while its visibility value is unset.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModel.getVisibility().getValue()));
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getCloseCommand(), null, null);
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
