/*
 * The stand-in backend's speed-match endpoints, answered from its accounts and the match requests
 * waiting in it. Starting a match (speed/speedPushInfo) needs coins for a minute at the category's
 * price (else 403) and leaves one waiting request of the user's; robChat/exit withdraws it. Other
 * users list the waiting requests (speed/speedPushList) and take one (speed/grabSpeedPush), once.
 * speed/speedPushSet stores whether a user receives requests ("Y"/"N"). speed/videoPush invites
 * a user to a video call with a woman from the accounts; "change" offers another one than the last.
 */
package backend

import backend.StandInBackend.Fail
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object SpeedRoutes {

    class Request(val pushId: String, val account: StandInBackend.Account, val category: String, val coin: Int)

    fun register(b: StandInBackend) {
        b.config["speed_voice_price"] = 30
        b.config["speed_video_price"] = 60
        b.config["speed_matching_waiting_time"] = 30
        val waiting = CopyOnWriteArrayList<Request>()
        val lastInvite = ConcurrentHashMap<String, String>()

        fun price(category: String): Int = when (category) {
            "voice", "video" -> b.config["speed_${category}_price"] as Int
            else -> throw Fail(400, "不支持的速配类型")
        }

        b.route("speed/speedPushInfo") { call ->
            val me = call.me()
            val category = call.string("category")
            val coin = price(category)
            if (me.coins < coin) throw Fail(403, "金币不足，请先充值")
            waiting.removeAll { it.account === me }
            waiting.add(Request(b.newId(), me, category, coin))
            mapOf("matching_waiting_time" to b.config["speed_matching_waiting_time"])
        }

        b.route("robChat/exit") { call ->
            val me = call.me()
            waiting.removeAll { it.account === me }
            true
        }

        b.route("speed/speedPushList") { call ->
            val me = call.me()
            val category = call.string("category")
            mapOf("list" to waiting.filter { it.account !== me && (category.isEmpty() || it.category == category) }.map {
                mapOf(
                    "push_id" to it.pushId, "user_id" to it.account.userId, "user_nickname" to it.account.nickname,
                    "category" to it.category, "user_rob_chat_coin" to it.coin
                )
            })
        }

        b.route("speed/grabSpeedPush") { call ->
            call.me()
            val request = waiting.firstOrNull { it.pushId == call.string("push_id") } ?: throw Fail(400, "该速配已被抢走")
            if (!waiting.remove(request)) throw Fail(400, "该速配已被抢走")
            true
        }

        b.route("speed/speedPushSet") { call ->
            val me = call.me()
            val status = call.string("status")
            if (status != "Y" && status != "N") throw Fail(400, "状态错误")
            me.robStatus = status
            true
        }

        b.route("speed/videoPush") { call ->
            val me = call.me()
            val women = b.accounts.values.filter { it.gender == 2 && it !== me }.sortedBy { it.userId }
            val last = if (call.string("type") == "change") lastInvite[me.userId] else null
            val woman = women.firstOrNull { it.userId != last } ?: throw Fail(400, "暂无推荐")
            lastInvite[me.userId] = woman.userId
            mapOf("user_id" to woman.userId, "user_nickname" to woman.nickname, "user_video_price" to b.config["speed_video_price"])
        }
    }
}
