/*
 * Implements IPayProvider as an ARouter service that turns a pay request into a server order and
 * then into an external payment app launch. Each public entry point checks the payType string and
 * a per-channel category number, then calls one order method. That method subscribes to a
 * RechargeApi Observable. On success, it either opens a scheme URL, launches a WeChat mini
 * program, or passes the result to a success handler class. Successful orders write shared state
 * in AppConfig (sessionToken, enabledFlag, currentUserId, sessionFlag), which other code reads
 * later. On failure, the method logs the error and, on some paths, falls back to a plainer order
 * or passes the error to a handler that is given a retry route.
 */
package com.mm.feature.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.provider.IPayProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.feature.pay.bean.MiniProgramInfoBean
import com.mm.feature.pay.bean.YoHiPayZfbBean
import com.mm.feature.pay.dialog.PayTypeDialog
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import reactive.PendingRequest
import io.reactivex.rxjava3.core.Observable

import pay.recharge.RechargeApi
import app.settings.AppConfig
import app.settings.H5Urls
import toast.ToastUtil
import util.RandomUtil

/**
 * Every subscribe call in this class discards the Disposable it returns; this annotation silences
 * the lint check that would flag each of those calls.
 */
@SuppressLint("CheckResult")
@Route(path = "/feature_pay/payProvider")
class PayProviderImpl : IPayProvider {

    /**
     * This is resolved once, when the provider is constructed. The mini-program order methods read
     * the logged-in user id through it using safe calls.
     */
    @JvmField
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    /**
     * No setup is needed here, because the only state the provider holds is userProvider.
     */
    override fun init(context: Context?) {

    }

    /**
     * 充值-按可用支付方式分发，可用方式为 4 时走 YoHi支付宝 / 微信小程序
     */
    override fun loadRechargePage(activity: FragmentActivity, payType: String, payId: Int, wxAvailablePayCategory: Int, zfbAvailablePayCategory: Int, pay_amount: String) {
        // Only the exact string ali_pay_type selects this branch; any other payType falls through
        // to the WeChat checks. For example, ali_pay_type with zfb category 4 goes to
        // startYoHiAlipayRecharge, while ali_pay_type with category 1 goes to startAliPayRecharge.
        if (payType == "ali_pay_type") {
            if (zfbAvailablePayCategory == 4) {
                startYoHiAlipayRecharge(activity, payId)
            } else {
                startAliPayRecharge(activity, payType, payId, pay_amount)
            }
        } else if (wxAvailablePayCategory == 4) {
            startWxMiniProgramRecharge(payId, "")
        } else {
            startWxAppPayRecharge(activity, payType, payId, pay_amount)
        }
    }

    /**
     * This dispatches exactly like loadRechargePage, but each target receives scene instead of an
     * amount. The scene targets use scene to decide whether the new order id is stored as
     * sessionToken.
     */
    override fun loadRechargeAct(activity: FragmentActivity, payType: String, payId: Int, wxAvailablePayCategory: Int, zfbAvailablePayCategory: Int, pay_amount: String, scene: String) {
        if (payType == "ali_pay_type") {
            if (zfbAvailablePayCategory == 4) {
                startYoHiAlipaySceneRecharge(activity, payId, scene)
            } else {
                startAliPaySceneRecharge(activity, payType, payId, scene)
            }
        } else if (wxAvailablePayCategory == 4) {
            startWxMiniProgramSceneRecharge(payId, scene)
        } else {
            startWxAppPaySceneRecharge(activity, payType, payId, scene)
        }
    }

    /**
     * On the WeChat side there are three outcomes. Category 3 reuses the package order, category 4
     * uses the mini-program menu order, and any other value uses the menu order. For example, wx
     * category 3 leads to wxAppPayPackageRecharge.
     */
    override fun loadPayWebPage(activity: FragmentActivity, payType: String, payId: Int, wxAvailablePayCategory: Int, zfbAvailablePayCategory: Int, pay_amount: String) {
        if (payType == "ali_pay_type") {
            if (zfbAvailablePayCategory == 4) {
                startYoHiAlipayMenuRecharge(activity, payId, pay_amount)
            } else {
                aliPayMenuRecharge(activity, payType, payId, pay_amount)
            }
        } else {
            when (wxAvailablePayCategory) {
                3 -> wxAppPayPackageRecharge(activity, payType, payId, pay_amount)
                4 -> startWxMiniProgramMenuRecharge(payId, pay_amount)
                else -> wxAppPayMenuRecharge(activity, payType, payId, pay_amount)
            }
        }
    }

    /**
     * These are the package variants of loadPayWebPage. Both non-YoHi targets retry once with the
     * plain recharge order if the package order fails.
     */
    override fun loadPaymentPage(activity: FragmentActivity, payType: String, payId: Int, wxAvailablePayCategory: Int, zfbAvailablePayCategory: Int, pay_amount: String) {
        if (payType == "ali_pay_type") {
            if (zfbAvailablePayCategory == 4) {
                startYoHiAlipayPackageRecharge(activity, payId, pay_amount)
            } else {
                aliPayPackageRecharge(activity, payType, payId, pay_amount)
            }
        } else if (wxAvailablePayCategory == 4) {
            startWxMiniProgramPackageRecharge(payId, pay_amount)
        } else {
            wxAppPayPackageRecharge(activity, payType, payId, pay_amount)
        }
    }

    /**
     * 守护充值：支付方式为 1/2 时指定渠道，其余情况随机选一个渠道
     */
    override fun loadRechargeCenter(activity: FragmentActivity, payType: String, toUserId: String, guardCategory: String, wxPayCategory: Int, aliPayCategory: Int) {
        // Here the categories choose between two server channels per side: 1 and 2 pick one
        // directly, and any other value is settled by a random draw.
        if (payType == "ali_pay_type") {
            when (aliPayCategory) {
                1 -> alipayGuardAndPay(activity, toUserId, guardCategory)
                2 -> aliFYGuard(activity, toUserId, guardCategory)
                else -> {
                    // A draw of 1 takes the first channel; every other drawn value takes the FY
                    // variant.
                    val randomCategory = RandomUtil.randomInt(1, 3)
                    LTLogUtil.userI("" + randomCategory)
                    if (randomCategory == 1) {
                        alipayGuardAndPay(activity, toUserId, guardCategory)
                    } else {
                        aliFYGuard(activity, toUserId, guardCategory)
                    }
                }
            }
        } else {
            when (wxPayCategory) {
                1 -> wechatGuard(activity, toUserId, guardCategory)
                2 -> wechatFYGuard(activity, toUserId, guardCategory)
                // WeChat category 4 starts no guard order at all. The ali side has no such case,
                // so category 4 there lands in the random branch.
                4 -> {}
                else -> {
                    val randomCategory = RandomUtil.randomInt(1, 3)
                    LTLogUtil.userI("" + randomCategory)
                    if (randomCategory == 1) {
                        wechatGuard(activity, toUserId, guardCategory)
                    } else {
                        wechatFYGuard(activity, toUserId, guardCategory)
                    }
                }
            }
        }
    }

    /**
     * YoHi充值-创建订单-吊起支付宝支付: Yuhi支付宝
     *
     */
    fun startYoHiAlipaySceneRecharge(activity: FragmentActivity, payId: Int, scene: String) {
        LTLogUtil.userI("")
        // The order id becomes sessionToken only when scene is empty, so scene-specific orders
        // leave the stored token as it was. openAlipayScheme runs either way.
        RechargeApi.createYoHiAlipaySceneOrder(payId, scene = scene)
            .subscribe({
                LTLogUtil.userI("")
                if (scene.isNullOrEmpty()) {
                    AppConfig.sessionToken = it.orderId
                }
                openAlipayScheme(activity, it)
            }, {
                LTLogUtil.userE("yoHiAlipayRecharge ERROR " + it.message)
            })
    }

    fun startWxMiniProgramRecharge(payId: Int, amount: String) {
        // The order is built from payId as a string, the source app, the success URL, the amount
        // and the user id converted with toString.
        RechargeApi.createWxMiniProgramOrder(payId.toString(), "app",
            H5Urls.rechargeSuccessUrl, amount, userProvider?.loginInfo?.user_id.toString())
            .applySchedulers()
            .subscribe({
                LTLogUtil.userI("remittanceRechargePayWx SUCCESS")
                launchWxMiniProgram(it)
                // enabledFlag works as a one-shot switch. The first successful order after the
                // flag is set stores its id as sessionToken and clears the flag, so later orders
                // cannot overwrite the token until other code sets the flag again.
                if (AppConfig.enabledFlag) {
                    AppConfig.enabledFlag = false
                    AppConfig.sessionToken = it.orderId
                }
            }, {
                LTLogUtil.userE("remittanceRechargePayWx ERROR " + it.message)
            })
    }

    fun startWxMiniProgramSceneRecharge(payId: Int, scene: String) {
        // This scene variant uses the same empty-scene rule as startYoHiAlipaySceneRecharge,
        // instead of the enabledFlag switch.
        RechargeApi.createWxMiniProgramSceneOrder(payId.toString(), "app",
            H5Urls.rechargeSuccessUrl, scene, userProvider?.loginInfo?.user_id.toString())
            .applySchedulers()
            .subscribe({
                LTLogUtil.userI("remittanceRechargePayWx SUCCESS")
                launchWxMiniProgram(it)
                if (scene.isNullOrEmpty()) {
                    AppConfig.sessionToken = it.orderId
                }
            }, {
                LTLogUtil.userE("remittanceRechargePayWx ERROR " + it.message)
            })
    }

    fun startWxMiniProgramMenuRecharge(payId: Int, amount: String) {
        // This is the same flow as startWxMiniProgramRecharge, but against the menu order
        // endpoint, including the one-shot enabledFlag handling.
        RechargeApi.createWxMiniProgramMenuOrder(payId.toString(), "app",
            H5Urls.rechargeSuccessUrl, amount, userProvider?.loginInfo?.user_id.toString())
            .applySchedulers()
            .subscribe({
                LTLogUtil.userI("remittanceRechargePayWx SUCCESS")
                launchWxMiniProgram(it)
                if (AppConfig.enabledFlag) {
                    AppConfig.enabledFlag = false
                    AppConfig.sessionToken = it.orderId
                }
            }, {
                LTLogUtil.userE("remittanceRechargePayWx ERROR " + it.message)
            })
    }

    fun startWxMiniProgramPackageRecharge(payId: Int, amount: String) {
        // This is the same flow as startWxMiniProgramRecharge, but against the package order
        // endpoint.
        RechargeApi.createWxMiniProgramPackageOrder(payId.toString(), "app",
            H5Urls.rechargeSuccessUrl, amount, userProvider?.loginInfo?.user_id.toString())
            .applySchedulers()
            .subscribe({
                LTLogUtil.userI("remittanceRechargePayWx SUCCESS")
                launchWxMiniProgram(it)
                if (AppConfig.enabledFlag) {
                    AppConfig.enabledFlag = false
                    AppConfig.sessionToken = it.orderId
                }
            }, {
                LTLogUtil.userE("remittanceRechargePayWx ERROR " + it.message)
            })
    }

    fun startWxAppPaySceneRecharge(activity: FragmentActivity, payType: String, payId: Int, scene: String) {
        // scene fills the third argument of WechatRechargeSuccessHandler, the slot the
        // amount-based callers fill with pay_amount. Failures go to WxRechargeFailureHandler,
        // which is not given this provider.
        RechargeApi.createWxAppPaySceneOrder(payId, "APP", scene = scene)
            .subscribe({
                LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "SUCCESS " + scene)
                WechatRechargeSuccessHandler(payType, activity, scene).accept(it)
            }, {
                LTLogUtil.userE("wxAppPayRecharge  --> " + payType + "ERROR " + it.message)
                WxRechargeFailureHandler(payType).accept(it)
            })
    }

    fun startYoHiAlipayRecharge(activity: FragmentActivity, payId: Int) {
        LTLogUtil.userI("")
        RechargeApi.createYoHiAlipayOrder(payId)
            .subscribe({
                LTLogUtil.userI("")
                // A blank order id never replaces the stored sessionToken.
                if (it.orderId.isNotBlank()) {
                    AppConfig.sessionToken = it.orderId
                }
                openAlipayScheme(activity, it)
            }, {
                LTLogUtil.userE("yoHiAlipayRecharge ERROR " + it.message)
            })
    }

    fun startYoHiAlipayMenuRecharge(activity: FragmentActivity, rechargeMenuId: Int, payAmount: String, singleCheckFlg: String = "") {
        LTLogUtil.userI("")
        // The first attempt sends an empty singleCheckFlg. The retry lambda calls this method
        // again with Y, and that call goes back through subscribeYoHiOrder, so a repeated server
        // error can prompt again with the flag still Y.
        subscribeYoHiOrder(activity, "", RechargeApi.createYoHiAlipayMenuOrder(rechargeMenuId, singleCheckFlg = singleCheckFlg)) {
            startYoHiAlipayMenuRecharge(activity, rechargeMenuId, payAmount, "Y")
        }
    }

    fun startYoHiAlipayPackageRecharge(activity: FragmentActivity, rechargeMenuId: Int, payAmount: String, singleCheckFlg: String = "") {
        LTLogUtil.userI("")
        // This has the same retry shape as startYoHiAlipayMenuRecharge, but creates the package
        // order.
        subscribeYoHiOrder(activity, "", RechargeApi.createYoHiAlipayPackageOrder(rechargeMenuId, singleCheckFlg = singleCheckFlg)) {
            startYoHiAlipayPackageRecharge(activity, rechargeMenuId, payAmount, "Y")
        }
    }

    /**
     * YoHi充值-创建Yohi充值订单，失败时提示；420 经用户确认后交给 retry 重新下单
     *
     */
    fun subscribeYoHiOrder(activity: FragmentActivity, message: String, request: Observable<YoHiPayZfbBean>, retry: () -> Unit) {
        // message serves only as the log prefix and as context for ServerErrorRetryHandler.
        // Success follows the same path as startYoHiAlipayRecharge: a non-blank id becomes the
        // token, then the scheme is opened.
        request.subscribe({
            LTLogUtil.userI(message)
            if (it.orderId.isNotBlank()) {
                AppConfig.sessionToken = it.orderId
            }
            openAlipayScheme(activity, it)
        }, {
            LTLogUtil.userE(message + it.message)
            // The handler receives the activity and the caller's retry lambda. Any new order
            // therefore starts from the caller's own method, with its own request parameters.
            ServerErrorRetryHandler(activity, message, retry).accept(it)
        })
    }

    /**
     * YoHi充值-创建订单-吊起支付宝支付
     *
     */
    fun openAlipayScheme(activity: FragmentActivity, bean: YoHiPayZfbBean) {
        val bodyObj = bean.payinfo
        if (bodyObj !is String && bodyObj != null) {
            GsonUtils.getGson().toJson(bodyObj)
        }

        val scheme = bean.schemeUrl
        // A blank schemeUrl stops here, so neither currentUserId nor sessionFlag is written for
        // that order.
        if (scheme.isBlank()) {
            ToastUtil.showToast("")
            return
        }
        try {
            // ACTION_VIEW on the parsed URI hands control to whichever installed app claims the
            // scheme. If none does, startActivity throws ActivityNotFoundException, which the
            // catch below handles.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))

            // These writes come after startActivity returns, so a failed launch leaves
            // currentUserId and sessionFlag unchanged.
            if (bean.orderId.isNotBlank()) {
                AppConfig.currentUserId = bean.orderId
            }
            AppConfig.sessionFlag = true

        } catch (e: Exception) {
            LTLogUtil.userE("openAlipayMiniProgram ERROR " + e.message)
            ToastUtil.showToast("")
        }
    }

    fun launchWxMiniProgram(bean: MiniProgramInfoBean) {
        // The launch uses whatever activity is in front when the order result arrives, not the one
        // that started the flow. If there is no such activity, the request is dropped without any
        // message.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, "")
            val wxMiniReq = WXLaunchMiniProgram.Req()
            wxMiniReq.userName = bean.ghOriId // 填小程序原始 ID
            wxMiniReq.path = bean.pathUrl //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            wxMiniReq.miniprogramType = 0 // 跳转正式版 ,1 测试版 ,2  体验版
            iwxapi.sendReq(wxMiniReq)
        }
    }

    override fun recordPayResult(payId: Int, wxAvailablePayCategory: Int, zfbAvailablePayCategory: Int) {
        // The three values are passed to PayTypeDialog as arguments. The dialog must read these
        // exact keys, and the third one uses the snake_case name zfb_available_pay_category.
        // Nothing is shown when no activity is current.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            val dialog = PayTypeDialog()
            val bundle = Bundle()
            bundle.putInt("payId", payId)
            bundle.putInt("wxAvailablePayCategory", wxAvailablePayCategory)
            bundle.putInt("zfb_available_pay_category", zfbAvailablePayCategory)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "PayTypeDialog")
        }
    }

    fun alipayGuardAndPay(activity: FragmentActivity, userId: String, category: String) {
        LTLogUtil.userI("alipayGuard  -->START userId= $userId category=$category")

        // The guard order is created from the target user id and the guard category. A success
        // passes the result to AlipayGuardSuccessHandler bound to this activity; an error goes to
        // the shared AlipayGuardErrorHandler object.
        RechargeApi.createAlipayGuardOrder(userId, category, "", H5Urls.rechargeSuccessUrl)
            .subscribe({
                LTLogUtil.userI("alipayGuard SUCCESS")
                AlipayGuardSuccessHandler(activity).accept(it)
            }, {
                LTLogUtil.userE("alipayGuard ERROR " + it.message)
                AlipayGuardErrorHandler.accept(it)
            })
    }

    fun aliFYGuard(activity: FragmentActivity, userId: String, category: String) {
        LTLogUtil.userI("aliFYGuard  -->START userId= $userId category=$category")

        // This mirrors alipayGuardAndPay, but against the FY guard endpoint and its own pair of
        // handlers.
        RechargeApi.createAliFYGuardOrder(userId, category, "", H5Urls.rechargeSuccessUrl)
            .subscribe({
                LTLogUtil.userI("aliFYGuard SUCCESS")
                AliFyGuardSuccessHandler(activity).accept(it)
            }, {
                LTLogUtil.userE("aliFYGuard ERROR " + it.message)
                AliFyGuardErrorHandler.accept(it)
            })
    }

    fun wechatGuard(activity: FragmentActivity, userId: String, category: String) {
        LTLogUtil.userI("wechatGuard  --> START userId= $userId category=$category")

        // The WeChat guard order takes only the user id and the category, with no source or
        // success URL.
        RechargeApi.createWechatGuardOrder(userId, category)
            .subscribe({
                LTLogUtil.userI("wechatGuard SUCCESS")
                WechatGuardSuccessHandler(activity).accept(it)
            }, {
                LTLogUtil.userE("wechatGuard ERROR " + it.message)
                WxRechargeGuardErrorLogger.accept(it)
            })
    }

    fun wechatFYGuard(activity: FragmentActivity, userId: String, category: String) {
        LTLogUtil.userI("wechatFYGuard  --> START userId= $userId category=$category")

        // Errors go to WechatFyGuardErrorHandler. That handler is an object, so it is not given
        // the activity.
        RechargeApi.createWechatFYGuardOrder(userId, category)
            .subscribe({
                LTLogUtil.userI("wechatFYGuard SUCCESS")
            }, {
                LTLogUtil.userE("wechatFYGuard ERROR " + it.message)
                WechatFyGuardErrorHandler.accept(it)
            })
    }

    fun startAliPaySceneRecharge(activity: FragmentActivity, payType: String, payId: Int, scene: String) {
        // scene is passed as a named argument. On failure, the error is only logged.
        RechargeApi.createAliPaySceneOrder(payId, "", H5Urls.rechargeSuccessUrl, scene = scene)
            .subscribe({
                LTLogUtil.userI("aliPayRecharge  --> " + payType + "SUCCESS " + scene)
                AliRechargeSuccessHandler(payType, activity).accept(it)
            }, {
                LTLogUtil.userE("aliPayRecharge  --> " + payType + "ERROR " + it.message)
            })
    }

    /**
     * 微信充值-创建订单-调起微信App支付：充值 微信支付
     *
     */
    fun startWxAppPayRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String) {
        // This is the fallback target of wxAppPayPackageRecharge. Its errors go to
        // WxVipRechargeErrorHandler and start no further order, so the fallback chain ends here.
        RechargeApi.createWxAppPayOrder(payId, "APP")
            .subscribe({
                LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "SUCCESS")
                WechatRechargeSuccessHandler(payType, activity, pay_amount).accept(it)
            }, {
                LTLogUtil.userE("wxAppPayRecharge  --> " + payType + "ERROR " + it.message)
                WxVipRechargeErrorHandler(payType).accept(it)
            })
    }

    /**
     * 支付宝充值-创建订单-吊起支付宝 充值支付宝支付
     *
     */
    fun startAliPayRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String) {
        // This is the fallback target of aliPayPackageRecharge. Its failure is only logged, which
        // ends that fallback chain.
        RechargeApi.createAliPayOrder(payId, "", H5Urls.rechargeSuccessUrl)
            .subscribe({
                LTLogUtil.userI("aliPayRecharge  --> " + payType + "SUCCESS")
                AliVipRechargeSuccessHandler(payType, activity).accept(it)
            }, {
                LTLogUtil.userE("aliPayRecharge  --> " + payType + "ERROR " + it.message)
            })
    }

    /**
     * This forwards the caller's single_check_flg unchanged, replacing the N default that
     * loadPayWebPage gets.
     */
    override fun loadH5RechargeWebView(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String) =
        aliPayMenuRecharge(activity, payType, payId, pay_amount, single_check_flg)

    fun aliPayMenuRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String = "N") {
        // The method does nothing unless payType is exactly ali_pay_type.
        if (payType == "ali_pay_type") {
            LTLogUtil.userI("aliPayRecharge  --> " + payType + "START")
            RechargeApi.createAliPayMenuOrder(payId, "", H5Urls.rechargeSuccessUrl, singleCheckFlg = single_check_flg)
                .subscribe({
                    LTLogUtil.userI("aliPayRecharge  --> " + payType + "SUCCESS")
                    AliRechargeSuccessHandler(payType, activity).accept(it)
                }, {
                    LTLogUtil.userE("aliPayRecharge  --> " + payType + "ERROR " + it.message)
                    // The error handler receives this provider along with payId and pay_amount, so
                    // the follow-up it starts can run through this class again.
                    AliRechargeErrorHandler(activity, payType, this, payId, pay_amount).accept(it)
                })
        }
    }

    /**
     * This forwards the caller's single_check_flg to the package order, replacing the N default.
     */
    override fun loadH5ActivityRechargeWebView(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String) =
        aliPayPackageRecharge(activity, payType, payId, pay_amount, single_check_flg)

    fun aliPayPackageRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String = "N") {
        if (payType == "ali_pay_type") {
            LTLogUtil.userI("aliPayRecharge  --> " + payType + "START")
            RechargeApi.createAliPayPackageOrder(payId, "", H5Urls.rechargeSuccessUrl, singleCheckFlg = single_check_flg)
                .subscribe({
                    LTLogUtil.userI("aliPayRecharge  --> " + payType + "SUCCESS")
                    AliRechargeSuccessHandler(payType, activity).accept(it)
                }, {
                    LTLogUtil.userE("aliPayRecharge  --> " + payType + "ERROR " + it.message)
                    // A failed package order falls back to the plain order with the same payId,
                    // without the flag. For example, if the package order for payId 12 fails,
                    // createAliPayOrder runs for 12.
                    startAliPayRecharge(activity, payType, payId, pay_amount)
                })
        }
    }

    /**
     * This forwards single_check_flg to the menu order, replacing the N default.
     */
    override fun loadAPPRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String) =
        wxAppPayMenuRecharge(activity, payType, payId, pay_amount, single_check_flg)

    fun wxAppPayMenuRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String = "N") {
        // loadPayWebPage sends every non-ali payType here. Only the exact string wechat_pay_type
        // creates an order; any other string does nothing.
        if (payType == "wechat_pay_type") {
            LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "START")
            RechargeApi.createWxAppPayMenuOrder(payId, "APP", singleCheckFlg = single_check_flg)
                .subscribe({
                    LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "SUCCESS")
                    WechatRechargeSuccessHandler(payType, activity, pay_amount).accept(it)
                }, {
                    LTLogUtil.userE("wxAppPayRecharge  --> " + payType + "ERROR " + it.message)
                    WxRechargeErrorHandler(activity, payType, this, payId, pay_amount).accept(it)
                })
        }
    }

    /**
     * This forwards single_check_flg to the package order, replacing the N default.
     */
    override fun loadAPPActivityRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String) =
        wxAppPayPackageRecharge(activity, payType, payId, pay_amount, single_check_flg)

    fun wxAppPayPackageRecharge(activity: FragmentActivity, payType: String, payId: Int, pay_amount: String, single_check_flg: String = "N") {
        // As with the menu variant, an order is created only when payType is exactly
        // wechat_pay_type.
        if (payType == "wechat_pay_type") {
            LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "START")
            RechargeApi.createWxAppPayPackageOrder(payId, "APP", singleCheckFlg = single_check_flg)
                .subscribe({
                    LTLogUtil.userI("wxAppPayRecharge  --> " + payType + "SUCCESS")
                    WechatRechargeSuccessHandler(payType, activity, pay_amount).accept(it)
                }, {
                    LTLogUtil.userE("wxAppPayRecharge  --> " + payType + "ERROR " + it.message)
                    // A failed package order falls back once to startWxAppPayRecharge with the
                    // same payId and amount, and without the flag.
                    startWxAppPayRecharge(activity, payType, payId, pay_amount)
                })
        }
    }

}
