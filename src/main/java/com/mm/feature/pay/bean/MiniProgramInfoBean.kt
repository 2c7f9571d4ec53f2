/*
 * Serializable mini program jump data: path, original id and order id, each empty by default.
 */
package com.mm.feature.pay.bean

import java.io.Serializable

class MiniProgramInfoBean : Serializable {

    //小程序跳转路径
    var pathUrl = ""

    //小程序原始id
    var ghOriId = ""

    //微信订单id
    var orderId = ""

}
