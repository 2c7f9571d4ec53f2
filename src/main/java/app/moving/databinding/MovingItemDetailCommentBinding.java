/*
 * The binding of layout moving_item_detail_comment (data binding's generated form): a comment in
 * a post's detail, bound to its CommentItemViewModel. The avatar opens the author's profile, the
 * row opens the reply/operate sheet, the replies list shows replyItems, and the link below it
 * loads more replies while moreVisible shows it.
 */
package app.moving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.moving.R;
import com.mm.module.moving.vm.CommentItemViewModel;

import image.ImageAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Observes six LiveData of the view model under local ids 0 to 5, each with its own dirty bit. Bit
 * 6 marks a new view model and bit 7 a full invalidation. Each view's update is gated by its own
 * bit plus 0xc0: a changed LiveData refreshes only its view, and a new model or invalidateAll
 * refreshes everything.
 */
public class MovingItemDetailCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final RecyclerView rvReplies;
    @NonNull
    public final TextView tvMoreReplies;
    // variables
    @Nullable
    public CommentItemViewModel mViewModel;

    public MovingItemDetailCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0, then avatar, nickname, time, content, replies list and
        // the more link at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MovingItemDetailCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, matching the registration ids 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.rvReplies = (RecyclerView) bindings[5];
        this.rvReplies.setTag(null);
        this.tvMoreReplies = (TextView) bindings[6];
        this.tvMoreReplies.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 replaces the all-ones initial value. It is part of every mask, so the
                // first pass binds every view.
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
            setViewModel((CommentItemViewModel) variable);
        }
        else {
            // Any other id returns false; a value that is not a CommentItemViewModel fails the
            // cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every mask, so a new model rebinds all views and re-registers all six
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 5 are registered, and BR._all is the id LiveData changes arrive with.
        // Example: the content LiveData (id 4) emits and sets 0x10. Then 0x10 & 0xd0 is non-zero,
        // so tvContent updates, while 0x10 & 0xc1 is zero, so the avatar is skipped.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
            // Copied and cleared under the lock, so an emission during this pass sets a fresh bit
            // and another pass follows.
            mDirtyFlags = 0;
        }
        CommentItemViewModel viewModel = mViewModel;
        LiveData<String> viewModelUserAvatar = null;
        LiveData<String> viewModelUserNickname = null;
        LiveData<Integer> viewModelNicknameColor = null;
        LiveData<String> viewModelUpdateTime = null;
        LiveData<String> viewModelContent = null;
        LiveData<Integer> viewModelMoreVisible = null;

        // With a null view model, every LiveData local stays null: each view gets a null value and
        // each registration is dropped.
        if (viewModel != null) {
            viewModelUserAvatar = viewModel.getUserAvatar();
            viewModelUserNickname = viewModel.getUserNickname();
            viewModelNicknameColor = viewModel.getNicknameColor();
            viewModelUpdateTime = viewModel.getUpdateTime();
            viewModelContent = viewModel.getContent();
            viewModelMoreVisible = viewModel.getMoreVisible();
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Swaps the observer at id 0 to the current LiveData, or drops it when null, before
            // the value is read. Later emissions then reach onFieldChange with this id.
            updateLiveDataRegistration(0, viewModelUserAvatar);
            ImageAdapter.setImageUrl(this.ivAvatar, viewModelUserAvatar != null ? viewModelUserAvatar.getValue() : null, R.drawable.placeholder_img, true);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            updateLiveDataRegistration(1, viewModelUserNickname);
            TextViewBindingAdapter.setText(this.tvNickname, viewModelUserNickname != null ? viewModelUserNickname.getValue() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            updateLiveDataRegistration(2, viewModelNicknameColor);
            // safeUnbox turns a missing value into 0. An unset colour therefore gives color int 0,
            // which is fully transparent.
            this.tvNickname.setTextColor(ViewDataBinding.safeUnbox(viewModelNicknameColor != null ? viewModelNicknameColor.getValue() : null));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            updateLiveDataRegistration(3, viewModelUpdateTime);
            TextViewBindingAdapter.setText(this.tvTime, viewModelUpdateTime != null ? viewModelUpdateTime.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            updateLiveDataRegistration(4, viewModelContent);
            TextViewBindingAdapter.setText(this.tvContent, viewModelContent != null ? viewModelContent.getValue() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            updateLiveDataRegistration(5, viewModelMoreVisible);
            // A missing value unboxes to 0, which is View.VISIBLE, so the link shows while
            // moreVisible holds no value.
            this.tvMoreReplies.setVisibility(ViewDataBinding.safeUnbox(viewModelMoreVisible != null ? viewModelMoreVisible.getValue() : null));
        }
        // The commands and the replies list are plain getters, not observed, so only a new model
        // (0x40) or a full invalidation (0x80) rebinds them.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingCommand<?> viewModelMoreCommand = viewModel != null ? viewModel.getMoreCommand() : null;
            ViewAdapter.onClickCommand(this.mboundView0, viewModelMoreCommand, null, null);
            ViewAdapter.onClickCommand(this.ivAvatar, viewModel != null ? viewModel.getProfileCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.tvMoreReplies, viewModel != null ? viewModel.getRefreshCommand() : null, null, null);
            // Skipped for a null model, so the list keeps whatever adapter it had.
            if (viewModel != null) {
                BindingRecyclerViewAdapters.setAdapter(this.rvReplies, viewModel.getItemBinding(), viewModel.getReplyItems(), null, null, null, null);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userAvatar
        flag 1 (0x2L): viewModel.userNickname
        flag 2 (0x4L): viewModel.nicknameColor
        flag 3 (0x8L): viewModel.updateTime
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.moreVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
