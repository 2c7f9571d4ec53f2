/*
 * Logs a successful WeChat guard call and builds a WxPayLauncher from the activity and it.data;
 * the instance is not kept.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.bean.WxPayBean
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

internal class WechatGuardSuccessHandler(
    private val activity: FragmentActivity
) : Consumer<WxPayBean> {
    override fun accept(it: WxPayBean) {
        LTLogUtil.userI("wechatGuard  --> " + "SUCCESS")
        WxPayLauncher(activity, it.data)
    }
}
