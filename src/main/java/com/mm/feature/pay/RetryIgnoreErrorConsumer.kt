/*
 * Discards every throwable; the error half of the ignored refresh in RetryOn420Action.
 */
package com.mm.feature.pay

import fgeD.dcE_2

internal object RetryIgnoreErrorConsumer : dcE_2<Throwable> {
    override fun accept(it: Throwable) {}
}
