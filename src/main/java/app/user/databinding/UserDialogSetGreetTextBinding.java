/*
 * The binding of layout user_dialog_set_greet_text (data binding's generated form): the text greeting dialog of SetGreetTextViewModel: the text and its buttons
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import com.mm.module.user.R;

/**
 * Binds a SetGreetTextViewModel's cancel and confirm commands to two text buttons, and exposes the
 * input field by id without binding its text.
 */
public class UserDialogSetGreetTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // inputText takes slot 3, after the tagged slots 1 and 2, and it is the only view that
        // keeps its tag.
        sViewsWithIds.put(R.id.inputText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.SetGreetTextViewModel mViewModel;

    public UserDialogSetGreetTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the two tagged text views, and inputText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserDialogSetGreetTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, because the commands are read directly from the
        // model.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputText = (android.widget.EditText) bindings[3];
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
                // 0x2 is flag 1, the full-invalidation bit, and it falls inside the 0x3 mask of
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.SetGreetTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.SetGreetTextViewModel ViewModel) {
        // Bit 0x1 marks a new view model, so the next pass rebinds both commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.SetGreetTextViewModel getViewModel() {
        // Returns whatever was last set, which may be null.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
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
            // Copying then resetting under the lock keeps later changes for the following pass.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.SetGreetTextViewModel viewModel = mViewModel;
        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2 is nonzero; with a null model
        // the block is skipped, so commands bound earlier stay on the buttons.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getCancelCommand(), null, null);
            // mboundView1 runs cancel and mboundView2 runs confirm, while inputText gets no
            // binding here.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getConfirmCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
