/*
 * One bind request awaiting review: the other user, the remark and the review state.
 */
package com.mm.module.user.model

import java.io.Serializable

class BindFriendBean : Serializable {
    var user_number = ""
    var user_nickname = ""
    var user_avatar = ""
    var remark = ""
    var examine_status = ""
}
