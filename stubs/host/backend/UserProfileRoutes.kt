/*
 * The stand-in backend's answers to the profile pages, from the account state: a user's page
 * (profile/personal: texts, photo wall, voice sign, intro video, whether the caller follows or has
 * blocked them), the edit page's data (profile/editInfo), the job list (profile/professionConfig),
 * follow and unfollow (profile/setFollow: the counters of both users follow from it), block
 * (profile/setBlack: the user leaves the caller's home lists and chats, and the caller theirs;
 * profile/moveBlack in UserAccountRoutes undoes it), reports (message/report, kept with the
 * reporter; a report needs a reason), the photo wall (at most 9: profile/getUserPhotoWall,
 * addUserPhotoWall, delUserPhotoWall), the intro video (profile/addVideoIntroduce,
 * deleteUserVideoIntroduce), the labels of each kind (profile/labelList, setUserLabel) and
 * deleting the voice sign (profile/deleteVoice).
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

    /** The labels on offer of each kind, at most [MAX_LABELS] chosen. */
    val labelChoices = mapOf(
        "label" to listOf("阳光", "温柔", "幽默", "靠谱", "文艺", "运动"),
        "like" to listOf("成熟稳重", "活泼开朗", "知性", "可爱"),
        "interest" to listOf("旅行", "摄影", "音乐", "美食")
    )
    const val MAX_LABELS = 5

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
            when (call.string("type")) {
                "follow" -> if (user.userId !in me.follows) me.follows.add(user.userId)
                "unfollow" -> me.follows.remove(user.userId)
                else -> if (!me.follows.remove(user.userId)) me.follows.add(user.userId)
            }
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
        b.route("profile/labelList") { call ->
            val choices = labelChoices[call.string("category")] ?: throw Fail(400, "标签类型错误")
            val mine = call.me().labels[call.string("category")].orEmpty()
            mapOf("max_count" to MAX_LABELS, "list" to choices.map {
                mapOf("user_label_config_content" to it, "user_label_config_background_extra" to "#FFE4E7",
                    "user_label_config_name_extra" to "#FF5061", "select" to (it in mine))
            })
        }
        b.route("profile/setUserLabel") { call ->
            val choices = labelChoices[call.string("category")] ?: throw Fail(400, "标签类型错误")
            val chosen = call.string("user_label").split(",").filter { it.isNotBlank() }
            if (chosen.size > MAX_LABELS) throw Fail(400, "最多选择${MAX_LABELS}个标签")
            if (!choices.containsAll(chosen)) throw Fail(400, "标签不存在")
            call.me().labels[call.string("category")] = chosen
            true
        }
        b.route("profile/getUserPhotoWall") { call -> mapOf("list" to call.me().photos.map { mapOf("photo_wall_images" to it) }) }
        b.route("profile/addUserPhotoWall") { call ->
            val me = call.me()
            val urls = call.string("photo_wall_images").split(",").filter { it.isNotBlank() }
            if (urls.isEmpty()) throw Fail(400, "请选择照片")
            if (me.photos.size + urls.size > 9) throw Fail(400, "照片墙最多9张")
            me.photos.addAll(urls)
            mapOf("list" to mapOf("photo_wall_images" to urls.joinToString(",")))
        }
        b.route("profile/delUserPhotoWall") { call ->
            if (!call.me().photos.remove(call.string("photo_wall_images"))) throw Fail(400, "照片不存在")
            true
        }
        b.route("profile/addVideoIntroduce") { call ->
            call.me().video = call.string("user_video_introduce").ifEmpty { throw Fail(400, "请上传视频") }
            true
        }
        b.route("profile/deleteUserVideoIntroduce") { call ->
            val me = call.me()
            if (me.video.isEmpty()) throw Fail(400, "还没有视频介绍")
            me.video = ""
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
        "user_photo_wall" to a.photos.map { mapOf("photo_wall_images" to it, "photo_wall_video" to "") },
        "user_label" to ownLabels(a, "label"), "user_like" to ownLabels(a, "like")
    )

    private fun ownLabels(a: Account, kind: String) = a.labels[kind].orEmpty().map {
        mapOf("user_label_log_content" to it, "user_label_log_type" to kind,
            "user_label_log_background_extra" to "#FFE4E7", "user_label_log_name_extra" to "#FF5061")
    }
}
