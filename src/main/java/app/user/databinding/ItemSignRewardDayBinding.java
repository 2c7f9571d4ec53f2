/*
 * The binding of layout item_sign_reward_day (data binding's generated form): one day of the
 * sign-in reward calendar, a RewardItemViewModel set as item: the day's first reward image, or its
 * drawable when it has none, and the day with its rewards.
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
 * Values are copied from the item once per pass and nothing in it is observed. A change inside the
 * same item therefore shows only after setItem or invalidateAll runs again.
 */
public class ItemSignRewardDayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.mm.module.user.vm.RewardItemViewModel mItem;

    public ItemSignRewardDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root layout, the image at 1 and the text at 2. The null
        // include and id tables mean that only these tagged views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSignRewardDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared from each view after mapping, and setRootTag then puts this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
                // Only the full-invalidation bit 0x2 is needed, since any set bit within 0x3
                // redoes every view. This also overwrites the all-ones start value.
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
        // Only the item id is accepted. A list that sets the model as viewModel gets false back,
        // and this row stays unbound.
        if (BR.item == variableId) {
            setItem((com.mm.module.user.vm.RewardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.user.vm.RewardItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 records the new item. The rebind that follows is scheduled, so repeated sets
            // before it runs collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the same lock the setters use, so no bit set
            // by another thread is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.RewardItemViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // batch finished
                
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-empty reward image is loaded with the placeholder resource passed to the
            // loader. Otherwise the item's drawable is used, or null for a null item, which clears
            // a reused row's old picture.
            if (item != null && !item.isRewardImageEmpty()) {
                image.ImageLoader.loadImage(this.mboundView1, item.getRewardImage(), com.mm.module.user.R.drawable.placeholder_img);
            } else {
                this.mboundView1.setImageDrawable(item != null ? item.getRewardDrawable() : null);
            }
            // A null item leaves the label blank.
            this.mboundView2.setText(item != null ? item.getRewardText() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
