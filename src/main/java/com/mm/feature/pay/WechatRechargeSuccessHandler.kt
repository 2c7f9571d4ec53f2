/*
 * Logs a successful WeChat recharge and builds a WxPayLauncher from it.data; the instance is not
 * kept.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import app.settings.AppConfig
import com.mm.feature.pay.bean.WxPayBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class WechatRechargeSuccessHandler(
    private val payType: String,
    private val activity: FragmentActivity,
    private val payAmount: String?
) : Consumer<WxPayBean> {

    override fun accept(it: WxPayBean) {
        LTLogUtil.userI("actRechargeWechat  --> ${payType}=SUCCESS")
        WxPayLauncher(
            activity,
            it.data
        )
        // The order id becomes sessionToken only when no payAmount was given, null or empty; a
        // non-empty amount leaves it unchanged.
        if (payAmount.isNullOrEmpty()) {
            AppConfig.sessionToken = it.user_recharge_order_id
        }
    }
}
