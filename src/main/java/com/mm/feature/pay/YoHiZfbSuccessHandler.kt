/*
 * Handles a successful YoHi Zfb order by passing the bean to provider.openAlipayScheme.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import app.settings.AppConfig
import com.mm.feature.pay.bean.YoHiPayZfbBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class YoHiZfbSuccessHandler(
    private val payType: String?,
    private val provider: PayProviderImpl,
    private val activity: FragmentActivity
) : Consumer<YoHiPayZfbBean> {
    override fun accept(it: YoHiPayZfbBean) {
        LTLogUtil.userI("yohipayZfbFirst SUCCESS")
        // Stored only for a non-blank id and a null or empty payType: orderId "A1" with payType
        // null is saved, with payType "x" it is not.
        if (!it.orderId.isBlank()) {
            if (payType.isNullOrEmpty()){
                AppConfig.sessionToken = it.orderId
            }
        }
        provider.openAlipayScheme(
            activity, it
        )


    }
}
