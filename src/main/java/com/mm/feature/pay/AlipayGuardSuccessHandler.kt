/*
 * Logs a successful Alipay guard call and opens it.data through PayRouter; unlike the recharge
 * handlers it leaves AppConfig untouched.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.bean.AliPayBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class AlipayGuardSuccessHandler(
    private val activity: FragmentActivity
) : Consumer<AliPayBean> {

    override fun accept(it: AliPayBean) {
        LTLogUtil.userI("alipayGuard  --> " + "SUCCESS")
        PayRouter.instance.navigate(activity, it.data)
    }

}
