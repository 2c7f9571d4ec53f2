/*
 * One user of the black list: id, nickname and avatar.
 */
package com.mm.module.user.model

import java.io.Serializable

class BlackBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
}
