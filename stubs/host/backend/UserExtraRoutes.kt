/*
 * The stand-in backend's answers to the mine tab's record pages, from its user store: the custom
 * greetings (at most ten of a kind; the stand-in has no reviewer, so a greeting is passed at once)
 * and the greeting the accost sends, the task centre, the price options and the user's prices,
 * the follow, friend and fan lists (of the follows UserProfileRoutes keeps), the visitors (a user's
 * profile opened by another, which MessageListRoutes tells the user), the wealth and charm levels, and the bills: every request that
 * changes an account's coins or points is written to that account's coin or point log.
 */
package backend

import backend.StandInBackend.Account
import backend.StandInBackend.Fail
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object UserExtraRoutes {

    /** What the store keeps for an account besides StandInBackend.Account. */
    class Extra {
        val greets = CopyOnWriteArrayList<MutableMap<String, Any?>>()
        /** Visitor id to [times, last time (seconds)]. */
        val visitors = LinkedHashMap<String, LongArray>()
        val coinLog = CopyOnWriteArrayList<Map<String, Any?>>()
        val dotLog = CopyOnWriteArrayList<Map<String, Any?>>()
        val dotExchangeLog = CopyOnWriteArrayList<Map<String, Any?>>()
        /** Prices by kind: the id of the option chosen. */
        val prices = HashMap(mapOf("message" to 1, "voice" to 11, "video" to 21))
    }

    private val extras = WeakHashMap<Account, Extra>()
    private val greetIds = AtomicInteger(0)

    @Synchronized
    fun extra(a: Account): Extra = extras.getOrPut(a) { Extra() }

    /** The level thresholds: level n takes LEVELS[n] points. */
    private val LEVELS = listOf(0, 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000)

    /** The price options: id, kind, price, charm level needed, members only. */
    private val OPTIONS = listOf("message" to listOf(0, 10, 20, 50), "voice" to listOf(30, 50, 80, 100), "video" to listOf(60, 100, 150, 200))
        .flatMapIndexed { k, (type, values) ->
            values.mapIndexed { i, v -> mapOf("id" to k * 10 + i + 1, "type" to type, "config_value" to v, "config_level" to i * 2, "config_vip" to if (i == 3) "Y" else "N") }
        }

    private val TITLES = mapOf(
        "task/signin" to "签到奖励", "exchange/addCoin" to "积分兑换", "exchange/withdraw" to "积分提现",
        "message/sendMessage" to "私信消息", "call/" to "通话"
    )

    fun register(b: StandInBackend) {
        // Every route so far: what it changes of an account's coins and points goes to its log.
        b.handlers.toMap().forEach { (path, handler) -> b.route(path) { call -> logged(b, path) { handler(call) } } }
        b.handlers["profile/index"]?.let { index ->
            b.route("profile/index") { call ->
                visit(b, call)
                @Suppress("UNCHECKED_CAST")
                val data = index(call) as Map<String, Any?>
                val user = b.accounts.values.firstOrNull { it.userId == call.string("to_user_id") } ?: call.me()
                @Suppress("UNCHECKED_CAST")
                val list = (data["list"] as? Map<String, Any?>)?.let { it + counts(b, user) }
                data + greetLists(user) + ("list" to list)
            }
        }
        b.handlers["profile/personal"]?.let { personal -> b.route("profile/personal") { call -> visit(b, call); personal(call) } }
        b.handlers["profile/userSetList"]?.let { sets ->
            b.route("profile/userSetList") { call ->
                @Suppress("UNCHECKED_CAST")
                val data = sets(call) as Map<String, Any?>
                val privacy = call.me().privacy
                data + mapOf("user_open_voice" to (privacy["voice"] ?: "Y"), "user_open_video" to (privacy["video"] ?: "Y"))
            }
        }

        b.route("profile/userListCustomSay") { call ->
            val type = call.string("type")
            mapOf("list" to extra(call.me()).greets.filter { it["type"] == type }.map(::greet))
        }
        b.route("profile/userAddCustomSay") { call ->
            val me = call.me()
            val type = call.string("type")
            val content = call.string("content")
            if (type !in listOf("message", "voice", "image") || content.isBlank()) throw Fail(400, "参数错误")
            if (extra(me).greets.count { it["type"] == type } >= 10) throw Fail(400, "最多可添加10条招呼语哦")
            extra(me).greets.add(mutableMapOf("id" to greetIds.incrementAndGet(), "type" to type, "content" to content,
                "duration" to (call.string("voice_duration").toIntOrNull() ?: 0), "status" to "Y", "remark" to ""))
            true
        }
        b.route("profile/userDelCustomSay") { call ->
            val id = call.string("user_custom_say_id").toIntOrNull()
            if (!extra(call.me()).greets.removeIf { it["id"] == id }) throw Fail(400, "招呼语不存在")
            true
        }
        b.route("profile/updateVoiceCustomSay") { call ->
            val id = call.string("user_custom_say_id").toIntOrNull()
            val greet = extra(call.me()).greets.firstOrNull { it["id"] == id && it["type"] == "voice" } ?: throw Fail(400, "招呼语不存在")
            greet["remark"] = call.string("remark")
            true
        }
        // The greeting an accost sends: one of the user's own of each kind, drawn at random.
        b.route("profile/getUserCustomSay") { call ->
            val greets = extra(call.me()).greets
            fun pick(type: String) = greets.filter { it["type"] == type }.randomOrNull()
            val voice = pick("voice")
            mapOf("custom_say_msg" to (pick("message")?.get("content") ?: ""), "custom_say_image" to (pick("image")?.get("content") ?: ""),
                "custom_say_voice" to (voice?.get("content") ?: ""), "custom_say_voice_time" to (voice?.get("duration")?.toString() ?: ""))
        }

        b.route("task/index") { call -> mapOf("list" to tasks(call.me())) }

        b.route("profile/chargeList") { call ->
            val type = call.string("type")
            mapOf("list" to OPTIONS.filter { it["type"] == type })
        }
        b.route("profile/chargeSetList") { call ->
            val prices = extra(call.me()).prices
            fun price(type: String) = OPTIONS.first { it["id"] == prices[type] }["config_value"]
            mapOf("list" to mapOf("user_message_price" to price("message"), "user_voice_price" to price("voice"), "user_video_price" to price("video")))
        }
        b.route("profile/chargeSet") { call ->
            val me = call.me()
            val option = OPTIONS.firstOrNull { it["id"].toString() == call.string("id") && it["type"] == call.string("type") } ?: throw Fail(400, "价格不存在")
            if (level(charm(me)) < option["config_level"] as Int) throw Fail(400, "魅力等级不足")
            extra(me).prices[call.string("type")] = option["id"] as Int
            mapOf("list" to true)
        }

        b.route("profile/followList") { call -> friendList(b, call) { me -> me.follows.mapNotNull { id -> b.accounts.values.firstOrNull { it.userId == id } } } }
        b.route("profile/fansList") { call -> friendList(b, call) { me -> fans(b, me) } }
        b.route("profile/friendList") { call -> friendList(b, call) { me -> fans(b, me).filter { it.userId in me.follows } } }
        b.route("profile/lookMe") { call ->
            val visitors = synchronized(extra(call.me())) { extra(call.me()).visitors.entries.toList() }.sortedByDescending { it.value[1] }
            mapOf("list" to page(call, visitors.mapNotNull { (id, seen) ->
                b.accounts.values.firstOrNull { it.userId == id }?.let { v ->
                    mapOf("user_id" to v.userId, "user_nickname" to v.nickname, "user_avatar" to v.avatar, "user_gender" to gender(v),
                        "age" to age(v), "online" to "Y", "vip_status" to 0, "user_rich_level" to level(rich(v)),
                        "user_member_look_number" to seen[0], "time" to seen[1])
                }
            }))
        }

        b.route("profile/richLevel") { call -> levelDetail(rich(target(b, call))) }
        b.route("profile/charmLevel") { call -> levelDetail(charm(target(b, call))) }

        b.route("profile/coinLog") { call -> mapOf("list" to page(call, extra(call.me()).coinLog.reversed())) }
        b.route("profile/dotLog") { call -> mapOf("list" to page(call, extra(call.me()).dotLog.reversed())) }
        b.route("profile/dotExchangeLog") { call -> mapOf("list" to page(call, extra(call.me()).dotExchangeLog.reversed())) }
    }

    /** Runs a request and writes each account's change of coins or points to its logs. */
    private fun logged(b: StandInBackend, path: String, handler: () -> Any?): Any? {
        val before = b.accounts.values.associateWith { it.coins to it.dots }
        val result = handler()
        val title = TITLES.entries.firstOrNull { path.startsWith(it.key) }?.value ?: "账户变动"
        val now = System.currentTimeMillis() / 1000
        before.forEach { (a, was) ->
            val coins = a.coins - was.first
            val dots = a.dots - was.second
            if (coins != 0) extra(a).coinLog.add(mapOf("log_title" to title, "log_num" to signed(coins.toDouble()), "create_time" to now))
            if (dots != 0.0) {
                val log = if (dots < 0 && path.startsWith("exchange/")) extra(a).dotExchangeLog else extra(a).dotLog
                log.add(mapOf("log_title" to title, "log_num" to signed(dots), "create_time" to now))
            }
        }
        return result
    }

    private fun signed(v: Double) = (if (v > 0) "+" else "") + (if (v == Math.floor(v)) v.toLong().toString() else v.toString())

    /** Another user's profile opened by a signed-in user counts as a visit. */
    private fun visit(b: StandInBackend, call: StandInBackend.Call) {
        val me = call.account ?: return
        val user = b.accounts.values.firstOrNull { it.userId == call.string("to_user_id") } ?: return
        if (user === me) return
        val visitors = extra(user).visitors
        synchronized(extra(user)) {
            val seen = visitors.getOrPut(me.userId) { LongArray(2) }
            seen[0]++
            seen[1] = System.currentTimeMillis() / 1000
        }
        MessageListRoutes.lookedAt(user, me)
    }

    private fun greet(g: Map<String, Any?>) = mapOf(
        "user_custom_say_id" to g["id"], "user_custom_say_content" to g["content"], "user_custom_say_voice_duration" to g["duration"],
        "user_custom_say_image_url" to if (g["type"] == "image") g["content"] else "", "user_custom_say_status" to g["status"], "remark" to g["remark"]
    )

    /** The profile index's greeting lists and counters. */
    private fun greetLists(a: Account): Map<String, Any?> {
        val greets = extra(a).greets
        return mapOf("message_list" to greets.filter { it["type"] == "message" }.map(::greet),
            "voice_list" to greets.filter { it["type"] == "voice" }.map(::greet), "image_list" to greets.filter { it["type"] == "image" }.map(::greet))
    }

    /** The login data's counters and levels. */
    private fun counts(b: StandInBackend, a: Account): Map<String, Any?> {
        val fans = fans(b, a)
        return mapOf("user_follow_total" to a.follows.size.toString(), "user_fans_total" to fans.size.toString(),
            "user_friend_total" to fans.count { it.userId in a.follows }.toString(),
            "user_rich_level" to level(rich(a)).toString(), "user_charm_level" to level(charm(a)).toString(),
            "user_real_certification_flg" to if (a.realPerson == "Y") "Y" else "N")
    }

    private fun fans(b: StandInBackend, me: Account) = b.accounts.values.filter { it !== me && me.userId in it.follows }

    private fun friendList(b: StandInBackend, call: StandInBackend.Call, users: (Account) -> List<Account>): Map<String, Any?> {
        val me = call.me()
        return mapOf("list" to page(call, users(me).map {
            mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar, "user_gender" to gender(it),
                "age" to age(it), "follow" to if (it.userId in me.follows) "Y" else "N")
        }))
    }

    private fun target(b: StandInBackend, call: StandInBackend.Call) =
        call.string("to_user_id").takeIf { it.isNotEmpty() }?.let { id -> b.accounts.values.firstOrNull { it.userId == id } ?: throw Fail(400, "用户不存在") } ?: call.me()

    /** Wealth: the coins the user spent; charm: the points the user earned. */
    private fun rich(a: Account) = extra(a).coinLog.sumOf { (it["log_num"] as String).toDouble().let { v -> if (v < 0) -v else 0.0 } }.toInt()

    private fun charm(a: Account) = extra(a).dotLog.sumOf { (it["log_num"] as String).toDouble().let { v -> if (v > 0) v else 0.0 } }.toInt()

    private fun level(points: Int) = LEVELS.indexOfLast { points >= it }

    private fun levelDetail(points: Int): Map<String, Any?> {
        val level = level(points)
        return mapOf("level" to level, "value" to points, "next_value" to (LEVELS.getOrNull(level + 1) ?: points),
            "level_list" to LEVELS.mapIndexed { i, v -> mapOf("level" to i, "value" to v) })
    }

    private fun tasks(a: Account): List<Map<String, Any?>> = listOf(
        Triple("task_daily_signin", "每日签到", a.lastSignin == java.time.LocalDate.now().toString()),
        Triple("task_once_photo_complete_upload", "上传头像", a.avatar.isNotEmpty()),
        Triple("task_once_perfect_data", "完善资料", a.nickname.isNotEmpty() && a.birth.isNotEmpty() && a.avatar.isNotEmpty())
    ).map { (flag, name, done) ->
        mapOf("task_flg" to flag, "task_name" to name, "task_done_num" to if (done) 1 else 0, "task_finish_times" to 1,
            "reward_flg" to "N", "task_reward" to "+20金币")
    }

    private fun gender(a: Account) = when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" }

    private fun age(a: Account) = a.birth.take(4).toIntOrNull()?.let { java.time.LocalDate.now().year - it } ?: 0

    private fun <T> page(call: StandInBackend.Call, all: List<T>): List<T> {
        val page = (call.string("page").toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = call.string("page_size").toIntOrNull() ?: 20
        return all.drop((page - 1) * size).take(size)
    }
}
