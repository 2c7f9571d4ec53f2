/*
 * Toasts the error's own message but logs only its cause's message, so a cause-less error logs
 * "ERRORnull".
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer as dcE_2
import toast.ToastUtil

internal object AlipayGuardErrorHandler : dcE_2<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("alipayGuard  --> " + "ERROR" + it.cause?.message)
    }
}
