/*
 * Takes the answer of the fate list (priority/index) asked for from the message tab; it is logged.
 */
package com.mm.module.message.vm

import androidx.fragment.app.FragmentActivity
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

class FateListHandler(private val activity: FragmentActivity, private val viewModel: MessageHomeViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        LTLogUtil.msgI("fateList --> SUCCESS")
    }
}
