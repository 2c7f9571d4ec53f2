/*
 * Turns a failed Alipay recharge into user feedback: accept routes the throwable through
 * handleError, then logs it with the pay type. A ServerException with code 420 opens a
 * RechargeConfirmDialog whose AliRechargeConfirmAction, built from the same provider, activity,
 * pay type, menu id and amount, reopens the H5 recharge page on confirm; other errors become a
 * toast.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.dialog.RechargeConfirmDialog
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

internal class AliRechargeErrorHandler(
    private val activity: FragmentActivity,
    private val payType: String,
    private val provider: PayProviderImpl,
    private val rechargeMenuId: Int,
    private val payAmount: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.handleError(activity, it)
        LTLogUtil.userI("aliPayRecharge  --> ${payType}=ERROR" + it.message)
    }

    private fun Throwable.handleError(context: FragmentActivity, it: Throwable) {
        if (it is ServerException) {
            if (it.code != 420) {
                ToastUtil.show(this.message)
            } else {
                // Code 420: ask the user to confirm, then retry the recharge
                val message = it.message!!
                RechargeConfirmDialog(
                    context,
                    message,
                    AliRechargeConfirmAction(
                        provider,
                        activity,
                        payType,
                        rechargeMenuId,
                        payAmount
                    )
                )
                    .show(activity.supportFragmentManager, "RechargeConfirmDialog");
            }
        } else {
            ToastUtil.show(it.message)
        }
    }
}
