/*
 * Builds a CallFemaleInfoBean from plain strings, filling the bean's default female_info in place,
 * and formats a bean as a log line. The log line reports only whether the avatar and video are
 * empty, not their values.
 */
@file:JvmName("CallFemaleInfoBeanKt")

package com.mm.common.data.model

/**
 * 构造 [CallFemaleInfoBean]。
 */
fun buildCallFemaleInfo(
    userId: String,
    nickname: String,
    avatar: String,
    videoIntroduce: String = "",
    photoUrls: List<String> = emptyList(),
    scene: String = ""
): CallFemaleInfoBean {
    return CallFemaleInfoBean().apply {
        female_info.user_id = userId
        female_info.user_nickname = nickname
        female_info.user_avatar = avatar
        female_info.user_video_introduce = videoIntroduce
        // The qualifier is required because the scene parameter shadows the property inside apply.
        this.scene = scene
        // Blank URLs are skipped, so ["a", " ", ""] yields a one-entry photo wall, and each kept
        // URL becomes its own PhotoBean.
        user_photo_wall = photoUrls
            .filter { it.isNotBlank() }
            .map { url ->
                PhotoBean().apply { photo_wall_images = url }
            }
            .toList()
    }
}

/**
 * 日志文本：仅记录字段是否为空，不包含完整 URL。
 */
fun CallFemaleInfoBean.simulateLogText(): String {
    return buildString {
        append("scene=").append(scene)
        append(" userId=").append(female_info.user_id)
        append(" nickname=").append(female_info.user_nickname)
        append(" avatarEmpty=").append(female_info.user_avatar.isEmpty())
        append(" videoEmpty=").append(female_info.user_video_introduce.isEmpty())
        append(" photoCount=").append(user_photo_wall.size)
    }
}

/** The same log text, for callers that pass the bean as an argument. */
@JvmName("simulateLogTextOf")
fun simulateLogText(bean: CallFemaleInfoBean): String = bean.simulateLogText()
