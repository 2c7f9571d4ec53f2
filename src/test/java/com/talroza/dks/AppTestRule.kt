/*
 * Test support for the app's screens: runs the stand-in backend for each test, points the base
 * URL setting at it, starts ARouter for this test's Application (it keeps the first one
 * otherwise), and lets queued work finish (io threads and the main looper).
 */
package com.talroza.dks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import backend.StandInBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.ActivityHolder
import io.reactivex.rxjava3.core.Observable
import org.junit.rules.ExternalResource
import com.tencent.imsdk.v2.V2TIMManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AppTestRule : ExternalResource() {
    val backend = StandInBackend()
    private val opened = ArrayList<Activity>()
    private val started = ArrayList<Activity>()

    override fun before() {
        // ARouter is process-wide: start it again for this test's application.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        (RuntimeEnvironment.getApplication() as App).startRouter()
        PreferenceUtil.putString("api_base_url", backend.start())
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                opened.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                started.add(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                started.remove(activity)
            }
        })
    }

    override fun after() {
        // Screens stay in the app-wide ActivityHolder unless destroyed, and count as started unless
        // stopped (the app would seem in the foreground): let the next test start clean.
        started.forEach { ActivityHolder.onActivityStopped(it) }
        opened.forEach { ActivityHolder.finishAndRemove(it) }
        // The IM message listeners that screens registered (the main screen's, through the message
        // provider) stay in the in-process IM stand-in: drop them too.
        val messages = V2TIMManager.getMessageManager()
        (messages.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(messages) as MutableList<*>).clear()
        backend.stop()
    }

    /** Runs the main looper until [done] holds (or 15 s pass: a loaded machine is slow), giving background threads time. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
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

private open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
