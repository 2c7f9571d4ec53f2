/*
 * The stand-in backend's answers to what the user provider calls when the main screen starts: the
 * profile index (the caller's login data, or another user's with to_user_id), the latest app
 * version, the youth-mode status, the user's settings and the log upload, read from the backend's
 * account state.
 */
package backend

object UserRoutes {

    fun register(b: StandInBackend) {
        // The latest version the server offers: at first the one the app is built as.
        b.config["app_version_code"] = 1

        b.route("profile/index") { call ->
            val me = call.me()
            val user = call.string("to_user_id").takeIf { it.isNotEmpty() }
                ?.let { id -> b.accounts.values.firstOrNull { it.userId == id } ?: throw StandInBackend.Fail(400, "用户不存在") }
                ?: me
            mapOf(
                "list" to loginData(b, user),
                "signinRow" to mapOf(
                    "new_user_sign" to "N", "force_user_sign" to "N", "today_is_signin" to "N",
                    "user_signin_serial_total_new" to 0, "signin_config_new" to emptyList<Any>()
                ),
                "message_list" to emptyList<Any>(), "voice_list" to emptyList<Any>(), "image_list" to emptyList<Any>()
            )
        }

        b.route("app/version") {
            val code = b.config["app_version_code"] as Int
            mapOf("version" to mapOf("app_version_code" to code, "app_version_name" to "1.$code", "app_download_url" to "http://127.0.0.1/app-$code.apk"))
        }

        b.route("teenagers/index") { call ->
            call.me()
            mapOf("list" to mapOf("system_teenagers_mode" to "N", "status" to 0))
        }

        b.route("profile/userSetList") { call ->
            mapOf("user_open_rob_chat" to call.me().robStatus)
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
        "written_off_status" to "N",
        "is_examine_flg" to "N"
    )
}
