/*
 * The binding of layout fragment_voice_chat, the voice call screen (data binding's generated form):
 * the peer's avatar and name, the call prompt, and the three buttons (text, icon, visibility and
 * command each) of a CallViewModel (variable viewModel); the call timer is read by the screen.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.message.R;

import cn.iwgang.countdownview.CountdownView;

/**
 * Keeps the call screen's views in step with a CallViewModel. Each of twelve LiveData values has a
 * bit in mDirtyFlags, plus bit 12 for a new view model and bit 13 for a full refresh. setViewModel
 * and the LiveData observers only set bits and request a rebind. executeBindings takes and clears
 * the bits under the lock, re-reads only the LiveData whose bit (or bit 12 or 13) is set, and
 * applies each value under the same mask. Each of the three buttons takes a text, an icon and a
 * visibility; its command is bound only for bits 12 and 13.
 */
public class FragmentVoiceChatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cvTime is found by id at index 7. Every other bound view is found by its binding tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.cvTime, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The three buttons and countdownView are public fields, readable by whoever holds the
     * binding. The other views are touched only by executeBindings.
     */
    @NonNull
    public final DrawableTextView leftButton;
    @NonNull
    public final DrawableTextView middleButton;
    @NonNull
    public final DrawableTextView rightButton;
    @NonNull
    public final CountdownView countdownView;
    @Nullable
    private com.mm.module.message.vm.CallViewModel mViewModel;

    public FragmentVoiceChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views, indices 0 to 7, the last being cvTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observed LiveData slots, 0 to 11, the same bound that onFieldChange checks.
        super(bindingComponent, root, 12);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.leftButton = (DrawableTextView) bindings[4];
        this.leftButton.setTag(null);
        this.middleButton = (DrawableTextView) bindings[5];
        this.middleButton.setTag(null);
        this.rightButton = (DrawableTextView) bindings[6];
        this.rightButton.setTag(null);
        // countdownView has no binding expression and is found by id, so it has no binding tag to
        // clear.
        this.countdownView = (CountdownView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, and it is part of every mask. The first pass after
                // construction therefore binds all twelve values and the three commands.
                mDirtyFlags = 0x2000L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.CallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 12 (0x1000) sits in every mask, so a new or null model makes all twelve slots
            // re-fetch and re-register.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 12 && fieldId == BR._all) {
            synchronized(this) {
                // Example: the right button's visibility, slot 11, sets 1L << 11 = 0x800. Only the
                // 0x3800 checks match that bit, so only rightButton's visibility is reapplied.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets changes that arrive during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.CallViewModel viewModel = mViewModel;
        LiveData<?> live0 = null;
        // 0x3001 is bit 0 plus bits 12 and 13, and each slot below follows the same pattern with
        // its own bit.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getAvatarUrl();
            }
            updateLiveDataRegistration(0, live0);
        }
        // A slot that is not re-read this pass leaves its value null. The value is only applied
        // under the same mask, so that null never reaches a view.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0x3002L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getNicknameData();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x3004L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getCenterText();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x3008L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getLeftText();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0x3010L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getLeftIcon();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0x3020L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getRefuseVisibility();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        if ((dirtyFlags & 0x3040L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getMiddleText();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        LiveData<?> live7 = null;
        if ((dirtyFlags & 0x3080L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getMiddleIcon();
            }
            updateLiveDataRegistration(7, live7);
        }
        Object value7 = live7 != null ? live7.getValue() : null;
        LiveData<?> live8 = null;
        if ((dirtyFlags & 0x3100L) != 0) {
            if (viewModel != null) {
                live8 = viewModel.getAnswerButtonVisibility();
            }
            updateLiveDataRegistration(8, live8);
        }
        Object value8 = live8 != null ? live8.getValue() : null;
        LiveData<?> live9 = null;
        if ((dirtyFlags & 0x3200L) != 0) {
            if (viewModel != null) {
                live9 = viewModel.getRightText();
            }
            updateLiveDataRegistration(9, live9);
        }
        Object value9 = live9 != null ? live9.getValue() : null;
        LiveData<?> live10 = null;
        if ((dirtyFlags & 0x3400L) != 0) {
            if (viewModel != null) {
                live10 = viewModel.getRightIcon();
            }
            updateLiveDataRegistration(10, live10);
        }
        Object value10 = live10 != null ? live10.getValue() : null;
        LiveData<?> live11 = null;
        if ((dirtyFlags & 0x3800L) != 0) {
            if (viewModel != null) {
                live11 = viewModel.getAnswerVisibility();
            }
            updateLiveDataRegistration(11, live11);
        }
        Object value11 = live11 != null ? live11.getValue() : null;
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                // The avatar value is cast to String, so any other type would throw
                // ClassCastException here.
                image.ImageLoader.loadImage(this.mboundView1, (String) value0, 0);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // The text LiveData must hold CharSequence values for this cast; a null value
                // passes null on.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value1 == null ? null : (CharSequence) value1);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value2 == null ? null : (CharSequence) value2);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, value3 == null ? null : (CharSequence) value3);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                drawablebinding.DrawableBindingAdapter.setDrawables(this.leftButton, null, (android.graphics.drawable.Drawable) value4, null, null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // The left button's visibility comes from the refuse visibility. A null value
                // unboxes to 0, View.VISIBLE, so a missing value shows the button.
                this.leftButton.setVisibility(ViewDataBinding.safeUnbox((Integer) value5));
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleButton, value6 == null ? null : (CharSequence) value6);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                drawablebinding.DrawableBindingAdapter.setDrawables(this.middleButton, null, (android.graphics.drawable.Drawable) value7, null, null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // The middle button's visibility comes from getAnswerButtonVisibility, while the
                // right button's (below) comes from getAnswerVisibility.
                this.middleButton.setVisibility(ViewDataBinding.safeUnbox((Integer) value8));
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, value9 == null ? null : (CharSequence) value9);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                drawablebinding.DrawableBindingAdapter.setDrawables(this.rightButton, null, (android.graphics.drawable.Drawable) value10, null, null);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                this.rightButton.setVisibility(ViewDataBinding.safeUnbox((Integer) value11));
            }
            // 0x3000 is just bits 12 and 13. The commands are read once per model and not
            // observed, so a LiveData change never rebinds them. A null model binds null commands.
            if ((dirtyFlags & 0x3000L) != 0) {
                ViewAdapter.onClickCommand(this.leftButton, viewModel != null ? viewModel.getLeftCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.middleButton, viewModel != null ? viewModel.getMiddleCommand() : null, false, null);
                ViewAdapter.onClickCommand(this.rightButton, viewModel != null ? viewModel.getRightCommand() : null, false, null);
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-refresh bit alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAvatarUrl()
        flag 1 (0x2L): viewModel.getNicknameData()
        flag 2 (0x4L): viewModel.getCenterText()
        flag 3 (0x8L): viewModel.getLeftText()
        flag 4 (0x10L): viewModel.getLeftIcon()
        flag 5 (0x20L): viewModel.getRefuseVisibility()
        flag 6 (0x40L): viewModel.getMiddleText()
        flag 7 (0x80L): viewModel.getMiddleIcon()
        flag 8 (0x100L): viewModel.getAnswerButtonVisibility()
        flag 9 (0x200L): viewModel.getRightText()
        flag 10 (0x400L): viewModel.getRightIcon()
        flag 11 (0x800L): viewModel.getAnswerVisibility()
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
