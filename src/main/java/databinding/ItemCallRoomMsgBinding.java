/*
 * The binding of layout item_call_room_msg, one message of a call's chat room (data binding's
 * generated form): the sender and text, the dice or rock-paper-scissors icon, the text colour and
 * the bubble of a MessageDiceViewModel (variable item).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.R;

/**
 * Binds one call-room message. The root's background, the text colour, and the icon's drawable and
 * visibility each follow a LiveData of the item in slots 0 to 3. Bit 4 marks a new item and bit 5
 * a full invalidation. The nickname and content text is rebuilt only on bits 4 or 5.
 */
public class ItemCallRoomMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private com.mm.module.message.vm.MessageDiceViewModel mItem;

    public ItemCallRoomMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCallRoomMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields reserve LiveData slots 0 to 3 for updateLiveDataRegistration. LiveData
        // is only observed once a LifecycleOwner has been set on the binding.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 5. Every mask in executeBindings contains 0x20, so each LiveData
                // is fetched again and every view is rebound.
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
        if (BR.item == variableId) {
            setItem((com.mm.module.message.vm.MessageDiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.message.vm.MessageDiceViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 4 is also in every mask, so a new item re-fetches all four LiveData and moves
            // the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. Slot n sets bit 1<<n; for example, a text-colour
        // change in slot 1 sets 0x2. Ids of 4 or more return false.
        if (localFieldId < 4 && fieldId == BR._all) {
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
            // Copying and clearing under one lock means a change that arrives during the pass sets
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.MessageDiceViewModel item = mItem;
        LiveData<?> live0 = null;
        // Mask 0x31 is bit 0 (background), bit 4 (new item) and bit 5 (full invalidation).
        if ((dirtyFlags & 0x31L) != 0) {
            if (item != null) {
                live0 = item.getBackgroundDrawable();
            }
            // Re-registering moves slot 0's observer to the new LiveData. With a null item, null
            // is passed and the slot is cleared.
            updateLiveDataRegistration(0, live0);
        }
        // If slot 0 was not fetched this pass, live0 stays null and value0 goes unused, because
        // the setter below is guarded by the same mask.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        // Example: only the text colour emits, so dirtyFlags is 0x2. 0x2 & 0x31 is 0, so the
        // background is neither fetched nor set. 0x2 & 0x32 is nonzero, so the colour is fetched
        // and applied.
        if ((dirtyFlags & 0x32L) != 0) {
            if (item != null) {
                live1 = item.getTextColor();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x34L) != 0) {
            if (item != null) {
                live2 = item.getIconDrawable();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x38L) != 0) {
            if (item != null) {
                live3 = item.getIconVisibility();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                this.mboundView0.setBackground((android.graphics.drawable.Drawable) value0);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // A null colour is skipped, so the text keeps its previous colour instead of
                // failing on unboxing null.
                if (value1 != null) this.mboundView1.setTextColor((Integer) value1);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // A null drawable clears the icon.
                this.mboundView2.setImageDrawable((android.graphics.drawable.Drawable) value2);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // safeUnbox turns a null visibility into 0, which is View.VISIBLE.
                this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) value3));
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Mask 0x30 has no LiveData bit, so the text changes only with a new item or a
                // full invalidation. It joins the sender's nickname and the content with a
                // full-width colon. A null item sets null text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getMessage().getFromUser().getUser_nickname() + "：" + item.getMessage().getContent() : null);
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getBackgroundDrawable()
        flag 1 (0x2L): item.getTextColor()
        flag 2 (0x4L): item.getIconDrawable()
        flag 3 (0x8L): item.getIconVisibility()
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
