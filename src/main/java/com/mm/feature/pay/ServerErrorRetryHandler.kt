/*
 * Generic form of the recharge error handlers: accept runs handleError, then logs logTag, " ERROR
 * " and the message. A ServerException with code 420 opens a RechargeConfirmDialog backed by
 * RetryOn420Action, so confirming re-runs the caller's onRetry420; any other ServerException or
 * throwable becomes a toast.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.dialog.RechargeConfirmDialog
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal class ServerErrorRetryHandler(
    private val activity: FragmentActivity,
    private val logTag: String,
    private val onRetry420: () -> Unit
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.handleError(activity, it)
        LTLogUtil.userI("$logTag" + " ERROR " + it.message)
    }

    private fun Throwable.handleError(context: FragmentActivity, it: Throwable) {
        if (it is ServerException) {
            // this and it are the same throwable here, as accept calls it.handleError(activity,
            // it).
            if (it.code != 420) {
                ToastUtil.show(this.message)
            } else {
                // Code 420: ask the user to confirm, then run the retry action
                val message = it.message!!
                RechargeConfirmDialog(
                    context,
                    message,
                    RetryOn420Action(onRetry420)
                ).show(activity.supportFragmentManager, "RechargeConfirmDialog")
            }
        } else {
            ToastUtil.show(it.message)
        }
    }
}
