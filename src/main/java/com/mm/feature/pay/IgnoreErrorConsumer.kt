/*
 * Discards every throwable; paired with IgnoreSuccessConsumer for fire-and-forget
 * fetchRechargeOptions calls.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
