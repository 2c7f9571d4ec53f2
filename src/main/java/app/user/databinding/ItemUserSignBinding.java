/*
 * The binding of layout item_user_sign (data binding's generated form): one day of the mine tab's
 * sign-in strip, a SignInItemViewModel set as item: its tile (state background, tap), its icon,
 * its state ("已领" or the day) and its reward. The item's values are set once when it is built.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.user.vm.SignInItemViewModel;

/**
 * Each LiveData of the item is read once with getValue and never registered. A later change to the
 * state or reward shows only after setItem or invalidateAll runs again.
 */
public class ItemUserSignBinding extends ViewDataBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private SignInItemViewModel mItem;

    public ItemUserSignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 mapped views are the tile at 0, the icon at 1, the state text at 2 and the reward
        // text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData is observed, matching the plain getValue reads below.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared from each view after mapping, and setRootTag puts this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
                // Bit 0x2 alone is enough for a full refresh because executeBindings tests the
                // whole 0x3 mask.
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
        // Only item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((SignInItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SignInItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // 0x1 marks a new item, and the rebind is scheduled rather than run here.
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a set that lands during the pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        SignInItemViewModel item = mItem;

        // A null item skips the whole block, so the tile keeps its last click command, background
        // and texts.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // The item's click command is attached to the whole tile, so a tap anywhere on the day
            // reaches it. The two null arguments are passed on as they are.
            ViewAdapter.onClickCommand(this.mboundView0, item.getClick(), null, null);
            // A LiveData holding no value yet yields null, which here sets no background and no
            // icon.
            this.mboundView0.setBackground(item.getStateBackground().getValue());
            this.mboundView1.setImageDrawable(item.getIcon().getValue());
            this.mboundView2.setText(item.getStateText().getValue());
            Integer stateColor = item.getStateColor().getValue();
            // A null color leaves the text's current color. Otherwise the Integer is unboxed into
            // setTextColor's int argument.
            if (stateColor != null) this.mboundView2.setTextColor(stateColor);
            this.mboundView3.setText(item.getRewardText().getValue());
            Integer rewardVisibility = item.getRewardVisibility().getValue();
            // The value is handed to setVisibility as a view visibility constant. A null value
            // leaves the reward text's visibility as it was.
            if (rewardVisibility != null) this.mboundView3.setVisibility(rewardVisibility);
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
