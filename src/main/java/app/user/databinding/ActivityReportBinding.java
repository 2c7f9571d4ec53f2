/*
 * The binding of layout activity_report (data binding's generated form): the report page of ReportViewModel: the reasons, the custom text and the submit button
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

public class ActivityReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Five slots are reserved: the root at 0, the included title at 1, then the reasons list,
        // the custom text field and the submit text at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.mm.module.user.vm.ReportViewModel mViewModel;

    public ActivityReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in the index order that the private constructor casts
        // from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots are passed up: 0 for the reasons list, 1 for the field's visibility
        // and 2 for its text.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // The title binding is contained and is flushed by executeBindingsOn at the end of each
        // pass.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.etContent = (android.widget.EditText) bindings[3];
        this.etContent.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 (0x10) remains, and it is in every mask, so the next pass rebinds the
                // list, the field's visibility and text, the watcher, the submit command and the
                // title.
                mDirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the title also count.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in every mask, so a new model rebinds everything, including a watcher
            // that writes to this model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.ReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner; LiveData values are observed only while an owner is set.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 is an observable list rather than a LiveData; its change reports also
                // come through here and set bit 0x1.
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
            // Taking and clearing the flags under the lock means that changes made during the pass
            // are handled by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.ReportViewModel viewModel = mViewModel;
        // Mask 0x19 is the list bit plus the model and full bits. Example: a list change sets 0x1;
        // only this block passes (0x1 & 0x1a, 0x1 & 0x1c and 0x1 & 0x18 are all zero), so the
        // field and the commands are left alone.
        if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
            androidx.databinding.ObservableList value0 = viewModel.getReasons();
            // updateRegistration watches the list itself, so a new list instance from a new model
            // replaces the old one in slot 0.
            updateRegistration(0, value0);
            // The adapter gets both the item binding and the list, so each reason row is laid out
            // by the model's item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), value0, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getCustomEditVisibility();
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a null visibility into 0, which is View.VISIBLE, so the field shows
            // until the model gives it a value.
            this.etContent.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value2 = viewModel.getContent();
            updateLiveDataRegistration(2, value2);
            // Mask 0x1c writes the content text whenever it changes, including changes that the
            // watcher below has just made from the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The lambda calls getContent() on the captured model at every change, so it writes to
            // whatever LiveData that getter returns at that moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, () -> viewModel.getContent().setValue(this.etContent.getText().toString()));
            // The submit text runs the model's submit command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getSubmitCommand(), null, null);
        }
        // The title is flushed after its view model was set in the block above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getReasons()
        flag 1 (0x2L): viewModel.getCustomEditVisibility()
        flag 2 (0x4L): viewModel.getContent()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
