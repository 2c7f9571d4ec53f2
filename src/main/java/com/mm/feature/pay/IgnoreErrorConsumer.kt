/*
 * Discards every throwable; paired with IgnoreSuccessConsumer for fire-and-forget
 * fetchRechargeOptions calls.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer as dcE_2

internal object IgnoreErrorConsumer : dcE_2<Throwable> {
    override fun accept(it: Throwable) {}
}
