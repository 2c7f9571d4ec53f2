/*
 * One visitor of the user: profile, level, voice length, how often and when (seconds) they looked.
 */
package com.mm.module.user.model

import java.io.Serializable

class WhoSeeBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_gender = ""
    var user_profession = ""
    var age = 0
    var online = ""
    var vip_status = 0
    var user_rich_level = 0
    var user_voice_intro = ""
    var user_voice_intro_duration = 0
    var user_member_look_number = 0
    var time = 0L

    fun vipFlg() = vip_status == 1
}
