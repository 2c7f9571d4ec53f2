/*
 * Logs a fixed success line for the guard center pop status request and ignores the received
 * value.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * GuardCenter弹窗成功处理器
 */
object GuardCenterPopSuccessHandler : Consumer<Any> {
    
    override fun accept(value: Any) {
        LTLogUtil.msgI("guardCenterPopStatus --> Success")
    }
}
