/*
 * The app's Application base class (the app's own Application extends it). It keeps itself as the
 * process-wide instance and context, owns the ViewModelStore of the one app-wide AppViewModel
 * (appVm), and in onCreate gives the preferences their context and registers ActivityHolder for
 * every activity's lifecycle.
 */
package com.mm.lib.common

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.vm.AppViewModel

open class AppContext : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    private val appViewModelLazy = lazy { ViewModelProvider(this)[AppViewModel::class.java] }

    val appVm: AppViewModel
        @JvmName("appVm") get() = appViewModelLazy.value

    val appViewModel: AppViewModel
        get() = appViewModelLazy.value

    fun getAppVm(): AppViewModel = appViewModelLazy.value

    /** Where the logged-in user is kept (loginUser): the app-wide view model. */
    val userRepository: AppViewModel
        get() = appViewModelLazy.value

    fun getAppContext(): Context = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        PreferenceUtil.init(this)
        registerActivityLifecycleCallbacks(ActivityHolder)
    }

    /** Whether the app is in the foreground, showing the given live activity. */
    fun isAppForeground(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && ActivityHolder.isForeground()

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: AppContext

        fun getInstance(): AppContext = instance

        fun get(): AppContext = instance

        fun getApp(): AppContext = instance

        fun appContext(): Context = instance

        fun getAppContext(): Context = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
