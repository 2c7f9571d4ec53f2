/*
 * The binding of layout item_video_comment, one label of the call rating (data binding's
 * generated form): its text and whether it is chosen, of a ScoreLabelViewModel (variable
 * viewModel); a tap chooses it.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.R;

/**
 * Unlike the other rows, this binding observes the view model's text and selected LiveData. A
 * change in either one rebinds only the part it affects, with no new setViewModel needed.
 */
public class ItemVideoCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    @Nullable
    private com.mm.module.message.vm.ScoreLabelViewModel mViewModel;

    public ItemVideoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root TextView at index 0 is itself the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVideoCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: index 0 is the text LiveData and index 1 the
        // selected LiveData. They match the updateLiveDataRegistration calls and flags 0 and 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the catch-all bit. Each mask in executeBindings includes it, so
                // this rebinds text, selected state and click command.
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
            setViewModel((com.mm.module.message.vm.ScoreLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.ScoreLabelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in each of the masks 0xd, 0xe and 0xc. A new view model therefore
            // re-registers both LiveData and reapplies text, state and click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered LiveData emits. Index 0 sets 0x1, which is only in 0xd, so only
        // the text is written again. Index 1 sets 0x2, which is only in 0xe, so only setSelected
        // runs.
        if (localFieldId < 2 && fieldId == BR._all) {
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
        com.mm.module.message.vm.ScoreLabelViewModel viewModel = mViewModel;
        LiveData<?> live0 = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getText();
            }
            // Moves the observer at index 0 to the new LiveData and drops the old one. When the
            // view model is null, live0 is null and nothing stays observed at that index.
            updateLiveDataRegistration(0, live0);
        }
        // This runs even when 0xd is clear, in which case live0 stays null and value0 is null. The
        // text is not written then, because its guard uses the same mask.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getSelected();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // String.valueOf turns any value into text, while a null value gives null text
                // rather than the word null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, value0 == null ? null : (CharSequence) String.valueOf(value0));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // safeUnbox gives false for a null Boolean. With no view model, or an empty
                // selected value, the label shows as unselected.
                this.mboundView0.setSelected(ViewDataBinding.safeUnbox((Boolean) value1));
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // The click command is not LiveData, so it is reapplied only for a new view model
                // or a full rebind (mask 0xc). Emissions from text or selected do not touch it.
                ViewAdapter.onClickCommand(this.mboundView0, viewModel != null ? viewModel.getClickCommand() : null, false, null);
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getText()
        flag 1 (0x2L): viewModel.getSelected()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
