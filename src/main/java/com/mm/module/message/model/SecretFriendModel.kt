/*
 * One close friend of the guard and intimacy lists: the user (id, avatar, city ...), guard state, last message, unread count
 * and update time (seconds); isDelete is 0 while the account exists.
 */
package com.mm.module.message.model

import java.io.Serializable

class SecretFriendModel : Serializable {
    var user_id = ""
    var user_avatar = ""
    var user_city = ""
    var user_nickname = ""
    var user_birth = ""
    var user_gender = ""
    var online = ""
    var vip_status = 0
    var isDelete = 0
    var isPersonAuth = false
    var isRealNameAuth = false
    var user_guard_status = ""
    var content = ""
    var unread = 0
    var update_time = 0L
}
