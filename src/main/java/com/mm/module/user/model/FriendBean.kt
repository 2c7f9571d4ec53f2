/*
 * One user of a follow, friend or fan list: profile, and whether the caller follows them ("Y").
 */
package com.mm.module.user.model

import java.io.Serializable

class FriendBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_gender = ""
    var age = 0
    var follow = ""
}
