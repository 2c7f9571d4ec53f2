/*
 * Toasts a failed FY Alipay guard call; the log carries the cause's message, or "null" without a
 * cause.
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal object AliFyGuardErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("aliFYGuard  --> " + "ERROR" + it.cause?.message)
    }
}
