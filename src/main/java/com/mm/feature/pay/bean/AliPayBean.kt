/*
 * An Alipay order: the pay url or order string to open and the recharge order id.
 */
package com.mm.feature.pay.bean

class AliPayBean {
    var data = ""
    var user_recharge_order_id = ""
}
