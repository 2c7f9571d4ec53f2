/*
 * Wraps one member combo as a list row: init derives the badge title, monthly price text and price
 * from the combo, and selectCommand hands the row's position to the parent's selectCombo.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.ItemViewModel as BaseViewModel3
import com.mm.module.user.model.VipCenterBean

class VipComboItemViewModel2(vm: VipPayViewModel, val memberCombo: VipCenterBean.UserMemberComboListBean) :
    BaseViewModel3<VipPayViewModel>(vm) {
    val checked = MutableLiveData(false)
    val title = MutableLiveData("限时特惠")

    val price = MutableLiveData("0")
    val monthlyPriceText = MutableLiveData("")

    val selectCommand = BindingCommand {
        // A row not found in the parent's list gives -1, which checks no combo.
        vm.selectCombo(vm.combos.indexOf(this))
    }

    init {
        title.setValue(if (memberCombo.user_member_combo_save > 0.0) "已减${memberCombo.user_member_combo_save}元" else "限时特惠")
        monthlyPriceText.setValue("折合￥${memberCombo.user_member_combo_month_price}/月")
        price.setValue(memberCombo.user_member_combo_price)
    }

}
