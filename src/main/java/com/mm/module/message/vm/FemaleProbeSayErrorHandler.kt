/*
 * Loading the user's own greetings failed for one suggested user: the walk goes on with the next.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ScalarBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

class FemaleProbeSayErrorHandler(
    private val viewModel: MessageHomeViewModel,
    private val list: List<ScalarBean>,
    private val index: Int
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("FemaleProbe getCustomSay --> ERROR ${throwable.message}")
        viewModel.sendProbeTo(list, index + 1)
    }
}
