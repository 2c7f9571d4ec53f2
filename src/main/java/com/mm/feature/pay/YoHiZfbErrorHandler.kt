/*
 * Toasts a failed YoHi Zfb order and logs the error's own message, not its cause.
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal object YoHiZfbErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.show(it.message)
        LTLogUtil.userI("yohipayZfbFirst " + "ERROR " + it.message)
    }
}
