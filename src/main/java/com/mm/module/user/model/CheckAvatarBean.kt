/*
 * The review state of the user's avatar (N pending, C done) and the review result text.
 */
package com.mm.module.user.model

import java.io.Serializable

class CheckAvatarBean : Serializable {
    var user_real_certification_avatar_status = ""
    var user_real_certification_avatar_result = ""
}
