/*
 * Toasts the error's message but logs the cause's message, giving "ERRORnull" when there is no
 * cause.
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal object WxRechargeGuardErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("wxAppPayRecharge  --> " + "ERROR" + it.cause?.message)
    }
}
