/*
 * Runs work off or on the main thread: execute() hands a task to a background pool, post() and
 * postDelayed() to the main thread.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UrlDispatcher private constructor() {

    private val background: ExecutorService = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    fun execute(task: Runnable) = background.execute(task)

    fun post(task: Runnable) = main.post(task)

    fun postDelayed(task: Runnable, delayMillis: Long) = main.postDelayed(task, delayMillis)

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance by lazy { UrlDispatcher() }

        @JvmStatic
        fun getInstance() = instance
    }
}
