/*
 * The pay web page (route /feature_pay/webView/fragment): a web view that loads the pay URL
 * given as mLoadUrl. The page stays in the web view while it goes to web addresses; a link to a
 * payer's app (alipays://, weixin:// ...) is handed to the system to open that app.
 */
package com.mm.feature.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil

@Route(path = "/feature_pay/webView/fragment")
class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = PayPageClient()
        webView.loadUrl(arguments?.getString("mLoadUrl") ?: "")
        return webView
    }

    private inner class PayPageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            if (url.scheme == "http" || url.scheme == "https") return false
            try {
                startActivity(Intent(Intent.ACTION_VIEW, url))
            } catch (e: Exception) {
                LTLogUtil.userE("WebViewFragment --> no app for $url")
            }
            return true
        }
    }
}
