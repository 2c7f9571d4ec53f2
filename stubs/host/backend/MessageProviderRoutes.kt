/*
 * The stand-in backend's answers to the message provider: the greeting a user sends when
 * accosting another (message/AccostContent: one of the greetings the server offers, different
 * users getting different ones, with the reminder of what a greeting costs), the online users of
 * the other gender who receive a pushed voice greeting (onlineNotice/checkGroupPush), and the
 * scene of a simulated call the user set off (call/manualTouchSimulated: the free-call items
 * the user has left, none unless set).
 */
package backend

object MessageProviderRoutes {

    /** Free simulated-call items by user id. */
    val callItems = HashMap<String, Int>()

    fun register(b: StandInBackend) {
        b.config["accost_contents"] = listOf("你好呀，很高兴认识你~", "在吗？想和你聊聊天", "看了你的资料，感觉很投缘")

        b.route("message/AccostContent") { call ->
            val me = call.me()
            val contents = b.config["accost_contents"] as List<*>
            val content = contents[Math.floorMod((me.userId + call.string("to_userid")).hashCode(), contents.size)]
            val price = (b.config["chat_coin_price"] as? Number)?.toInt() ?: 0
            mapOf("list" to mapOf("accost_content" to content, "reminder" to "每次搭讪将消耗${price}${b.config["coin_name"] ?: ""}"))
        }

        b.route("onlineNotice/checkGroupPush") { call ->
            val me = call.me()
            val now = System.currentTimeMillis()
            val receivers = b.accounts.values.filter {
                it.registered && it.gender != me.gender && it.userId != me.userId && now - it.lastHeartbeat < 5 * 60_000
            }.map {
                mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar, "user_birth" to it.birth,
                    "user_gender" to if (it.gender == 1) "male" else "female")
            }
            mapOf("receiveUserList" to receivers)
        }

        b.route("call/manualTouchSimulated") { call ->
            mapOf("knapsack_item_number" to (callItems[call.me().userId] ?: 0))
        }
    }
}
