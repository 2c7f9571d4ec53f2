/*
 * Discards any success value; the success half of RetryOn420Action's ignored refresh.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer

internal object RetryIgnoreSuccessConsumer : Consumer<Any> {
    override fun accept(it: Any) {}
}
