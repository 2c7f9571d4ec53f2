/*
 * Builds the request body for each recharge, sign-combo, user-combo, member-combo and guard order
 * call, plus the activity, option-list, info and order-status lookups, and turns each server reply
 * into a typed bean. Every public method takes the same path: it fills a fresh HashMap with string
 * keys, converts it with IBaseHttpService.mapToRequestBody, calls the matching RechargeService
 * endpoint, and maps the ResultBean through one of the nested Function objects. Those mappers
 * share one rule. A successful result yields its data cast to the expected bean, or a
 * default-constructed bean when data is null, and any other result throws a ServerException. The
 * only shared state is the service instance held by serviceLazy.
 */
package pay.recharge

import app.settings.H5Urls
import com.mm.common.data.model.CoinRechargeBean
import com.mm.feature.pay.bean.AliFYPayBean
import com.mm.feature.pay.bean.AliPayBean
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import com.mm.feature.pay.bean.MiniProgramInfoBean
import com.mm.feature.pay.bean.RechargeActivityBaseBean
import com.mm.feature.pay.bean.WxFYPayBean
import com.mm.feature.pay.bean.WxPayBean
import com.mm.feature.pay.bean.YoHiPayZfbBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import service.ServiceLocator

/**
 * Because this is a Kotlin object, every caller shares the single service held in serviceLazy. No
 * method keeps any other state between calls.
 */
object RechargeApi {

    /**
     * 获取充值活动信息
     */
    fun fetchRechargeActivity(): Observable<RechargeActivityBaseBean> {
        // The map is left empty, so the activity endpoint gets a body built from no parameters.
        val r = HashMap<String, Any>()
        // A failed ResultBean reaches the subscriber as a ServerException error, not as an emitted
        // item, because RechargeActivityBeanMapper throws inside map.
        return getService().getRechargeActivity(IBaseHttpService.mapToRequestBody(r)).toObservable().map(RechargeActivityBeanMapper)
    }

    /**
     * 签约会员－创建订单－支付宝支付
     */
    fun createSignComboZfbOrder(
        signComboId: Int,
        tradeType: String = "APP",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<YoHiPayZfbBean> {
        // Each call builds its own map, so parameters never carry over between requests. For
        // example, createSignComboZfbOrder(7) sends sign_combo_id=7, trade_type=APP,
        // return_url=H5Urls.rechargeSuccessUrl, location=app and single_check_flg=N.
        val r = HashMap<String, Any>()
        r["sign_combo_id"] = signComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // Only the sign-combo and plain recharge calls send single_check_flg. The user-combo,
        // guard and member-combo calls never put this key in the map.
        r["single_check_flg"] = single_check_flg
        // The reply goes through YoHiPayUserRechargeBeanMapper, so a success with null data emits
        // an empty YoHiPayZfbBean rather than an error.
        return getService().createSignComboZfbOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(YoHiPayUserRechargeBeanMapper)
    }

    /**
     * 签约会员－创建订单－微信支付
     */
    fun createSignComboWxOrder(
        signComboId: Int,
        tradeType: String,
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<WxPayBean> {
        // Unlike createSignComboZfbOrder, tradeType has no default here, so every caller must
        // choose the trade type explicitly.
        val r = HashMap<String, Any>()
        r["sign_combo_id"] = signComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = single_check_flg
        // WxPaySignBeanMapper is used only by this method, so changing it affects sign-combo
        // WeChat orders alone.
        return getService().createSignComboWxOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxPaySignBeanMapper)
    }

    /**
     * 签约会员－创建订单－支付宝支付
     */
    fun createSignComboAliOrder(
        signComboId: Int,
        tradeType: String,
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<AliPayBean> {
        // This builds the same five keys as the WeChat variant. Only the endpoint and the result
        // type differ.
        val r = HashMap<String, Any>()
        r["sign_combo_id"] = signComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = single_check_flg
        // AliPaySignBeanMapper is shared with createUserRechargeComboAliOrder, so any change to it
        // alters both flows.
        return getService().createSignComboAliOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliPaySignBeanMapper)
    }

    /**
     * 签约会员小程序支付
     */
    @JvmStatic
    fun createSignComboOrder(
        rechargeComboId: String,
        location: String,
        returnUrl: String,
        scene: String,
        userId: String
    ): Observable<MiniProgramInfoBean> {
        // The mini-program variant takes the id as a String, and @JvmStatic lets Java call it as
        // RechargeApi.createSignComboOrder(...) without INSTANCE.
        val r = HashMap<String, Any>()
        r["sign_combo_id"] = rechargeComboId
        // trade_type and single_check_flg are fixed constants here rather than parameters, so
        // callers cannot override them.
        r["trade_type"] = "APP"
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = "N"
        // user_id is added only in the sign-combo and member-combo mini-program requests. The
        // recharge mini-program request omits it.
        r["user_id"] = userId
        // The reply is mapped by MiniProgramOrderBeanMapper into a MiniProgramInfoBean.
        return getService().createSignComboOrder(IBaseHttpService.mapToRequestBody(r)).map(MiniProgramOrderBeanMapper)
    }

    /**
     * 普通充值－创建充值订单－支付宝支付
     */
    fun createRechargeComboAliOrder(
        rechargeComboId: Int,
        tradeType: String,
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<AliPayBean> {
        // For example, createRechargeComboAliOrder(3, "APP") sends recharge_combo_id=3,
        // trade_type=APP, the default success URL, location=app and single_check_flg=N.
        val r = HashMap<String, Any>()
        r["recharge_combo_id"] = rechargeComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = single_check_flg
        // The reply is mapped by AliPayOrderBeanMapper, which is used only here.
        return getService().createRechargeComboAliOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliPayOrderBeanMapper)
    }

    /**
     * 普通充值－创建充值订单－支付宝支付
     */
    fun createRechargeComboZfbOrder(
        rechargeComboId: Int,
        tradeType: String = "APP",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<YoHiPayZfbBean> {
        // Unlike the Ali variant, tradeType defaults to "APP", so callers may pass just the combo
        // id.
        val r = HashMap<String, Any>()
        r["recharge_combo_id"] = rechargeComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = single_check_flg
        // YoHiPayRechargeBeanMapper has the same success and error rule as the other mappers, and
        // it serves only this endpoint.
        return getService().createRechargeComboZfbOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(YoHiPayRechargeBeanMapper)
    }

    /**
     * 普通充值小程序支付
     */
    @JvmStatic
    fun createRechargeComboOrder(
        rechargeComboId: String,
        location: String,
        returnUrl: String,
        scene: String,
        userId: String
    ): Observable<MiniProgramInfoBean> {
        // This sends recharge_combo_id as a String with the same fixed trade_type and
        // single_check_flg as createSignComboOrder, but without user_id.
        val r = HashMap<String, Any>()
        r["recharge_combo_id"] = rechargeComboId
        r["trade_type"] = "APP"
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = "N"
        // The reply is mapped by MiniProgramRechargeBeanMapper.
        return getService().createRechargeComboOrder(IBaseHttpService.mapToRequestBody(r)).map(MiniProgramRechargeBeanMapper)
    }

    /**
     * 普通充值－创建充值订单－微信支付
     */
    fun createRechargeComboWxOrder(
        rechargeComboId: Int,
        tradeType: String,
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        single_check_flg: String = "N"
    ): Observable<WxPayBean> {
        // The keys match createRechargeComboAliOrder exactly. The request differs only in its
        // endpoint and mapper.
        val r = HashMap<String, Any>()
        r["recharge_combo_id"] = rechargeComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        r["single_check_flg"] = single_check_flg
        // WxPayRechargeBeanMapper turns a success into a WxPayBean and throws ServerException
        // otherwise.
        return getService().createRechargeComboWxOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxPayRechargeBeanMapper)
    }

    /**
     * 用户充值套餐小程序支付，scene不为空时才上传
     */
    @JvmStatic
    fun createUserRechargeComboOrder(
        rechargeComboId: String,
        location: String,
        returnUrl: String,
        scene: String,
        userId: String
    ): Observable<MiniProgramInfoBean> {
        // The user-combo calls use user_recharge_combo_id and never send single_check_flg.
        val r = HashMap<String, Any>()
        r["user_recharge_combo_id"] = rechargeComboId
        r["trade_type"] = "APP"
        r["return_url"] = returnUrl
        r["location"] = location
        // isNotBlank drops both "" and "  ", so the server sees no scene key at all rather than an
        // empty one. A value such as "abc" is sent unchanged.
        if (scene.isNotBlank()) {
            r["scene"] = scene
        }
        // The reply is mapped by MiniProgramComboBeanMapper.
        return getService().createUserRechargeComboOrder(IBaseHttpService.mapToRequestBody(r)).map(MiniProgramComboBeanMapper)
    }

    /**
     * 用户充值套餐－创建充值订单－微信支付
     */
    fun createUserRechargeComboWxOrder(
        userRechargeComboId: Int,
        tradeType: String,
        returnUrl: String = "",
        location: String = "app",
        scene: String = ""
    ): Observable<WxPayBean> {
        // returnUrl defaults to "" here, not to H5Urls.rechargeSuccessUrl, so the return_url key
        // is always present but may be empty.
        val r = HashMap<String, Any>()
        r["user_recharge_combo_id"] = userRechargeComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // The scene key follows the same blank check as createUserRechargeComboOrder. For example,
        // the default scene "" leaves the map with four keys.
        if (scene.isNotBlank()) {
            r["scene"] = scene
        }
        // The reply goes through WxPayUserRechargeBeanMapper.
        return getService().createUserRechargeComboWxOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxPayUserRechargeBeanMapper)
    }

    /**
     * 用户充值套餐－创建充值订单－支付宝支付
     */
    fun createUserRechargeComboAliOrder(
        userRechargeComboId: Int,
        tradeType: String,
        returnUrl: String = "",
        location: String = "app",
        scene: String = ""
    ): Observable<AliPayBean> {
        // The keys are identical to the WeChat user-combo order. Only the endpoint and the result
        // type change.
        val r = HashMap<String, Any>()
        r["user_recharge_combo_id"] = userRechargeComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // A blank scene is omitted here too, so the optional key never reaches the server empty.
        if (scene.isNotBlank()) {
            r["scene"] = scene
        }
        // This reuses AliPaySignBeanMapper instead of a mapper of its own.
        return getService().createUserRechargeComboAliOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliPaySignBeanMapper)
    }

    /**
     * 用户充值套餐－创建充值订单－支付宝支付
     */
    fun createUserRechargeComboZfbOrder(
        userRechargeComboId: Int,
        tradeType: String = "MWEB",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app",
        scene: String = ""
    ): Observable<YoHiPayZfbBean> {
        // tradeType defaults to "MWEB", while the other Zfb order builders default to "APP".
        val r = HashMap<String, Any>()
        r["user_recharge_combo_id"] = userRechargeComboId
        // Whatever tradeType the caller passes is sent verbatim. No value is checked on the
        // client.
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        if (scene.isNotBlank()) {
            r["scene"] = scene
        }
        // YoHiPayMemberBeanMapper handles this user-combo reply, despite its name.
        return getService().createUserRechargeComboZfbOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(YoHiPayMemberBeanMapper)
    }

    /**
     * 守护－创建订单－微信支付
     */
    fun createGuardWxOrder(
        to_user_id: String,
        guard_category: String,
        tradeType: String = "APP",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app"
    ): Observable<WxPayBean> {
        // Guard orders identify the target by to_user_id and guard_category, both sent as Strings.
        // They send neither scene nor single_check_flg.
        val r = HashMap<String, Any>()
        r["to_user_id"] = to_user_id
        r["guard_category"] = guard_category
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // The reply is mapped by WxPayGuardBeanMapper into a WxPayBean.
        return getService().createGuardWxOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxPayGuardBeanMapper)
    }

    /**
     * 守护－创建订单－微信支付（WxFYPayBean）
     */
    fun createGuardWxFYOrder(
        to_user_id: String,
        guard_category: String,
        tradeType: String = "APP",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app"
    ): Observable<WxFYPayBean> {
        // This sends the same five keys as createGuardWxOrder but yields a WxFYPayBean through a
        // different endpoint.
        val r = HashMap<String, Any>()
        r["to_user_id"] = to_user_id
        r["guard_category"] = guard_category
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // WxFYPayBeanMapper is used only here.
        return getService().createGuardWxFYOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxFYPayBeanMapper)
    }

    /**
     * 守护－创建订单－支付宝支付（AliFYPayBean）
     */
    fun createGuardAliFYOrder(
        to_user_id: String,
        guard_category: String,
        tradeType: String = "MWEB",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app"
    ): Observable<AliFYPayBean> {
        // Like createUserRechargeComboZfbOrder, this defaults tradeType to "MWEB".
        val r = HashMap<String, Any>()
        r["to_user_id"] = to_user_id
        r["guard_category"] = guard_category
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // The reply is mapped by AliFYPayBeanMapper into an AliFYPayBean.
        return getService().createGuardAliFYOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliFYPayBeanMapper)
    }

    /**
     * 守护－创建订单－支付宝支付
     */
    fun createGuardAliOrder(
        to_user_id: String,
        guard_category: String,
        tradeType: String,
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app"
    ): Observable<AliPayBean> {
        // tradeType has no default in this guard variant, so callers must choose it.
        val r = HashMap<String, Any>()
        r["to_user_id"] = to_user_id
        r["guard_category"] = guard_category
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // AliPayGuardBeanMapper is used only for this endpoint.
        return getService().createGuardAliOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliPayGuardBeanMapper)
    }

    /**
     * 会员套餐小程序支付
     */
    @JvmStatic
    fun createMemberComboOrder(
        rechargeComboId: String,
        location: String,
        returnUrl: String,
        scene: String,
        userId: String
    ): Observable<MiniProgramInfoBean> {
        // member_combo_id is sent as a String here but as an Int in the app-pay member calls.
        // user_id is included.
        val r = HashMap<String, Any>()
        r["member_combo_id"] = rechargeComboId
        r["trade_type"] = "APP"
        r["return_url"] = returnUrl
        r["location"] = location
        r["user_id"] = userId
        // The reply is mapped by MiniProgramSignBeanMapper.
        return getService().createMemberComboOrder(IBaseHttpService.mapToRequestBody(r)).map(MiniProgramSignBeanMapper)
    }

    /**
     * 会员套餐－创建订单－微信支付
     */
    fun createMemberComboWxOrder(
        memberComboId: Int,
        tradeType: String,
        returnUrl: String = "",
        location: String = "app"
    ): Observable<WxPayBean> {
        // returnUrl defaults to "", and no scene or single_check_flg is sent for member-combo
        // orders.
        val r = HashMap<String, Any>()
        r["member_combo_id"] = memberComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // The reply ends in WxPayMemberBeanMapper, so failures surface as ServerException.
        return getService().createMemberComboWxOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(WxPayMemberBeanMapper)
    }

    /**
     * 会员套餐－创建订单－支付宝支付
     */
    fun createMemberComboZfbWebOrder(
        memberComboId: Int,
        tradeType: String = "APP",
        returnUrl: String = H5Urls.rechargeSuccessUrl,
        location: String = "app"
    ) : Observable<YoHiPayZfbBean> {
        // This defaults trade_type to "APP" and the return URL to H5Urls.rechargeSuccessUrl, and
        // it calls the createMemberComboZfbOrder endpoint.
        val r = HashMap<String, Any>()
        r["member_combo_id"] = memberComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // YoHiPayMemberComboBeanMapper maps this reply.
        return getService().createMemberComboZfbOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(YoHiPayMemberComboBeanMapper)
    }

    /**
     * 会员套餐－创建订单－支付宝支付
     */
    fun createMemberComboAliOrder(
        memberComboId: Int,
        tradeType: String,
        returnUrl: String = "",
        location: String = "app"
    ): Observable<AliPayBean> {
        // This builds the same four keys as createMemberComboWxOrder, with an empty return_url by
        // default.
        val r = HashMap<String, Any>()
        r["member_combo_id"] = memberComboId
        r["trade_type"] = tradeType
        r["return_url"] = returnUrl
        r["location"] = location
        // The reply ends in AliPayMemberBeanMapper.
        return getService().createMemberComboAliOrder(IBaseHttpService.mapToRequestBody(r)).toObservable().map(AliPayMemberBeanMapper)
    }

    /**
     * 获取RechargeService实例
     */
    fun getService(): RechargeService {
        // The first call runs the lazy initializer, and every later call returns that same
        // RechargeService instance.
        return serviceLazy.value
    }

    /**
     * 充值订单状态查询
     * orderId: 订单id
     */
    fun queryRechargeOrderStatus(orderId: String): Observable<CheckRechargeOrderStatusBean> {
        // This key is camelCase orderId, unlike the snake_case keys used by every order-creating
        // call.
        val r = HashMap<String, Any>()
        r["orderId"] = orderId
        // Each subscription checks the status only as far as this single request goes. Callers
        // that wait for payment must repeat the call themselves.
        return getService().checkRechargeOrderStatus(IBaseHttpService.mapToRequestBody(r)).map(CheckRechargeOrderStatusBeanMapper)
    }

    /**
     * 以空参数请求，返回原始data
     */
    fun fetchRechargeInfo(): Observable<Any> {
        // No parameters are sent. The result is left untyped, so callers must cast it.
        val r = HashMap<String, Any>()
        // GenericDataMapper returns the raw data object, so no bean shape is enforced here.
        return getService().getRechargeInfo(IBaseHttpService.mapToRequestBody(r)).toObservable().map(GenericDataMapper)
    }

    /**
     * 获取充值套餐列表
     */
    @JvmStatic
    fun fetchRechargeOptionList(): Observable<CoinRechargeBean> = getService().getRechargeOptionList(
        IBaseHttpService.mapToRequestBody(HashMap<String, Any>())
    ).toObservable().map(CoinRechargeBeanMapper)

    // The names the pay provider and its 420 confirm actions call, each one of the calls above:
    // the plain recharge buys a member combo, the scene recharge a user recharge combo (the coin
    // combos), the menu recharge a recharge combo and the package recharge a sign combo; YoHi is
    // the Alipay scheme order, WxMiniProgram the WeChat mini-program order.
    val instance: RechargeApi get() = this

    fun fetchRechargeOptions() = fetchRechargeOptionList()

    fun createYoHiAlipayOrder(payId: Int) = createMemberComboZfbWebOrder(payId)

    fun createAliPayOrder(payId: Int, tradeType: String, returnUrl: String) = createMemberComboAliOrder(payId, tradeType, returnUrl)

    fun createWxAppPayOrder(payId: Int, tradeType: String) = createMemberComboWxOrder(payId, tradeType)

    fun createWxMiniProgramOrder(payId: String, location: String, returnUrl: String, scene: String, userId: String) =
        createMemberComboOrder(payId, location, returnUrl, scene, userId)

    fun createYoHiAlipaySceneOrder(payId: Int, scene: String = "") = createUserRechargeComboZfbOrder(payId, scene = scene)

    fun createAliPaySceneOrder(payId: Int, tradeType: String, returnUrl: String, scene: String = "") =
        createUserRechargeComboAliOrder(payId, tradeType, returnUrl, scene = scene)

    fun createWxAppPaySceneOrder(payId: Int, tradeType: String, scene: String = "") = createUserRechargeComboWxOrder(payId, tradeType, scene = scene)

    fun createWxMiniProgramSceneOrder(payId: String, location: String, returnUrl: String, scene: String, userId: String) =
        createUserRechargeComboOrder(payId, location, returnUrl, scene, userId)

    fun createYoHiAlipayMenuOrder(payId: Int, singleCheckFlg: String = "N") = createRechargeComboZfbOrder(payId, single_check_flg = singleCheckFlg)

    fun createAliPayMenuOrder(payId: Int, tradeType: String, returnUrl: String, singleCheckFlg: String = "N") =
        createRechargeComboAliOrder(payId, tradeType, returnUrl, single_check_flg = singleCheckFlg)

    fun createWxAppPayMenuOrder(payId: Int, tradeType: String, singleCheckFlg: String = "N") =
        createRechargeComboWxOrder(payId, tradeType, single_check_flg = singleCheckFlg)

    fun createWxMiniProgramMenuOrder(payId: String, location: String, returnUrl: String, scene: String, userId: String) =
        createRechargeComboOrder(payId, location, returnUrl, scene, userId)

    fun createYoHiAlipayPackageOrder(payId: Int, singleCheckFlg: String = "N") = createSignComboZfbOrder(payId, single_check_flg = singleCheckFlg)

    fun createAliPayPackageOrder(payId: Int, tradeType: String, returnUrl: String, singleCheckFlg: String = "N") =
        createSignComboAliOrder(payId, tradeType, returnUrl, single_check_flg = singleCheckFlg)

    fun createWxAppPayPackageOrder(payId: Int, tradeType: String, singleCheckFlg: String = "N") =
        createSignComboWxOrder(payId, tradeType, single_check_flg = singleCheckFlg)

    fun createWxMiniProgramPackageOrder(payId: String, location: String, returnUrl: String, scene: String, userId: String) =
        createSignComboOrder(payId, location, returnUrl, scene, userId)

    fun createAlipayGuardOrder(toUserId: String, category: String, tradeType: String, returnUrl: String) =
        createGuardAliOrder(toUserId, category, tradeType, returnUrl)

    fun createAliFYGuardOrder(toUserId: String, category: String, tradeType: String, returnUrl: String) =
        createGuardAliFYOrder(toUserId, category, tradeType, returnUrl)

    fun createWechatGuardOrder(toUserId: String, category: String) = createGuardWxOrder(toUserId, category)

    fun createWechatFYGuardOrder(toUserId: String, category: String) = createGuardWxFYOrder(toUserId, category)

    /**
     * 普通充值小程序支付结果
     */
    object MiniProgramRechargeBeanMapper : Function<ResultBean<*>, MiniProgramInfoBean>{
        // The nested mappers all implement RxJava's Function, so they plug straight into map and
        // run once per emitted ResultBean.
        override fun apply(resultBean: ResultBean<*>): MiniProgramInfoBean{
            if (resultBean.isSuccess){
                // The nullable cast accepts null and the elvis returns an empty bean, because
                // RxJava map cannot emit null. Data of any other type throws ClassCastException
                // instead.
                return resultBean.data as MiniProgramInfoBean? ?: MiniProgramInfoBean()
            }
            // ServerException carries the code, msg and the whole ResultBean, so error handlers
            // can inspect the original reply.
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 用户充值套餐小程序支付结果
     */
    object MiniProgramComboBeanMapper : Function<ResultBean<*>, MiniProgramInfoBean> {
        /**
         * This is the same rule as MiniProgramRechargeBeanMapper, used by
         * createUserRechargeComboOrder.
         */
        override fun apply(resultBean: ResultBean<*>): MiniProgramInfoBean {
            if (resultBean.isSuccess) {
                return resultBean.data as MiniProgramInfoBean? ?: MiniProgramInfoBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 小程序签约
     */
    object MiniProgramOrderBeanMapper : Function<ResultBean<*>, MiniProgramInfoBean>{
        /**
         * It serves createSignComboOrder. A success with null data yields an empty
         * MiniProgramInfoBean.
         */
        override fun apply(resultBean: ResultBean<*>): MiniProgramInfoBean {
            if (resultBean.isSuccess){
                return resultBean.data as MiniProgramInfoBean? ?: MiniProgramInfoBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 会员套餐小程序支付结果
     */
    object MiniProgramSignBeanMapper : Function<ResultBean<*>, MiniProgramInfoBean>{
        /**
         * It serves createMemberComboOrder with the same success and failure rule.
         */
        override fun apply(resultBean: ResultBean<*>): MiniProgramInfoBean {
            if (resultBean.isSuccess){
                return resultBean.data as MiniProgramInfoBean? ?: MiniProgramInfoBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 普通充值支付宝支付结果
     */
    object YoHiPayRechargeBeanMapper : Function<ResultBean<*>, YoHiPayZfbBean>{
        override fun apply(resultBean: ResultBean<*>): YoHiPayZfbBean {
            // This branches on isSuccess alone. The code and msg are read only on failure.
            if (resultBean.isSuccess){
                return resultBean.data as YoHiPayZfbBean? ?: YoHiPayZfbBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 充值的订单状态查询接口
     */
    object CheckRechargeOrderStatusBeanMapper : Function<ResultBean<*>, CheckRechargeOrderStatusBean>{
        override fun apply(resultBean: ResultBean<*>): CheckRechargeOrderStatusBean {
            // A successful status reply with no data becomes an empty
            // CheckRechargeOrderStatusBean, so callers cannot tell it apart from an empty server
            // object.
            if (resultBean.isSuccess){
                return resultBean.data as CheckRechargeOrderStatusBean? ?: CheckRechargeOrderStatusBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 签约会员支付宝支付结果
     */
    object YoHiPayUserRechargeBeanMapper : Function<ResultBean<*>, YoHiPayZfbBean>{
        override fun apply(resultBean: ResultBean<*>): YoHiPayZfbBean {
            if (resultBean.isSuccess){
                return resultBean.data as YoHiPayZfbBean? ?: YoHiPayZfbBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 守护微信支付结果（WxFYPayBean）
     */
    object WxFYPayBeanMapper : Function<ResultBean<*>, WxFYPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxFYPayBean {
            // The nullable cast here targets WxFYPayBean, so a plain WxPayBean payload would throw
            // ClassCastException.
            if (resultBean.isSuccess){
                return resultBean.data as WxFYPayBean? ?: WxFYPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 用户充值套餐微信支付结果
     */
    object WxPayUserRechargeBeanMapper : Function<ResultBean<*>, WxPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as WxPayBean? ?: WxPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 普通充值微信支付结果
     */
    object  WxPayRechargeBeanMapper : Function<ResultBean<*>, WxPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as WxPayBean? ?: WxPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 用户充值套餐支付宝支付结果
     */
    object YoHiPayMemberBeanMapper : Function<ResultBean<*>, YoHiPayZfbBean>{
        override fun apply(resultBean: ResultBean<*>): YoHiPayZfbBean {
            if (resultBean.isSuccess){
                return resultBean.data as YoHiPayZfbBean? ?: YoHiPayZfbBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 签约会员微信支付结果
     */
    object WxPaySignBeanMapper : Function<ResultBean<*>, WxPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as WxPayBean? ?: WxPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 会员套餐微信支付结果
     */
    object WxPayMemberBeanMapper : Function<ResultBean<*>, WxPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as WxPayBean? ?: WxPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 会员套餐支付宝支付结果
     */
    object AliPayMemberBeanMapper : Function<ResultBean<*>, AliPayBean>{
        override fun apply(resultBean: ResultBean<*>): AliPayBean {
            // The body matches AliPaySignBeanMapper's and differs only in which endpoint uses it.
            if (resultBean.isSuccess){
                return resultBean.data as AliPayBean? ?: AliPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 签约会员及用户充值套餐支付宝支付结果
     */
    object AliPaySignBeanMapper : Function<ResultBean<*>, AliPayBean>{
        override fun apply(resultBean: ResultBean<*>): AliPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as AliPayBean? ?: AliPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 普通充值支付宝支付结果
     */
    object  AliPayOrderBeanMapper : Function<ResultBean<*>, AliPayBean>{
        override fun apply(resultBean: ResultBean<*>): AliPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as AliPayBean? ?: AliPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 守护支付宝支付结果
     */
    object  AliPayGuardBeanMapper : Function<ResultBean<*>, AliPayBean>{
        override fun apply(resultBean: ResultBean<*>): AliPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as AliPayBean? ?: AliPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 守护微信支付结果
     */
    object  WxPayGuardBeanMapper : Function<ResultBean<*>, WxPayBean>{
        override fun apply(resultBean: ResultBean<*>): WxPayBean {
            if (resultBean.isSuccess){
                return resultBean.data as WxPayBean? ?: WxPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 守护支付宝支付结果（AliFYPayBean）
     */
    object  AliFYPayBeanMapper : Function<ResultBean<*>, AliFYPayBean>{
        override fun apply(resultBean: ResultBean<*>): AliFYPayBean {
            // The nullable cast targets AliFYPayBean, matching createGuardAliFYOrder's return
            // type.
            if (resultBean.isSuccess){
                return resultBean.data as AliFYPayBean? ?: AliFYPayBean()
            }
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 获取充值活动
     */
    object RechargeActivityBeanMapper : Function<ResultBean<*>, RechargeActivityBaseBean> {
        override fun apply(resultBean: ResultBean<*>): RechargeActivityBaseBean {
            // This is the same rule written as a single-line if, and it is used by
            // fetchRechargeActivity.
            if (resultBean.isSuccess) return resultBean.data as RechargeActivityBaseBean? ?: RechargeActivityBaseBean()
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 会员套餐支付宝支付结果（YoHiPayZfbBean）
     */
    object YoHiPayMemberComboBeanMapper : Function<ResultBean<*>, YoHiPayZfbBean> {
        override fun apply(resultBean: ResultBean<*>): YoHiPayZfbBean {
            if (resultBean.isSuccess) return resultBean.data as YoHiPayZfbBean? ?: YoHiPayZfbBean()
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 充值套餐列表
     */
    object CoinRechargeBeanMapper : Function<ResultBean<*>, CoinRechargeBean> {
        override fun apply(resultBean: ResultBean<*>): CoinRechargeBean {
            // It serves fetchRechargeOptionList, whose empty request map is built inline.
            if (resultBean.isSuccess) return resultBean.data as CoinRechargeBean? ?: CoinRechargeBean()
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 公共映射器
     */
    object GenericDataMapper : Function<ResultBean<*>, Any> {
        override fun apply(resultBean: ResultBean<*>): Any {
            // On success with null data it emits a bare Any() rather than null, since map must
            // return a non-null value.
            if (resultBean.isSuccess) return resultBean.data ?: Any()
            throw ServerException(resultBean.code, resultBean.msg, resultBean)
        }
    }

    /**
     * 懒加载RechargeService实例
     */
    private val serviceLazy: Lazy<RechargeService> = lazy {
        // Kotlin's default lazy mode is synchronized, so this block runs once even if the first
        // getService calls come from several threads.
        ServiceLocator.instance.createService(RechargeService::class.java)
    }
}
