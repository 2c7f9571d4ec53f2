/*
 * Serializable list of conversations plus two Long timestamps, both starting at zero.
 */
package com.mm.module.message.model

import java.io.Serializable

class ConversationModel : Serializable {
    var online_push_last_send_time: Long = 0L
    var online_push_last_time: Long = 0L
    var list: MutableList<ConversationBean> = mutableListOf()
}
