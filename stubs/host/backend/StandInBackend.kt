/*
 * Stand-in for the app's backend server (the real one can't be had): a local HTTP server on
 * 127.0.0.1 (okhttp's MockWebServer) with its state in memory. Every endpoint is a POST with a
 * JSON body; every answer is the envelope {code, msg, data}, code 200 on success. Routes are
 * registered per path; a handler returns the data or throws Fail with a business code. The login
 * token travels in the "token" header; sessions map tokens to accounts.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class StandInBackend : Dispatcher() {

    class Fail(val code: Int, message: String) : RuntimeException(message)

    /** One request as a handler sees it: its JSON fields and the account of its token, if any. */
    class Call(val path: String, val params: Map<String, Any?>, val account: Account?) {
        fun string(key: String): String = params[key]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() } ?: ""
        fun me(): Account = account ?: throw Fail(404, "登录已失效，请重新登录")
    }

    class Account(val userId: String, var phone: String) {
        var nickname = ""
        /** When the account was made, in seconds. */
        var createTime = System.currentTimeMillis() / 1000
        var gender = 0
        var birth = ""
        var avatar = ""
        var inviteCode = ""
        var registered = false
        var openid = ""
        var banned = false
        var coins = 0
        var lastHeartbeat = 0L
        var heartbeats = 0
        /** Daily sign-in: the running streak and the day (yyyy-MM-dd) of the last sign-in. */
        var signinStreak = 0
        var lastSignin = ""
        /** Whether the user receives speed-match requests: "Y" or "N". */
        var robStatus = "N"
        /** The home lists: the located place (profile/updateLocation), the profile's intro and album. */
        var longitude = ""
        var latitude = ""
        var address = ""
        var intro = ""
        val photos = CopyOnWriteArrayList<String>()
        /** Account settings (UserAccountRoutes): privacy switches by setting name ("Y"/"N"), users hidden from and blocked. */
        val privacy = ConcurrentHashMap<String, String>()
        val hiddenFrom = CopyOnWriteArrayList<String>()
        val blocked = CopyOnWriteArrayList<String>()
        /** Youth mode: 1 on, 0 off, its password and the SMS code sent to switch it off; "Y" while the account is being written off. */
        var teenStatus = 0
        var teenPwd = ""
        var teenCode = ""
        var writtenOff = "N"
        /** Certifications ("Y" done, "C" under review, "N" failed, "" not tried), the real-name verdict's reason; a flagged account must pass a face check. */
        var realPerson = ""
        var realName = ""
        var realNameMessage = ""
        var abnormal = false
        /** Points (earned by women, exchanged for coins or withdrawn; frozen while a withdrawal is pending) and the last withdrawal account. */
        var dots = 0.0
        var frozenDots = 0.0
        var withdrawName = ""
        var withdrawAccount = ""
        /** Member purchases as member/openList lists them; bind requests sent (UserAccountRoutes). */
        val memberRecords = CopyOnWriteArrayList<Map<String, Any?>>()
        val bindRequests = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The feedback the user sent, in order. */
        val feedback = CopyOnWriteArrayList<Map<String, String>>()
        /** The profile pages (UserProfileRoutes): users followed, job, voice sign and its seconds, intro video, reports sent. */
        val follows = CopyOnWriteArrayList<String>()
        var profession = ""
        var voice = ""
        var voiceDuration = 0
        var video = ""
        val reports = CopyOnWriteArrayList<Map<String, String>>()
        /** The labels chosen of each kind ("label", "like", "interest"). */
        val labels = ConcurrentHashMap<String, List<String>>()
        var cancelled = false
    }

    /** One chat message between two users, as the server keeps it (its time in epoch milliseconds). */
    class Chat(val from: String, val to: String, val type: String, val content: String, val time: Long) {
        var read = false
        /** The id the history pages by and the message as sent (the JSON of its BaseIMMessage); ChatRoutes fills them. */
        var id = 0L
        var extra = ""
    }

    class Order(val orderId: String, val userId: String, var paid: Boolean = false) {
        val time = System.currentTimeMillis() / 1000
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val routes = ConcurrentHashMap<String, (Call) -> Any?>()
    private val nextId = AtomicLong(100000)

    val accounts = ConcurrentHashMap<String, Account>()
    val sessions = ConcurrentHashMap<String, Account>()
    val orders = ConcurrentHashMap<String, Order>()
    /** What each order buys ("user_recharge_combo_id=1" ...), the coin combos on offer and the pay channel kinds (PayRoutes). */
    val orderProducts = ConcurrentHashMap<String, String>()
    val rechargeCombos = CopyOnWriteArrayList<Map<String, Any?>>()
    val payCategories = ConcurrentHashMap<String, Int>()
    val carousel = CopyOnWriteArrayList<Map<String, Any?>>()
    val config = LinkedHashMap<String, Any?>()
    /** The posts, oldest first (MovingRoutes). */
    val posts = CopyOnWriteArrayList<MovingRoutes.Post>()
    val chats = CopyOnWriteArrayList<Chat>()
    /** The call ratings received: call, rater, score, labels. */
    val callScores = CopyOnWriteArrayList<Map<String, String>>()
    /** Conversations (owner to other user) removed from, or pinned in, the owner's list. */
    val removedDialogs: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val toppedDialogs: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    /** Close friends (owner to friend) the owner removed from the close-friend list (MessageListRoutes). */
    val removedCloseFriends: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    /** The greeting groups of the online notices (MessageListRoutes). */
    val greetGroups = CopyOnWriteArrayList<MessageListRoutes.GreetGroup>()
    /** When a woman may probe her today-fate men again (seconds), and each user's priority exposure log (MessageListRoutes). */
    val todayFate = ConcurrentHashMap<String, Long>()
    val priorityLogs = ConcurrentHashMap<String, MutableMap<String, Long>>()
    /** The last verification code "sent" by SMS, as a phone would show it. */
    @Volatile
    var lastSms: String? = null
    /** The base URL the server answers on, once started. */
    var baseUrl = ""
    /** Every request received, as "path": what the app asked for, in order. */
    val received = CopyOnWriteArrayList<String>()

    init {
        server.dispatcher = this
        StartRoutes.register(this)
        UserRoutes.register(this)
        LoginRoutes.register(this)
        PayRoutes.register(this)
        SpeedRoutes.register(this)
        HomeRoutes.register(this)
        MovingRoutes.register(this)
        MessageRoutes.register(this)
        CallRoutes.register(this)
        UserAccountRoutes.register(this)
        ChatRoutes.register(this)
        MessageListRoutes.register(this)
        MessageProviderRoutes.register(this)
        UserProfileRoutes.register(this)
        GiftRoutes.register(this)
        UserExtraRoutes.register(this)
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    /** The paths answered so far and their handlers, for a route file that adds to what others answer. */
    val handlers: Map<String, (Call) -> Any?> get() = routes

    fun newId(): String = nextId.incrementAndGet().toString()

    /** Starts the server on 127.0.0.1 and returns its base URL, ending in "/". */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${server.port}/"
        return baseUrl
    }

    fun stop() = server.shutdown()

    fun accountOf(token: String?): Account? = token?.let { sessions[it] }

    /** The app's file storage: files uploaded under upload/<name>, served back under files/<name>. */
    val files = ConcurrentHashMap<String, ByteArray>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath?.trimStart('/') ?: ""
        received.add(path)
        if (path.startsWith("upload/")) {
            val name = path.removePrefix("upload/")
            files[name] = request.body.readByteArray()
            return envelope(200, "success", mapOf("url" to baseUrl + "files/" + name))
        }
        if (path.startsWith("files/")) {
            val data = files[path.removePrefix("files/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(okio.Buffer().write(data))
        }
        val text = request.body.readUtf8()
        val params: Map<String, Any?> = try {
            if (text.isBlank()) emptyMap() else {
                @Suppress("UNCHECKED_CAST")
                gson.fromJson(JsonParser.parseString(text), Map::class.java) as Map<String, Any?>
            }
        } catch (e: Exception) {
            emptyMap()
        }
        // A route ending in "/" answers every path below it.
        val handler = routes[path] ?: routes.entries.firstOrNull { it.key.endsWith("/") && path.startsWith(it.key) }?.value
            ?: return envelope(404, "no such endpoint: $path", null)
        return try {
            envelope(200, "success", handler(Call(path, params, accountOf(request.getHeader("token")))))
        } catch (f: Fail) {
            envelope(f.code, f.message ?: "", null)
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)))
}
