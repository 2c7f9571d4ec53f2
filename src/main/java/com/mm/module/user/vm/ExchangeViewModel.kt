/*
 * The withdrawal page (ExchangeActivity): the combo to withdraw and the Alipay account it goes to,
 * prefilled from the last withdrawal (initData). Confirm checks the name and account and asks the
 * screen (confirmEvent) to show the withdrawal confirmation, which sends it.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.model.ExchangeComboBean
import com.mm.module.user.model.WithDrawInfoBean
import toast.ToastUtil

class ExchangeViewModel : BaseViewModel() {

    val name = MutableLiveData("")
    val account = MutableLiveData("")
    val comboText = MutableLiveData("")
    var withDrawInfo = WithDrawInfoBean()
    val confirmEvent = LiveCommand<Any?>()

    val confirmCommand = BindingCommand {
        if (name.value.isNullOrBlank() || account.value.isNullOrBlank()) {
            ToastUtil.show("请填写支付宝姓名和账号")
        } else {
            confirmEvent.call()
        }
    }

    override fun init() {
        super.init()
        setTitle("积分提现")
    }

    fun initData(exchange: ExchangeComboBean.ComboBean, info: WithDrawInfoBean) {
        withDrawInfo = info
        name.value = info.withdraw_name
        account.value = info.withdraw_account
        comboText.value = "提现 ${exchange.exchange_combo_get_value} 元，消耗 ${exchange.exchange_combo_dot.toInt()} 积分"
    }
}
