/*
 * The quick top-up sheet: the coin recharge combos on offer (RechargeApi.fetchRechargeOptionList),
 * one row each with its coins and price. Choosing a row opens the pay-type sheet for that combo
 * with the channel kinds the server offers, and closes this one; a failed load is shown as a toast.
 */
package com.mm.feature.pay.vm

import androidx.databinding.ObservableArrayList
import app.settings.AppConfig
import com.mm.common.data.model.CoinRechargeBean
import com.mm.common.data.provider.IPayProvider
import com.mm.feature.pay.R
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pay.recharge.RechargeApi
import toast.ToastUtil

class ComboRechargeViewModel : BaseViewModel() {

    val items = ObservableArrayList<ComboItem>()
    val itemBinding: ItemBinding<ComboItem> = ItemBinding.of(BR.item, R.layout.item_combo_recharge)

    override fun init() {
        super.init()
        RechargeApi.fetchRechargeOptionList().subscribe({ options ->
            items.clear()
            options.recharge_combo.forEach { items.add(ComboItem(options, it)) }
        }, { ToastUtil.show(it.message) })
    }

    inner class ComboItem(private val options: CoinRechargeBean, private val combo: CoinRechargeBean.RechargeComboBean) {
        val text = "${combo.user_recharge_combo_coin}${AppConfig.coinName}  ￥${combo.user_recharge_combo_fee}"

        val clickCommand = BindingCommand {
            RouterUtil.load<IPayProvider?>(IPayProvider::class.java)?.recordPayResult(
                combo.user_recharge_combo_id, options.wx_available_pay_category, options.zfb_available_pay_category
            )
            finish()
        }
    }
}
