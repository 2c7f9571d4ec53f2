/*
 * The application. At start it registers the app's ARouter route groups and providers through
 * ARouter's own API, sets the refresh views' default header and footer, and runs each module's
 * early init; the modules' main init (SDKs that collect data) waits until the user has agreed to
 * the privacy policy, which StartActivity records.
 */
package com.talroza.dks

import appinit.ModuleInit
import app.network.convert.AppEnvironment
import app.ui.refresh.ClassicsFooterFactory
import app.ui.refresh.ClassicsHeaderFactory
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_login`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$modulelogin`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_user`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$moduleuser`
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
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
    }

    /** Registers the route groups and providers and starts ARouter for this Application. */
    fun startRouter() {
        if (!AppEnvironment.isRelease) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Groups go in before init, which looks up ARouter's own services among them.
        routeGroups().forEach { LogisticsCenter.addRouteGroupDynamic(it.javaClass.simpleName.substringAfterLast("$"), it) }
        ARouter.init(this)
        providerGroups().forEach { RouterUtil.registerProviders(it) }
    }

    /** Runs the modules' main init; called at start once the privacy policy has been agreed to. */
    fun initAfterConsent() {
        modules.forEach { it.onInitLow(this) }
    }

    private fun routeGroups(): List<IRouteGroup> = listOf(`ARouter$$Group$$arouter`(), `ARouter$$Group$$app`(), `ARouter$$Group$$module_user`(), `ARouter$$Group$$module_login`())

    private fun providerGroups(): List<IProviderGroup> = listOf(`ARouter$$Providers$$moduleuser`(), `ARouter$$Providers$$modulelogin`())

    companion object {
        const val POLICY_AGREED = "privacy_policy_agreed"

        @JvmStatic
        fun policyAgreed() = PreferenceUtil.getBoolean(POLICY_AGREED, false)
    }
}
