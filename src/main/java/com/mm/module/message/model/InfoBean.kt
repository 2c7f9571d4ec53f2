/*
 * Serializable group chat status in which every field, flags included, is a String defaulting to
 * empty.
 */
package com.mm.module.message.model

import java.io.Serializable

class InfoBean : Serializable{
    var user_group_chat_id: String = ""
    var user_group_chat_user_id: String = ""
    var is_send: String = ""
    var user_read: String = ""
    var check_send: String = ""
    var user_read_time: String = ""
    /**
     * A String here, unlike the list of the same name in UserGroupChatInfoBean.
     */
    var chat_list: String = ""
}
