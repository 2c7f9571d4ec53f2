/*
 * Logs a failed remittance recharge at error level, with the message appended straight after
 * "ERROR".
 */
package com.mm.feature.pay

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer as dcE_2

internal object RemittanceRechargeErrorLogger : dcE_2<Throwable> {
    override fun accept(it: Throwable) {
        LTLogUtil.userE("remittanceRechargePayWx ERROR" + it.message)
    }
}
