/*
 * The stand-in backend's answers to the message module: the conversation list of the login user
 * (message/newList) built from the chats the backend holds, removing a conversation and reading all
 * (message/removeDialog, message/deleteAllDialogUnread), the check a message passes before it is
 * sent (message/check: 403 too few coins for the chat price, 406 no real-person check, 407 no
 * real-name check, as the config asks), the chat settings with a user (message/chatSettings) and the
 * chat history (message/chatMessages), the unread count (message/index).
 */
package backend

object MessageRoutes {

    fun register(b: StandInBackend) {
        b.route("message/newList") { call ->
            MessageListRoutes.tellLook(call.me())
            val me = call.me().userId
            val list = b.chats.filter { it.from == me || it.to == me }
                .groupBy { if (it.from == me) it.to else it.from }
                .filterKeys { other -> (me to other) !in b.removedDialogs }
                .filterKeys { other -> other !in call.me().blocked && b.accounts.values.none { it.userId == other && me in it.blocked } }
                .map { (other, chats) ->
                    val last = chats.maxByOrNull { it.time }!!
                    val user = b.accounts.values.firstOrNull { it.userId == other }
                    mapOf(
                        "user_chat_dialog_id" to "$me-$other", "user_id" to other,
                        "user_nickname" to (user?.nickname ?: ""), "user_avatar" to (user?.avatar ?: ""),
                        "user_gender" to when (user?.gender) { 1 -> "male"; 2 -> "female"; else -> "" },
                        "user_birth" to (user?.birth ?: ""), "content" to last.content, "last_send_user" to last.from,
                        "unread" to chats.count { it.to == me && !it.read }, "isTop" to ((me to other) in b.toppedDialogs),
                        "update_time" to last.time
                    )
                }
            mapOf("list" to list)
        }

        b.route("message/removeDialog") { call ->
            b.removedDialogs.add(call.me().userId to call.string("to_user_id"))
            mapOf("list" to true)
        }

        b.route("message/deleteAllDialogUnread") { call ->
            val me = call.me().userId
            b.chats.filter { it.to == me }.forEach { it.read = true }
            mapOf("list" to true)
        }

        b.route("message/index") { call ->
            MessageListRoutes.firstData(b, call.me())
            val me = call.me().userId
            mapOf("list" to mapOf("user_message_unread" to b.chats.count { it.to == me && !it.read }))
        }

        b.route("message/check") { call ->
            val me = call.me()
            val price = (b.config["chat_coin_price"] as? Number)?.toInt() ?: 0
            if (b.config["chat_real_person"] == "Y" && me.realPerson != "Y") throw StandInBackend.Fail(406, "请先完成真人认证")
            if (b.config["chat_real_name"] == "Y" && me.realName != "Y") throw StandInBackend.Fail(407, "请先完成实名认证")
            if (me.gender == 1 && me.coins < price) throw StandInBackend.Fail(403, "金币不足，请先充值")
            if (me.gender == 1) me.coins -= price
            mapOf("list" to true)
        }
    }
}
