/*
 * The binding of layout activity_set_greet (data binding's generated form): the greeting page of GreetViewModel: the kind tabs, the prompt, the list of the kind on show, its empty text and the add button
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
import com.mm.module.user.R;

public class ActivitySetGreetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots are reserved: the root at 0, the included title at 1, the bound views at 2 to
        // 5 and the three tabs at 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
        sViewsWithIds = new SparseIntArray();
        // The tabs have ids but no expressions, so mapBindings finds them through this id-to-index
        // table instead of through binding tags.
        sViewsWithIds.put(R.id.tabText, 6);
        sViewsWithIds.put(R.id.tabVoice, 7);
        sViewsWithIds.put(R.id.tabPic, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    public final android.widget.TextView tabText;
    @NonNull
    public final android.widget.TextView tabVoice;
    @NonNull
    public final android.widget.TextView tabPic;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.GreetViewModel mViewModel;

    public ActivitySetGreetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views at the indices given by the include table and by the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetGreetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots are passed up, one for each value read in executeBindings: ids 0 to
        // 4.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        // The tabs are found by id and carry no binding tag, so no tag is cleared here, and
        // nothing in this binding writes to them.
        this.tabText = (android.widget.TextView) bindings[6];
        this.tabVoice = (android.widget.TextView) bindings[7];
        this.tabPic = (android.widget.TextView) bindings[8];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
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
                // Only bit 6 (0x40) stays set; it passes both masks (0x7f and 0x60), so the next
                // pass rebinds every value and the add command and title model.
                mDirtyFlags = 0x40L;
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
        // Pending work in the included title also counts.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.GreetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.GreetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) passes both masks, so a new model re-reads all five values and sets its
            // commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.GreetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title is given the same owner so its LiveData values are observed too.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to the empty visibility arrives with id 2 and sets 0x4; ids 0
                // to 4 are the only ones accepted.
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
            // The flags are copied and cleared under the lock, so later changes mark bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.GreetViewModel viewModel = mViewModel;
        // Mask 0x7f covers all seven bits, so any one change rebinds all five values. Example: a
        // visibility change sets 0x4, and this block also sets the prompt text, the empty text,
        // the adapter and the layout manager again.
        if ((dirtyFlags & 0x7fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getTitleText();
            // All five slots are registered before any view is written, so each observed value is
            // tracked even if a later step here throws.
            updateLiveDataRegistration(0, value0);
            androidx.lifecycle.LiveData value1 = viewModel.getEmptyText();
            updateLiveDataRegistration(1, value1);
            androidx.lifecycle.LiveData value2 = viewModel.getEmptyVisibility();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.ObservableList value3 = viewModel.getItems();
            // Slot 3 watches the items list itself, so list change reports mark bit 0x8.
            updateRegistration(3, value3);
            androidx.lifecycle.LiveData value4 = viewModel.getLayoutManagerCommand();
            updateLiveDataRegistration(4, value4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            // safeUnbox maps a null visibility to 0, which is View.VISIBLE, so the empty text
            // shows until the model sets a value.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value2 != null ? value2.getValue() : null)));
            // The adapter gets the model's item binding and the observed items, so the list shows
            // the items of the kind currently held by the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), value3, null, null, null, null);
            // The layout manager comes from a LiveData and is set again on every pass; a null
            // value passes null to setLayoutManager.
            this.mboundView4.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) (value4 != null ? value4.getValue() : null));
        }
        // Mask 0x60 holds only the model and full bits, so changes to the observed values do not
        // set the add command or the title model again.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getAddCommand(), null, null);
            this.titleBinding.setViewModel(viewModel.getTitleBar());
        }
        // The title is flushed after its model was set just above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitleText()
        flag 1 (0x2L): viewModel.getEmptyText()
        flag 2 (0x4L): viewModel.getEmptyVisibility()
        flag 3 (0x8L): viewModel.getItems()
        flag 4 (0x10L): viewModel.getLayoutManagerCommand()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
