/*
 * One price option of a paid chat or call: the price, the charm level it needs and whether it is
 * for members only (config_vip "Y").
 */
package com.mm.module.user.model

import java.io.Serializable

class ChargePriceBean : Serializable {
    var id = 0
    var config_value = 0
    var config_level = 0
    var config_vip = ""
}
