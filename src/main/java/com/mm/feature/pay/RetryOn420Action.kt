/*
 * On a true status, fires an unawaited options refresh and then runs onRetry420; false does
 * nothing.
 */
package com.mm.feature.pay

import pay.recharge.RechargeApi

internal class RetryOn420Action(
    private val onRetry420: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            RechargeApi.instance.fetchRechargeOptions()
                .subscribe(RetryIgnoreSuccessConsumer, RetryIgnoreErrorConsumer)
            onRetry420()
        }
    }
}
