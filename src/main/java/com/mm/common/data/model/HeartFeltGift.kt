/*
 * Heart-felt gift payload for a male user id, with close_seconds and a list of nested Gift
 * entries.
 */
package com.mm.common.data.model

class HeartFeltGift {
    var male_user_id: Long = 0
    var close_seconds: Long = 0
    var gift_list: ArrayList<Gift> = ArrayList()

    class Gift {
        var id: Long = 0
        var name: String = ""
        var icon: String = ""
    }
}
