/*
 * The stand-in backend's answers to what the user provider calls when the main screen starts: the
 * profile index (the caller's login data, or another user's with to_user_id), the latest app
 * version, the youth-mode status, the user's settings and the log upload, read from the backend's
 * account state; and the mine tab's: the daily sign-in (a streak over the configured days, each
 * day's coins paid into the account), the activity config and the newcomer tasks (done or not from
 * the account's profile and sign-in).
 */
package backend

object UserRoutes {

    fun register(b: StandInBackend) {
        // The latest version the server offers: at first the one the app is built as.
        b.config["app_version_code"] = 1
        // The sign-in calendar: the coins of each day of a streak; after the last day it starts over.
        b.config["signin_coins"] = listOf(10, 20, 30, 40, 50, 60, 100)
        // The heart-felt activity entry of the mine tab: off, and the page it opens.
        b.config["heart_felt_switch"] = "N"
        b.config["heart_felt_url"] = "http://127.0.0.1/heart-felt"

        b.route("profile/index") { call ->
            val me = call.me()
            val user = call.string("to_user_id").takeIf { it.isNotEmpty() }
                ?.let { id -> b.accounts.values.firstOrNull { it.userId == id } ?: throw StandInBackend.Fail(400, "用户不存在") }
                ?: me
            mapOf(
                "list" to loginData(b, user),
                "signinRow" to signinRow(b, user),
                "message_list" to emptyList<Any>(), "voice_list" to emptyList<Any>(), "image_list" to emptyList<Any>()
            )
        }

        b.route("task/signin") { call ->
            val me = call.me()
            if (me.lastSignin == today()) throw StandInBackend.Fail(400, "今日已签到")
            val coins = signinCoins(b)
            me.signinStreak = if (me.lastSignin == yesterday() && me.signinStreak < coins.size) me.signinStreak + 1 else 1
            me.lastSignin = today()
            val reward = coins[me.signinStreak - 1]
            me.coins += reward
            mapOf("category" to "coin", "coin" to reward, "is_gift_pack" to "N")
        }

        b.route("task/maleNewHandGuide") { call -> mapOf("list" to newcomerTasks(call.me())) }

        b.route("task/FemaleNewHandGuide") { call ->
            mapOf("received_rmb" to "0", "min_withdrawal_amount" to "10", "list" to newcomerTasks(call.me()))
        }

        b.route("activity/config") { call ->
            call.me()
            mapOf("activity_switch" to b.config["heart_felt_switch"], "h5_url" to b.config["heart_felt_url"])
        }

        b.route("app/version") {
            val code = b.config["app_version_code"] as Int
            mapOf("version" to mapOf("app_version_code" to code, "app_version_name" to "1.$code", "app_download_url" to "http://127.0.0.1/app-$code.apk"))
        }

        b.route("teenagers/index") { call ->
            call.me()
            call.me().let { mapOf("list" to mapOf("system_teenagers_mode" to b.config["teenagers_mode"], "status" to it.teenStatus, "pwd" to it.teenPwd)) }
        }

        b.route("profile/userSetList") { call ->
            mapOf("user_open_rob_chat" to call.me().robStatus) + call.me().privacy
        }

        b.route("app/userDailyRecordUpload") { call ->
            call.me()
            if (call.string("log_url").isEmpty()) throw StandInBackend.Fail(400, "日志地址为空")
            true
        }
    }

    /** An account as the app's LoginBean reads it; the access token is the account's session token. */
    private fun loginData(b: StandInBackend, a: StandInBackend.Account): Map<String, Any?> = mapOf(
        "user_id" to a.userId,
        "user_number" to a.userId,
        "user_phone" to a.phone,
        "access_token" to (b.sessions.entries.firstOrNull { it.value === a }?.key ?: ""),
        "user_nickname" to a.nickname,
        "user_avatar" to a.avatar,
        "user_birth" to a.birth,
        "user_gender" to when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" },
        "user_coin" to a.coins.toString(),
        "stream" to LoginRoutes.stream(a),
        "once_task_row_arr" to newcomerTasks(a).filter { it["task_done_num"] == 0 && it["task_flg"].toString().startsWith("task_once") }
            .map { mapOf("task_flg" to it["task_flg"], "taskName" to it["task_name"]) },
        // follows (UserProfileRoutes) and friends (both follow); nothing is posted on the stand-in yet
        "user_follow_total" to a.follows.size.toString(),
        "user_friend_total" to a.follows.count { id -> b.accounts.values.any { it.userId == id && a.userId in it.follows } }.toString(),
        "user_fans_total" to b.accounts.values.count { a.userId in it.follows }.toString(), "user_posts_total" to "0",
        "user_intro" to a.intro,
        "written_off_status" to a.writtenOff
    ) + switches(b, a)

    /** The features the server switches on per user, as the login data carries them: off unless the config sets them (the start host does); the user's priority log; and the free video cards of the new user's gift bag (HomeRoutes). */
    fun switches(b: StandInBackend, a: StandInBackend.Account): Map<String, Any?> = mapOf("is_examine_flg" to "N", "user_create_time" to a.createTime,
        "knapsack_item_number" to ((b.config["register_package"] as? Map<*, *>)?.get("user_private_call_volume") ?: 0)) + MessageListRoutes.priorityLog(b, a) +
        listOf(
            "is_open_female_today_fate", "system_is_open_priority_exposure", "user_is_open_priority_exposure",
            "open_video_push_flg", "video_push_interval_time", "video_push_male_received_number", "video_push_male_change_call_number"
        ).filter { it in b.config }.associateWith { b.config[it] }

    @Suppress("UNCHECKED_CAST")
    private fun signinCoins(b: StandInBackend) = b.config["signin_coins"] as List<Int>

    private fun day(offset: Int): String =
        java.time.LocalDate.now().plusDays(offset.toLong()).toString()

    private fun today() = day(0)

    private fun yesterday() = day(-1)

    /** The sign-in state as the app's SignInBean reads it: a streak broken by a missed day reads 0; an account's first day is a new user's. */
    private fun signinRow(b: StandInBackend, a: StandInBackend.Account): Map<String, Any?> {
        val streak = if (a.lastSignin == today() || a.lastSignin == yesterday()) a.signinStreak else 0
        return mapOf(
            "new_user_sign" to if (java.time.Instant.ofEpochSecond(a.createTime).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString() == today()) "Y" else "N", "force_user_sign" to "N",
            "today_is_signin" to if (a.lastSignin == today()) "Y" else "N",
            "user_signin_serial_total_new" to streak,
            "signin_config_new" to signinCoins(b).map { mapOf("data" to listOf(mapOf("text" to "金币", "num" to "$it", "image" to ""))) }
        )
    }

    /** The newcomer tasks, each done (1 of 1) or not from the account's state. */
    private fun newcomerTasks(a: StandInBackend.Account): List<Map<String, Any?>> = listOf(
        Triple("task_once_photo_complete_upload", "上传头像", a.avatar.isNotEmpty()),
        Triple("task_once_perfect_data", "完善资料", a.nickname.isNotEmpty() && a.birth.isNotEmpty() && a.avatar.isNotEmpty()),
        Triple("task_daily_signin", "每日签到", a.lastSignin == today())
    ).map { (flag, name, done) ->
        mapOf("task_flg" to flag, "task_name" to name, "task_done_num" to if (done) 1 else 0,
            "task_finish_times" to 1, "reward_flg" to "N", "task_reward" to "+20金币")
    }
}
