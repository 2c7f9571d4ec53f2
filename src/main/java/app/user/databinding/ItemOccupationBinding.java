/*
 * The binding of layout item_occupation (data binding's generated form): one row of the occupation picker (ItemOccupationViewModel): its name in its colour, the line of the group shown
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
 * Shows one occupation row from an ItemOccupationViewModel bound as vm. Two LiveData values, the
 * name colour and the divider's visibility, each have their own mask, so one can change without
 * redrawing the other; the name and the click command come with the model.
 */
public class ItemOccupationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // There are no included layouts, so the static block leaves the table null.
        sIncludes = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.ItemOccupationViewModel mViewModel;

    public ItemOccupationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root, the name text and the plain View used as the line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOccupationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the text colour and 1 holds the line visibility.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in all three masks (0xd, 0xe and 0xc), so a full pass updates the
                // colour, the line, the name and the click command.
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
        // The accepted id is vm; every other id returns false.
        if (BR.vm == variableId) {
            setViewModel((com.mm.module.user.vm.ItemOccupationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.ItemOccupationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in all three masks, so a new model refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.ItemOccupationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2; a slot outside 0 to 1 is ignored.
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
        com.mm.module.user.vm.ItemOccupationViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8 and leaves out the line bit. A visibility change sets 0x2, and
        // 0x2 & 0xd is 0, so that change skips this block and only the next one runs.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getTextColor();
            updateLiveDataRegistration(0, value0);
            // A missing colour unboxes to 0, which as a colour int is fully transparent, so the
            // name cannot be seen until the colour value is set.
            this.mboundView1.setTextColor(ViewDataBinding.safeUnbox((java.lang.Integer) (value0 != null ? value0.getValue() : null)));
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a colour change (0x1) leaves the line untouched.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getLineVisibility();
            updateLiveDataRegistration(1, value1);
            // A missing value unboxes to 0, which is View.VISIBLE, so the line shows by default.
            this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getOccupationName());
            // The name and the click command go on the same TextView, so the area that reacts to a
            // tap is the name itself.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getClickCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTextColor()
        flag 1 (0x2L): viewModel.getLineVisibility()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
