/*
 * Error consumer that logs the throwable's message together with the userId it was constructed
 * with.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class VideoErrorHandler(private val userId: String) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LTLogUtil.callE("heartFeltPendingGift video ERROR " + it.message + " userId=" + userId)
    }
}
