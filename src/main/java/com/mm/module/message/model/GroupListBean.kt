/*
 * One send of the group assistant: its log id (the group), the users it went to (their names, and
 * the users themselves in user_list), what was sent and when (seconds).
 */
package com.mm.module.message.model

import java.io.Serializable

class GroupListBean : Serializable {
    var user_group_assistant_log_id = ""
    var user_nickname_list = ""
    var user_list: List<NoticeUserBean> = ArrayList()
    var content = ""
    var create_time = 0L
}
