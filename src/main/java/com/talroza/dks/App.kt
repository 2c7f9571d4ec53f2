/*
 * The application. At start it registers the app's ARouter route groups and providers through
 * ARouter's own API, sets the refresh views' default header and footer, and runs each module's
 * early init; the modules' main init (SDKs that collect data) waits until the user has agreed to
 * the privacy policy, which StartActivity records. It also tells the app when it comes to the
 * foreground or goes to the background, when the behaviour reports are sent.
 */
package com.talroza.dks

import android.app.Activity
import android.os.Bundle
import appinit.ModuleInit
import app.network.convert.AppEnvironment
import app.ui.refresh.ClassicsFooterFactory
import app.ui.refresh.ClassicsHeaderFactory
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_home`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_login`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$modulelogin`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_user`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$moduleuser`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feature_pay`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$featurepay`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feature_gift`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$featuregift`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_speed`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$modulespeed`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$modulemessage`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_dynamic`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_message`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$vipCenter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$teenagers`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$teenagersOperate`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$occupation`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$UploadUserVideo`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$labelSelect`
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.event.AppStatusEvent
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.AppContext
import com.mm.module.message.MessageModuleInit
import com.mm.module.user.UserModuleInit
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : AppContext() {

    private val modules: List<ModuleInit> = listOf(UserModuleInit(), MessageModuleInit())

    override fun onCreate() {
        super.onCreate()
        startRouter()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsHeaderFactory())
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterFactory())
        modules.forEach { it.onInitAhead(this) }
        if (policyAgreed()) initAfterConsent()
        registerActivityLifecycleCallbacks(AppStatusTracker())
    }

    /** Registers the route groups and providers and starts ARouter. */
    fun startRouter() {
        if (!AppEnvironment.isRelease) ARouter.openLog()
        // Groups go in before init, which looks up ARouter's own services among them.
        routeGroups().forEach { LogisticsCenter.addRouteGroupDynamic(it.javaClass.simpleName.substringAfterLast("$"), it) }
        ARouter.init(this)
        // Provider indexes go in through the entry ARouter's build plugin calls for generated
        // index classes (LogisticsCenter.register), so that ARouter finds providers by interface.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        providerGroups().forEach { register.invoke(null, it.javaClass.name) }
    }

    /** Runs the modules' main init; called at start once the privacy policy has been agreed to. */
    fun initAfterConsent() {
        modules.forEach { it.onInitLow(this) }
        BehaviorReporter.instance.init(this)
    }

    /**
     * Tells the app that it is in the foreground (as each screen starts, so that a page opened
     * after the first one, such as the main screen after the start or the login, hears it too) or
     * goes to the background (its last screen stops): AppStatusEvent on the event bus, and "app_status".
     */
    private class AppStatusTracker : ActivityLifecycleCallbacks {
        private var started = 0

        private fun post(status: String) {
            PreferenceUtil.putString("app_status", status)
            EventBus.getDefault().post(AppStatusEvent(status))
        }

        override fun onActivityStarted(activity: Activity) {
            started++
            post("foreground_status")
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && !activity.isChangingConfigurations) {
                post("background_status")
                BehaviorReporter.instance.onAppBackground()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun routeGroups(): List<IRouteGroup> = listOf(
        `ARouter$$Group$$arouter`(),
        `ARouter$$Group$$app`(),
        `ARouter$$Group$$module_user`(),
        `ARouter$$Group$$module_login`(),
        `ARouter$$Group$$feature_pay`(),
        `ARouter$$Group$$feature_gift`(),
        `ARouter$$Group$$module_speed`(),
        `ARouter$$Group$$module_home`(),
        `ARouter$$Group$$module_dynamic`(),
        `ARouter$$Group$$module_message`(),
        `ARouter$$Group$$vipCenter`(),
        `ARouter$$Group$$teenagers`(),
        `ARouter$$Group$$teenagersOperate`(),
        `ARouter$$Group$$occupation`(),
        `ARouter$$Group$$UploadUserVideo`(),
        `ARouter$$Group$$labelSelect`(),
    )

    private fun providerGroups(): List<IProviderGroup> = listOf(
        `ARouter$$Providers$$app`(),
        `ARouter$$Providers$$moduleuser`(),
        `ARouter$$Providers$$modulelogin`(),
        `ARouter$$Providers$$featurepay`(),
        `ARouter$$Providers$$featuregift`(),
        `ARouter$$Providers$$modulespeed`(),
        `ARouter$$Providers$$modulemessage`(),
    )

    companion object {
        const val POLICY_AGREED = "privacy_policy_agreed"

        @JvmStatic
        fun policyAgreed() = PreferenceUtil.getBoolean(POLICY_AGREED, false)
    }
}
