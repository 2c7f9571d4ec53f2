/*
 * The binding of layout activity_setting (data binding's generated form): the settings rows, each bound to its command of SettingViewModel, and the logout.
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
 * Casts the twelve mapped views into fields and, on each pass, gives the header its title-bar
 * model and wires ten rows to click commands from SettingViewModel. No value is observed, so the
 * rows are rewired only when the view model is replaced or everything is invalidated.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Slot 0, the root LinearLayout, holds view_common_title, and that layout's binding lands in
     * slot 1 of the twelve-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id here; every bound view comes from the include table or its layout
     * tag, so this stays null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Included header binding; executeBindings gives it getTitleBar() and then flushes it at the
     * end of each pass.
     */
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    private final android.widget.TextView mboundView2;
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
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Slot 11, the last entry of the array; it is wired to getLogoutCommand().
     */
    @NonNull
    public final android.widget.TextView tvLogout;
    // variables
    @Nullable
    private com.mm.module.user.vm.SettingViewModel mViewModel;

    /**
     * mapBindings walks root and fills twelve entries: 0 is the root, 1 the header binding, and 2
     * to 11 the rows. The private constructor casts them, so the count must match
     * IncludedLayouts(12) and the slots read below.
     */
    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; none is needed because every value is read once
        // per view model.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only to find this view during mapBindings, so it is cleared
        // afterwards; the same holds for each setTag(null) below.
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        // Makes this binding the container of the header, so a rebind that the header requests is
        // routed through this binding.
        setContainedBinding(this.titleBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[11];
        this.tvLogout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the single bit 0x2 replaces whatever was
                // pending, including the all-ones start value. Because 0x2 lies inside the 0x3
                // mask of executeBindings, the next pass redoes every step.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether set by setViewModel or invalidateAll; the header is asked
            // only when this binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the value
        // was not taken, and an object of another type under that id fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; using OR keeps a pending full invalidation intact.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.SettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so any LiveData it observes follows the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registers zero observed fields and none can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.SettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        }
        // A fresh setViewModel leaves 0x1 and invalidateAll leaves 0x2, and either one passes the
        // 0x3 mask. With a null view model nothing is rebound, and the rows keep their previous
        // commands.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getAccountCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.getNoticeCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.getPrivacyCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel.getPermissionCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getBlackListCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.getTeenagersCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel.getFeedbackCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel.getAboutCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModel.getCancellationCommand(), null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogout, viewModel.getLogoutCommand(), null, null);
        }
        // Runs the header's pending bindings now, so the title model handed over above is applied
        // in this pass rather than a later one.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
