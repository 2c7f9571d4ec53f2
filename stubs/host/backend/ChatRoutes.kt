/*
 * The stand-in backend's answers to the one-to-one chat screen. The chat history
 * (message/chatList with to_user_id, newest first, paged by last_chat_id) is what the server
 * keeps from the IM service's after-send callback: every one-to-one chat message ("send_chat")
 * that a user sends is recorded as a Chat. The chat settings' own state: the remark
 * (message/notes), the pinned conversation (message/Topping), being hidden from the partner
 * (onlineState/addHiddenOnline), blocking (profile/setBlack, in UserProfileRoutes); the quick replies
 * (message/messageQuickNew), the sincere words (message/userChatSincereWordsList,
 * sendMoraSincereWords, acceptMoraSincereWords), the pending heartfelt gifts
 * (activity/pendingGift, none unless set) and the guard (guard/guardList, guardLog, guardCenter,
 * guardCenterPopStatus, and the guard in the chat settings: a guard is a paid guard order, and the
 * billing stand-in never pays one, so the lists stay empty unless a test marks an order paid).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object ChatRoutes {

    private val gson = Gson()

    /** Remarks that a user gave other users: (owner, other) to the remark. */
    val notes = ConcurrentHashMap<Pair<String, String>, String>()

    /** The sincere-word questions on offer, with their answers to pick from. */
    val sincereWords = listOf(
        mapOf("user_sincere_words_id" to "1", "user_sincere_words_content" to "你最喜欢的季节是什么？", "user_sincere_words_combo" to listOf("春天", "夏天", "秋天", "冬天")),
        mapOf("user_sincere_words_id" to "2", "user_sincere_words_content" to "周末你通常做什么？", "user_sincere_words_combo" to listOf("宅家", "运动", "逛街", "旅行"))
    )

    private val chatIds = AtomicLong(0)

    fun register(b: StandInBackend) {
        V2TIMMessageManager.afterSendCallback = V2TIMMessageManager.AfterSendCallback { message, sender, receiver ->
            record(b, message, sender, receiver)
        }

        b.route("message/chatList") { call ->
            val me = call.me().userId
            val other = call.string("to_user_id")
            val last = call.string("last_chat_id").toLongOrNull() ?: -1L
            val size = call.string("pagesize").toIntOrNull() ?: 20
            val list = b.chats.filter { it.extra.isNotEmpty() && ((it.from == me && it.to == other) || (it.from == other && it.to == me)) }
                .filter { last <= 0 || it.id < last }
                .sortedByDescending { it.id }
                .take(size)
                .map { chat ->
                    mapOf(
                        "user_chat_id" to chat.id.toString(), "user_chat_type" to chat.type,
                        "user_chat_message_seq" to chat.id.toString(), "user_chat_message_read" to if (chat.read) "Y" else "N",
                        "user_chat_price_status" to "Y", "user_chat_extra" to chat.extra
                    )
                }
            mapOf("list" to list)
        }

        b.route("message/notes") { call ->
            val other = call.string("to_user_id")
            val note = call.string("notes").ifEmpty { call.string("content") }
            if (other.isEmpty()) throw StandInBackend.Fail(400, "参数错误")
            if (note.length > 10) throw StandInBackend.Fail(400, "备注最多10个字")
            notes[call.me().userId to other] = note
            true
        }

        b.route("message/Topping") { call ->
            val key = call.me().userId to call.string("to_user_id")
            if (!b.toppedDialogs.remove(key)) b.toppedDialogs.add(key)
            mapOf("list" to true)
        }

        b.route("onlineState/addHiddenOnline") { call ->
            val other = call.string("to_user_id")
            if (other.isEmpty()) throw StandInBackend.Fail(400, "参数错误")
            val me = call.me()
            if (other !in me.hiddenFrom) me.hiddenFrom.add(other)
            true
        }

        b.route("message/messageQuickNew") { call ->
            call.me()
            mapOf("list" to listOf("你好呀", "在干嘛呢？", "很高兴认识你").mapIndexed { i, text -> mapOf("say_hi_id" to i + 1, "say_hi_content" to text) })
        }

        b.route("message/userChatSincereWordsList") { call ->
            call.me()
            mapOf("list" to sincereWords)
        }
        b.route("message/sendMoraSincereWords") { call ->
            call.me()
            if (call.string("to_user_id").isEmpty()) throw StandInBackend.Fail(400, "参数错误")
            mapOf("mora_sincere_words_expiration_time" to System.currentTimeMillis() / 1000 + 24 * 3600)
        }
        b.route("message/acceptMoraSincereWords") { call ->
            call.me()
            true
        }

        b.route("activity/pendingGift") { call ->
            call.me()
            mapOf("popup_close_seconds" to 0, "tip_text_close" to 0, "tip_video_close" to 0, "text_gift_list" to emptyList<Any>(),
                "video_gift_list" to emptyList<Any>())
        }

        // The users that the login user guards, 20 a page.
        b.route("guard/guardList") { call ->
            val me = call.me().userId
            val page = call.string("page").toIntOrNull() ?: 1
            val list = guards(b).filter { it.first == me }.map { it.second }.distinct().drop((page - 1) * 20).take(20).map { id ->
                val u = b.accounts.values.firstOrNull { it.userId == id }
                mapOf("user_id" to id, "user_nickname" to (u?.nickname ?: ""), "user_avatar" to (u?.avatar ?: ""),
                    "user_guard_status" to "Y", "isDelete" to if (u == null || u.cancelled) 1 else 0)
            }
            mapOf("list" to list)
        }
        // The guards bought for to_user_id.
        b.route("guard/guardLog") { call ->
            call.me()
            val to = call.string("to_user_id")
            mapOf("list" to guards(b).filter { it.second == to }.map { mapOf("user_id" to it.first, "to_user_id" to to) })
        }
        b.route("guard/guardCenter") { call ->
            call.me()
            mapOf("user_guard_status" to "N", "user_guard_expiration_pop" to "N", "user_guard_expiration_time" to 0)
        }
        b.route("guard/guardCenterPopStatus") { call -> guardEndShown.add(call.me().userId to call.string("to_user_id")); true }
    }

    /** Each paid guard order ("to_user_id=<user>" in orderProducts) as (buyer, guarded user). */
    private fun guards(b: StandInBackend) = b.orders.values.filter { it.paid }.mapNotNull { o ->
        b.orderProducts[o.orderId]?.takeIf { it.startsWith("to_user_id=") }?.let { o.userId to it.removePrefix("to_user_id=") }
    }

    /** The guards whose end was shown to their buyer: (buyer, guarded user). */
    private val guardEndShown: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    /**
     * The chat settings' guard fields: the calls' prices under a guard (config guard_video_price,
     * guard_voice_price) and, once me has bought a guard for other, its end (its order's time plus
     * config guard_seconds, 30 days unless set), whether it runs and whether its end was shown.
     */
    fun guard(b: StandInBackend, me: String, other: String): Map<String, Any?> {
        val prices = mapOf("pay_user_guard_video_price" to (b.config["guard_video_price"] ?: 0).toString(),
            "pay_user_guard_voice_price" to (b.config["guard_voice_price"] ?: 0).toString())
        val end = b.orders.values.filter { it.paid && it.userId == me && b.orderProducts[it.orderId] == "to_user_id=$other" }
            .maxOfOrNull { it.time + ((b.config["guard_seconds"] as? Number)?.toLong() ?: 30 * 86400L) } ?: return prices
        return prices + ("user_guard_center" to mapOf("user_guard_status" to if (end > System.currentTimeMillis() / 1000) "Y" else "N",
            "user_guard_expiration_pop" to if ((me to other) in guardEndShown) "Y" else "N", "user_guard_expiration_time" to end))
    }

    /** The chat settings' fields that the user's own choices about the partner decide. */
    fun settings(b: StandInBackend, me: StandInBackend.Account, other: String): Map<String, Any?> = mapOf(
        "user_chat_dialog_reply_notes" to (notes[me.userId to other] ?: ""),
        "top_flg" to if ((me.userId to other) in b.toppedDialogs) "Y" else "N",
        "hidden_online" to if (other in me.hiddenFrom) 1 else 0,
        "black_flg" to if (other in me.blocked) "Y" else "N"
    )

    /**
     * Records a one-to-one chat message ({type: "send_chat", data: the message}) as the server's IM callback would,
     * with the message's IM sequence (msgSeq) as the callback gives it; one to the sender himself is the server's
     * copy for his own chat (a gift), not a chat.
     */
    private fun record(b: StandInBackend, message: V2TIMMessage, sender: String, receiver: String) {
        if (sender == receiver) return
        val data = message.customElem?.data ?: return
        val json = try {
            JsonParser.parseString(String(data)).asJsonObject
        } catch (e: Exception) {
            return
        }
        if (json.get("type")?.asString != "send_chat") return
        val body = json.getAsJsonObject("data") ?: return
        val type = body.get("msgType")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val content = body.get("content")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        if (type.startsWith("message_chat")) return
        body.addProperty("msgSeq", message.seq)
        val chat = StandInBackend.Chat(sender, receiver, type, content, message.timestamp * 1000)
        chat.id = chatIds.incrementAndGet()
        chat.extra = gson.toJson(json)
        b.chats.add(chat)
    }
}
