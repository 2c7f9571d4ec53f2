/*
 * Shows a failed WeChat VIP recharge as a toast and logs it with the pay type; there is no 420
 * confirmation path here.
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal class WxVipRechargeErrorHandler(
    private val payType: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("wxAppPayVipRecharge  --> ${payType}=ERROR" + it.message)
    }
}
