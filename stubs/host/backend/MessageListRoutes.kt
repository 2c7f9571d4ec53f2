/*
 * The stand-in backend's answers to the message module's other lists, from its state: the system
 * messages of the login user (message/systemMessageList, newest first with the id cursor of the
 * page before; message/systemList the last one), built from the account (the welcome on
 * registration with its privacy link, the coin balance with its recharge link); the strangers
 * (message/strangers: users who wrote to the login user and got no answer yet); the close friends
 * (message/intimacy: users the login user has talked with both ways, less those removed by
 * message/deleteCloseFriend); the online notices of the login user (onlineNotice/getGroupList: a
 * greeting group for each user of the other sex who came online, kept in greetGroups; type
 * "success" lists the groups greeted by or greeting the user) and the one-click greeting to a
 * group (onlineNotice/checkGroupPush: the group's users, to whom the app then sends the server's
 * greeting text over IM, which records it as their chats (ChatRoutes); a group already greeted
 * answers 400, a sender without the real-person or real-name check the config asks for 406 or 407), onlineNotice/deleteUnread;
 * the quick group chat of a greeted group (onlineNotice/userGroupChatInfo: its receivers, what was sent and whether the one
 * free message after the greeting is left; sendMessageBeforeCheck (a voice clip then gets the IM go-ahead
 * send_message_before_check) and checkGroupPush with source online_push_private_message
 * take that message, once); the group assistant's sends (onlineNotify/groupAssistantList:
 * the groups the login user greeted, with their users); the today-fate probe of a woman (activity/getFemaleTodayFateMaleUser:
 * up to six registered men she has not talked with; getFemaleTodayFateMaleUserTtl: the seconds
 * until she may probe again, 0 when she may; closeFemaleTodayFate: a probe done, the next one
 * allowed after config female_today_fate_interval seconds, 1800 unless set) and the priority exposure mode (priority/index its rule
 * (config priority_rule), enableFeature opening the account's priority log for config priority_stop_time seconds (1800 unless
 * set), which the login data then carries, enableFeatureHeartbeat and closeEnableFeature on it). Over IM it pushes a man,
 * once, the one-click greeting offer (male_one_click_accost_push) when his main screen asks for its first data (message/index)
 * and six registered women he has not talked with are there, and tells a user whose profile another opened (user_look_me, the
 * latest waiting) when her conversation list asks for its data (message/newList), as the IM service keeps a message for a user
 * who is away.
 */
package backend

object MessageListRoutes {

    /** A greeting group of an owner's online notices: the users who came online, when, whether greeted. */
    class GreetGroup(val id: String, val owner: String, val userIds: List<String>, val createTime: Long) {
        var sent = false
        var lastContent = ""
        /** The group chat: the greeting, then the one free message after it (type to content, with its time). */
        val messages = mutableListOf<Triple<String, String, Long>>()
        var extraSent = false
    }

    private fun receivers(b: StandInBackend, g: GreetGroup) = g.userIds.mapNotNull { user(b, it) }.map {
        mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar,
            "user_gender" to gender(it), "user_birth" to it.birth)
    }

    private val gson = com.google.gson.Gson()

    /** The men pushed the one-click greeting offer; each user's who-viewed-me notice waiting for her conversation list. */
    private val accostPushed = java.util.Collections.newSetFromMap(java.util.WeakHashMap<StandInBackend.Account, Boolean>())
    private val lookNotices = java.util.WeakHashMap<StandInBackend.Account, Map<String, Any?>>()

    /** Up to six registered users of [sex] (1 men, 2 women) that [me] has not talked with, as the fate lists carry them. */
    private fun unmet(b: StandInBackend, me: StandInBackend.Account, sex: Int): List<Map<String, Any?>> {
        val talked = b.chats.filter { it.from == me.userId || it.to == me.userId }.flatMap { listOf(it.from, it.to) }.toSet()
        return b.accounts.values.filter { it.registered && !it.banned && it.gender == sex && it.userId !in talked }
            .sortedBy { it.userId }.take(6).map {
                mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar,
                    "user_gender" to gender(it), "user_birth" to it.birth)
            }
    }

    /** A man's main screen asks for its first data: the one-click greeting offer, once, when six women are there to greet. */
    @Synchronized
    fun firstData(b: StandInBackend, me: StandInBackend.Account) {
        if (me.gender != 1 || me in accostPushed) return
        val women = unmet(b, me, 2)
        if (women.size < 6) return
        accostPushed.add(me)
        CallRoutes.push(me.userId, "male_one_click_accost_push", mapOf("scalar" to gson.toJson(women)))
    }

    /** [viewer] opened [user]'s profile: the notice waits for her conversation list. */
    @Synchronized
    fun lookedAt(user: StandInBackend.Account, viewer: StandInBackend.Account) {
        lookNotices[user] = mapOf("user_nickname" to viewer.nickname, "user_avatar" to viewer.avatar, "time" to System.currentTimeMillis(), "unread" to 1)
    }

    /** The user's conversation list asks for its data: the notice waiting, if any, is pushed. */
    @Synchronized
    fun tellLook(me: StandInBackend.Account) {
        lookNotices.remove(me)?.let { CallRoutes.push(me.userId, "user_look_me", it) }
    }

    /** The account's priority log as the login data and priority/enableFeature carry it (nothing before the mode is opened). */
    fun priorityLog(b: StandInBackend, a: StandInBackend.Account): Map<String, Any?> = b.priorityLogs[a.userId]?.let {
        mapOf("user_priority_log_id" to it["id"], "user_priority_log_current_status" to it["open"],
            "user_priority_log_open_effective_time" to it["effective"], "user_priority_log_open_stop_time" to it["stop"])
    } ?: emptyMap()

    private fun user(b: StandInBackend, id: String) = b.accounts.values.firstOrNull { it.userId == id }

    private fun gender(a: StandInBackend.Account?) = when (a?.gender) { 1 -> "male"; 2 -> "female"; else -> "" }

    /** The login user's system messages, oldest first, with ids 1, 2 ...: the welcome, then the balance as it is now. */
    fun systemMessages(b: StandInBackend, me: StandInBackend.Account): List<Map<String, Any?>> = (System.currentTimeMillis() / 1000).let { now -> listOf(
        mapOf(
            "system_message_id" to 1, "title" to "系统消息", "type" to "text", "target_url" to "", "update_time" to now - 60,
            "content" to "欢迎${me.nickname}加入！不想被人看到在线，可以去隐私设置里隐身",
            "user_system_message_extra" to gson.toJson(listOf(mapOf("type" to "private", "content" to "隐私设置", "user_id" to "")))
        ),
        mapOf(
            "system_message_id" to 2, "title" to "金币账户", "type" to "text", "target_url" to "", "update_time" to now,
            "content" to "你的金币余额为${me.coins}，金币不足时可以充值金币",
            "user_system_message_extra" to gson.toJson(listOf(mapOf("type" to "user_coin", "content" to "充值金币", "user_id" to "")))
        )
    ) }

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

        b.route("onlineNotice/getGroupList") { call ->
            val me = call.me()
            if (b.greetGroups.none { it.owner == me.userId }) {
                b.accounts.values.filter { it.registered && it.gender != 0 && it.gender != me.gender }.sortedBy { it.userId }
                    .forEach { b.greetGroups.add(GreetGroup(b.newId(), me.userId, listOf(it.userId), System.currentTimeMillis() / 1000)) }
            }
            // "success" (the quick-accost helper): the groups greeted by or greeting the login user, with the
            // other side as their users; else the login user's online notices.
            val success = call.string("type") == "success"
            b.greetGroups.filter { if (success) it.sent && (it.owner == me.userId || me.userId in it.userIds) else it.owner == me.userId }.map { g ->
                mapOf(
                    "user_group_chat_id" to g.id, "user_group_chat_user_id" to g.owner, "is_send" to if (g.sent) "Y" else "N",
                    "user_group_chat_create_time" to g.createTime, "user_group_chat_msg_create_time" to g.createTime, "user_group_last_send_content" to g.lastContent,
                    "push_user_list" to (if (g.owner == me.userId) g.userIds else listOf(g.owner)).mapNotNull { id -> user(b, id) }.map {
                        mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_intimacy_flg" to "N")
                    }
                )
            }
        }

        b.route("onlineNotice/checkGroupPush") { call ->
            val me = call.me()
            // A greeting pushed with no group named goes to the users online (the provider's voice greeting).
            if (call.string("group_chat_id").isEmpty()) return@route MessageProviderRoutes.onlineReceivers(b, me)
            val group = b.greetGroups.firstOrNull { it.id == call.string("group_chat_id") && it.owner == me.userId }
                ?: throw StandInBackend.Fail(400, "该通知不存在")
            // The quick group chat's one free message after the greeting: to the same receivers, once.
            if (call.string("source") == "online_push_private_message") {
                if (!group.sent || group.extraSent) throw StandInBackend.Fail(400, "每次群发打招呼消息，仅可额外再发送一条免费消息")
                group.extraSent = true
                group.lastContent = call.string("msg")
                group.messages.add(Triple(call.string("type"), call.string("msg"), System.currentTimeMillis() / 1000))
                return@route mapOf("receiveUserList" to receivers(b, group), "user_avatar_frame" to "", "user_bubble" to "")
            }
            if (group.sent) throw StandInBackend.Fail(400, "已经打过招呼了")
            // The gate of every greeting, as message/check has it.
            if (b.config["chat_real_person"] == "Y" && me.realPerson != "Y") throw StandInBackend.Fail(406, "请先完成真人认证")
            if (b.config["chat_real_name"] == "Y" && me.realName != "Y") throw StandInBackend.Fail(407, "请先完成实名认证")
            val text = b.config["online_accost_content"] as? String ?: "你好，看到你上线了，想认识一下你"
            val receivers = group.userIds.mapNotNull { user(b, it) }
            group.sent = true
            group.lastContent = text
            group.messages.add(Triple("word", text, System.currentTimeMillis() / 1000))
            mapOf(
                "receiveUserList" to receivers.map {
                    mapOf("user_id" to it.userId, "user_nickname" to it.nickname, "user_avatar" to it.avatar,
                        "user_gender" to gender(it), "user_birth" to it.birth)
                },
                "userCustomSay" to mapOf("custom_say_msg" to "", "custom_say_voice" to "", "custom_say_image" to ""),
                "accostcontent" to text, "user_avatar_frame" to "", "user_bubble" to ""
            )
        }

        b.route("onlineNotice/deleteUnread") { true }

        // The quick group chat of a greeting group: its receivers, what was sent, and whether the free message is left.
        b.route("onlineNotice/userGroupChatInfo") { call ->
            val me = call.me()
            val g = b.greetGroups.firstOrNull { it.id == call.string("group_chat_id") && it.owner == me.userId }
                ?: throw StandInBackend.Fail(400, "该通知不存在")
            mapOf(
                "user_avatar_frame" to "", "user_bubble" to "", "remind" to "",
                "receiveUserList" to receivers(b, g),
                "info" to mapOf("user_group_chat_id" to g.id, "user_group_chat_user_id" to g.owner, "is_send" to if (g.sent) "Y" else "N",
                    "check_send" to if (g.sent && !g.extraSent) "Y" else "N"),
                "chat_list" to g.messages.map { (type, content, time) ->
                    mapOf("user_group_chat_id" to g.id, "user_group_chat_msg_user_id" to g.owner, "user_group_type" to type,
                        "user_group_content" to content, "user_group_chat_msg_create_time" to time)
                }
            )
        }

        b.route("onlineNotice/sendMessageBeforeCheck") { call ->
            val g = b.greetGroups.firstOrNull { it.id == call.string("group_chat_id") && it.owner == call.me().userId }
            if (g == null || !g.sent || g.extraSent) return@route mapOf("status" to "N", "msg" to "每次群发打招呼消息，仅可额外再发送一条免费消息")
            // A voice clip is checked after this answer: the IM signal send_message_before_check tells the sender to send it.
            if (call.string("type") == "voice") CallRoutes.push(g.owner, "send_message_before_check", mapOf("user_id" to g.owner,
                "group_id" to g.id, "file_url" to call.string("msg"), "msg_duration" to call.string("msg_duration"), "check_status" to "Y"))
            mapOf("status" to "Y", "msg" to "")
        }

        b.route("onlineNotify/groupAssistantList") { call ->
            val me = call.me().userId
            mapOf("list" to b.greetGroups.filter { it.owner == me && it.sent }.map { g ->
                mapOf(
                    "user_group_assistant_log_id" to g.id, "content" to g.lastContent, "create_time" to g.createTime,
                    "user_nickname_list" to g.userIds.mapNotNull { user(b, it)?.nickname }.joinToString("、"),
                    "user_list" to receivers(b, g)
                )
            })
        }

        b.route("activity/getFemaleTodayFateMaleUser") { call -> mapOf("list" to unmet(b, call.me(), 1)) }

        b.route("activity/getFemaleTodayFateMaleUserTtl") { call ->
            val next = b.todayFate[call.me().userId] ?: 0L
            mapOf("countdown" to maxOf(0L, next - System.currentTimeMillis() / 1000))
        }

        b.route("activity/closeFemaleTodayFate") { call ->
            val interval = (b.config["female_today_fate_interval"] as? Number)?.toLong() ?: 1800L
            b.todayFate[call.me().userId] = System.currentTimeMillis() / 1000 + interval
            true
        }

        b.route("priority/index") { mapOf("rule" to (b.config["priority_rule"] as? String ?: "")) }

        b.route("priority/enableFeature") { call ->
            val stop = (b.config["priority_stop_time"] as? Number)?.toLong() ?: 1800L
            b.priorityLogs[call.me().userId] = mutableMapOf("id" to b.newId().toLong(), "open" to 1L,
                "effective" to System.currentTimeMillis() / 1000, "stop" to stop)
            priorityLog(b, call.me())
        }

        b.route("priority/enableFeatureHeartbeat") { call ->
            b.priorityLogs[call.me().userId]?.let { it["heartbeats"] = (it["heartbeats"] ?: 0L) + 1 }
            true
        }

        b.route("priority/closeEnableFeature") { call ->
            b.priorityLogs[call.me().userId]?.let { it["open"] = 0L }
            true
        }
    }
}
