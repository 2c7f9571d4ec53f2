/*
 * The pay-type sheet: the combo to pay (payId) and the channel kinds WeChat and Alipay offer for
 * it. Choosing Alipay or WeChat starts that combo's recharge through the pay provider on the
 * current screen and closes the sheet.
 */
package com.mm.feature.pay.vm

import com.mm.common.data.provider.IPayProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.vm.BaseViewModel

class PayTypeViewModel : BaseViewModel() {

    private val payProvider: IPayProvider? = RouterUtil.load(IPayProvider::class.java)
    private var payId = 0
    private var wxCategory = 0
    private var zfbCategory = 0

    val aliPayCommand = BindingCommand<Any> { pay("ali_pay_type") }
    val wxPayCommand = BindingCommand<Any> { pay("wechat_pay_type") }

    fun bindData(payId: Int) {
        this.payId = payId
    }

    fun bindWxData(category: Int) {
        wxCategory = category
    }

    fun bindZfbData(category: Int) {
        zfbCategory = category
    }

    private fun pay(payType: String) {
        val activity = ActivityHolder.currentActivity() ?: return
        payProvider?.loadRechargeAct(activity, payType, payId, wxCategory, zfbCategory, "", "")
        finish()
    }
}
