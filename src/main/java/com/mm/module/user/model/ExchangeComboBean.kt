/*
 * The exchange page (exchange/index): the user's points, the points frozen by pending
 * withdrawals and the combos; ComboBean is one exchange combo: the points it costs, what it gives
 * and its category ("coin" or cash).
 */
package com.mm.module.user.model

import java.io.Serializable

class ExchangeComboBean : Serializable {
    var user_dot = 0.0
    var frozen_dot = 0.0
    var exchange_combo: List<ComboBean> = ArrayList()

    /** One exchange combo. */
    class ComboBean : Serializable {
        var exchange_combo_id = 0
        var exchange_combo_category = ""
        var exchange_combo_dot = 0.0
        var exchange_combo_get_value = ""
    }
}
