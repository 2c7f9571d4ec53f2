/*
 * A user's profile page: profile texts, gender, birth, body, levels, avatar, video introduction
 * and photo wall.
 * toSimulateCallInfo turns it into the caller data of a simulated call.
 */
package com.mm.module.user.model

import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.buildCallFemaleInfo
import java.io.Serializable

class UserMainBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_gender = ""
    var user_avatar = ""
    var user_number = ""
    var user_ip_address = ""
    var user_education = ""
    var user_city = ""
    var user_income = ""
    var user_intro = ""
    var user_constellation = ""
    var user_profession = ""
    var user_birth = ""
    var user_height = ""
    var user_weight = ""
    var user_rich_level = ""
    var user_charm_level = ""
    var hide_grade = ""
    var user_video_introduce = ""
    var user_photo_wall: List<UserPhotoBean> = ArrayList()
    /** Whether the viewer follows this user, and whether the viewer has blocked them: "Y" or "N". */
    var is_follow = "N"
    var is_black = "N"
    /** The voice sign: its file and length in seconds. */
    var user_voice = ""
    var user_voice_duration = 0
    /** The user's labels and the types they like. */
    var user_label: List<CommonLabelModel> = ArrayList()
    var user_like: List<CommonLabelModel> = ArrayList()

    fun getUserIntro() = user_intro

    /** As LoginBean.userSex: "male" is 1, anything else 2. */
    fun userSex() = if (user_gender == "male") 1 else 2

    fun toSimulateCallInfo(): CallFemaleInfoBean = buildCallFemaleInfo(
        user_id, user_nickname, user_avatar, user_video_introduce, user_photo_wall.map { it.photo_wall_images }
    )

    /** One photo of the photo wall. */
    class UserPhotoBean : Serializable {
        var photo_wall_images = ""
        /** The video of this entry, when it is one; "" for a photo. */
        var photo_wall_video = ""
    }
}
