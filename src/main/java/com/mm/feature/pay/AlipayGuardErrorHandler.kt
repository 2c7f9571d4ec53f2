/*
 * Toasts the error's own message but logs only its cause's message, so a cause-less error logs
 * "ERRORnull".
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal object AlipayGuardErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("alipayGuard  --> " + "ERROR" + it.cause?.message)
    }
}
