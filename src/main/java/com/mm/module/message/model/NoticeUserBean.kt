/*
 * A user a group message goes to (the online-notice receivers): id, nickname and avatar.
 */
package com.mm.module.message.model

import java.io.Serializable

class NoticeUserBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
}
