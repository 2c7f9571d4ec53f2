/*
 * One card of the home video list: the user (name and avatar shown on the card), age, profession or
 * height, online state and the price of an appointment video call.
 */
package com.mm.module.home.model

class HomeVideoBean {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_birth = ""
    var user_profession = ""
    var user_height = ""
    var online = ""
    var appointment_video_coin = ""
}
