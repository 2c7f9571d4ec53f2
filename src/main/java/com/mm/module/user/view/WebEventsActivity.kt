/*
 * A web page of the app's H5 site (/module_user/webEvents/activity, extra WEB_ENTER_URL: the
 * address, else enterPage "enter_page_invite_friend": the invite page), shown in a web view on
 * layout activity_web_events, its title the page's own.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.settings.H5Urls
import app.user.databinding.ActivityWebEventsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds

@Route(path = "/module_user/webEvents/activity")
class WebEventsActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_web_events

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        val webView = (binding as ActivityWebEventsBinding).webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                vm.setTitle(title.orEmpty())
            }
        }
        webView.loadUrl(intent.getStringExtra("WEB_ENTER_URL")
            ?: if (intent.getStringExtra("enterPage") == "enter_page_invite_friend") H5Urls.inviteFriendUrl() else "")
    }

    override fun handleBack() {
        val webView = (binding as ActivityWebEventsBinding).webView
        if (webView.canGoBack()) webView.goBack() else super.handleBack()
    }
}
