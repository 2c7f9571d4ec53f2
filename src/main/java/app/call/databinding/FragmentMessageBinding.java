/*
 * The binding of layout fragment_message, the message tab (data binding's generated form): the
 * notice bar, the read-all button, the disturb, priority, heart-felt, female-fate and help entries
 * follow MessageHomeViewModel (variable viewModel); the conversation list goes in fl_chat.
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

/**
 * Keeps the message tab's views in step with a MessageHomeViewModel. Each of nine LiveData values
 * has its own bit in mDirtyFlags, bit 9 marks a new view model and bit 10 a full refresh.
 * setViewModel and the LiveData observers only set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock, re-reads only the LiveData whose own bit (or bit 9 or
 * 10) is set, and applies each value to its text view under the same mask. The click commands are
 * bound only when the view model or a full refresh is dirty.
 */
public class FragmentMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only fl_chat is found by its id, at index 9. The other bound views are found by their
        // binding tags, which the constructor clears once the views are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_chat, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private com.mm.module.message.vm.MessageHomeViewModel mViewModel;

    public FragmentMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the views array: indices 0 to 9, the highest being fl_chat's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed LiveData slots (0 to 8), the same bound that onFieldChange
        // checks and that updateLiveDataRegistration uses.
        super(bindingComponent, root, 9);
        // Only the views that carry bindings (indices 1 and 3 to 8) are kept in fields; indices 0,
        // 2 and 9 get none here.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // After the root is tagged, the constructor calls invalidateAll, so the first bind pass
        // covers every view and command.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, the full-refresh bit, and every mask in executeBindings
                // includes it. One pass therefore rebinds every value and command, and assigning
                // instead of OR-ing loses nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData, the view model or a full refresh, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns this layout doesn't declare
        // it. The cast throws ClassCastException if a different type is passed for viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.MessageHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.MessageHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 9 (0x200) is in every LiveData mask. A new model, or null, therefore makes each
            // of the nine slots be fetched and registered again, which replaces the old model's
            // observers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit.
        if (localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change in slot 3, the disturb status text, sets 1L << 3 = 0x8. Only
                // the 0x608 checks match that bit, so only mboundView4's text is reapplied.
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
            // Taking and clearing the flags inside the lock means a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.MessageHomeViewModel viewModel = mViewModel;
        LiveData<?> live0 = null;
        // 0x601 is bit 0 (notice text) plus bit 9 (view model) plus bit 10 (full refresh). With a
        // null view model the slot is registered with null, which stops observing the previous
        // LiveData.
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getNoticeController().getNoticeText();
            }
            updateLiveDataRegistration(0, live0);
        }
        // When the slot wasn't re-read this pass, live0 and value0 stay null. value0 is only
        // applied under the same mask, so that null never reaches a view.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getNoticeController().noticeVisibility();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getDisturbEntryVisibility();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x608L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getDisturbStatusText();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0x610L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getPriorityEntryVisibility();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0x620L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getHeartFeltVisibility();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        if ((dirtyFlags & 0x640L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getFemaleFateVisibility();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        LiveData<?> live7 = null;
        if ((dirtyFlags & 0x680L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getCountdownText();
            }
            updateLiveDataRegistration(7, live7);
        }
        Object value7 = live7 != null ? live7.getValue() : null;
        LiveData<?> live8 = null;
        if ((dirtyFlags & 0x700L) != 0) {
            if (viewModel != null) {
                live8 = viewModel.getWebEnterVisibility();
            }
            updateLiveDataRegistration(8, live8);
        }
        Object value8 = live8 != null ? live8.getValue() : null;
        // 0x7ff covers bits 0 to 10, so any dirty bit enters the view updates below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // String.valueOf turns any non-null value into text; a null value passes null on
                // to the adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value0 == null ? null : String.valueOf(value0));
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                // visibility value shows the view. The notice text and its visibility both target
                // mboundView1, each under its own bit.
                this.mboundView1.setVisibility(ViewDataBinding.safeUnbox((Integer) value1));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // mboundView4 takes the disturb entry's visibility (bit 2) and its status text
                // (bit 3), and each is updated only when its own bit is set.
                this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((Integer) value2));
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value3 == null ? null : String.valueOf(value3));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((Integer) value4));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((Integer) value5));
            }
            if ((dirtyFlags & 0x640L) != 0) {
                this.mboundView7.setVisibility(ViewDataBinding.safeUnbox((Integer) value6));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, value7 == null ? null : String.valueOf(value7));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                this.mboundView8.setVisibility(ViewDataBinding.safeUnbox((Integer) value8));
            }
            if ((dirtyFlags & 0x600L) != 0) {
                // 0x600 holds only the view model and full-refresh bits. The commands come from
                // plain getters and are not observed, so a LiveData change never rebinds them. A
                // null view model binds null commands.
                ViewAdapter.onClickCommand(this.mboundView3, viewModel != null ? viewModel.getReadAllMessagesCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView4, viewModel != null ? viewModel.getDisturbModeCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.getFateListCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView6, viewModel != null ? viewModel.getHelpWebCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView7, viewModel != null ? viewModel.getProbeStartCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.mboundView8, viewModel != null ? viewModel.getWebEnterCommand() : null, false, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNoticeController().getNoticeText()
        flag 1 (0x2L): viewModel.getNoticeController().noticeVisibility()
        flag 2 (0x4L): viewModel.getDisturbEntryVisibility()
        flag 3 (0x8L): viewModel.getDisturbStatusText()
        flag 4 (0x10L): viewModel.getPriorityEntryVisibility()
        flag 5 (0x20L): viewModel.getHeartFeltVisibility()
        flag 6 (0x40L): viewModel.getFemaleFateVisibility()
        flag 7 (0x80L): viewModel.getCountdownText()
        flag 8 (0x100L): viewModel.getWebEnterVisibility()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
