/*
 * The binding of the title bar layout view_common_title (data binding's generated form). It
 * observes the TitleViewModel's LiveData (local fields 0 to 5): the bar's background, the title,
 * the right text and its visibility, the right icon and its visibility; the back button runs the
 * model's back command and the right text and icon its right command.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.lib.common.vm.TitleViewModel;

/**
 * The title model's six LiveData use local fields 0 to 5, which double as dirty bits 0 to 5; bit 6
 * means a new model and bit 7 a full invalidation.
 */
public class ViewCommonTitleBinding extends titlebinding.ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewCommonTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the count of bound views: the RelativeLayout root at index 0 and four children
        // at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCommonTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves the LiveData slots used by updateLiveDataRegistration ids 0 to 5; the
        // four children are handed to the superclass constructor, and ivBack, ivRight, tvRight and
        // tvTitle are read back below.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.ivBack.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set, but it lies inside both masks of executeBindings, 0xff and
                // 0xc0, so a full invalidation reapplies the values and rewires the click
                // commands.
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
        // Only BR.titleVm is accepted; other ids return false, and a value that is not a
        // TitleViewModel fails the cast.
        if (BR.titleVm == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 also lies inside both masks, so a new model refreshes all six values and
            // rewires the commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the six observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change of the right icon LiveData (field 4) sets 1L << 4 = 0x10,
                // which passes the 0xff test but not 0xc0, so only values are reapplied and the
                // listeners stay as they are.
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
            // Snapshot and clear under the lock so a change arriving mid-bind sets new bits for
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        TitleViewModel viewModel = mViewModel;
        LiveData<Drawable> viewModelBackground = null;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelRightText = null;
        LiveData<Integer> viewModelRightTextVisibility = null;
        LiveData<Drawable> viewModelRightIcon = null;
        LiveData<Integer> viewModelRightIconVisibility = null;
        BindingCommand<Object> viewModelBackCommand = null;
        BindingCommand<Object> viewModelRightCommand = null;

        // Any of the eight bits rebinds all six values, not only the one that changed.
        if ((dirtyFlags & 0xffL) != 0) {
                // With a null model every LiveData and both commands stay null.
                if (viewModel != null) {
                    viewModelBackground = viewModel.getBackground();
                    viewModelTitle = viewModel.getTitle();
                    viewModelRightText = viewModel.getRightText();
                    viewModelRightTextVisibility = viewModel.getRightTextVisibility();
                    viewModelRightIcon = viewModel.getRightIcon();
                    viewModelRightIconVisibility = viewModel.getRightIconVisibility();
                    viewModelBackCommand = viewModel.getBackCommand();
                    viewModelRightCommand = viewModel.getRightCommand();
                }
                // These ids must match the field ids handled in onFieldChange; registering null
                // drops the observer on the previous model's LiveData.
                updateLiveDataRegistration(0, viewModelBackground);
                updateLiveDataRegistration(1, viewModelTitle);
                updateLiveDataRegistration(2, viewModelRightText);
                updateLiveDataRegistration(3, viewModelRightTextVisibility);
                updateLiveDataRegistration(4, viewModelRightIcon);
                updateLiveDataRegistration(5, viewModelRightIconVisibility);

                Drawable viewModelBackgroundGetValue = viewModelBackground != null ? viewModelBackground.getValue() : null;
                String viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                String viewModelRightTextGetValue = viewModelRightText != null ? viewModelRightText.getValue() : null;
                // safeUnbox makes a missing LiveData or null value 0, which is View.VISIBLE, so
                // the right text and icon show by default.
                int viewModelRightTextVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRightTextVisibility != null ? viewModelRightTextVisibility.getValue() : null);
                Drawable viewModelRightIconGetValue = viewModelRightIcon != null ? viewModelRightIcon.getValue() : null;
                int viewModelRightIconVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRightIconVisibility != null ? viewModelRightIconVisibility.getValue() : null);

                // batch finished
                if (viewModelBackgroundGetValue != null) {
                    // A null background is skipped, leaving the root's current one; the title,
                    // right text and right icon below are set even when null.
                    ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackgroundGetValue);
                }
                TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
                TextViewBindingAdapter.setText(this.tvRight, viewModelRightTextGetValue);
                this.tvRight.setVisibility(viewModelRightTextVisibilityGetValue);
                ImageViewBindingAdapter.setImageDrawable(this.ivRight, viewModelRightIconGetValue);
                this.ivRight.setVisibility(viewModelRightIconVisibilityGetValue);
        }
        // The command locals are filled only inside the 0xff block, which always runs when this
        // one does, since 0xc0 lies inside 0xff.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Commands never change within a model, so they are set on a new model or a full
            // invalidation only.
            ViewAdapter.onClickCommand(this.ivBack, viewModelBackCommand, null, null);
            // The right text and the right icon share one command, so tapping either runs the same
            // action.
            ViewAdapter.onClickCommand(this.tvRight, viewModelRightCommand, null, null);
            ViewAdapter.onClickCommand(this.ivRight, viewModelRightCommand, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.rightText
        flag 3 (0x8L): viewModel.rightTextVisibility
        flag 4 (0x10L): viewModel.rightIcon
        flag 5 (0x20L): viewModel.rightIconVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
