/*
 * Serializable zfb pay payload: order id, untyped pay info, a scheme URL and mini program target
 * fields.
 */
package com.mm.feature.pay.bean

import java.io.Serializable

class YoHiPayZfbBean : Serializable {

    var orderId: String = ""
    var payinfo: Any? = null
    var schemeUrl: String = ""
    var appId: String = "" //小程序原始id
    var page: String = "" //小程序跳转
    var query: String = "" //小程序参数
}
