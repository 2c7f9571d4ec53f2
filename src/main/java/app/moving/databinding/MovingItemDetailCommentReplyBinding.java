/*
 * The binding of layout moving_item_detail_comment_reply (data binding's generated form): a reply
 * under a comment, bound to its ReplyItemViewModel (variable move_viewModel). The nickname opens
 * the replier's profile.
 */
package app.moving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.moving.vm.ReplyItemViewModel;

/**
 * Binds one reply row: two text views under a LinearLayout, plus one model variable. Two dirty
 * bits decide when executeBindings rewrites the views: 0x1 marks a new model and 0x2 marks a full
 * invalidation. Both bits lead to the same full rewrite.
 */
public class MovingItemDetailCommentReplyBinding extends ViewDataBinding {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvContent;
    // variables
    @Nullable
    public ReplyItemViewModel mMoveViewModel;

    public MovingItemDetailCommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of three views: 0 is the root, 1 the
        // nickname and 2 the content. The private constructor casts them by these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MovingItemDetailCommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing here is watched for change, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the marker
        // does not stay on it.
        this.mboundView0.setTag(null);
        this.tvNickname = (TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        // setRootTag links the root view to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The constructor's call replaces the initial
                // all-ones value with 0x2 alone, which still forces every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new model or an invalidation, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the move_viewModel id is accepted. Any other id returns false, so a caller can tell
        // this layout lacks that variable. A value of another type fails at the cast with
        // ClassCastException.
        if (BR.move_viewModel == variableId) {
            setMoveViewModel((ReplyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveViewModel(@Nullable ReplyItemViewModel MoveViewModel) {
        this.mMoveViewModel = MoveViewModel;
        synchronized(this) {
            // ORing the bit in keeps an invalidation bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.move_viewModel);
        // requestRebind schedules executeBindings instead of binding at once, so setter calls in a
        // row fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter running during the pass sets
        // fresh bits and schedules another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three views bind against the same model even if the field
        // is replaced mid-pass.
        ReplyItemViewModel moveViewModel = mMoveViewModel;

        // The mask 0x3 takes either bit. After the constructor the flags are 0x2; after
        // setMoveViewModel they are 0x1. Both give the same rewrite.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model writes null texts and a null command instead of skipping, so
                // nothing from an earlier model stays on the views.
                TextViewBindingAdapter.setText(this.tvNickname, moveViewModel != null ? moveViewModel.getNickname() : null);
                TextViewBindingAdapter.setText(this.tvContent, moveViewModel != null ? moveViewModel.getContent() : null);
                // The click command goes on the nickname view only; the content view gets no click
                // handler here.
                ViewAdapter.onClickCommand(this.tvNickname, moveViewModel != null ? moveViewModel.getProfileCommand() : null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): move_viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
