/*
 * One system message: title, content, target url, type, its extra data as JSON and its time
 * (seconds).
 */
package com.mm.module.message.model

import java.io.Serializable

class SystemListBean : Serializable {
    var title = ""
    var content = ""
    var target_url = ""
    var type = ""
    var user_system_message_extra = ""
    var update_time = 0L
}
