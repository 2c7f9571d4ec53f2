/*
 * One call record of the call list (call/callList): the record's id and kind ("voice" or
 * "video"), the other party, when the call was and how long it lasted, and whether the other
 * party's account was cancelled ("Y").
 */
package com.mm.module.message.model

import java.io.Serializable

class RecordModel : Serializable {
    var user_call_dialog_id: Long = 0
    var user_call_dialog_type = ""
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var call_time = ""
    var call_duration = ""
    var user_cancel_flg = ""
}
