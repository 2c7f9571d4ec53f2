/*
 * One system message: title, content, target url, type, its extra data as JSON and its time
 * (seconds); system_message_id is the cursor of the next (older) page.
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
    var system_message_id = 0
}
