/*
 * Takes the priority-exposure rule loaded when the message tab resumes: the priority tips dialog
 * shows it over the screen in front, once; the rule key is then written false.
 */
package com.mm.module.message.vm

import app.settings.UserStateKeys
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.ActivityHolder
import com.mm.module.message.dialog.PriorityExposureTipsDialog
import com.mm.module.message.model.PriorityRuleBean
import io.reactivex.rxjava3.functions.Consumer

object PriorityRuleHandler : Consumer<Any> {
    override fun accept(rule: Any) {
        LTLogUtil.msgI("priorityRule --> SUCCESS")
        val activity = ActivityHolder.topActivity() ?: return
        PriorityExposureTipsDialog((rule as PriorityRuleBean).rule).show(activity.supportFragmentManager, "PriorityExposureTipsDialog")
        PreferenceUtil.putBoolean(UserStateKeys.priorityRuleKey(), false)
    }
}
