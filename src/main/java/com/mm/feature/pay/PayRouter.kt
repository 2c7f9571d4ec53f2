/*
 * The pay navigator: opens an order's pay page (the URL the server answered) for the payer, in the
 * pay web page that WebViewLauncher keeps on the activity.
 */
package com.mm.feature.pay

import androidx.fragment.app.FragmentActivity

class PayRouter private constructor() {

    fun navigate(activity: FragmentActivity, url: String) {
        WebViewLauncher.instance.launchPay(activity, url)
    }

    companion object {
        val instance by lazy { PayRouter() }
    }
}
