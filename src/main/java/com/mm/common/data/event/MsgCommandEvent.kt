/*
 * Command pushed from an IM custom message to the event bus: the message type plus the fields
 * that the senders in AdvancedMsgListener fill for it (avatar and real-person checks, call
 * state, intimacy, withdrawn or forbidden messages, deduction windows).
 */
package com.mm.common.data.event

import com.mm.common.data.model.UserCheckVideoBean

class MsgCommandEvent() {

    var type: String = ""
    var status: String = ""
    var result: String = ""
    var message: String = ""
    var to_user_id: String = ""
    var MsgSeq: Long = 0
    var user_chat_room_flg: String = ""
    var user_real_certification_status: String = ""
    var user_real_certification_result: String = ""
    var user_abnormal_certification_status: String = ""
    var user_abnormal_certification_result: String = ""
    var data: UserCheckVideoBean = UserCheckVideoBean()
    var match_call_id: String = ""
    var location: String = ""
    var hangup_user_id: String = ""
    var call_duration: String = ""
    var user_call_score_flg: String = ""
    var call_pay_user_id: String = ""
    var call_in_type: String = ""
    var user_flg: String = ""
    var intimacy: String = ""
    var black_screen_second: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0

    constructor(type: String, status: String, result: String) : this() {
        this.type = type
        this.status = status
        this.result = result
    }

    constructor(type: String, startTime: Long, endTime: Long) : this() {
        this.type = type
        this.startTime = startTime
        this.endTime = endTime
    }
}
