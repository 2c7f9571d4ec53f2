/*
 * The logged-in user's account as the server returns it (the "list" of the profile index):
 * profile fields, balances and counters, VIP, certification and examine flags, the RTC stream
 * settings, video-push and priority-exposure settings, knapsack cards and the one-time tasks.
 * The helpers read the gender, VIP, certification, disturb and anomaly state from these fields.
 */
package com.mm.common.data.model

class LoginBean {
    var user_id = ""
    var user_number = ""
    var user_phone = ""
    var access_token = ""
    var written_off_status = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_birth = ""
    var user_city = ""
    var user_gender = ""
    var user_create_time: Long = 0
    var user_recharge_times = 0
    var user_coin = ""
    var user_dot = ""
    var user_charm_level = ""
    var user_follow_total = ""
    var user_friend_total = ""
    var user_fans_total = ""
    var user_posts_total = ""

    var vip_status = 0
    var vip_hide = 0
    var user_member_expire_time: Long = 0

    var user_real_certification_flg = ""
    var user_realname_certification_flg = ""
    var real_person_certification_type = ""
    var certification_change_type = ""
    var user_abnormal_certification_status = ""
    var user_open_disturb = ""

    /**
     * Read by callers both as a field and as is_examine_flg(); the getter gets a get-name so the
     * two do not clash on the JVM.
     */
    @get:JvmName("getIs_examine_flg")
    var is_examine_flg = ""

    var stream = Stream()

    var open_video_push_flg = ""
    var video_push_interval_time = 0
    var video_push_male_received_number = 0
    var video_push_male_change_call_number = 0

    var system_is_open_priority_exposure = ""
    var user_is_open_priority_exposure = ""
    var user_priority_log_id = 0
    var user_priority_log_current_status = 0
    var user_priority_log_open_effective_time: Long = 0
    var user_priority_log_open_stop_time: Long = 0

    var is_open_female_today_fate = ""
    var user_female_today_fate_log_current_status = ""
    var female_today_fate_log_next_time = ""

    var knapsack_item_number = 0
    var knapsack_accost_card_number = 0
    var knapsack_accost_card_str = ""

    var male_is_hidden_authentication_module = ""
    var male_is_hidden_greeting_module = ""
    var male_is_hidden_call_show_module = ""
    var male_is_hidden_income_module = ""

    var first_charge_limit_activity = FirstChargeLimitActivity()
    var once_task_row_arr: MutableList<TaskBean> = mutableListOf()

    fun is_examine_flg() = is_examine_flg

    /**
     * Only "male" maps to 1; every other value, including "", maps to 2 (female).
     */
    fun userSex() = when (user_gender) {
        "male" -> 1
        else -> 2
    }

    fun vipFlg(): Boolean {
        return vip_status == 1
    }

    /** 真人认证: 1 when certified, else 0. */
    fun personAuthStatus() = if (user_real_certification_flg == "Y") 1 else 0

    /** 实名认证: 1 when certified, else 0. */
    fun realNameAuthStatus() = if (user_realname_certification_flg == "Y") 1 else 0

    /** 勿扰: "Y" while disturb mode is on, else "N". */
    fun disturbModeStatus() = if (user_open_disturb == "Y") "Y" else "N"

    /** An anomaly user still owes the abnormal-user certification (status "N"). */
    fun isAnomalyUser() = user_abnormal_certification_status == "N"

    class Stream {
        var app_id = ""
        var sign = ""
    }

    class FirstChargeLimitActivity {
        var first_charge_limit_activity_flg = ""
    }
}
