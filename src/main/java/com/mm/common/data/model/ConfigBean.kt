/*
 * Flat configuration holder of string flags, pay categories, URLs and timing values. The three
 * call-time fields default to -1 and probe_coin_dialog_flg defaults to "N", while every other
 * field starts empty or zero.
 */
package com.mm.common.data.model

class ConfigBean {

    var coin_name: String = ""
    var dot_name: String = ""
    var is_examine_flg: String = ""
    var first_charge_image: String = ""
    var freeze_zfb_recharge: String = ""
    var freeze_wx_recharge: String = ""
    var wx_available_pay_category: Int = 0
    var zfb_available_pay_category: Int = 0
    var user_recharge_is_first_id: Int = 0
    var heartbeat_check_time: Int = 0

    var profile_call_time: Int = -1
    var album_call_time: Int = -1
    var short_posts_like_call_time: Int = -1

    var probe_coin_dialog_flg: String = "N"

    var h5_domain: String = ""
}
