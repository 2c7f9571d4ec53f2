/*
 * Hands a WeChat app-pay order to WeChat through its OpenSDK as soon as it is built. Without the
 * WeChat app on the device the user is told to install it and nothing is sent.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import com.mm.feature.pay.bean.WxPayBean
import com.mm.lib.base.utils.LTLogUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import toast.ToastUtil

class WxPayLauncher(activity: FragmentActivity, bean: WxPayBean.WxAppBean) {

    init {
        val api = WXAPIFactory.createWXAPI(activity, bean.appid)
        if (!api.isWXAppInstalled) {
            ToastUtil.show("请先安装微信客户端")
        } else {
            api.registerApp(bean.appid)
            val req = PayReq()
            req.appId = bean.appid
            req.partnerId = bean.partnerid
            req.prepayId = bean.prepayid
            req.packageValue = bean.packageA
            req.nonceStr = bean.noncestr
            req.timeStamp = bean.timestamp
            req.sign = bean.sign
            LTLogUtil.userI("WxPayLauncher --> sendReq " + api.sendReq(req))
        }
    }
}
