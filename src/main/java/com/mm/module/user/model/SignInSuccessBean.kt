/*
 * A serializable result model for a successful sign-in holds reward counts as Ints defaulting to 0
 * and flags and names as strings defaulting to empty. It also holds a Double dot and two reward
 * lists reusing SignRewardBean.SignRewardData.
 */
package com.mm.module.user.model

import java.io.Serializable

class SignInSuccessBean: Serializable {

    var coin: Int = 0
    var call_card: Int = 0
    var chat_card: Int = 0
    var accost_card: Int = 0
    var private_call: Int = 0
    var speed_volume: Int = 0
    var user_signin_accost_gift_number: Int = 0
    var category: String = ""
    var dot: Double = 0.0
    var special_goods_flg: String = ""
    var special_goods_category: String = ""
    var gift_name: String = ""
    var gift_logo: String = ""
    var is_gift_pack: String = ""
    var special_goods_score: String = ""
    var special_goods_img: String = ""
    /**
     * Both lists start as empty ArrayLists, so they are not null when never assigned.
     */
    var gift_pack_list: List<SignRewardBean.SignRewardData> = ArrayList()
    var tomorrow_gift_pack_list: List<SignRewardBean.SignRewardData> = ArrayList()
}
