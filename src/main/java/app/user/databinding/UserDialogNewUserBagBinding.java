/*
 * The binding of layout user_dialog_new_user_bag (data binding's generated form): each ticket
 * row of the new-user gift bag shows while its RegisterGiftViewModel flag holds, with its kind
 * and count; the button runs closeClickCommand.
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
 * Binds a RegisterGiftViewModel to four ticket rows and a close button, and re-reads the view
 * model's eight LiveCommands whenever one of them, the model itself, or the whole binding changes.
 */
public class UserDialogNewUserBagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 through mboundView4 are the ticket rows, each driven by a flag and a text, and
     * mboundView5 is the close button.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.mm.module.user.vm.RegisterGiftViewModel mViewModel;

    public UserDialogNewUserBagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root and five text views, all found by binding tags because there is
        // no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserDialogNewUserBagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight local fields, one per observed LiveCommand, where index i matches dirty
        // bit i.
        super(bindingComponent, root, 8);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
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
                // 0x200 is flag 9, used only for full invalidation, and it lies inside both masks
                // 0x3ff and 0x300, so both blocks of executeBindings run.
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
        // Only BR.viewModel is accepted, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.RegisterGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.RegisterGiftViewModel viewModel) {
        // Bit 0x100 marks a new view model, notifyPropertyChanged tells this binding's own
        // observers, and requestRebind queues the pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 7) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change on field 3, the message ticket text, sets 1L << 3 = 0x8,
                // which falls inside 0x3ff, so all eight rows are re-read.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true reports that the change was recorded and a rebind is due.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then clearing under the lock means changes arriving during the pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        com.mm.module.user.vm.RegisterGiftViewModel viewModel = mViewModel;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Boolean> o0 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.String> o1 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Boolean> o2 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.String> o3 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Boolean> o4 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.String> o5 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.Boolean> o6 = null;
        com.mm.lib.base.component.command.LiveCommand<java.lang.String> o7 = null;

        // Mask 0x3ff spans bits 0 to 9, so any LiveCommand change, a new model, or a full
        // invalidation re-reads every value.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // With no view model all eight stay null, so the registrations below observe
                // nothing and the rows are hidden.
                if (viewModel != null) {
                    o0 = viewModel.getHasTryTicket();
                    o1 = viewModel.getTryTicketText();
                    o2 = viewModel.getHasMsgTicket();
                    o3 = viewModel.getMsgTicketText();
                    o4 = viewModel.getHasSpeedDatingTicket();
                    o5 = viewModel.getSpeedDatingTicketText();
                    o6 = viewModel.getHasPrivateCall();
                    o7 = viewModel.getPrivateCallText();
                }
                // Each call observes its LiveCommand under index i in place of whatever was
                // registered there before, and updates come back through onFieldChange with that
                // index.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                updateLiveDataRegistration(2, o2);
                updateLiveDataRegistration(3, o3);
                updateLiveDataRegistration(4, o4);
                updateLiveDataRegistration(5, o5);
                updateLiveDataRegistration(6, o6);
                updateLiveDataRegistration(7, o7);
                // batch finished
                this.mboundView1.setVisibility(o0 != null && Boolean.TRUE.equals(o0.getValue()) ? View.VISIBLE : View.GONE);
                // The text is a fixed label, a space, and the value; a null command gives an empty
                // suffix, but a command whose value is still null appends the word null.
                this.mboundView1.setText("体验卡 " + (o1 != null ? o1.getValue() : ""));
                // A row is VISIBLE only when its value is exactly Boolean.TRUE; a null command, a
                // null value, or false gives GONE, so the row takes no space.
                this.mboundView2.setVisibility(o2 != null && Boolean.TRUE.equals(o2.getValue()) ? View.VISIBLE : View.GONE);
                this.mboundView2.setText("私信卡 " + (o3 != null ? o3.getValue() : ""));
                this.mboundView3.setVisibility(o4 != null && Boolean.TRUE.equals(o4.getValue()) ? View.VISIBLE : View.GONE);
                this.mboundView3.setText("速配券 " + (o5 != null ? o5.getValue() : ""));
                this.mboundView4.setVisibility(o6 != null && Boolean.TRUE.equals(o6.getValue()) ? View.VISIBLE : View.GONE);
                this.mboundView4.setText("私聊视频卡 " + (o7 != null ? o7.getValue() : ""));
        }
        // Mask 0x300 is bits 8 and 9, so the click command is rebound only for a new model or a
        // full invalidation, not on LiveCommand changes.
        if ((dirtyFlags & 0x300L) != 0) {
            // When no view model is set, a null command is passed to the close button.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.getCloseClickCommand() : null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getHasTryTicket()
        flag 1 (0x2L): getTryTicketText()
        flag 2 (0x4L): getHasMsgTicket()
        flag 3 (0x8L): getMsgTicketText()
        flag 4 (0x10L): getHasSpeedDatingTicket()
        flag 5 (0x20L): getSpeedDatingTicketText()
        flag 6 (0x40L): getHasPrivateCall()
        flag 7 (0x80L): getPrivateCallText()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
