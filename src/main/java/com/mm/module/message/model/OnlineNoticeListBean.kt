/*
 * Serializable notice entry for a group chat, holding read and send flags as strings and two Long
 * creation times.
 */
package com.mm.module.message.model

import java.io.Serializable

class OnlineNoticeListBean : Serializable{
    var user_group_chat_id: String = ""
    var user_group_chat_user_id: String = ""
    var user_group_chat_receive_user_id: String = ""
    var user_read: String = ""
    var user_read_time: String = ""
    var is_send: String = ""
    var user_group_chat_create_time: Long = 0
    var user_group_chat_msg_create_time: Long = 0
    var user_send_msg_num: String = ""
    /**
     * Starts as an empty mutable list, never null.
     */
    var push_user_list: MutableList<PushUserListBean> = mutableListOf()
    var user_group_last_send_content: String = ""
}
