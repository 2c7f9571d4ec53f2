/*
 * The stand-in backend's answers to the gift panel: the gifts on offer (activity/giftList, each with
 * its price in coins) and sending one (activity/sendGift with gift_id and to_user_id). The price
 * comes off the sender's coins (403 when they are too few); the gift then goes out over IM as a chat
 * message ("send_chat", msgType "gift") to the receiver, which the chat history keeps, and to the
 * sender's own chat.
 */
package backend

object GiftRoutes {

    val gifts = listOf(
        mapOf("gift_id" to 1, "gift_name" to "玫瑰", "gift_price" to 10),
        mapOf("gift_id" to 2, "gift_name" to "巧克力", "gift_price" to 66),
        mapOf("gift_id" to 3, "gift_name" to "钻戒", "gift_price" to 520)
    )

    fun register(b: StandInBackend) {
        fun user(userId: String) = b.accounts.values.firstOrNull { it.userId == userId }.let {
            mapOf("user_id" to userId, "user_nickname" to (it?.nickname ?: ""), "user_avatar" to (it?.avatar ?: ""))
        }

        b.route("activity/giftList") { call -> call.me(); mapOf("list" to gifts) }

        b.route("activity/sendGift") { call ->
            val me = call.me()
            val gift = gifts.firstOrNull { it["gift_id"].toString() == call.string("gift_id") } ?: throw StandInBackend.Fail(400, "礼物不存在")
            val to = call.string("to_user_id")
            val price = gift["gift_price"] as Int
            if (me.coins < price) throw StandInBackend.Fail(403, "金币不足，请先充值")
            me.coins -= price
            val message = mapOf("msgType" to "gift", "content" to "[礼物]", "time" to System.currentTimeMillis(),
                "fromUser" to user(me.userId), "toUser" to user(to), "gift" to gift)
            CallRoutes.push(to, "send_chat", message)
            CallRoutes.push(me.userId, "send_chat", message)
            true
        }
    }
}
