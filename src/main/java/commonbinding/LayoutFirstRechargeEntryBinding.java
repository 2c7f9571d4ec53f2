/*
 * The binding type of the first-recharge entry layout layout_first_recharge_entry, as the layouts
 * that include it see it: bound to a FirstRechargeViewModel.
 */
package commonbinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.vm.FirstRechargeViewModel;

public abstract class LayoutFirstRechargeEntryBinding extends ViewDataBinding {
    @Bindable
    protected FirstRechargeViewModel mVm;

    protected LayoutFirstRechargeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable FirstRechargeViewModel vm);

    @Nullable
    public FirstRechargeViewModel getVm() {
        return mVm;
    }
}
