/*
 * The coin recharge page: the pay channels offered, the user's balance and avatar, the recharge
 * combos and the reminder lines.
 */
package com.mm.common.data.model

class CoinRechargeBean {
    var wx_available_pay_category = 0
    var zfb_available_pay_category = 0
    var user = User()
    var recharge_combo: MutableList<RechargeComboBean> = mutableListOf()
    var recharge_remind: MutableList<String> = mutableListOf()

    class User {
        var user_coin = ""
        var user_avatar = ""
    }

    /** One recharge combo: coins (with the bonus part), fee, VIP coins, tag and flags. */
    class RechargeComboBean {
        var user_recharge_combo_id = 0
        var user_recharge_combo_coin = 0
        var user_recharge_combo_additional_coin = 0
        var user_recharge_combo_fee = ""
        var user_recharge_combo_vip_coin = ""
        var is_vip_coin_status = 0
        var user_recharge_is_first = ""
        var user_recharge_tag = ""
        var user_recharge_default_select = ""
    }
}
