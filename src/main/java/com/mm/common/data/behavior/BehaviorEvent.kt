/*
 * Models one tracked user-behavior event. Each property carries a snake_case key annotation, and
 * the event can render itself either as a one-line log string or as a key-value map.
 */
package com.mm.common.data.behavior

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Represents a user behavior event to be tracked.
 */
@Keep
data class BehaviorEvent(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event")
    val event: String = "",
    @SerializedName("scene")
    val scene: String = "",
    @SerializedName("target_user_id")
    var targetUserId: Long = 0L,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("media")
    var media: String = "",
    @SerializedName("count")
    var count: Int = 1,
    @SerializedName("client_time")
    var clientTime: Long = 0L
) {
    fun describe(): String {
        return "event=$event scene=$scene target=$targetUserId page=$page media=$media count=$count " +
                "event_id=$eventId client_time=$clientTime"
    }

    /**
     * Keys mirror the property annotations, and every field is always included. Defaults such as
     * an empty media or a count of 1 still appear in the map.
     */
    fun toMap(): HashMap<String, Any> {
        return hashMapOf(
            "event_id" to eventId,
            "event" to event,
            "scene" to scene,
            "target_user_id" to targetUserId,
            "page" to page,
            "media" to media,
            "count" to count,
            "client_time" to clientTime
        )
    }
}
