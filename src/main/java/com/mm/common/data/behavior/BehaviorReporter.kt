/*
 * Records user actions as events, keeps a per-user queue both in memory and in a JSON file, and
 * uploads the queue to a report service in batches of at most 20. The track methods build an event
 * on the caller's thread and hand it to a single background executor. That executor merges or
 * enqueues the event, saves the file, and then either flushes right away or schedules a flush.
 * Timers run on a main-looper Handler and only post work back to the executor, so the queue and
 * the status flags are read and written inside executor tasks. handleUploadResult sets the flags
 * that flush checks first, and init must run before any track call has an effect.
 */
package com.mm.common.data.behavior

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.scheduler.AppSchedulers
import io.reactivex.rxjava3.functions.Consumer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.utils.PreferenceUtil
import config.LogConfig
import service.ServiceLocator
import io.reactivex.rxjava3.disposables.Disposable as PayRouter
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * 用户行为上报。
 *
 * 流程：
 * 1. 每个行为先入内存队列，同时写入本地队列文件。
 * 2. 队列数量达到 20 条，或间隔到达后，组装 events 发送。
 * 3. code=200 删除本批。404 保留队列并等待重新登录。400 本次进程不再重试。其他错误按 15、30、60、60、60 秒退避重试，超过 5 次留到下次启动。
 *
 * 单批最多 20 条。批内 count 超出 100 时拆成每条最多 100，event_id 只给首条使用。
 * chat_send 会把同用户 16 秒内生成的多条消息合成一条，不修改 event_id；home_page_turn、home_refresh 同样合并。
 */
object BehaviorReporter {

    /** The reporter itself, for callers that reach it as BehaviorReporter.instance. */
    val instance: BehaviorReporter get() = this

    /**
     * Caps how many events go into one request, and is also the queue size that triggers an early
     * send in recordEvent and flushIfReady.
     */
    private const val MAX_BATCH_SIZE = 20
    /**
     * Any queued event whose count is above this is split by splitOversizedEvents before a batch
     * is taken.
     */
    private const val MAX_EVENT_COUNT = 100
    /**
     * Base delay for scheduled sends and the minimum gap after the last successful upload that
     * isIntervalElapsed requires.
     */
    private const val INTERVAL_MS = 15L * 1000
    /**
     * clientTime is stored in whole seconds, so this is compared against second differences:
     * events 0 to 15 seconds apart merge.
     */
    private const val MERGE_WINDOW_MS = 16L

    /**
     * Indexed by retryCount - 1. The first failure waits 15 s, the third waits 60 s, and a sixth
     * failure finds no slot and stops retrying.
     */
    private val retryDelaysMs = longArrayOf(
        INTERVAL_MS,
        2 * INTERVAL_MS,
        4 * INTERVAL_MS,
        4 * INTERVAL_MS,
        4 * INTERVAL_MS
    )
    private val gson = Gson()
    /**
     * The TypeToken keeps the generic element type, so Gson deserializes into a list of
     * BehaviorEvent.
     */
    private val eventListType = object : TypeToken<List<BehaviorEvent>>() {}.type
    /**
     * One worker thread runs every state change in order, which is why the plain vars below need
     * no locking.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Only timers live here; intervalRunnable and retryRunnable post their work back to the
     * executor.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the current user's queue file. saveQueue writes the whole list, so the two stay
     * identical after each save.
     */
    private val queue = ArrayList<BehaviorEvent>()
    /**
     * 从工厂按需取出行为上报 Service。
     */
    private val apiService: BehaviorReportApi by lazy(ApiServiceProvider)
    /**
     * 行为上报接口提供工厂。
     */
    private object ApiServiceProvider : () -> BehaviorReportApi {
        // Invoked once, on the first read of apiService through lazy.
        override fun invoke(): BehaviorReportApi =
            ServiceLocator.getInstance().create(BehaviorReportApi::class.java)
    }
    // App 上下文由 init 传入。
    @Volatile
    private var appContext: Context? = null
    /**
     * Read on caller threads by track and onLogin, so the write in init must be visible across
     * threads.
     */
    @Volatile
    private var initialized = false

    /**
     * Compared with the stored login id on each isLoggedIn call; a mismatch runs switchUser.
     */
    private var userId = "" // 当前登录用户
    /**
     * Captured when a batch is sent; handleUploadResult drops any result whose user no longer
     * matches userId.
     */
    private var uploadingUserId = "" // 本批上报使用的用户
    /**
     * Ids of the batch currently in flight. enqueueEvent refuses to merge into these, so a count
     * already serialized into a request is never changed afterwards.
     */
    private val sentEventIds = LinkedHashSet<String>()

    /**
     * switchUser calls dispose on this so that a request for the previous user is abandoned.
     */
    private var uploadCall: PayRouter? = null // 本批上报请求
    private var flushScheduled = false  // 是否已经计划下一次发送，避免重复 post 定时任务
    private var uploadInFlight = false  // 是否有本批在上报
    private var retryPending = false   // 是否在失败退避等待中
    private var reloginPending = false // 是否等待重新登录(code=404)
    private var requestRejected = false // 是否等待修正请求体(code=400)
    private var retryCount = 0  // 连续失败次数
    private var lastSuccessTime = 0L    // 最近一次上报成功时间
    private var inBackground = false   // 是否由退后台触发上报，本批成功后若队列还有剩余则继续发送

    /**
     * Fixed instances let removeCallbacks cancel exactly the pending interval or retry post.
     */
    private val intervalRunnable = Runnable { postIntervalFlush() }
    private val retryRunnable = Runnable { postRetryFlush() }

    /**
     * initQueue runs on the executor, so events tracked right after init are recorded only after
     * the file has loaded.
     */
    fun init(context: Context) {
        if (initialized) return
        appContext = context.applicationContext
        initialized = true
        executor.execute { initQueue() }
    }

    /**
     * Message types become chat_send unless eventId is non-blank. say_hi_packet becomes
     * accost_success only when eventFrom, or the page mapped from sourcePage, resolves to one of
     * the listed sources.
     */
    fun trackSendEvent(eventName: String?, sourcePage: String?, targetUserId: String?, eventId: String?, eventFrom: String?) {
        if (eventName == null) return
        when (eventName) {
            "expression", "dice", "mora", "word", "image", "video", "voice", "reply_topic", "send_topic" -> {
                // A non-blank eventId marks the message as an accost, and it is not counted as
                // chat_send.
                val isAccost = !eventId.isNullOrBlank()
                if (!isAccost) {
                    track("chat_send", "chat", targetUserIdOf(targetUserId))
                }
            }
            "say_hi_packet" -> {
                // eventFrom wins when present. For example, eventFrom null with sourcePage
                // "dynamic" resolves to "feed".
                val resolvedFrom = when {
                    !eventFrom.isNullOrBlank() -> eventFrom
                    sourcePage == "home_page" -> "home"
                    sourcePage == "user_page" -> "profile"
                    sourcePage == "dynamic" -> "feed"
                    else -> ""
                }
                // An unmatched or empty source produces no event.
                when (resolvedFrom) {
                    "search", "profile", "feed", "home", "feed_detail" ->
                        track("accost_success", resolvedFrom, targetUserIdOf(targetUserId))
                }
            }
        }
    }

    // 进入 App 后台：立即上报。
    fun onAppBackground() {
        log("App 进入后台")
        // Unlike the timer path, markBackground flushes without waiting for the interval or the
        // batch size.
        executor.execute { markBackground() }
    }
    // 登录回调：检查用户后触发发送。
    fun onLogin() {
        // Before init there is no context and no queue file, so the check is skipped.
        if (!initialized) return
        executor.execute { onLoginCheck() }
    }

    fun trackHomeRefresh() = track("home_refresh", "home")
    /**
     * Pages below 2 are ignored; Unit gives both branches a matching type.
     */
    fun trackHomePageTurn(page: Int) = if (page >= 2) track("home_page_turn", "home", page = page) else Unit

    // feed_click 不携带 target_user_id。
    fun trackFeedDetailEnter() = track("feed_click", "feed")
    fun trackHomeEnterProfile(targetIdText: String?) =
        track("home_enter_profile", "home", targetUserIdOf(targetIdText))

    fun trackHomeAccostClick(targetIdText: String?) =
        track("home_accost_click", "home", targetUserIdOf(targetIdText))

    /**
     * mediaOf keeps only "video" and "voice" and sends every other value as an empty string.
     */
    fun trackMatchClick(media: String) = track("match_click", "match", media = mediaOf(media))

    /**
     * A negative id is clamped to 0, the same value sent when no target exists.
     */
    fun trackMatchSuccess(media: String, targetUserId: Long) =
        track("match_success", "match", targetUserId.coerceAtLeast(0L), media = mediaOf(media))

    fun trackChatCallClick(targetIdText: String?, media: String) =
        track("chat_call_click", "chat", targetUserIdOf(targetIdText), media = mediaOf(media))

    fun trackCallAnswer(targetIdText: String?, media: String) =
        track("call_answer", "chat", targetUserIdOf(targetIdText), media = mediaOf(media))

    fun trackCallRefuse(targetIdText: String?, media: String) =
        track("call_refuse", "chat", targetUserIdOf(targetIdText), media = mediaOf(media))

    fun trackProfileAccostClick(targetIdText: String?) =
        track("profile_accost_click", "profile", targetUserIdOf(targetIdText))

    fun trackFeedAccostClick(targetIdText: String?) =
        track("feed_accost_click", "feed", targetUserIdOf(targetIdText))

    fun trackFeedDetailAccostClick(targetIdText: String?) =
        track("feed_detail_accost_click", "feed_detail", targetUserIdOf(targetIdText))

    fun trackSearchAccostClick(targetIdText: String?) =
        track("search_accost_click", "search", targetUserIdOf(targetIdText))

    /** 生成事件并进入发送流程。 */
    fun track(
        event: String,
        pageSource: String,
        targetUserId: Long = 0L,
        page: Int = 0,
        media: String = "",
        count: Int = 1
    ) {
        // Checked on the caller thread, before any executor work is queued.
        if (!initialized) {
            log("尚未初始化，忽略 $event")
            return
        }
        // The id is fixed here and kept through every retry; clientTime is in seconds, and page
        // and count are clamped to at least 0 and 1.
        val record = BehaviorEvent(
            newEventId(),
            event,
            pageSource,
            targetUserId.coerceAtLeast(0L),
            page.coerceAtLeast(0),
            media,
            count.coerceAtLeast(1),
            System.currentTimeMillis() / 1000
        )
        executor.execute { recordEvent(record) }
    }

    /** 记事件、刷新数量、必要时立即组批。 */
    private fun recordEvent(record: BehaviorEvent) {
        // This check can run switchUser, so the event lands in the queue of the user who is logged
        // in now.
        if (!isLoggedIn()) {
            log("未登录，忽略 ${record.event}")
            return
        }
        enqueueEvent(record)
        // The file is saved after merges too, because a merge changes count and clientTime in
        // place.
        saveQueue()
        // Reaching the size cap sends without waiting for the interval, although flush still
        // refuses while reloginPending or requestRejected is set.
        if (queue.size >= MAX_BATCH_SIZE && !uploadInFlight && !retryPending) {
            flush("size")
        } else {
            flushIfReady()
        }
    }

    /** 入队；与队列中未在发送的同类事件相差不到 16 秒时合并到该事件。 */
    private fun enqueueEvent(record: BehaviorEvent) {
        // Only the newest unsent chat_send for the same target is checked. Its clientTime moves
        // forward on each merge, so sends at 100, 110 and 120 s collapse into one event with count
        // 3 and time 120.
        if (record.event == "chat_send") {
            val last = queue.lastOrNull {
                it.event == "chat_send" && it.targetUserId == record.targetUserId && it.eventId !in sentEventIds
            }
            if (last != null) {
                val diff = record.clientTime - last.clientTime
                // A negative diff, from the clock moving backwards, starts a new event.
                if (0L <= diff && diff < MERGE_WINDOW_MS) {
                    last.count = last.count + record.count
                    last.clientTime = record.clientTime
                    log("合并 chat_send target=${last.targetUserId} count=${last.count} event_id=${last.eventId}")
                    return
                }
            }
        }
        // No target filter applies here; the merged event takes the latest page while counts add
        // up.
        if (record.event == "home_page_turn") {
            val last = queue.lastOrNull { it.event == "home_page_turn" && it.eventId !in sentEventIds }
            if (last != null) {
                val diff = record.clientTime - last.clientTime
                if (0L <= diff && diff < MERGE_WINDOW_MS) {
                    last.count = last.count + record.count
                    last.page = record.page
                    last.clientTime = record.clientTime
                    log("合并 home_page_turn page=${last.page} count=${last.count} event_id=${last.eventId}")
                    return
                }
            }
        }
        if (record.event == "home_refresh") {
            val last = queue.lastOrNull { it.event == "home_refresh" && it.eventId !in sentEventIds }
            if (last != null) {
                val diff = record.clientTime - last.clientTime
                if (0L <= diff && diff < MERGE_WINDOW_MS) {
                    last.count = last.count + record.count
                    last.clientTime = record.clientTime
                    log("合并 home_refresh count=${last.count} event_id=${last.eventId}")
                    return
                }
            }
        }
        // Reached when no merge applies; a new event always gets its own id.
        queue.add(record)
        log("入队 user=$userId ${record.describe()} queue=${queue.size}")
    }

    /** 判断当前是否有用户；没有用户不发送。 */
    private fun isLoggedIn(): Boolean {
        // The stored id is trimmed, and an empty result means no user is logged in.
        val current = currentUserId()
        if (current.isEmpty()) return false

        if (current != userId) {
            switchUser(current)
        }
        // After switchUser, userId equals current and is non-empty, so this returns true.
        return userId.isNotEmpty()
    }

    /** 切换用户时清空本批、重试和间隔状态，从新用户的队列文件读取事件。 */
    private fun switchUser(newUserId: String) {
        // This stops the old request. A result that was already posted is caught by the
        // uploadingUserId check in handleUploadResult.
        uploadCall?.dispose()
        uploadCall = null
        uploadInFlight = false
        uploadingUserId = ""
        retryPending = false
        reloginPending = false
        requestRejected = false
        retryCount = 0
        sentEventIds.clear()
        inBackground = false
        resetScheduled()

        // loadQueue appends, so the old user's events must be cleared before loading.
        queue.clear()
        userId = newUserId
        lastSuccessTime = 0L
        loadQueue()
        log("切换到用户 $newUserId，本地队列 ${queue.size} 条")
    }

    /** App 启动时删除旧队列、读取登录态，并启动发送流程。 */
    private fun initQueue() {
        // The shared legacy file is deleted before the per-user file is read.
        deleteLegacyQueue()
        userId = currentUserId()
        if (userId.isNotEmpty()) loadQueue()
        log("初始化完成，用户 $userId，磁盘队列 ${queue.size} 条")
        // With a non-empty queue this schedules or triggers the first send.
        flushIfReady()
    }

    /** 登录后回到发送线程，进入用户检查流程。 */
    private fun onLoginCheck() {
        if (!isLoggedIn()) {
            log("登录回调时没有用户 ID，不发送")
            return
        }
        if (reloginPending) log("重新登录，恢复上报")
        // A login clears the 404 block; a 400 block stays.
        reloginPending = false
        flushIfReady()
    }

    /** 队列达到 20 条且间隔到达时立即发送；不足 20 条等待定时任务。 */
    private fun flushIfReady() {
        // Any pending state means another path, a result or a timer, will drive the next send.
        if (queue.isEmpty() || uploadInFlight || retryPending || reloginPending || requestRejected) return
        // A full queue sends at once only after 15 s since the last success; otherwise it waits
        // for the timer.
        if (queue.size >= MAX_BATCH_SIZE && isIntervalElapsed()) {
            resetScheduled()
            flush("size")
        } else {
            scheduleNextFlush()
        }
    }

    /** 安排下次发送，没到 15 秒时等待剩余时间。 */
    private fun scheduleNextFlush() {
        if (flushScheduled || queue.isEmpty() || uploadInFlight || retryPending || reloginPending || requestRejected) return
        // If the last success was 6 s ago the delay is 9 s; with no success yet it is a full 15 s.
        val delay = if (lastSuccessTime <= 0L) INTERVAL_MS else {
            val elapsed = System.currentTimeMillis() - lastSuccessTime
            if (elapsed >= INTERVAL_MS) INTERVAL_MS else INTERVAL_MS - elapsed
        }
        // Set before posting, so repeated calls on the executor post only one timer.
        flushScheduled = true
        mainHandler.post { scheduleFlush(delay) }
        log("计划 ${delay / 1000} 秒后发送，当前队列 ${queue.size} 条")
    }

    /** 在主线程重新安排间隔发送任务。 */
    private fun scheduleFlush(delay: Long) {
        // Removing first keeps at most one pending interval send.
        mainHandler.removeCallbacks(intervalRunnable)
        mainHandler.postDelayed(intervalRunnable, delay)
    }

    /** 在主线程重新安排重试任务。 */
    private fun scheduleRetry(delay: Long) {
        mainHandler.removeCallbacks(retryRunnable)
        mainHandler.postDelayed(retryRunnable, delay)
    }

    /** 在主线程取消间隔发送任务。 */
    private fun cancelScheduledSend() {
        mainHandler.removeCallbacks(intervalRunnable)
    }

    /**
     * Same removal as the 404 and 400 variants; each runs via mainHandler.post.
     */
    private fun cancelRetryOnSuccess() {
        mainHandler.removeCallbacks(retryRunnable)
    }

    private fun cancelRetryOn404() {
        mainHandler.removeCallbacks(retryRunnable)
    }

    private fun cancelRetryOn400() {
        mainHandler.removeCallbacks(retryRunnable)
    }

    /** 将定时发送转到后台线程。 */
    private fun postIntervalFlush() = executor.execute { flushOnInterval() }

    /** 将重试发送转到后台线程。 */
    private fun postRetryFlush() = executor.execute { retryFlush() }

    /** 间隔任务触发时复位已安排状态，再执行发送。 */
    private fun flushOnInterval() {
        // Clearing this lets a later scheduleNextFlush post a new timer.
        flushScheduled = false
        flush("interval")
    }

    /** 重试任务触发时执行发送。 */
    private fun retryFlush() = flush("retry")

    /** 用户退后台时直接发送，不等待间隔或批量条件。 */
    private fun markBackground() {
        inBackground = true
        flush("background")
    }

    /** 检查各项状态后取前 20 条组 body 发出。 */
    private fun flush(reason: String) {
        // isLoggedIn runs before the other checks. If it switches users, the checks below see the
        // reset flags of the new user.
        if (!initialized) return
        if (!isLoggedIn()) {
            log("跳过发送 reason=$reason，未登录")
            return
        }
        if (uploadInFlight) {
            log("跳过发送 reason=$reason，上一批还在请求中")
            return
        }
        if (queue.isEmpty()) {
            // An empty queue ends the background drain.
            inBackground = false
            return
        }
        if (reloginPending && reason != "login") {
            log("跳过发送 reason=$reason，等待重新登录")
            return
        }
        if (requestRejected) {
            log("跳过发送 reason=$reason，请求体需修正，本次进程不再重试")
            return
        }
        if (retryPending && reason != "retry") {
            log("跳过发送 reason=$reason，失败退避中")
            return
        }
        // A retry consumes the backoff state, so a later failure can set it again.
        if (reason == "retry") retryPending = false
        // A success after this timer was posted can make it early; it then reschedules for the
        // remaining time.
        if (reason == "interval" && !isIntervalElapsed()) {
            flushIfReady()
            return
        }

        val token: String? = PreferenceUtil.get("login_user_token", "")
        // A missing token reschedules instead of counting as a failure.
        if (token.isNullOrEmpty()) {
            log("跳过发送 reason=$reason，用户 $userId 没有登录令牌")
            scheduleNextFlush()
            return
        }

        // The request replaces the pending interval send.
        resetScheduled()
        // Pieces stay at the original position. For example, count 250 becomes 100 with the
        // original id, then 100 and 50 with new ids.
        splitOversizedEvents()

        // The queue is not changed here; events are removed only after a 200.
        val batch = queue.take(MAX_BATCH_SIZE)
        if (batch.isEmpty()) return

        uploadInFlight = true
        uploadingUserId = userId
        sentEventIds.clear()
        // These ids lock the batch events against merging.
        sentEventIds.addAll(batch.map { it.eventId })
        val body: HashMap<String, Any> = hashMapOf("events" to batch.map { it.toMap() })

        val json = gson.toJson(body)
        log("发送 user=$userId reason=$reason size=${batch.size} body=$json")

        // Captured so that a success removes exactly these events, even if the queue has grown
        // meanwhile.
        val eventIds = batch.map { it.eventId }
        // Both callbacks hop back to the executor. A non-ServerException error maps to -1 and
        // follows the generic retry path.
        uploadCall = apiService.report(IBaseHttpService.mapToRequestBody(body))
            .subscribeOn(AppSchedulers.ioScheduler)
            .subscribe(Consumer<ResultBean<*>> { result -> executor.execute { handleUploadResult(result.code, result.msg, eventIds) } },
                Consumer<Throwable> { error ->
                    val code = (error as? ServerException)?.code ?: -1
                    executor.execute { handleUploadResult(code, error.message, eventIds) }
                })
    }

    /** 发送前把 count 超过 100 的事件拆分。 */
    private fun splitOversizedEvents() {
        val splitQueue = ArrayList<BehaviorEvent>(queue.size)
        var didSplit = false
        queue.forEach { event ->
            if (event.count <= MAX_EVENT_COUNT) {
                splitQueue.add(event)
                return@forEach
            }

            didSplit = true
            var remaining = event.count
            var isFirst = true
            while (remaining > 0) {
                val count = minOf(MAX_EVENT_COUNT, remaining)
                splitQueue.add(
                    event.copy(
                        eventId = if (isFirst) event.eventId else newEventId(),
                        count = count
                    )
                )
                remaining -= count
                isFirst = false
            }
        }
        if (didSplit) {
            queue.clear()
            queue.addAll(splitQueue)
            // Saved so that the new ids survive a restart and are reused on retry.
            saveQueue()
            log("count 超过 $MAX_EVENT_COUNT，已拆分，队列 ${queue.size} 条")
        }
    }

    /** 处理服务返回码。 */
    private fun handleUploadResult(code: Int, message: String?, eventIds: List<String>) {
        // switchUser already reset the in-flight state for the new user, so a stale result must
        // change nothing.
        if (uploadingUserId != userId || sentEventIds != eventIds.toSet()) {
            log("用户已切换，忽略用户 $uploadingUserId 这批结果，避免记到用户 $userId")
            return
        }
        uploadInFlight = false
        uploadingUserId = ""
        sentEventIds.clear()
        when (code) {
            200 -> {
                val idSet = eventIds.toSet()
                // Events added while the request was pending stay queued.
                queue.removeAll { it.eventId in idSet }
                saveQueue()
                retryCount = 0
                retryPending = false
                // Restarts the 15 s gap that isIntervalElapsed and scheduleNextFlush measure.
                lastSuccessTime = System.currentTimeMillis()
                mainHandler.post { cancelRetryOnSuccess() }
                log("上报成功 code=200，删除 ${eventIds.size} 条，剩余 ${queue.size}。200 只表示本批被收下")
                // While draining for background, the next batch is sent at once, until the queue
                // empties.
                val shouldFlushInBackground = inBackground && queue.isNotEmpty()
                inBackground = shouldFlushInBackground
                if (shouldFlushInBackground) {
                    flush("background")
                } else {
                    flushIfReady()
                }
            }

            404 -> {
                // This blocks flushIfReady, scheduleNextFlush and flush until onLoginCheck clears
                // it.
                reloginPending = true
                retryPending = false
                mainHandler.post { cancelRetryOn404() }
                log("上报失败 code=404 ${message.orEmpty()}，不再重试，等重新登录。队列保留 ${queue.size} 条")
            }

            400 -> {
                // Only switchUser clears this, so sends stay blocked for this user for the rest of
                // the process.
                requestRejected = true
                retryPending = false
                mainHandler.post { cancelRetryOn400() }
                log("上报失败 code=400 ${message.orEmpty()}，本次进程不再重试。队列保留 ${queue.size} 条")
            }

            else -> handleUploadFailure(code, message)
        }
    }

    /** 失败时不删队列，也不新建 event_id，只安排重试。 */
    private fun handleUploadFailure(code: Int, message: String?) {
        // retryCount resets only on a 200 or in switchUser, so after giving up, later failures
        // give up at once.
        retryCount += 1
        if (retryCount > retryDelaysMs.size) {
            retryPending = false
            log("上报失败 code=$code ${message.orEmpty()}，已重试 ${retryDelaysMs.size} 次，留在磁盘，下次启动再试。队列 ${queue.size} 条")
            return
        }
        // Failure 2 gives index 1, a 30 s delay.
        val delay = retryDelaysMs[retryCount - 1]
        retryPending = true
        // The interval timer is cancelled while backing off, so only the retry timer sends.
        resetScheduled()
        mainHandler.post {scheduleRetry(delay)}
        log("上报失败 code=$code ${message.orEmpty()}，第 $retryCount 次重试，${delay / 1000} 秒后，event_id 不变")
    }

    /** 从当前用户磁盘文件读取事件并追加到内存队列。 */
    private fun loadQueue() {
        val file = queueFile() ?: return
        if (!file.exists()) return
        try {
            val content = file.readText()
            if (content.isBlank()) return
            val loaded: List<BehaviorEvent> = gson.fromJson(content, eventListType) ?: emptyList()
            // Entries with a blank id or name are dropped.
            queue.addAll(loaded.filter { it.eventId.isNotBlank() && it.event.isNotBlank() })
        } catch (error: Exception) {
            log("读取磁盘队列失败 ${error.message}")
        }
    }

    /** 写当前用户队列文件。 */
    private fun saveQueue() {
        val file = queueFile() ?: return
        try {
            // The whole queue is rewritten on each save. A write failure only logs, leaving the
            // file behind memory.
            file.writeText(gson.toJson(queue))
        } catch (error: Exception) {
            log("写入磁盘队列失败 ${error.message}")
        }
    }

    /** 删除未区分用户的旧队列文件。 */
    private fun deleteLegacyQueue() {
        val context = appContext ?: return
        val file = File(context.filesDir, "behavior_report_queue.json")
        if (file.exists() && file.delete()) log("已丢弃未区分用户的旧队列")
    }

    /** 队列文件按当前用户区分。 */
    private fun queueFile(): File? {
        val context = appContext ?: return null
        if (userId.isEmpty()) return null
        // Each character outside the allowed set becomes "_"; for example, "a.b" becomes "a_b".
        val safeUserId = userId.replace("[^A-Za-z0-9_-]".toRegex(), "_")
        return File(context.filesDir, "behavior_report_queue_$safeUserId.json")
    }

    /** 从 SP 读取当前登录用户 ID。 */
    private fun currentUserId(): String {
        return (PreferenceUtil.get("login_user_id", "") ?: "").trim()
    }

    /** 日志关闭时不输出。 */
    private fun log(message: String) {
        // Logs go out only when LogConfig.silent is false.
        if (!LogConfig.silent) Log.i("BehaviorReport", message)
    }

    /** 复位已安排状态，并回到主线程取消间隔定时任务。 */
    private fun resetScheduled() {
        flushScheduled = false
        // The flag is cleared at once on the executor, while the removal happens later on the main
        // thread.
        mainHandler.post {cancelScheduledSend()}
    }

    /** 生成不带破折号的 UUID 字符串。 */
    private fun newEventId(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Null, non-numeric or negative text becomes 0.
     */
    private fun targetUserIdOf(text: String?): Long = text?.toLongOrNull()?.coerceAtLeast(0L) ?: 0L

    private fun mediaOf(media: String): String = when (media) {
        "video", "voice" -> media
        else -> ""
    }

    /**
     * With no success yet, the interval counts as already elapsed.
     */
    private fun isIntervalElapsed(): Boolean =
        lastSuccessTime <= 0L || System.currentTimeMillis() - lastSuccessTime >= INTERVAL_MS

}
