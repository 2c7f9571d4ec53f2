/*
 * Discards every throwable; the error half of the ignored refresh in RetryOn420Action.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer

internal object RetryIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
