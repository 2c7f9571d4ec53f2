/*
 * The binding of layout im_dialog_edit_app (data binding's generated form). It observes the
 * ExitDialogViewModel's LiveData (local fields 0 to 4): the title, the badge count (shown when
 * above 0), the message, the content and the button text; the button runs the cancel command,
 * the 退出 view the confirm command.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.vm.ExitDialogViewModel;

/**
 * Dirty bits drive every rebind. Bits 0 to 4 each stand for one observed LiveData, bit 5 (0x20)
 * for a new view model and bit 6 (0x40) for a full invalidation. executeBindings reads and clears
 * them in one locked step, then redraws only the parts whose masks match.
 */
public class ImDialogEditAppBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private ExitDialogViewModel mViewModel;

    public ImDialogEditAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven bound views: index 0 is the root LinearLayout and 1 to 6 are the TextViews. With
        // no includes and no id map, mapBindings fills an array of exactly that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImDialogEditAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields. It matches the five LiveData slots that
        // executeBindings registers through updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. 0x40 lies inside both masks tested
                // in executeBindings (0x7f and 0x60), so this one bit rebinds the texts, the badge
                // visibility and both click commands.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the layout has no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A value of another type makes the cast throw, and any
        // other id returns false so the caller can tell the variable was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((ExitDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExitDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in both masks. A new model, or null, therefore re-reads all five
            // LiveData, moves the observers to them and rebinds both click commands on the next
            // pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the five observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            // Example: a change to the content text arrives as localFieldId 3, which sets 1L << 3
            // = 0x8. Returning true lets the framework schedule a rebind.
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
            // The bits are taken and zeroed under the same lock. A change that lands while views
            // are being set raises a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExitDialogViewModel viewModel = mViewModel;
        LiveData<String> viewModelTitleText = null;
        LiveData<Integer> viewModelBadgeCount = null;
        LiveData<String> viewModelMessageText = null;
        LiveData<String> viewModelContentText = null;
        LiveData<String> viewModelButtonText = null;

        // 0x7f covers bits 0 to 6. A change to any single LiveData therefore rebinds all five
        // texts and the badge visibility, not just the view it feeds.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                    viewModelBadgeCount = viewModel.getBadgeCount();
                    viewModelMessageText = viewModel.getMessageText();
                    viewModelContentText = viewModel.getContentText();
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Registration runs on every pass so the observers follow the current model. A
                // null LiveData, as when there is no model, leaves that slot with nothing
                // observed.
                updateLiveDataRegistration(0, viewModelTitleText);
                updateLiveDataRegistration(1, viewModelBadgeCount);
                updateLiveDataRegistration(2, viewModelMessageText);
                updateLiveDataRegistration(3, viewModelContentText);
                updateLiveDataRegistration(4, viewModelButtonText);

                // safeUnbox turns a missing value into 0. Example: a count of 3 shows "3" and is
                // visible, while a null model or unset count gives 0, so the badge text is "0" but
                // the view is GONE.
                int viewModelBadgeCountGetValue = ViewDataBinding.safeUnbox(viewModelBadgeCount != null ? viewModelBadgeCount.getValue() : null);

                // batch finished
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleText != null ? viewModelTitleText.getValue() : null);
                TextViewBindingAdapter.setText(this.mboundView2, String.valueOf(viewModelBadgeCountGetValue));
                this.mboundView2.setVisibility(viewModelBadgeCountGetValue > 0 ? View.VISIBLE : View.GONE);
                TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageText != null ? viewModelMessageText.getValue() : null);
                TextViewBindingAdapter.setText(this.mboundView4, viewModelContentText != null ? viewModelContentText.getValue() : null);
                // View 6 both shows the button text and, further down, carries the cancel command.
                TextViewBindingAdapter.setText(this.mboundView6, viewModelButtonText != null ? viewModelButtonText.getValue() : null);
        }
        // Bits 0 to 4 lie outside 0x60, so a LiveData update alone never reattaches the click
        // handlers.
        if ((dirtyFlags & 0x60L) != 0) {
            // Commands never change within a model, so they are set on a new model or a full
            // invalidation only.
            ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.getConfirmCommand() : null, null, null);
            ViewAdapter.onClickCommand(this.mboundView6, viewModel != null ? viewModel.getCancelCommand() : null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.badgeCount
        flag 2 (0x4L): viewModel.messageText
        flag 3 (0x8L): viewModel.contentText
        flag 4 (0x10L): viewModel.buttonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
