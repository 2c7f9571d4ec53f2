/*
 * The greeting check of one suggested user passed and the user's own greetings are loaded: the
 * greeting goes out (sendProbeAccost), which goes on to the next user.
 */
package com.mm.module.message.vm

import com.mm.common.data.model.ScalarBean
import com.mm.common.data.model.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class FemaleProbeAccostHandler(
    private val viewModel: MessageHomeViewModel,
    private val user: UserInfo,
    private val list: List<ScalarBean>,
    private val index: Int
) : Consumer<Any> {
    override fun accept(greetings: Any) {
        viewModel.sendProbeAccost(user, list, index)
    }
}
