/*
 * The stand-in backend's answers to the home module: the home user lists (user/userList: other
 * registered users of the other sex, by age range, same place and tab type - "nearby" keeps the
 * located ones, nearest first - with the home tabs from the config entry home_title_list), the
 * video-dating list at the config's appointment_video_coin price, the search by user id, the
 * saved location, the new user's gift pack (once an account) and the carousel slides of one
 * carousel_type.
 */
package backend

import java.util.Calendar

object HomeRoutes {

    fun register(b: StandInBackend) {
        b.config["home_title_list"] = listOf(mapOf("title_name" to "推荐", "type" to "recommend"), mapOf("title_name" to "附近", "type" to "nearby"))
        b.config["appointment_video_coin"] = "30"

        b.route("user/userList") { call ->
            val me = call.me()
            val min = call.string("user_min_birth").toIntOrNull() ?: 18
            val max = call.string("user_max_birth").toIntOrNull() ?: 61
            var users = others(b, me).filter { age(it.birth) in min..max }
            if (call.string("same_city") == "Y") users = users.filter { it.address.isNotEmpty() && it.address == me.address }
            if (call.string("type") == "nearby") users = users.filter { it.latitude.isNotEmpty() }.sortedBy { distance(me, it) }
            mapOf("title_list" to b.config["home_title_list"], "list" to page(call, users).map { userBean(it) })
        }

        b.route("user/homeDatingList") { call ->
            val me = call.me()
            mapOf("list" to page(call, others(b, me)).map {
                mapOf(
                    "user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar,
                    "user_birth" to it.birth, "online" to online(it), "appointment_video_coin" to b.config["appointment_video_coin"]
                )
            })
        }

        b.route("user/searchUser") { call ->
            call.me()
            val user = b.accounts.values.firstOrNull { it.registered && it.userId == call.string("user_number") }
                ?: throw StandInBackend.Fail(400, "用户不存在")
            userBean(user)
        }

        b.route("profile/updateLocation") { call ->
            val me = call.me()
            me.longitude = call.string("longitude")
            me.latitude = call.string("latitude")
            me.address = call.string("location_address")
            true
        }

        // The gift bag a new account gets, told once by user/registerPackage; its video cards are the login data's knapsack_item_number.
        b.config["register_package"] = mapOf("registerTryTicketNum" to 1, "registerMsgTicketNum" to 3, "registerSpeedDatingTicketNum" to 1, "user_private_call_volume" to 2)
        val told = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
        b.route("user/registerPackage") { call ->
            if (!told.add(call.me().userId)) throw StandInBackend.Fail(400, "新人礼包已领取")
            b.config["register_package"]
        }

        b.route("activity/activityCarousel") { call ->
            mapOf("list" to b.carousel.filter { it["carousel_type"] == call.string("carousel_type") })
        }
    }

    /** Registered users other than me, of the other sex when mine is known. */
    private fun others(b: StandInBackend, me: StandInBackend.Account) = b.accounts.values
        .filter { it !== me && it.registered && !it.banned && (me.gender == 0 || it.gender != me.gender) }
        .filter { it.userId !in me.blocked && me.userId !in it.blocked }
        .sortedBy { it.userId }

    private fun page(call: StandInBackend.Call, users: List<StandInBackend.Account>): List<StandInBackend.Account> {
        val page = call.string("page").toIntOrNull() ?: 1
        val size = call.string("pagesize").toIntOrNull() ?: 20
        return users.drop((page - 1) * size).take(size)
    }

    private fun age(birth: String): Int {
        val parts = birth.split("-").mapNotNull { it.toIntOrNull() }
        if (parts.size < 3) return 0
        val now = Calendar.getInstance()
        val before = now.get(Calendar.MONTH) + 1 < parts[1] || (now.get(Calendar.MONTH) + 1 == parts[1] && now.get(Calendar.DAY_OF_MONTH) < parts[2])
        return now.get(Calendar.YEAR) - parts[0] - if (before) 1 else 0
    }

    private fun distance(a: StandInBackend.Account, b: StandInBackend.Account): Double {
        val dLat = (a.latitude.toDoubleOrNull() ?: 0.0) - (b.latitude.toDoubleOrNull() ?: 0.0)
        val dLng = (a.longitude.toDoubleOrNull() ?: 0.0) - (b.longitude.toDoubleOrNull() ?: 0.0)
        return dLat * dLat + dLng * dLng
    }

    /** Online: a heartbeat within the last five minutes. */
    private fun online(a: StandInBackend.Account) = if (System.currentTimeMillis() - a.lastHeartbeat < 5 * 60_000) "Y" else "N"

    /** An account as the app's UserBean reads it. */
    private fun userBean(a: StandInBackend.Account): Map<String, Any?> = mapOf(
        "user_id" to a.userId,
        "user_number" to a.userId,
        "user_nickname" to a.nickname,
        "user_avatar" to a.avatar,
        "user_birth" to a.birth,
        "user_gender" to when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" },
        "user_intro" to a.intro,
        "user_location_address" to a.address,
        "user_photo_wall" to a.photos.toList(),
        "online" to online(a)
    )
}
