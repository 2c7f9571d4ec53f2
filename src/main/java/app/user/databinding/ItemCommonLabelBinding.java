/*
 * The binding of layout item_common_label (data binding's generated form): one label (LabelItemViewModel): its text in its colours, the close mark of a chosen one in the picker; a tap acts on it
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * Four LiveData of one model drive a label: its text, text colour, background colour and
 * close-mark visibility. Each has its own observer slot and dirty bit, so a change to one rewrites
 * only that property.
 */
public class ItemCommonLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The label text, which takes the colours and the tap.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The close mark, shown or hidden by the close-visibility LiveData.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.LabelItemViewModel mViewModel;

    public ItemCommonLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, ids 0 to 3, in the flag order: text, text colour, background
        // colour, close visibility.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full bit; it lies in every mask of executeBindings, so all five
                // bindings run.
                mDirtyFlags = 0x20L;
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
        // The variable is named item although the setter is setViewModel; other ids return false.
        if (BR.item == variableId) {
            setViewModel((com.mm.module.user.vm.LabelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.LabelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask below, so a new model refreshes every property and re-points
            // all four observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.LabelItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // For example a background change has id 2 and sets 0x4; in executeBindings only
                // mask 0x34 contains 0x4, so only the background is rewritten.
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
        com.mm.module.user.vm.LabelItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getContentText();
            updateLiveDataRegistration(0, value0);
            // A LiveData with no value sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
        }
        if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getTextColor();
            updateLiveDataRegistration(1, value1);
            // A missing colour unboxes to 0, which as a colour int is fully transparent.
            this.mboundView1.setTextColor(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        if ((dirtyFlags & 0x34L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value2 = viewModel.getBgColor();
            updateLiveDataRegistration(2, value2);
            // Same rule for the background: no value gives colour 0, transparent.
            this.mboundView1.setBackgroundColor(ViewDataBinding.safeUnbox((java.lang.Integer) (value2 != null ? value2.getValue() : null)));
        }
        if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value3 = viewModel.getCloseVisibility();
            updateLiveDataRegistration(3, value3);
            // safeUnbox yields 0 when empty, and 0 equals View.VISIBLE, so the close mark shows
            // until a value says otherwise.
            this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value3 != null ? value3.getValue() : null)));
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getClickCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getContentText()
        flag 1 (0x2L): viewModel.getTextColor()
        flag 2 (0x4L): viewModel.getBgColor()
        flag 3 (0x8L): viewModel.getCloseVisibility()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
