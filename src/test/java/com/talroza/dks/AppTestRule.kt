/*
 * Test support for the app's screens: runs the stand-in backend for each test, points the base
 * URL setting at it, lets queued work finish (io threads and the main looper), and resets ARouter
 * afterwards (it keeps the first test's Application otherwise).
 */
package com.talroza.dks

import android.os.Looper
import backend.StandInBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.lib.base.utils.PreferenceUtil
import io.reactivex.rxjava3.core.Observable
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

class AppTestRule : ExternalResource() {
    val backend = StandInBackend()

    override fun before() {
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
