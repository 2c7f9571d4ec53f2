/*
 * An opened priority mode: its log id, current status and effective and stop times (seconds).
 */
package com.mm.module.message.model

import java.io.Serializable

class PriorityModeBean : Serializable {
    var user_priority_log_id = 0
    var user_priority_log_current_status = 0
    var user_priority_log_open_effective_time = 0L
    var user_priority_log_open_stop_time = 0L
}
