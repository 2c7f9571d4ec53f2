/*
 * The great-deal recharge offer: its combo, the total coins and the extra gifts.
 */
package com.mm.module.user.model

import java.io.Serializable

class GreatDealComboBean : Serializable {
    var rechargeCombo = RechargeCombo()
    var totalCoin = 0
    var extraGift: List<ExtraGift> = ArrayList()

    /** The combo: what it costs. */
    class RechargeCombo : Serializable {
        var recharge_combo_amount = ""
    }

    /** One extra gift: its name, count and image. */
    class ExtraGift : Serializable {
        var text = ""
        var num = ""
        var image = ""
    }
}
