/*
 * The binding of layout popup_screen built by the home mapper: besides the views PopupScreenDialog
 * wires, the two same-city choices run the HomeToggleViewModel's toggleCommand (1 for any place, 2
 * for the same city) and show which one its enabled flag holds.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jaygoo.widget.RangeSeekBar;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.home.vm.HomeToggleViewModel;

/**
 * The base class DialogPopupScreenBinding holds the views PopupScreenDialog uses. This subclass
 * adds the two choice text views, the view model and the dirty-flag logic.
 */
public class PopupScreenBinding extends DialogPopupScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private HomeToggleViewModel mViewModel;

    public PopupScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the enabled LiveData. The ImageView in slot 2, the RangeSeekBar in slot 3
        // and the TextViews in slots 6 and 1 go to the base constructor in its parameter order.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (RangeSeekBar) bindings[3], (TextView) bindings[6], (TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // super has already assigned these base fields, so only their tags are cleared here.
        this.tvValue.setTag(null);
        this.ivScreenClose.setTag(null);
        this.rangeSeekBar.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the full-rebind flag, and it passes both the 0x7 and 0x6 tests.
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
        if (BR.viewModel == variableId) {
            setViewModel((HomeToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeToggleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 1 marks a new model, which rebinds both the selected states and the click
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. A change sets 0x1, which passes 0x7 but not 0x6, so only
        // the selected states are redrawn.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        HomeToggleViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelEnabled = null;
        BindingCommand<Object> viewModelToggleCommand = null;

        // 0x7 covers every flag. The model's LiveData and command are read here, and the 0x6 block
        // reuses the command.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                    viewModelToggleCommand = viewModel.getToggleCommand();
                }
                // Moves the observer to the current model's enabled LiveData, or removes it when
                // the model is null.
                updateLiveDataRegistration(0, viewModelEnabled);
                // safeUnbox maps a null model, LiveData or value to false, so mboundView5 is
                // selected and mboundView4 is not.
                boolean enabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                // batch finished
                this.mboundView4.setSelected(enabled);
                this.mboundView5.setSelected(!enabled);
        }
        // 0x6 holds the model and full-rebind flags, so a change to enabled alone leaves the click
        // bindings as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views share the same command and differ only in the fourth argument: 1 here, 2
            // on mboundView5.
            ViewAdapter.onClickCommand(this.mboundView4, viewModelToggleCommand, null, 1);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelToggleCommand, null, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
