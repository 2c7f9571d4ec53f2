/*
 * Receives the IM SDK's log lines (at the level MessageModuleInit configures) and writes them to
 * the app's message log channel.
 */
package com.mm.module.message

import com.mm.lib.base.utils.LTLogUtil
import com.tencent.imsdk.v2.V2TIMLogListener

class MessageLogListener : V2TIMLogListener() {
    override fun onLog(logLevel: Int, logContent: String?) {
        LTLogUtil.msgI("IM[$logLevel] $logContent")
    }
}
