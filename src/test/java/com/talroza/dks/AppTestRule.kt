/*
 * Test support for the app's screens: runs the stand-in backend for each test, points the base
 * URL setting at it, lets queued work finish (io threads and the main looper), and restarts ARouter
 * for the test's Application before and resets it afterwards (it keeps an earlier Application otherwise).
 */
package com.talroza.dks

import android.os.Looper
import backend.StandInBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.lib.base.utils.PreferenceUtil
import io.reactivex.rxjava3.core.Observable
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AppTestRule : ExternalResource() {
    val backend = StandInBackend()

    override fun before() {
        // ARouter outlives each test's Application: a test of another class may have left it
        // started with its own, so it starts again with this one.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        (RuntimeEnvironment.getApplication() as App).startRouter()
        PreferenceUtil.putString("api_base_url", backend.start())
    }

    override fun after() {
        backend.stop()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [done] holds (or 5 s pass), giving background threads time. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets queued work run for a moment. */
    fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Subscribes and waits for the first value or the error: (value, error). */
    fun <T : Any> await(observable: Observable<T>): Pair<T?, Throwable?> {
        var value: T? = null
        var error: Throwable? = null
        observable.subscribe({ value = it }, { error = it })
        settle { value != null || error != null }
        return value to error
    }
}
