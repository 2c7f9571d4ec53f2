/*
 * Toasts a failed WeChat recharge and logs it with the pay type, the message appended straight
 * after "ERROR".
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal class WxRechargeFailureHandler(
    private val payType: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("actRechargeWechat  --> ${payType}=ERROR" + it.message)
    }
}
