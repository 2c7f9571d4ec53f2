/*
 * The recharge, member, sign-combo and guard order endpoints behind RechargeApi. Each POSTs the
 * body RechargeApi built and returns a PendingRequest of the ResultBean whose data the matching
 * RechargeApi mapper reads: an order of the pay channel the name gives, the order status, the
 * recharge activity or the recharge combos.
 */
package pay.recharge

import com.mm.common.data.model.CoinRechargeBean
import com.mm.feature.pay.bean.AliFYPayBean
import com.mm.feature.pay.bean.AliPayBean
import com.mm.feature.pay.bean.MiniProgramInfoBean
import com.mm.feature.pay.bean.RechargeActivityBaseBean
import com.mm.feature.pay.bean.WxFYPayBean
import com.mm.feature.pay.bean.WxPayBean
import com.mm.feature.pay.bean.YoHiPayZfbBean
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit implements this through ServiceLocator.getService, which keeps one instance. Each
 * relative path joins the base URL that was read when Retrofit was first built. The interceptor
 * then swaps in only the current scheme, host and port, and adds the token header. Calling a
 * method sends nothing. The POST runs when the returned PendingRequest is subscribed, on the
 * subscribing thread, and runs again for each further subscription. A non-2xx status or a null
 * body arrives as HttpException through onError, never as a ResultBean.
 */
interface RechargeService {
    @POST("recharge/rechargeActivity")
    fun getRechargeActivity(@Body body: RequestBody): PendingRequest<ResultBean<RechargeActivityBaseBean>>

    /**
     * The four sign-combo orders differ only in path and in the bean that data is decoded into:
     * Zfb gives YoHiPayZfbBean, Wx gives WxPayBean, Ali gives AliPayBean, and the unsuffixed path
     * gives MiniProgramInfoBean. The recharge, user-recharge and member families below keep the
     * same suffix-to-bean pairing, so a new channel there needs the matching bean.
     */
    @POST("member/createSignComboZfbOrder")
    fun createSignComboZfbOrder(@Body body: RequestBody): PendingRequest<ResultBean<YoHiPayZfbBean>>

    @POST("member/createSignComboWxOrder")
    fun createSignComboWxOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxPayBean>>

    @POST("member/createSignComboAliOrder")
    fun createSignComboAliOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliPayBean>>

    @POST("member/createSignComboOrder")
    fun createSignComboOrder(@Body body: RequestBody): PendingRequest<ResultBean<MiniProgramInfoBean>>

    @POST("recharge/createRechargeComboAliOrder")
    fun createRechargeComboAliOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliPayBean>>

    @POST("recharge/createRechargeComboZfbOrder")
    fun createRechargeComboZfbOrder(@Body body: RequestBody): PendingRequest<ResultBean<YoHiPayZfbBean>>

    @POST("recharge/createRechargeComboOrder")
    fun createRechargeComboOrder(@Body body: RequestBody): PendingRequest<ResultBean<MiniProgramInfoBean>>

    @POST("recharge/createRechargeComboWxOrder")
    fun createRechargeComboWxOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxPayBean>>

    @POST("recharge/createUserRechargeComboOrder")
    fun createUserRechargeComboOrder(@Body body: RequestBody): PendingRequest<ResultBean<MiniProgramInfoBean>>

    @POST("recharge/createUserRechargeComboWxOrder")
    fun createUserRechargeComboWxOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxPayBean>>

    @POST("recharge/createUserRechargeComboAliOrder")
    fun createUserRechargeComboAliOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliPayBean>>

    @POST("recharge/createUserRechargeComboZfbOrder")
    fun createUserRechargeComboZfbOrder(@Body body: RequestBody): PendingRequest<ResultBean<YoHiPayZfbBean>>

    /**
     * The guard family has no Zfb or unsuffixed path. Its FY variants decode into WxFYPayBean and
     * AliFYPayBean, so moving a caller between a plain and an FY guard order also changes the bean
     * it reads.
     */
    @POST("guard/createGuardWxOrder")
    fun createGuardWxOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxPayBean>>

    @POST("guard/createGuardWxFYOrder")
    fun createGuardWxFYOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxFYPayBean>>

    @POST("guard/createGuardAliFYOrder")
    fun createGuardAliFYOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliFYPayBean>>

    @POST("guard/createGuardAliOrder")
    fun createGuardAliOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliPayBean>>

    @POST("member/createMemberComboOrder")
    fun createMemberComboOrder(@Body body: RequestBody): PendingRequest<ResultBean<MiniProgramInfoBean>>

    @POST("member/createMemberComboWxOrder")
    fun createMemberComboWxOrder(@Body body: RequestBody): PendingRequest<ResultBean<WxPayBean>>

    @POST("member/createMemberComboZfbOrder")
    fun createMemberComboZfbOrder(@Body body: RequestBody): PendingRequest<ResultBean<YoHiPayZfbBean>>

    @POST("member/createMemberComboAliOrder")
    fun createMemberComboAliOrder(@Body body: RequestBody): PendingRequest<ResultBean<AliPayBean>>

    @POST("recharge/checkOrderPayStatus")
    fun checkRechargeOrderStatus(@Body body: RequestBody): PendingRequest<ResultBean<CheckRechargeOrderStatusBean>>

    /**
     * With ResultBean<Any> the converter gets no concrete type for data, so callers must cast what
     * arrives. A change in the reply's shape surfaces only at that cast, not during decoding.
     */
    @POST("recharge/rechargeInfo")
    fun getRechargeInfo(@Body body: RequestBody): PendingRequest<ResultBean<Any>>

    @POST("recharge/index")
    fun getRechargeOptionList(@Body body: RequestBody): PendingRequest<ResultBean<CoinRechargeBean>>
}
