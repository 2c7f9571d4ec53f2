/*
 * Keeps one process-wide launcher that attaches a payment web page fragment to an activity's
 * fragment manager under a fixed tag. launchPay decides whether the remembered fragment can be
 * reused. loadWebViewFragment looks up any fragment already under that tag, removes it when a
 * fresh load is forced, and otherwise builds a new one through the router with the URL and adds it
 * without a view container. The remembered fragment is shared across every call and every
 * activity.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

class WebViewLauncher private constructor() {

    /**
     * Last fragment returned by launchPay. When forceLoadNew is false it is reused if it is
     * attached to the same activity.
     */
    var webViewFragment :WebViewFragment?= null

    companion object {
        private val lazyInstance: Lazy<WebViewLauncher> = lazy { WebViewLauncher() }

        /**
         * Built on first access by the lazy delegate, which is synchronized by default.
         */
        val instance by lazyInstance

        /**
         * The same tag is used to add the fragment and to find it again.
         */
        private val TAG: String = WebViewLauncher::class.java.simpleName
    }

    init {
        RouterUtil.inject(this)
    }

    /**
     * 启动支付h5页面
     * @param activity ：当前Activity
     * @param payUrl :启动页面
     * @param forceLoadNew： 是否强制加载一个新的 支付页，true:加载一个新的页面覆盖之前未完成页面 ， false: 用之前的页面
     */
    fun launchPay(activity: FragmentActivity, payUrl: String, forceLoadNew: Boolean = true): WebViewLauncher {
        LTLogUtil.userI("Recharge LaunchPay --> launchPay loadWebViewFragment url=$payUrl")
        // With forceLoadNew false and a fragment remembered in this activity, the fragment manager
        // is not touched, so payUrl is ignored.
        if (forceLoadNew || webViewFragment == null || webViewFragment?.activity !== activity){
            webViewFragment = activity.supportFragmentManager.loadWebViewFragment(payUrl, forceLoadNew)
        }
        return this
    }

    /**
     * 执行fragment加载页面
     * @param url ：页面
     * @param forceLoadNew ：是否强制重新加载
     */
    private fun FragmentManager.loadWebViewFragment(url: String, forceLoadNew: Boolean): WebViewFragment {
        var fragment: WebViewFragment? = this.findWebViewFragment()
        if (forceLoadNew && fragment != null) {
            beginTransaction().remove(fragment).commit()
            // Clearing the local variable makes the next block build a replacement with the new
            // URL.
            fragment = null
        }
        if (fragment == null) {
            fragment = RouterUtil.build("/feature_pay/webView/fragment")
                    .withString("mLoadUrl", url)
                    .launch() as WebViewFragment
            beginTransaction().add(fragment, TAG).commit()
        }
        LTLogUtil.userI("Recharge LaunchPay --> launchPay loadWebViewFragment SUCCESS")
        return fragment
    }

    /**
     * 找出 webViewFragment对象
     */
    private fun FragmentManager.findWebViewFragment(): WebViewFragment? {
        return findFragmentByTag(TAG) as WebViewFragment?
    }

}
