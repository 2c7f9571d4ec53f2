/*
 * The binding of layout call_room_msg_view (data binding's generated form): it finds the views its
 * callers read by their ids.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.module.message.R;

public class CallRoomMsgViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_room_bottom_send, 1);
        sViewsWithIds.put(R.id.iv_call_room_send, 2);
        sViewsWithIds.put(R.id.ll_call_room_send, 3);
        sViewsWithIds.put(R.id.rvCallRoomMsg, 4);
        sViewsWithIds.put(R.id.vCallRoomInput, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView ivCallRoomBottomSend;
    @NonNull
    public final ImageView ivCallRoomSend;
    @NonNull
    public final LinearLayout llCallRoomSend;
    @NonNull
    public final RecyclerView rvCallRoomMsg;
    @NonNull
    public final View vCallRoomInput;

    public CallRoomMsgViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CallRoomMsgViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCallRoomBottomSend = (ImageView) bindings[1];
        this.ivCallRoomSend = (ImageView) bindings[2];
        this.llCallRoomSend = (LinearLayout) bindings[3];
        this.rvCallRoomMsg = (RecyclerView) bindings[4];
        this.vCallRoomInput = (View) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
