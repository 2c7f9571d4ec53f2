/*
 * Discards any success value, letting a call's result be dropped.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreSuccessConsumer : Consumer<Any> {
    override fun accept(it: Any) {}
}
