/*
 * Serializable record of one group chat message; every field defaults to zero or an empty string,
 * so a new instance holds no nulls.
 */
package com.mm.module.message.model

import java.io.Serializable

class ChatListBean : Serializable{
    /**
     * Creation time is a Long, while update time stays a String.
     */
    var user_group_chat_msg_create_time: Long = 0
    var user_group_chat_msg_id: String = ""
    var user_group_chat_msg_user_id: String = ""
    var user_group_chat_msg_extra: String = ""
    var user_group_content: String = ""
    var user_group_type: String = ""
    var user_group_chat_msg_duration: String = ""
    var user_group_chat_msg_update_time: String = ""
    var user_group_chat_id: String = ""
}
