/*
 * The binding of layout item_conversation, one conversation of the list (data binding's
 * generated form): avatar, nickname, last message, time and unread count of a ConversationItemVm
 * (variable item); a tap opens the chat, the avatar the profile, a long press offers deletion.
 */
package databinding;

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

/**
 * Binds one conversation row. Eight LiveData of the item, in slots 0 to 7, feed the avatar, the
 * nickname and its colour, the last message and its colour, the update time, the unread count and
 * the count's visibility. Bit 8 marks a new item and bit 9 a full invalidation. The row's tap and
 * long press and the avatar's tap are bound to the item's commands only on bits 8 or 9.
 */
public class ItemConversationBinding extends ViewDataBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.message.vm.ConversationItemVm mItem;

    public ItemConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped. The constructor keeps the root at index 0 and the views at 1 and
        // 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields reserve LiveData slots 0 to 7, one for each getter read in
        // executeBindings.
        super(bindingComponent, root, 8);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves bit 9 alone. It is in every mask, so the next pass re-fetches all eight
                // LiveData, rebinds every view and sets the three commands again.
                mDirtyFlags = 0x200L;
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
            setItem((com.mm.module.message.vm.ConversationItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.message.vm.ConversationItemVm item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 8 is likewise in every mask (each is 0x300 plus one slot bit), so a new item
            // refreshes every observer, every view and every command.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit.
        if (localFieldId < 8 && fieldId == BR._all) {
            // Slot n sets bit 1<<n; for example, the unread count in slot 6 sets 0x40. Only slots
            // below 8 are accepted.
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
            // Copying and clearing in one locked step keeps emissions during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.ConversationItemVm item = mItem;
        LiveData<?> live0 = null;
        // Each fetch below follows one pattern: the getter runs only when its slot bit, bit 8 or
        // bit 9 is set. The slot is then re-registered on whatever the getter returns, which is
        // null when item is null.
        if ((dirtyFlags & 0x301L) != 0) {
            if (item != null) {
                live0 = item.getAvatar();
            }
            updateLiveDataRegistration(0, live0);
        }
        // value0 holds something only when live0 was fetched this pass; otherwise the matching
        // setter is skipped by the same mask.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0x302L) != 0) {
            if (item != null) {
                live1 = item.getNickname();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x304L) != 0) {
            if (item != null) {
                live2 = item.getNameColor();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x308L) != 0) {
            if (item != null) {
                live3 = item.getLastMessage();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0x310L) != 0) {
            if (item != null) {
                live4 = item.getHintColor();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0x320L) != 0) {
            if (item != null) {
                live5 = item.getUpdateTime();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        // Example: the unread count emits 5, so dirtyFlags is 0x40. Only masks containing 0x40
        // match, so live6 is fetched and mboundView6 shows "5". Its visibility (mask 0x380) stays
        // as it was until slot 7 emits.
        if ((dirtyFlags & 0x340L) != 0) {
            if (item != null) {
                live6 = item.getUnreadCount();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        LiveData<?> live7 = null;
        if ((dirtyFlags & 0x380L) != 0) {
            if (item != null) {
                live7 = item.getUnreadVisibility();
            }
            updateLiveDataRegistration(7, live7);
        }
        Object value7 = live7 != null ? live7.getValue() : null;
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // The avatar value is cast to String, so a LiveData holding another type fails
                // here with ClassCastException.
                image.ImageLoader.loadImage(this.mboundView1, (String) value0, 0);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // Non-null values go through String.valueOf, so a LiveData of any type can feed
                // the text; a null value sets null text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value1 == null ? null : String.valueOf(value1));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // A null colour is skipped and the nickname keeps its last colour, because
                // unboxing a null Integer would throw.
                if (value2 != null) this.mboundView3.setTextColor((Integer) value2);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value3 == null ? null : String.valueOf(value3));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // The same null guard keeps the last message's previous colour.
                if (value4 != null) this.mboundView4.setTextColor((Integer) value4);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, value5 == null ? null : String.valueOf(value5));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, value6 == null ? null : String.valueOf(value6));
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // safeUnbox maps a null visibility to 0, View.VISIBLE, so the unread badge is
                // visible until slot 7 holds a value.
                this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((Integer) value7));
            }
            if ((dirtyFlags & 0x300L) != 0) {
                // Commands use mask 0x300 only: they come with the item and are not observed, so a
                // LiveData emission never rebinds the listeners. The root gets the open-chat tap
                // and the delete long press. A null item passes null commands.
                ViewAdapter.onClickCommand(this.mboundView0, item != null ? item.getOpenChatCommand() : null, false, null);
                ViewAdapter.onLongClickCommand(this.mboundView0, item != null ? item.getDeleteCommand() : null);
                // The avatar ImageView gets its own click command, which opens the profile, apart
                // from the root's.
                ViewAdapter.onClickCommand(this.mboundView1, item != null ? item.getOpenProfileCommand() : null, false, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getAvatar()
        flag 1 (0x2L): item.getNickname()
        flag 2 (0x4L): item.getNameColor()
        flag 3 (0x8L): item.getLastMessage()
        flag 4 (0x10L): item.getHintColor()
        flag 5 (0x20L): item.getUpdateTime()
        flag 6 (0x40L): item.getUnreadCount()
        flag 7 (0x80L): item.getUnreadVisibility()
        flag 8 (0x100L): item
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
