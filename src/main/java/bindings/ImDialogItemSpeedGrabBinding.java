/*
 * The binding of layout im_dialog_item_speed_grab (data binding's generated form), a card of the speed-grab card list: a
 * SpeedPushItemVm's title and income line, and its grab button (grabCommand).
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Binds one SpeedPushItemVm; only its income text is observed, while title and grab command are
 * read once per pass.
 */
public class ImDialogItemSpeedGrabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are picked up by id, so mapBindings fills its four slots from layout tags alone.
     */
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
    private com.mm.module.speed.vm.SpeedPushItemVm mVm;

    public ImDialogItemSpeedGrabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImDialogItemSpeedGrabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the income text, registered in slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the null bit; 0x4 lies in both the 0x7 and 0x6 masks, so the first pass
                // writes title, income and click.
                mDirtyFlags = 0x4L;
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
        // Only the vm id is taken; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.mm.module.speed.vm.SpeedPushItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.mm.module.speed.vm.SpeedPushItemVm vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 1 is tested by both blocks, so title, income text and click command are all
            // rewritten for the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 0) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 marks an income text change; 0x1 & 0x6 is 0, so only the income line is
                // rewritten and the title and click stay as bound.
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
            // Flags are copied and zeroed under the lock, so changes arriving during this pass
            // trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.speed.vm.SpeedPushItemVm vm = mVm;
        com.mm.lib.base.component.command.LiveCommand<java.lang.CharSequence> o0 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    o0 = vm.getIncomeText();
                }
                // Registers the income LiveData in slot 0, replacing any earlier one; null drops
                // the old observer when there is no vm.
                updateLiveDataRegistration(0, o0);
                // batch finished
                this.mboundView2.setText(o0 != null ? o0.getValue() : null);
        }
        // The title is a plain value, not observed, so it changes on screen only when vm is set
        // again or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setText(vm != null ? vm.getTitle() : null);
            // Binds the grab command as the click of the third text; null is passed when there is
            // no vm.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vm != null ? vm.getGrabCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getIncomeText()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
