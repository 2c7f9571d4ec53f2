/*
 * The binding of layout item_privacy_hide (data binding's generated form): one user hidden from (HiddenOnlineItemViewModel): nickname, birth, badges and the remove button.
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
 * Two LiveData control whether two badge views are visible, while the nickname, birth text and
 * both click commands are read straight from the view model. Bits are 0x1 for
 * realCertificationVisible, 0x2 for realNameCertificationVisible, 0x4 for a new view model and 0x8
 * for full invalidation.
 */
public class ItemPrivacyHideBinding extends ViewDataBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.user.vm.HiddenOnlineItemViewModel mViewModel;

    public ItemPrivacyHideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root FrameLayout at 0, the clickable LinearLayout at 1, then TextViews
        // at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPrivacyHideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed field slots, one for each visibility LiveData.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, which lies inside both masks (0xf and 0xc), so both blocks rerun.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.mm.module.user.vm.HiddenOnlineItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.HiddenOnlineItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also inside both masks, so swapping the model refreshes the badges, both
            // texts and both click handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.HiddenOnlineItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2; either one reruns only the visibility
                // block, because mask 0xc excludes them.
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
        com.mm.module.user.vm.HiddenOnlineItemViewModel viewModel = mViewModel;
        // With a null view model neither block runs, and the row keeps its previous contents.
        if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.realCertificationVisible;
            updateLiveDataRegistration(0, value0);
            // A missing Integer unboxes to 0, which is View.VISIBLE, so a badge is shown until its
            // LiveData holds another visibility.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value0 != null ? value0.getValue() : null)));
            androidx.lifecycle.LiveData value1 = viewModel.realNameCertificationVisible;
            updateLiveDataRegistration(1, value1);
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        // Only bits 0x4 and 0x8 lead here. The nickname and birth text are plain reads, not
        // observed, so later changes to them appear only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.openUserCommand, null, null);
            // The nickname is read from the user entity held in the model's item field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.item.getUser_nickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.birthText);
            // The TextView at slot 6 runs followCommand, while the row at slot 1 opens the user
            // through openUserCommand.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.followCommand, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realCertificationVisible
        flag 1 (0x2L): viewModel.realNameCertificationVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
