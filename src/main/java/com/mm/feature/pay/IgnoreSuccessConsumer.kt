/*
 * Discards any success value, letting a call's result be dropped.
 */
package com.mm.feature.pay

import io.reactivex.rxjava3.functions.Consumer as dcE_2

internal object IgnoreSuccessConsumer : dcE_2<Any> {
    override fun accept(it: Any) {}
}
