/*
 * Takes the users suggested for today's fate (activity/getFemaleTodayFateMaleUser) and starts the
 * greeting walk over them.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import com.mm.module.message.model.FemaleProbeBean
import io.reactivex.rxjava3.functions.Consumer

class FemaleProbeDataHandler(private val viewModel: MessageHomeViewModel) : Consumer<Any> {
    override fun accept(data: Any) {
        val list = (data as FemaleProbeBean).list
        LTLogUtil.msgI("FemaleProbe --> users=${list.size}")
        viewModel.sendProbeTo(list)
    }
}
