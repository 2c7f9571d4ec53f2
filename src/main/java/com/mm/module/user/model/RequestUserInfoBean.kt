/*
 * The profile fields to change; a field left null is not sent.
 */
package com.mm.module.user.model

import java.io.Serializable

class RequestUserInfoBean : Serializable {
    var user_avatar: String? = null
    var user_nickname: String? = null
    var user_intro: String? = null
    var user_profession: String? = null
    /** The voice sign and its length in seconds; the intro video. */
    var user_voice: String? = null
    var user_voice_duration: Int? = null
    var user_video_introduce: String? = null
}
