/*
 * A user task: a completed task pushed over IM (record id and name), a one-time task of the login
 * data (task_flg), or the new-user gift bag with its ticket counts.
 */
package com.mm.common.data.model

class TaskBean {
    var taskRecordId = 0
    var taskName = ""
    var task_flg = ""
    var registerTryTicketNum = 0
    var registerMsgTicketNum = 0
    var registerSpeedDatingTicketNum = 0
    var user_private_call_volume = 0
}
