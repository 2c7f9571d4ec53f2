/*
 * A failed load of today's fate users: the server's message is shown and the walk does not start.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

class FemaleProbeFailureHandler(private val viewModel: MessageHomeViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LTLogUtil.msgE("FemaleProbe --> ERROR ${throwable.message}")
        ToastUtil.show(throwable.message)
    }
}
