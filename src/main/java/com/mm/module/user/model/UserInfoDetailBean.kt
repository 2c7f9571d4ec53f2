/*
 * The profile data of the edit page: avatar, nickname, intro, job, the voice sign and the intro video.
 */
package com.mm.module.user.model

import java.io.Serializable

class UserInfoDetailBean : Serializable {
    var user_avatar = ""
    var user_nickname = ""
    var user_intro = ""
    var user_profession = ""
    var user_voice = ""
    var user_voice_duration = 0
    var user_video_introduce = ""
}
