/*
 * The binding of layout fragment_level (data binding's generated form): one level tab of LevelListViewModel: the level, the points to the next one, the explanation link and the levels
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
 * Binds one level tab of LevelListViewModel. Two TextViews show the model's level text and
 * progress text from LiveData, a third TextView runs the explain command on click, and a
 * RecyclerView shows the model's observable level list through its item binding. Three observed
 * values take bits 0 to 2, the model bit 3 and invalidate-all bit 4. executeBindings rewrites text
 * and list for any bit, but rebinds the click only for bits 3 or 4.
 */
public class FragmentLevelBinding extends ViewDataBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // variables
    @Nullable
    private com.mm.module.user.vm.LevelListViewModel mViewModel;

    public FragmentLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views at indexes 0 to 4: root, level text, progress text, explain text and
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0 and 1 for the two LiveData texts and slot 2 for the item
        // list.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the top bit and sits in both 0x1f and 0x18, so the first pass binds
                // everything.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.mm.module.user.vm.LevelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.LevelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is the model's, and it is part of both masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.LevelListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // Example: the progress text changes with localFieldId 1, setting 0x2, and
                // returning true asks the base class to rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Slots outside 0 to 2, or property-specific ids, are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under one lock so a change arriving during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.LevelListViewModel viewModel = mViewModel;
        // Example: a level text change gives 0x1 & 0x1f = 0x1, which refreshes both texts and the
        // list. A null model skips the block, and the views keep their last values.
        if ((dirtyFlags & 0x1fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getLevelText();
            // Each registration replaces the earlier model's observer in that slot, and LiveData
            // updates arrive only while a lifecycle owner is set.
            updateLiveDataRegistration(0, value0);
            androidx.lifecycle.LiveData value1 = viewModel.getProgressText();
            updateLiveDataRegistration(1, value1);
            androidx.databinding.ObservableList value2 = viewModel.getItems();
            updateRegistration(2, value2);
            // A LiveData without a value passes null and the text shows empty. A value that is not
            // a CharSequence makes the cast throw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            // The nulls leave the other adapter options at the library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModel.getItemBinding(), value2, null, null, null, null);
        }
        // 0x18 covers the model and invalidate-all bits only, so text or list changes (bits 0 to
        // 2) leave the click binding alone.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getExplainCommand(), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLevelText()
        flag 1 (0x2L): viewModel.getProgressText()
        flag 2 (0x4L): viewModel.getItems()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
