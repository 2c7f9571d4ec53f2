/*
 * One member purchase: title, remark, and when it was made and expires (seconds).
 */
package com.mm.module.user.model

import java.io.Serializable

class VipRechargeRecordBean : Serializable {
    var user_member_open_log_title = ""
    var user_member_open_log_remark = ""
    var user_member_open_log_create_time = 0L
    var user_member_open_log_expire_time = 0L
    /** The day the record is listed under (its title row). */
    var show_date = ""
}
