/*
 * Serializable status and message pair, both strings defaulting to empty.
 */
package com.mm.module.message.model

import java.io.Serializable

class SendMessageBeforeCheckBean: Serializable {
    var status: String = ""
    var msg: String = ""
}
