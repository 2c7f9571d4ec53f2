/*
 * Receives a deep-link intent and acts on its URI, then always finishes itself. If MainActivity is
 * not alive, it only routes to the start activity. A payment return (host "pay" or a path
 * containing "backfromalipay") shows a toast, may set the recharge flag, and posts a PayEvent.
 * Other URIs are forwarded to the router, carrying index and/or userId extras when present, or
 * handled as a payCode result.
 */
package com.talroza.dks

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import app.settings.UserStateKeys
import com.mm.lib.base.utils.RouterUtil as ARouterHolder
import com.mm.common.data.event.PayEvent
import com.mm.lib.base.download.EventBus as EventHub
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.ActivityHolder
import toast.ToastUtil

/***
支付宝小程序支付回跳
 */
class SchemeFilterActivity :Activity(){

    /**
     * Because of finally, finish() runs even after an early return or an exception. Exceptions are
     * logged and swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            routeIntent()
        }catch (e: Exception) {
            e.printStackTrace()
            LTLogUtil.mainE("SchemeFilter --> Error"+ e.message)
        }finally {
            finish()
        }
    }

    private fun routeIntent() {
        // A launch without data throws here. The exception is caught in onCreate.
        val uri = intent.data!!
        var index = uri.getQueryParameter("index")
        val userId = uri.getQueryParameter("userId")
        val payCode = uri.getQueryParameter("payCode")
        val resultCode = uri.getQueryParameter("code")
        val resultErrorMsg = uri.getQueryParameter("errmsg")


        // Example: a URI with host "pay", or with a path such as "/backfromalipay", counts as a
        // payment return.
        var isRefresh = uri.host == "pay"
        if (!isRefresh) {
            isRefresh = uri.path?.contains("backfromalipay") ?: false
        }
        // This check runs before any other branch, so on a cold start any payment result in the
        // URI is dropped without a toast or event.
        if(!ActivityHolder.isActivityAlive(MainActivity::class.java.name)){
            // 需要启动APP
            ARouterHolder.getInstance().buildPath("/app/start/activity").navigation(this)
            return
        }

        if (isRefresh) {
            LTLogUtil.mainI("支付宝小程序回跳 code --> $resultCode errmsg --> $resultErrorMsg")
            val payEvent = PayEvent(1)

            // Only "success" sets the recharge flag. Every other code except "cancel", including a
            // missing one, is a failure, and errmsg is shown if present.
            if ("success" == resultCode) {
                PreferenceUtil.put(UserStateKeys.userRechargeKey,true)
                ToastUtil.show("支付成功")
                // payResult is 1 for success and 2 for both cancel and failure.
                payEvent.payResult = 1
            } else if ("cancel" == resultCode) {
                ToastUtil.show("支付已取消")
                payEvent.payResult = 2
            } else {
                ToastUtil.show(resultErrorMsg?:"支付失败!如有问题，请联系客服")
                payEvent.payResult = 2
            }
            EventHub.get().post(payEvent)

        } else if (!TextUtils.isEmpty(index) && !TextUtils.isEmpty(userId)) {
            // A non-numeric index makes toInt() throw NumberFormatException. onCreate catches it,
            // so nothing is navigated.
            ARouterHolder.getInstance().buildUri(uri).withInt("index",index?.toInt() ?: 0).withString("userId",userId).navigation(this)
        } else if (!TextUtils.isEmpty(index)) {
            ARouterHolder.getInstance().buildUri(uri).withInt("index",index?.toInt() ?: 0).navigation(this)
        } else if (!TextUtils.isEmpty(userId)) {
            ARouterHolder.getInstance().buildUri(uri).withString("userId",userId).navigation(this)
        }else if (!TextUtils.isEmpty(payCode)) {
            // This branch is reached only when index and userId are both empty. payCode "2" means
            // success, and any other non-empty value means failure.
            LTLogUtil.mainI("支付 payCode --> $payCode")
            val payEvent = PayEvent(1)
            if ("2" == payCode) {
                PreferenceUtil.put(UserStateKeys.userRechargeKey,true)
                ToastUtil.show("支付成功")
                payEvent.payResult = 1
            }else{
                ToastUtil.show("支付失败!如有问题，请联系客服")
                payEvent.payResult = 2
            }
            EventHub.get().post(payEvent)
        }else {
            // With no recognized parameters, the URI is forwarded to the router unchanged and
            // without extras.
            ARouterHolder.getInstance().buildUri(uri).navigation(this)
        }
    }



}
