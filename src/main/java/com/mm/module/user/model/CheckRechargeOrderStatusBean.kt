/*
 * The pay state of a recharge order ("Y" paid).
 */
package com.mm.module.user.model

import java.io.Serializable

class CheckRechargeOrderStatusBean : Serializable {
    var rechargeOrderStatus = ""
}
