/*
 * The binding of layout item_friend (data binding's generated form): one user of a friend list (FriendItemViewModel): avatar, name, gender and age, and the follow button
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Keeps the six views of one friend row and fills them from a FriendItemViewModel. The follow
 * label is the only value observed live; every other view is written only when the model is set or
 * the whole binding is invalidated.
 */
public class ItemFriendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.FriendItemViewModel mViewModel;

    public ItemFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six slots in the order the layout
        // numbered its bound views. Both tables are null because nothing is included and no view
        // is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, 1, is the number of observable slots; slot 0 later holds the
        // follow-text LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that marked each view for binding leaves the tag free once the view has
        // been mapped into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full pass: both masks in executeBindings, 0x7 and 0x6,
                // include it, so every view is rewritten even when neither the model nor the live
                // value changed. It also replaces the all-ones start value of mDirtyFlags.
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
        // Only the viewModel id is taken; any other id leaves the binding as it was and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.FriendItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.FriendItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself and falls in both masks, so setting the same model
            // again still refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.FriendItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 gives 1L << 0 = 0x1, the follow-text bit; returning true tells the base
                // class that the change needs a rebind.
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
            // Copying and clearing under the lock means a change that lands during this pass sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.FriendItemViewModel viewModel = mViewModel;
        // With a null model neither block runs and the views keep what they showed. A follow-text
        // change sets only 0x1, so this block runs but the next one does not, because 0x1 & 0x6 is
        // 0.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getFollowText();
            // Re-registering slot 0 moves the observer to whatever LiveData the current model
            // returns; live updates reach onFieldChange only while a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, value0);
            // A null LiveData or a null value gives the label no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getItemCommand(), null, null);
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView2, viewModel.getAvatar(), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getInfoText());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getFollowCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFollowText()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
