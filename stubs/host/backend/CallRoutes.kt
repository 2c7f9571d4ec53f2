/*
 * The stand-in backend's answers to the calls (CallApi's endpoints under call/ and the call records),
 * from its state: a call is placed by one user to another (call/videoCall, voiceCall and their
 * invitation forms), which the server signals to the callee over IM ("video_sender" /
 * "voice_sender" with the call); the callee answers (call/Answer, signalled "call_answer" to the
 * caller) or refuses (call/refuse, "matching_decline"); the caller may give up before (call/Hangup,
 * "matching_hangup"); either side ends an answered call (call/AnswerHangup, "call_push_message" to
 * the other), which bills the paying man the price (config call_coin_price, coins a started
 * minute). A user in a call is busy. The man who paid for an answered video call may rate it once
 * (call/getCallScoreLabel, call/callScore; config call_score_coin rewards it). Every call ends up in
 * both users' records (call/callList, call/deleteUserCall). The chat settings with a user
 * (message/chatSettings) carry the call prices the call screen shows, and what the chat's data card
 * shows of the user. The simulated call (call/videoSimulatedCall) is a video call to the woman it names.
 */
package backend

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CallRoutes {

    class CallRecord(val id: Int, val from: String, val to: String, val kind: String, val inType: String) {
        var state = "calling"
        var answeredAt = 0L
        var endedAt = 0L
        var rated = false
        val created = System.currentTimeMillis()
        val deletedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
        fun duration(): Long = if (answeredAt == 0L) 0 else ((if (endedAt == 0L) System.currentTimeMillis() else endedAt) - answeredAt) / 1000
    }

    private val gson = Gson()

    fun register(b: StandInBackend) {
        val calls = CopyOnWriteArrayList<CallRecord>()
        fun account(userId: String) = b.accounts.values.firstOrNull { it.userId == userId }
        fun price() = (b.config["call_coin_price"] as? Number)?.toInt() ?: 0
        fun busy(userId: String) = calls.any { (it.from == userId || it.to == userId) && it.state in setOf("calling", "answered") }
        fun callOf(call: StandInBackend.Call): CallRecord {
            val me = call.me().userId
            return calls.firstOrNull { it.id.toString() == call.string("match_call_id") && (it.from == me || it.to == me) }
                ?: throw StandInBackend.Fail(404, "通话不存在")
        }
        fun other(record: CallRecord, me: String) = if (record.from == me) record.to else record.from
        fun payer(record: CallRecord): StandInBackend.Account? =
            listOf(record.from, record.to).mapNotNull { account(it) }.firstOrNull { it.gender == 1 } ?: account(record.from)
        fun user(userId: String): Map<String, Any?> = account(userId).let {
            mapOf("user_id" to userId.toInt(), "user_name" to (it?.nickname ?: ""), "user_avatar" to (it?.avatar ?: ""),
                "user_city" to "", "user_gender" to when (it?.gender) { 1 -> "male"; 2 -> "female"; else -> "" })
        }
        fun result(record: CallRecord): Map<String, Any?> = mapOf(
            "category" to record.kind, "match_call_id" to record.id, "call_in_type" to record.inType,
            "sender_match_user" to user(record.from), "recipient_match_user" to user(record.to),
            "remind" to "", "free_call_tim_message" to "", "knapsack_item_number" to 0
        )
        fun place(call: StandInBackend.Call, kind: String, inType: String, signal: String): Map<String, Any?> {
            val me = call.me()
            val to = call.string("to_user_id").ifEmpty { call.string("user_id") }
            account(to) ?: throw StandInBackend.Fail(404, "用户不存在")
            if (to == me.userId) throw StandInBackend.Fail(400, "不能呼叫自己")
            if (busy(me.userId)) throw StandInBackend.Fail(405, "存在进行中的通话")
            if (busy(to)) throw StandInBackend.Fail(405, "对方正在通话中，请稍后再试")
            if (me.gender == 1 && me.coins < price()) throw StandInBackend.Fail(403, "金币不足，请先充值")
            val record = CallRecord(b.newId().toInt(), me.userId, to, kind, inType)
            calls.add(record)
            push(to, signal, result(record))
            return mapOf("list" to result(record))
        }

        b.route("call/videoCall") { place(it, "video", "private", "video_sender") }
        b.route("call/voiceCall") { place(it, "voice", "private", "voice_sender") }
        b.route("call/videoInviteCall") { place(it, "video", "invite_call", "video_sender") }
        b.route("call/voiceInviteCall") { place(it, "voice", "invite_call", "voice_sender") }
        b.route("call/videoAppointmentCall") { place(it, "video", "appointment", "appointment_video_sender") }
        b.route("call/videoMaleInviteCall") { place(it, "video", "video_push", "male_invite_video_sender") }
        b.route("call/videoSimulatedCall") { place(it, "video", "simulation", "video_sender") }

        b.route("message/maleCallCheck") { call ->
            val me = call.me()
            callOf(call)
            if (me.gender == 1 && me.coins < price()) throw StandInBackend.Fail(403, "金币不足，请先充值")
            mapOf("list" to true)
        }

        b.route("call/Answer") { call ->
            val record = callOf(call)
            if (record.to != call.me().userId || record.state != "calling") throw StandInBackend.Fail(406, "通话已结束")
            record.state = "answered"
            record.answeredAt = System.currentTimeMillis()
            push(record.from, "call_answer", mapOf("match_call_id" to record.id.toString()))
            mapOf("list" to emptyMap<String, Any>())
        }

        b.route("call/startCall") { call ->
            val record = callOf(call)
            if (record.state != "answered") throw StandInBackend.Fail(406, "通话已结束")
            mapOf("list" to emptyMap<String, Any>())
        }

        b.route("call/refuse") { call ->
            val record = callOf(call)
            if (record.state == "calling") {
                record.state = "refused"
                push(record.from, "matching_decline", mapOf("match_call_id" to record.id.toString(),
                    "hangup_user_id" to call.me().userId, "call_in_type" to record.inType))
            }
            mapOf("list" to true)
        }

        b.route("call/Hangup") { call ->
            val record = callOf(call)
            if (record.state == "calling") {
                record.state = "cancelled"
                push(other(record, call.me().userId), "matching_hangup", mapOf("match_call_id" to record.id.toString(),
                    "hangup_user_id" to call.me().userId, "call_in_type" to record.inType))
            }
            mapOf("list" to true)
        }

        b.route("call/AnswerHangup") { call ->
            val me = call.me().userId
            val record = callOf(call)
            if (record.state == "answered") {
                record.state = "ended"
                record.endedAt = System.currentTimeMillis()
                payer(record)?.let { it.coins = maxOf(0, it.coins - ((record.duration() + 59) / 60).toInt() * price()) }
                push(other(record, me), "call_push_message", mapOf("match_call_id" to record.id.toString(),
                    "hangup_user_id" to me, "call_duration" to record.duration().toString(),
                    "user_call_score_flg" to if (payer(record)?.userId != me && record.kind == "video") "Y" else "N"))
            }
            mapOf("list" to true)
        }

        b.route("call/callSendChat") { call ->
            val me = call.me().userId
            calls.firstOrNull { it.id.toString() == call.string("call_id") && (it.from == me || it.to == me) && it.state == "answered" }
                ?: throw StandInBackend.Fail(406, "通话已结束")
            mapOf("list" to true)
        }

        b.route("call/getCallScoreLabel") { call ->
            val me = call.me().userId
            val record = callOf(call)
            if (record.kind != "video" || record.answeredAt == 0L || record.rated || payer(record)?.userId != me) {
                throw StandInBackend.Fail(404, "无需评价")
            }
            val peer = account(other(record, me))
            mapOf(
                "user_avatar" to (peer?.avatar ?: ""), "user_nickname" to (peer?.nickname ?: ""),
                "user_receive_call_score_free_coin" to if (((b.config["call_score_coin"] as? Number)?.toInt() ?: 0) > 0) "Y" else "N",
                "low_score" to labels(b.config["call_score_labels_low"]), "high_score" to labels(b.config["call_score_labels_high"])
            )
        }

        b.route("call/callScore") { call ->
            val me = call.me()
            val record = callOf(call)
            if (record.rated || payer(record)?.userId != me.userId) throw StandInBackend.Fail(406, "已评价")
            record.rated = true
            val coin = (b.config["call_score_coin"] as? Number)?.toInt() ?: 0
            me.coins += coin
            b.callScores.add(mapOf("match_call_id" to record.id.toString(), "user_id" to me.userId,
                "score" to call.string("score"), "label_ids" to call.string("label_ids")))
            mapOf("receive_coin" to coin.toString())
        }

        b.route("call/callList") { call ->
            val me = call.me().userId
            val page = call.string("page").toIntOrNull() ?: 1
            val size = call.string("pagesize").toIntOrNull() ?: 20
            val mine = calls.filter { (it.from == me || it.to == me) && me !in it.deletedBy && it.state !in setOf("calling", "answered") }
                .sortedByDescending { it.created }
            val list = mine.drop((page - 1) * size).take(size).map { record ->
                val peer = account(other(record, me))
                mapOf(
                    "user_call_dialog_id" to record.id, "user_call_dialog_type" to record.kind,
                    "user_id" to other(record, me), "user_nickname" to (peer?.nickname ?: ""), "user_avatar" to (peer?.avatar ?: ""),
                    "call_time" to java.text.SimpleDateFormat("MM-dd HH:mm").format(java.util.Date(record.created)),
                    "call_duration" to if (record.answeredAt == 0L) "未接通" else "%02d:%02d".format(record.duration() / 60, record.duration() % 60),
                    "user_cancel_flg" to if (peer?.cancelled != false) "Y" else "N"
                )
            }
            mapOf("list" to list)
        }

        b.route("call/deleteUserCall") { call ->
            val me = call.me().userId
            val record = calls.firstOrNull { it.id.toString() == call.string("user_call_dialog_id") && (it.from == me || it.to == me) }
                ?: throw StandInBackend.Fail(404, "通话记录不存在")
            record.deletedBy.add(me)
            true
        }

        b.route("message/chatSettings") { call ->
            val me = call.me()
            val userId = call.string("to_user_id")
            val peer = account(userId) ?: throw StandInBackend.Fail(404, "用户不存在")
            mapOf(
                "user_id" to userId, "user_nickname" to peer.nickname, "user_avatar" to peer.avatar, "user_birth" to peer.birth,
                "user_gender" to when (peer.gender) { 1 -> "male"; 2 -> "female"; else -> "" },
                "user_intimacy" to "0", "pay_user_video_price" to price().toString(), "pay_user_voice_price" to price().toString(),
                // the data card: the user's profile and certifications, and the newest post that passed review
                "form_user_birth" to me.birth, "user_profession" to peer.profession, "user_intro" to peer.intro,
                "user_interest_data" to peer.labels["interest"].orEmpty(), "user_photo_wall_data" to peer.photos.toList(),
                "user_real_certification_flg" to peer.realPerson, "user_realname_certification_flg" to peer.realName
            ) + ChatRoutes.settings(b, me, userId) + (b.posts.lastOrNull { it.author === peer && (it.status == "B"
                || it.status == "A" && System.currentTimeMillis() / 1000 - it.time >= MovingRoutes.REVIEW_SECONDS) }?.let { post ->
                mapOf("short_posts_data" to mapOf("short_posts_id" to post.id, "short_posts_images" to post.images,
                    "short_posts_video" to post.video, "short_posts_update_time" to post.time))
            } ?: emptyMap()) + ChatRoutes.guard(b, me.userId, userId)
        }

        b.route("call/simulatedRobChat") { mapOf("enter_id" to b.newId().toInt()) }
        b.route("call/Automatic") { mapOf("list" to true) }
        b.route("call/pageHeartBeat") { emptyMap<String, Any>() }
        b.route("call/submitAnomalyFeedback") { emptyMap<String, Any>() }
    }

    private fun labels(names: Any?): List<Map<String, String>> =
        (names as? List<*>).orEmpty().mapIndexed { i, name -> mapOf("id" to (i + 1).toString(), "name" to name.toString()) }

    /**
     * The server's IM signal to a user: a custom message {type, data} sent through the IM stand-in,
     * as the real server's IM REST API would (it goes out in the name of whoever is logged in).
     */
    fun push(toUserId: String, type: String, data: Any?) {
        val manager = V2TIMManager.getMessageManager()
        val message = manager.createCustomMessage(gson.toJson(mapOf("type" to type, "data" to data)).toByteArray())
        manager.sendMessage(message, toUserId, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage) {}
            override fun onError(code: Int, desc: String) {}
            override fun onProgress(progress: Int) {}
        })
    }
}
