/*
 * The binding of layout dialog_sign_new_user (data binding's generated form): the
 * SignInViewModel's new-user lines (the first-sign line or the streak line, by their
 * visibilities), its day tiles in recyclerView, the button with its text and buttonCommand, and
 * the close line that runs signCommand.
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
 * Four observed fields feed two visibilities and two texts, while the view model itself feeds the
 * list adapter and two click commands; executeBindings splits these between masks 0x3f and 0x30.
 */
public class DialogSignNewUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The only public view, left for the holder of the binding to configure.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.SignInViewModel mViewModel;

    public DialogSignNewUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found through tags: root, first-sign line, streak line, recyclerView,
        // button and close line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSignNewUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves listener slots 0 to 3 for the two ObservableInts and two ObservableFields
        // registered in executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind flag, present in both masks 0x3f and 0x30.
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
        // Only BR.viewModel is accepted; a value of another type throws ClassCastException, and
        // other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.SignInViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in both masks, so swapping the view model, even to null, reregisters all
            // four fields and rebinds list and commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 3) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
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
            // Taking and zeroing the flags in one locked step keeps bits set by a concurrent
            // change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.SignInViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt o0 = null;
        androidx.databinding.ObservableInt o1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> o2 = null;
        androidx.databinding.ObservableField<java.lang.String> o3 = null;

        // 0x3f spans all six flags, so any change rereads the four observables together.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getInstantSignVisible();
                    o1 = viewModel.getSignVisible();
                    o2 = viewModel.getTipText();
                    o3 = viewModel.getButtonText();
                }
                // Each slot's listener moves to the new observable; a null view model empties all
                // four slots.
                updateRegistration(0, o0);
                updateRegistration(1, o1);
                updateRegistration(2, o2);
                updateRegistration(3, o3);
                // batch finished
                this.mboundView1.setVisibility(o0 != null ? o0.get() : View.GONE);
                this.mboundView2.setVisibility(o1 != null ? o1.get() : View.GONE);
                // The streak line takes both its visibility and its text from the view model; the
                // first-sign line gets only its visibility.
                this.mboundView2.setText(o2 != null ? o2.get() : null);
                this.mboundView4.setText(o3 != null ? o3.get() : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only for 0x10 or 0x20; with a null view model the list gets null items and both
            // lines get null commands.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel != null ? viewModel.getButtonCommand() : null, null, null);
            // The close line runs signCommand, separate from the main button's buttonCommand.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.getSignCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getInstantSignVisible()
        flag 1 (0x2L): getSignVisible()
        flag 2 (0x4L): getTipText()
        flag 3 (0x8L): getButtonText()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
