/*
 * The stand-in backend's answers to the message module's other lists, from its state: the system
 * messages of the login user (message/systemMessageList, newest first with the id cursor of the
 * page before; message/systemList the last one), built from the account (the welcome on
 * registration with its privacy link, the coin balance with its recharge link); the strangers
 * (message/strangers: users who wrote to the login user and got no answer yet); the close friends
 * (message/intimacy: users the login user has talked with both ways, less those removed by
 * message/deleteCloseFriend).
 */
package backend

object MessageListRoutes {

    private val gson = com.google.gson.Gson()

    private fun user(b: StandInBackend, id: String) = b.accounts.values.firstOrNull { it.userId == id }

    private fun gender(a: StandInBackend.Account?) = when (a?.gender) { 1 -> "male"; 2 -> "female"; else -> "" }

    /** The login user's system messages, oldest first, with ids 1, 2 ... */
    fun systemMessages(b: StandInBackend, me: StandInBackend.Account): List<Map<String, Any?>> = listOf(
        mapOf(
            "system_message_id" to 1, "title" to "系统消息", "type" to "text", "target_url" to "", "update_time" to 1_700_000_000L,
            "content" to "欢迎${me.nickname}加入！不想被人看到在线，可以去隐私设置里隐身",
            "user_system_message_extra" to gson.toJson(listOf(mapOf("type" to "private", "content" to "隐私设置", "user_id" to "")))
        ),
        mapOf(
            "system_message_id" to 2, "title" to "金币账户", "type" to "text", "target_url" to "", "update_time" to 1_700_000_100L,
            "content" to "你的金币余额为${me.coins}，金币不足时可以充值金币",
            "user_system_message_extra" to gson.toJson(listOf(mapOf("type" to "user_coin", "content" to "充值金币", "user_id" to "")))
        )
    )

    fun register(b: StandInBackend) {
        b.route("message/systemMessageList") { call ->
            val before = call.string("last_system_message_id").toIntOrNull() ?: 0
            val all = systemMessages(b, call.me()).reversed()
            mapOf("list" to all.filter { before <= 0 || (it["system_message_id"] as Int) < before }.take(20))
        }

        b.route("message/systemList") { call ->
            val last = systemMessages(b, call.me()).last()
            mapOf("list" to mapOf("content" to last["content"], "update_time" to last["update_time"], "unread" to 0))
        }

        b.route("message/strangers") { call ->
            val me = call.me().userId
            val list = b.chats.filter { it.to == me }.groupBy { it.from }
                .filterKeys { other -> b.chats.none { it.from == me && it.to == other } && (me to other) !in b.removedDialogs }
                .map { (other, chats) ->
                    val last = chats.maxByOrNull { it.time }!!
                    val u = user(b, other)
                    mapOf(
                        "user_chat_dialog_id" to "$me-$other", "user_id" to other, "user_nickname" to (u?.nickname ?: ""),
                        "user_avatar" to (u?.avatar ?: ""), "user_gender" to gender(u), "user_birth" to (u?.birth ?: ""),
                        "content" to last.content, "last_send_user" to other, "unread" to chats.count { !it.read },
                        "update_time" to last.time
                    )
                }.sortedByDescending { it["update_time"] as Long }
            mapOf("list" to list)
        }

        b.route("message/intimacy") { call ->
            val me = call.me().userId
            val friends = b.chats.filter { it.from == me }.map { it.to }.toSet()
                .filter { other -> b.chats.any { it.from == other && it.to == me } && (me to other) !in b.removedCloseFriends }
            val list = friends.map { other ->
                val chats = b.chats.filter { (it.from == me && it.to == other) || (it.from == other && it.to == me) }
                val last = chats.maxByOrNull { it.time }!!
                val u = user(b, other)
                mapOf(
                    "user_id" to other, "user_nickname" to (u?.nickname ?: ""), "user_avatar" to (u?.avatar ?: ""),
                    "user_gender" to gender(u), "user_birth" to (u?.birth ?: ""), "online" to "N",
                    "isDelete" to if (u == null || u.cancelled) 1 else 0, "content" to last.content,
                    "unread" to chats.count { it.to == me && !it.read }, "update_time" to last.time
                )
            }.sortedByDescending { it["update_time"] as Long }
            mapOf("list" to list)
        }

        b.route("message/deleteCloseFriend") { call ->
            b.removedCloseFriends.add(call.me().userId to call.string("to_user_id"))
            true
        }
    }
}
