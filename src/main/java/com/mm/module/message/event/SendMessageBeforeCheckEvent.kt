/*
 * A serializable event that holds the user, group, file URL, duration and check status for a check
 * before sending.
 */
package com.mm.module.message.event

import java.io.Serializable

class SendMessageBeforeCheckEvent : Serializable {

    var user_id: String = ""
    var group_id: String = ""
    var file_url: String = ""
    /**
     * Unlike the voice event's Int duration, this one is kept as a String.
     */
    var msg_duration: String = ""
    var check_status: String = ""

}
