/*
 * The binding of layout call_room_msg_view, the chat room of a call (data binding's generated
 * form): the room's messages, the courtesy bar, the input row (two-way bound to inputText) and the
 * room's tools (hang up, gift, dice, rock-paper-scissors, camera, mic, front camera) of a
 * CallRoomViewModel (variable vm); the view opens the input and sends by the ids it reads.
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
 * Binds a CallRoomViewModel (variable vm) to the call room view. Seven observed LiveData values
 * drive texts, visibilities and icons. A two-way listener copies the message field back into
 * inputText. The click commands and the message list adapter are attached when vm changes. Each
 * LiveData is re-read only when its own bit, the vm bit or the refresh bit is set.
 */
public class CallRoomMsgViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views carry ids but no bound expressions; they take slots 13 to 15 and are found
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_room_send, 13);
        sViewsWithIds.put(R.id.ll_call_room_send, 14);
        sViewsWithIds.put(R.id.iv_call_room_bottom_send, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCallRoomMsg;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Public fields, unlike the mboundView ones, are reachable from outside the binding.
     */
    @NonNull
    public final android.view.View vCallRoomInput;
    @NonNull
    public final android.widget.EditText etCallRoomMsg;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.ImageView ivCallRoomSend;
    @NonNull
    public final android.widget.LinearLayout llCallRoomSend;
    @NonNull
    public final android.widget.ImageView ivCallRoomBottomSend;
    @Nullable
    private com.mm.module.message.vm.CallRoomViewModel mVm;
    /**
     * Inverse half of the two-way text binding: on each change of the message field, its text is
     * copied into vm.getInputText(). With no vm or a null LiveData the text is dropped.
     */
    private androidx.databinding.InverseBindingListener etCallRoomMsgTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCallRoomMsg);
            com.mm.module.message.vm.CallRoomViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> live = vm.getInputText();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    public CallRoomMsgViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 12 are views with bound expressions, and 13 to 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CallRoomMsgViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, one per LiveData, matching dirty bits 0 to 6.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCallRoomMsg = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.rvCallRoomMsg.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.vCallRoomInput = (android.view.View) bindings[4];
        this.vCallRoomInput.setTag(null);
        this.etCallRoomMsg = (android.widget.EditText) bindings[5];
        this.etCallRoomMsg.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        // These three views are looked up by id rather than by a binding tag, so the constructor
        // leaves their tags as they are.
        this.ivCallRoomSend = (android.widget.ImageView) bindings[13];
        this.llCallRoomSend = (android.widget.LinearLayout) bindings[14];
        this.ivCallRoomBottomSend = (android.widget.ImageView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is the full refresh bit. Every mask below includes it, so all values,
                // commands and the adapter are bound again.
                mDirtyFlags = 0x100L;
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
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.mm.module.message.vm.CallRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.mm.module.message.vm.CallRoomViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 7 marks a new vm. It is in every mask below, so all seven LiveData are
            // re-registered and the commands are re-attached.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true has the base class schedule a rebind. For example, field 4 (the camera
        // icon) sets bit 0x10.
        if (localFieldId < 7 && fieldId == BR._all) {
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
            // Flags are taken and cleared under the lock, so a change during binding sets new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.CallRoomViewModel vm = mVm;
        LiveData<?> live0 = null;
        // Mask 0x181 is bit 0 plus the vm and refresh bits. When it misses, live0 stays null and
        // value0 is null, but value0 is only applied under the same mask, so the text view is not
        // cleared.
        if ((dirtyFlags & 0x181L) != 0) {
            if (vm != null) {
                live0 = vm.getCourtesyText();
            }
            // With no vm the registration is updated with null, which drops the observer on the
            // previous model's LiveData.
            updateLiveDataRegistration(0, live0);
        }
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0x182L) != 0) {
            if (vm != null) {
                live1 = vm.getCameraFacingVisibility();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x184L) != 0) {
            if (vm != null) {
                live2 = vm.getSendVisibility();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x188L) != 0) {
            if (vm != null) {
                live3 = vm.getInputText();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0x190L) != 0) {
            if (vm != null) {
                live4 = vm.getCameraIcon();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (vm != null) {
                live5 = vm.getMicIcon();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (vm != null) {
                live6 = vm.getCameraFacingIcon();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        // 0x1ff covers every bit, so this outer test only skips a pass with no dirty bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // The courtesy value is turned into text with String.valueOf; a null value gives
                // null text rather than the string "null".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value0 == null ? null : (CharSequence) String.valueOf(value0));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // The same camera-facing visibility drives both this view and the next one. A null
                // value unboxes to 0, View.VISIBLE.
                this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) value1));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                this.mboundView3.setVisibility(ViewDataBinding.safeUnbox((Integer) value1));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                this.vCallRoomInput.setVisibility(ViewDataBinding.safeUnbox((Integer) value2));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // The adapter leaves the field alone when the text is unchanged, so the value just
                // written by the inverse listener does not reset the cursor.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCallRoomMsg, (CharSequence) value3);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // A null value clears the image; the same holds for the mic and camera-facing
                // icons below.
                this.mboundView10.setImageDrawable((android.graphics.drawable.Drawable) value4);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                this.mboundView11.setImageDrawable((android.graphics.drawable.Drawable) value5);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                this.mboundView12.setImageDrawable((android.graphics.drawable.Drawable) value6);
            }
            // 0x180 is the vm and refresh bits only, because the commands, the adapter and the
            // listener depend on vm itself, not on any LiveData. With no vm, each command passed
            // is null.
            if ((dirtyFlags & 0x180L) != 0) {
                ViewAdapter.onClickCommand(this.mboundView2, vm != null ? vm.getOpenGiftPanelCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView3, vm != null ? vm.getSwitchCameraCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView6, vm != null ? vm.getToggleMicCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView7, vm != null ? vm.getShowGiftCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView8, vm != null ? vm.getToggleCameraCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView9, vm != null ? vm.getSendRoomMsgCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView10, vm != null ? vm.getSendRoomMsg2Command() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView11, vm != null ? vm.getToggleFaceCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView12, vm != null ? vm.getToggleHeartbeatCommand() : null, false, null);
                // The item binding comes from getRoomMsgKey and the items from getMessageList; the
                // adapter library sets up the RecyclerView from them.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCallRoomMsg, vm != null ? vm.getRoomMsgKey() : null, vm != null ? vm.getMessageList() : null, null, null, null, null);
                // Attaches the inverse listener to the message field, completing the two-way path
                // with the setText above.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCallRoomMsg, null, null, null, etCallRoomMsgTextAttrChanged);
            }
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with the
     * refresh bit 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getCourtesyText()
        flag 1 (0x2L): vm.getCameraFacingVisibility()
        flag 2 (0x4L): vm.getSendVisibility()
        flag 3 (0x8L): vm.getInputText()
        flag 4 (0x10L): vm.getCameraIcon()
        flag 5 (0x20L): vm.getMicIcon()
        flag 6 (0x40L): vm.getCameraFacingIcon()
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
