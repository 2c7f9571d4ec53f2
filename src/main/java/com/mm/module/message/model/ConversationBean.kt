/*
 * One conversation of the message list: the partner, the last message, unread count, top and
 * online state and update time (seconds). The user_member_look_* fields carry a "who viewed me"
 * notice shown as a conversation.
 */
package com.mm.module.message.model

import java.io.Serializable

class ConversationBean : Serializable {
    var user_chat_dialog_id = ""
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_gender = ""
    var user_birth = ""
    var user_city = ""
    var user_ip_address = ""
    var user_written_off_flg = ""
    var user_login_forbid_flg = ""
    var vip_status = 0
    var content = ""
    var last_send_user = ""
    var user_chat_dialog_to_user_unread = ""
    var unread = 0
    var isTop = false
    var isOnline = false
    var update_time = 0L
    var time = 0L
    var user_member_look_name = ""
    var user_member_look_user_avatar = ""

    fun vipFlg() = vip_status == 1
}
