/*
 * One quick reply of the chat: a greeting (type 1, say_hi_id) or a recorded reply (type 2, its
 * duration in seconds), with its content (text or recording address).
 */
package com.mm.module.message.model

import java.io.Serializable

class ConfigReplyBean : Serializable {
    var content = ""
    var type = 0
    var say_hi_id = 0L
    var duration = 0
}
