/*
 * Takes the priority-exposure rule loaded when the message tab resumes; it only logs it, the
 * priority card follows the login data.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

object PriorityRuleHandler : Consumer<Any> {
    override fun accept(rule: Any) {
        LTLogUtil.msgI("priorityRule --> SUCCESS")
    }
}
