/*
 * Takes the answer of the fate list (priority/index) asked for from the message tab: the priority
 * tips dialog shows its rule over the given activity, and its button opens the priority mode
 * (priority/enableFeature), whose answer starts the view model's priority timer.
 */
package com.mm.module.message.vm

import androidx.fragment.app.FragmentActivity
import api.ChatApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.module.message.dialog.PriorityExposureTipsDialog
import com.mm.module.message.model.PriorityModeBean
import com.mm.module.message.model.PriorityRuleBean
import io.reactivex.rxjava3.functions.Consumer

class FateListHandler(private val activity: FragmentActivity, private val viewModel: MessageHomeViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        LTLogUtil.msgI("fateList --> SUCCESS")
        PriorityExposureTipsDialog((result as PriorityRuleBean).rule) { dialog ->
            ChatApi.getGroupInfoList().applySchedulers().subscribe({ mode ->
                LTLogUtil.msgI("enableFeature --> SUCCESS")
                viewModel.startPriorityTimer(mode as PriorityModeBean)
                dialog.dismissAllowingStateLoss()
            }, FateListErrorHandler(viewModel))
        }.show(activity.supportFragmentManager, "PriorityExposureTipsDialog")
    }
}
