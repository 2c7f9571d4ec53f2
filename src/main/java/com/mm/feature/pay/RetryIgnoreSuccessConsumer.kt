/*
 * Discards any success value; the success half of RetryOn420Action's ignored refresh.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer as dcE_2

internal object RetryIgnoreSuccessConsumer : dcE_2<Any> {
    override fun accept(it: Any) {}
}
