/*
 * The stand-in backend's answers to the profile pages, from the account state: a user's page
 * (profile/personal: texts, photo wall, voice sign, intro video, whether the caller follows or has
 * blocked them), the edit page's data (profile/editInfo), the job list (profile/professionConfig),
 * follow and unfollow (profile/setFollow: the counters of both users follow from it), block
 * (profile/setBlack: the user leaves the caller's home lists and chats, and the caller theirs;
 * profile/moveBlack in UserAccountRoutes undoes it), reports (message/report, kept with the
 * reporter; a report needs a reason), and deleting the voice sign (profile/deleteVoice).
 */
package backend

import backend.StandInBackend.Account
import backend.StandInBackend.Fail

object UserProfileRoutes {

    /** The job groups of the picker and their jobs. */
    val professions = listOf(
        "IT互联网" to "程序员,产品经理,设计师,运营",
        "教育" to "教师,培训师,学生",
        "医疗" to "医生,护士,药剂师",
        "自由职业" to "作家,摄影师,主播"
    )

    fun register(b: StandInBackend) {
        b.route("profile/personal") { call ->
            val me = call.me()
            val user = user(b, call.string("to_user_id"))
            mapOf("list" to page(user) + mapOf(
                "is_follow" to if (user.userId in me.follows) "Y" else "N",
                "is_black" to if (user.userId in me.blocked) "Y" else "N"
            ))
        }
        b.route("profile/editInfo") { call -> page(call.me()) }
        b.route("profile/professionConfig") {
            mapOf("list" to professions.map { (title, jobs) -> mapOf("user_profession_title" to title, "user_profession_second_title" to jobs) })
        }
        b.route("profile/setFollow") { call ->
            val me = call.me()
            val user = user(b, call.string("to_user_id"))
            if (user === me) throw Fail(400, "不能关注自己")
            if (!me.follows.remove(user.userId)) me.follows.add(user.userId)
            mapOf("is_follow" to if (user.userId in me.follows) "Y" else "N")
        }
        b.route("profile/setBlack") { call ->
            val me = call.me()
            val user = user(b, call.string("to_user_id"))
            if (user === me) throw Fail(400, "不能拉黑自己")
            if (user.userId in me.blocked) throw Fail(400, "已在黑名单中")
            me.blocked.add(user.userId)
            mapOf("list" to true)
        }
        b.route("message/report") { call ->
            val me = call.me()
            user(b, call.string("to_user_id"))
            if (call.string("report_type").isEmpty()) throw Fail(400, "请选择举报理由")
            me.reports.add(mapOf("to_user_id" to call.string("to_user_id"), "report_type" to call.string("report_type"), "report_content" to call.string("report_content")))
            true
        }
        b.route("profile/deleteVoice") { call ->
            val me = call.me()
            if (me.voice.isEmpty()) throw Fail(400, "还没有语音签名")
            me.voice = ""
            me.voiceDuration = 0
            true
        }
    }

    private fun user(b: StandInBackend, id: String): Account =
        b.accounts.values.firstOrNull { it.registered && it.userId == id } ?: throw Fail(400, "用户不存在")

    /** An account as the app's UserMainBean / UserInfoDetailBean read it. */
    private fun page(a: Account): Map<String, Any?> = mapOf(
        "user_id" to a.userId, "user_number" to a.userId, "user_nickname" to a.nickname, "user_avatar" to a.avatar,
        "user_gender" to when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" }, "user_birth" to a.birth,
        "user_intro" to a.intro, "user_profession" to a.profession, "user_city" to a.address, "user_ip_address" to a.address,
        "user_voice" to a.voice, "user_voice_duration" to a.voiceDuration, "user_video_introduce" to a.video,
        "user_photo_wall" to a.photos.map { mapOf("photo_wall_images" to it, "photo_wall_video" to "") }
    )
}
