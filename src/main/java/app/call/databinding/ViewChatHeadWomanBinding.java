/*
 * The binding of layout view_chat_head_woman, the head row of the conversation list (data binding's generated
 * form): the banner and the entries to system messages, who saw me and the quick accost helper (variable item,
 * MessageHomeViewModel2).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.R;
import databinding.BannerHeaderAltBinding;

/**
 * Binds one MessageHomeViewModel2 to the three entry text views through dirty bits. Bit 0 comes
 * from setItem and bit 1 from invalidateAll, and either bit makes executeBindings hand each view
 * its click command. Unlike the other head layout, the third view runs the quick accost command.
 * The banner is passed up to BannerHeaderAltBinding.
 */
public class ViewChatHeadWomanBinding extends BannerHeaderAltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The banner carries only an id, so mapBindings looks it up here and stores it in slot 1
        // of six. The three text views in slots 3 to 5 are found by their binding tags.
        sViewsWithIds.put(R.id.banner, 1);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.message.vm.MessageHomeViewModel2 mItem;

    public ViewChatHeadWomanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewChatHeadWomanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed: rebinding starts only from setItem or
        // invalidateAll, and onFieldChange marks no bit in practice.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // After mapping, the binding tag is no longer needed, so it is cleared from the view.
        this.mboundView3.setTag(null);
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
                // Overwrites the all-ones initial value, which is set before this constructor body
                // runs, with bit 1. The first pass therefore binds with a null item and null
                // commands.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.mm.module.message.vm.MessageHomeViewModel2) variable);
        }
        else {
            // Reports false for any other variable id, so generic callers can skip it. An item of
            // the wrong type throws on the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.message.vm.MessageHomeViewModel2 item) {
        this.mItem = item;
        synchronized(this) {
            // Worked case: flags 0 become 0x1, and 0x1 & 0x3 = 0x1, so the pending pass rebinds
            // all three commands.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit.
        if (localFieldId < 0 && fieldId == BR._all) {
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
            // Reading and zeroing under one lock means a setItem racing with this pass marks a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.MessageHomeViewModel2 item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                ViewAdapter.onClickCommand(this.mboundView3, item != null ? item.getSystemNoticeClick() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView4, item != null ? item.getWhoSeeClick() : null, false, null);
                // The quick accost entry; it is null like the others when no item is set.
                ViewAdapter.onClickCommand(this.mboundView5, item != null ? item.getQuickAccostClick() : null, false, null);
            }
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
