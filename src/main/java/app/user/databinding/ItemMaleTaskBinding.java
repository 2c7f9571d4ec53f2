/*
 * The binding of layout item_male_task (data binding's generated form): one task of its
 * TaskItemViewModel (variable item): the name, the progress and the reward.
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
 * Fills a task row from a TaskItemViewModel bound as item. The progress and reward strings are
 * observed as LiveData, while the task name is read only when the item is set or the binding is
 * invalidated.
 */
public class ItemMaleTaskBinding extends ViewDataBinding {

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
    // variables
    @Nullable
    private com.mm.module.user.vm.TaskItemViewModel mItem;

    public ItemMaleTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMaleTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the progress text and 1 holds the reward text.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xf and 0xc, so the first pass writes all three texts.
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
        // Only the item id is taken; a value of another type fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.mm.module.user.vm.TaskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.user.vm.TaskItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x4 reruns both blocks, rereading the name and re-registering both LiveData
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 1) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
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
        com.mm.module.user.vm.TaskItemViewModel item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.String> o0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o1 = null;

        // A null item still enters this block: o0 and o1 stay null, both registrations are dropped
        // and both texts are cleared. For example, a reward change sets 0x2: 0x2 & 0xf is nonzero,
        // so both texts are rewritten, while 0x2 & 0xc is 0, so the name is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
                if (item != null) {
                    o0 = item.getProgressText();
                    o1 = item.getRewardText();
                }
                // Registering null for a slot removes any earlier observer, so a previous item's
                // LiveData stops driving this row.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                // batch finished
                this.mboundView2.setText(o0 != null ? o0.getValue() : null);
                // These are plain TextView calls, so both texts are set again on every pass that
                // reaches this block, even when a value has not changed.
                this.mboundView3.setText(o1 != null ? o1.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The name is not observed, so it changes only through setItem or invalidateAll; a
            // null item clears it.
            this.mboundView1.setText(item != null ? item.getTaskContent().getTask_name() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getProgressText()
        flag 1 (0x2L): getRewardText()
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
