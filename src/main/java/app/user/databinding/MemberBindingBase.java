/*
 * The abstract half of a VIP combo row's binding (layout item_vip_dialog_price, data binding's
 * generated form): it holds the VipComboItemViewModel variable that ItemMemberComboBinding binds.
 */
package app.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mm.module.user.vm.VipComboItemViewModel;

public abstract class MemberBindingBase extends ViewDataBinding {
    @Nullable
    protected VipComboItemViewModel mVm;

    protected MemberBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
