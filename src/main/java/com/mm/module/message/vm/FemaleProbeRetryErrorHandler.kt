/*
 * The greeting content for one suggested user could not be had: the walk goes on with the next.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ScalarBean
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

class FemaleProbeRetryErrorHandler(
    private val user: UserInfo,
    private val viewModel: MessageHomeViewModel,
    private val list: List<ScalarBean>,
    private val index: Int
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("FemaleProbe getAccostContent --> ERROR ${user.user_id} ${throwable.message}")
        viewModel.sendProbeTo(list, index + 1)
    }
}
