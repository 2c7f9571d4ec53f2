/*
 * Handles a successful FY Alipay guard call, where it.data is a JSON string rather than a URL.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.bean.AliFYPayBean
import com.mm.feature.pay.bean.AliFYPayBean.FYPayBean
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.GsonUtils
import io.reactivex.rxjava3.functions.Consumer

internal class AliFyGuardSuccessHandler(
    private val activity: FragmentActivity
) : Consumer<AliFYPayBean> {
    override fun accept(it: AliFYPayBean) {
        LTLogUtil.userI("aliFYGuard  --> " + "SUCCESS")
        // Parses that JSON into FYPayBean with the shared Gson, then navigates to its nested
        // data.payurl.
        val payBean: FYPayBean = GsonUtils.getGson().fromJson(it.data, FYPayBean::class.java)
        PayRouter.instance.navigate(activity, payBean.data.payurl)
    }
}
