/*
 * The binding of layout item_chat_moving, the partner's recent post in a chat (data binding's generated form): the
 * picture of a ChatMovingItemViewModel (variable viewModel), shown by imageShow, and the video mark by videoShow; they
 * follow the post as the chat settings bring it. A tap on the picture opens the post.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.BR;

public class ItemChatMovingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivMoving;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private com.mm.module.message.vm.ChatMovingItemViewModel mViewModel;

    public ItemChatMovingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatMovingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivMoving = (android.widget.ImageView) bindings[1];
        this.ivMoving.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.mm.module.message.vm.ChatMovingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.ChatMovingItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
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
        com.mm.module.message.vm.ChatMovingItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getImageUrl();
            updateLiveDataRegistration(0, value0);
            image.ImageLoader.loadImage(this.ivMoving, (java.lang.String) value0.getValue(), 0);
        }
        if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getImageShow();
            updateLiveDataRegistration(1, value1);
            this.ivMoving.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) value1.getValue()));
        }
        if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value2 = viewModel.getVideoShow();
            updateLiveDataRegistration(2, value2);
            this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) value2.getValue()));
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // Commands come with the view model: set on a new model or a full invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivMoving, viewModel.getOpenCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getImageUrl()
        flag 1 (0x2L): viewModel.getImageShow()
        flag 2 (0x4L): viewModel.getVideoShow()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
