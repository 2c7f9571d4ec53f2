/*
 * Toasts a failed FY WeChat guard call; the log uses the cause's message, "null" when absent.
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal object WechatFyGuardErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("wechatFYGuard  --> " + "ERROR" + it.cause?.message)
    }
}
