/*
 * Carries the WeChat app payment fields listed below together with the recharge order id. Every
 * string is empty until it is filled.
 */
package com.mm.feature.pay.bean

import com.google.gson.annotations.SerializedName

class WxPayBean {
    /**
     * WxAppBean is an inner class, so each instance keeps a reference to the WxPayBean that
     * created it.
     */
    var data: WxAppBean = WxAppBean()
    var user_recharge_order_id: String = ""

    /**
     * appid         应用id
     * noncestr      32位的随机字符串
     * package       支付类型Sign=WXPay 固定值
     * partnerid     用户商户号
     * prepayid      统一下单接口返回的prepay_id 参数
     * timestamp     时间戳
     * sign          签名
     */
    inner class WxAppBean {
        var appid: String = "" //应用id
        @SerializedName("package")
        var packageA: String = ""
        var noncestr: String = "" //32位的随机字符串
        var partnerid: String = "" //用户商户号
        var prepayid: String = "" //统一下单接口返回的prepay_id 参数
        var timestamp: String = "" //时间戳
        var sign: String = "" //签名
        /**
         * Not in the list above; like the other fields, it starts empty.
         */
        var payurl: String = ""
    }
}
