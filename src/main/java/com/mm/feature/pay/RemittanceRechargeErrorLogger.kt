/*
 * Logs a failed remittance recharge at error level, with the message appended straight after
 * "ERROR".
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal object RemittanceRechargeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LTLogUtil.userE("remittanceRechargePayWx ERROR" + it.message)
    }
}
