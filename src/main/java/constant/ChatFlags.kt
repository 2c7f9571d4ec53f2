/*
 * The key the server gives a pair of users in its signals (intimacy changes): the two ids, the
 * larger first, joined by "_" (as the chat's team_room_id).
 */
package constant

import com.mm.module.message.msg.MessageObtain

object ChatFlags {
    @JvmStatic
    fun userFlag(userId: String, otherUserId: String): String = MessageObtain.checkUserIdSort(userId, otherUserId)
}
