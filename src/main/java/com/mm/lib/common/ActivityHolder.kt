/*
 * The stack of the app's live activities, kept from the activity lifecycle callbacks that
 * AppContext registers: an activity is pushed when created and removed when destroyed, and the
 * count of started activities tells whether the app is in the foreground. The top activity is the
 * last created BaseActivity still alive; callers read it, look activities up by class name, and
 * finish groups of them. Each accessor spelling the callers use is here.
 */
package com.mm.lib.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object ActivityHolder : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()
    private var startedCount = 0

    // the top activity

    @JvmStatic
    fun currentActivity(): BaseActivity<*>? = activities.lastOrNull { it is BaseActivity<*> } as BaseActivity<*>?

    @JvmStatic
    fun getTopActivity(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getCurrentActivity(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun topActivity(): BaseActivity<*>? = currentActivity()

    @get:JvmName("topActivityValue")
    val topActivity: BaseActivity<*>?
        get() = currentActivity()

    @JvmStatic
    fun current(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getTop(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getTopBaseActivity(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getActivity(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getFragmentActivity(): BaseActivity<*>? = currentActivity()

    @JvmStatic
    fun getAppContext(): Context = AppContext.getContext()

    // lookup by class name

    /** The live activity of the given class name, the latest when there are several. */
    @JvmStatic
    fun findActivity(name: String): BaseActivity<*>? =
        activities.lastOrNull { it.javaClass.name == name && it is BaseActivity<*> } as BaseActivity<*>?

    @JvmName("findActivityOf")
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> findActivity(name: String): T? = activities.lastOrNull { it.javaClass.name == name } as T?

    @JvmStatic
    fun findByName(name: String): BaseActivity<*>? = findActivity(name)

    @JvmStatic
    fun getActivity(name: String): BaseActivity<*>? = findActivity(name)

    @JvmStatic
    fun containsActivity(name: String): Boolean = activities.any { it.javaClass.name == name }

    @JvmStatic
    fun isActivityAlive(name: String): Boolean = containsActivity(name)

    @JvmStatic
    fun isActivityInStack(name: String): Boolean = containsActivity(name)

    @JvmStatic
    fun isActivityOpen(name: String): Boolean = containsActivity(name)

    @JvmStatic
    fun activityCount(): Int = activities.size

    /** Whether some activity of the app is started, i.e. the app is in the foreground. */
    @JvmStatic
    fun isForeground(): Boolean = startedCount > 0

    // finishing

    /** Finishes every live activity of the given class. */
    @JvmStatic
    fun finishAll(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    /** Finishes every live activity except those of the given class. */
    @JvmStatic
    fun finishAllExcept(cls: Class<*>) {
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    @JvmStatic
    fun finishAndRemove(activity: Activity?) {
        if (activity == null) return
        activities.remove(activity)
        activity.finish()
    }

    // lifecycle callbacks

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
