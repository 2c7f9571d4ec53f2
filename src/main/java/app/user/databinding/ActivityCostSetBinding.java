/*
 * The binding of layout activity_cost_set (data binding's generated form): the price settings of CallPriceViewModel: the message, voice and video prices, the voice and video switches and the tip
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * Binds a CallPriceViewModel to activity_cost_set. It shows three clickable rows with the message,
 * voice and video price texts, two switches whose checked state and click commands come from the
 * model, a tip text, and the included title bar.
 */
public class ActivityCostSetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Eleven slots, from the root layout at 0 through tvTip at 10; slot 1 is the
        // view_common_title include, which mapBindings supplies as a binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Switch mboundView8;
    @NonNull
    private final android.widget.Switch mboundView9;
    /**
     * Public, unlike the other bound views, so code outside the binding can reach the tip view;
     * the binding still sets its text from the model.
     */
    @NonNull
    public final android.widget.TextView tvTip;
    // variables
    @Nullable
    private com.mm.module.user.vm.CallPriceViewModel mViewModel;

    public ActivityCostSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCostSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids, one per observed LiveData, in the order of flags 0 to 5 below.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Switch) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[10];
        this.tvTip.setTag(null);
        // invalidateAll below then overwrites the all-ones initial mDirtyFlags with 0x80.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 sits inside both masks in executeBindings (0xff and 0xc0), so a full
                // invalidation rebinds every value and every command.
                mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's pending state is part of this binding's answer, since
        // executeBindings ends by executing it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.CallPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.CallPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is the model flag; it also falls in both masks, so a new model rebinds values,
            // commands and title together.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.CallPriceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner the title could not observe its own LiveData, so the owner is
        // forwarded.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts ids 0 to 5, the six registrations made in executeBindings, and only for BR._all, the
     * notice sent when a LiveData value changes; each sets its own bit below 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so that a flag raised while this pass runs is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.CallPriceViewModel viewModel = mViewModel;
        // Example: a new voice-open value arrives as id 3 and sets 0x8. Since 0x8 & 0xff is
        // nonzero, all six values are reread and re-registered; since 0x8 & 0xc0 is zero, the
        // click commands and title are not set again. A null model skips both blocks, leaving the
        // views as they were.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getMessagePriceText();
            updateLiveDataRegistration(0, value0);
            androidx.lifecycle.LiveData value1 = viewModel.getVoicePriceText();
            updateLiveDataRegistration(1, value1);
            androidx.lifecycle.LiveData value2 = viewModel.getVideoPriceText();
            updateLiveDataRegistration(2, value2);
            androidx.lifecycle.LiveData value3 = viewModel.getVoiceOpen();
            updateLiveDataRegistration(3, value3);
            androidx.lifecycle.LiveData value4 = viewModel.getVideoOpen();
            updateLiveDataRegistration(4, value4);
            androidx.lifecycle.LiveData value5 = viewModel.getTipText();
            updateLiveDataRegistration(5, value5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (value1 != null ? value1.getValue() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
            // ViewDataBinding.safeUnbox turns a null Boolean into false, so a missing LiveData or
            // a null value leaves the switch unchecked.
            this.mboundView8.setChecked(ViewDataBinding.safeUnbox((java.lang.Boolean) (value3 != null ? value3.getValue() : null)));
            this.mboundView9.setChecked(ViewDataBinding.safeUnbox((java.lang.Boolean) (value4 != null ? value4.getValue() : null)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, (java.lang.CharSequence) (value5 != null ? value5.getValue() : null));
        }
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getMessageCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getVoiceCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getVideoCommand(), null, null);
            // The switches get a checked state from LiveData above and a click command here. The
            // command is attached only on a new model or full invalidation, never on a value
            // change.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel.getVoiceCallCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel.getVideoCallCommand(), null, null);
            // Set before executeBindingsOn below, so the title binds with this title bar in the
            // same pass.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
        }
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMessagePriceText()
        flag 1 (0x2L): viewModel.getVoicePriceText()
        flag 2 (0x4L): viewModel.getVideoPriceText()
        flag 3 (0x8L): viewModel.getVoiceOpen()
        flag 4 (0x10L): viewModel.getVideoOpen()
        flag 5 (0x20L): viewModel.getTipText()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
