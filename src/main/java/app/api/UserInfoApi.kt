/*
 * Wraps the profile, task, recharge, certification, bind and youth-mode endpoints of ProfileApi as
 * Java-callable static functions that each return an RxJava Observable. Every function builds a
 * fresh HashMap of fields, turns it into a request body with IBaseHttpService.mapToRequestBody,
 * calls one ProfileApi method, converts the result with toObservable and maps it through the
 * mapper of this package that fits the reply: a failure becomes a ServerException, a null payload
 * the mapper's default. The only shared state is the lazily created ProfileApi.
 */
package app.api

import com.mm.common.data.model.CoinRechargeBean
import com.mm.common.data.model.GiftIMBean
import com.mm.common.data.model.HeartFeltConfig
import com.mm.common.data.model.UserBean
import com.mm.common.data.model.UserInfoBean
import com.mm.common.data.model.UserSetBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.model.AgreementBean
import com.mm.module.user.model.BlackBean
import com.mm.module.user.model.ExchangeComboBean
import com.mm.module.user.model.ExchangeResultBean
import com.mm.module.user.model.RealNameStatusBean
import com.mm.module.user.model.RuleAgreeBean
import com.mm.module.user.model.UserAuthStatusBean
import com.mm.module.user.model.WithDrawInfoBean
import com.mm.module.user.model.BindFriendBean
import com.mm.module.user.model.CLAuthToken
import com.mm.module.user.model.ChargePriceBean
import com.mm.module.user.model.CheckAvatarBean
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import com.mm.module.user.model.CostSetBean
import com.mm.module.user.model.FemaleTaskBean
import com.mm.module.user.model.GreatDealComboBean
import com.mm.module.user.model.HiddenOnlineBean
import com.mm.module.user.model.LiveCallbackBean
import com.mm.module.user.model.OccupationBean
import com.mm.module.user.model.RequestUserInfoBean
import com.mm.module.user.model.SignInSuccessBean
import com.mm.module.user.model.TaskListBean
import com.mm.module.user.model.TeenagersStatusBean
import com.mm.module.user.model.UpdateAppBean
import com.mm.module.user.model.UserMainBean
import com.mm.module.user.model.VipCenterBean
import com.mm.module.user.model.VipRechargeRecordBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import service.ServiceLocator

/**
 * The suppression covers the whole object: the `as T?` casts in both mappers and the `as
 * List<...>` casts in the list functions. All are unchecked because of erasure, so a payload of
 * another shape passes here and fails with ClassCastException only where the caller reads it.
 */
@Suppress("UNCHECKED_CAST")
object UserInfoApi {

    /**
     * This field is public, so callers can reach ProfileApi directly. lazy runs the ServiceLocator
     * lookup on the first access, not when the object loads. Its default synchronized mode makes
     * concurrent first calls share one instance.
     */
    val api: ProfileApi by lazy { ServiceLocator.instance.getService(ProfileApi::class.java) }

    /** The facade itself, for callers that reach it as an instance. */
    @JvmStatic
    fun instance(): UserInfoApi = this

    /** 个人首页：登录数据和签到状态 */
    @JvmStatic
    fun getUserInfo(): Observable<UserInfoBean> {
        // An empty body asks getProfileIndex without to_user_id. userById posts to the same
        // endpoint with that key, and both read the reply through the same DataMapper.
        val params = HashMap<String, Any>()
        return api.getProfileIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { UserInfoBean() })
    }

    /**
     * fetchUserInfo only delegates, so it sends exactly the request getUserInfo sends; a change to
     * one changes both.
     */
    @JvmStatic
    fun fetchUserInfo(): Observable<UserInfoBean> = getUserInfo()

    /** Another user's profile index. */
    @JvmStatic
    fun userById(userId: String): Observable<UserInfoBean> {
        val params = HashMap<String, Any>()
        // With to_user_id present the same endpoint answers for that user. A reply whose data is
        // null still yields a blank UserInfoBean, not an error.
        params["to_user_id"] = userId
        return api.getProfileIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { UserInfoBean() })
    }

    /** 个人资料 */
    @JvmStatic
    fun userDetail(userId: String): Observable<UserMainBean> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        // Unlike the index calls, this reply is read through ListItemMapper, so the bean is taken
        // from the payload's list field rather than from data itself.
        return api.getPersonalProfile(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(ListItemMapper { UserMainBean() })
    }

    @JvmStatic
    fun userSetList(): Observable<UserSetBean> {
        val params = HashMap<String, Any>()
        // userSetList sends no fields, and getUserSettings below only delegates to it.
        return api.getUserSetList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { UserSetBean() })
    }

    @JvmStatic
    fun getUserSettings(): Observable<UserSetBean> = userSetList()

    /** 资料修改：只发送 bean 中不为 null 的字段 */
    @JvmStatic
    fun editUserInfo(bean: RequestUserInfoBean): Observable<Boolean> {
        // editUserInfo and updateUserInfo post the same body to updateProfile and differ only in
        // the mapper applied to the reply: BooleanDataMapper here, BooleanDefaultMapper there.
        return api.updateProfile(IBaseHttpService.mapToRequestBody(bean.toParams()))
            .toObservable()
            .map(BooleanDataMapper)
    }

    @JvmStatic
    fun updateUserInfo(bean: RequestUserInfoBean): Observable<Boolean> {
        // The body is the same toParams map as in editUserInfo. For example, a bean with only
        // user_nickname set posts a single key.
        return api.updateProfile(IBaseHttpService.mapToRequestBody(bean.toParams()))
            .toObservable()
            .map(BooleanDefaultMapper)
    }

    /** 删除语音介绍 */
    fun deleteVoice(onSuccess: Consumer<in Boolean>, onError: Consumer<in Throwable>): Disposable {
        // deleteVoice subscribes itself and returns the Disposable instead of an Observable. It
        // lacks @JvmStatic, so Java reaches it through the object instance. Disposing the result
        // drops both callbacks.
        val params = HashMap<String, Any>()
        return api.deleteVoice(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanFlagMapper)
            .subscribe(onSuccess, onError)
    }

    @JvmStatic
    fun searchUser(userId: String): Observable<UserBean> {
        val params = HashMap<String, Any>()
        // The parameter named userId is posted under user_number, not to_user_id as in the other
        // user calls.
        params["user_number"] = userId
        return api.searchUser(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(UserMapper)
    }

    @JvmStatic
    fun checkAvatar(avatarKey: String, updateFlg: String): Observable<CheckAvatarBean> {
        val params = HashMap<String, Any>()
        params["user_avatar"] = avatarKey
        // updateFlg is forwarded as the caller's string. The reply's list field is read through
        // ListItemMapper, with an empty CheckAvatarBean when it is absent.
        params["update_flg"] = updateFlg
        return api.checkAvatar(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(ListItemMapper { CheckAvatarBean() })
    }

    @JvmStatic
    fun checkVersionUpdate(): Observable<UpdateAppBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank UpdateAppBean.
        return api.getAppVersion(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { UpdateAppBean() })
    }

    @JvmStatic
    fun uploadLog(url: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        // Only the address string is posted, under log_url. The reply goes through
        // AlwaysTrueMapper, unlike the other Boolean calls.
        params["log_url"] = url
        return api.uploadUserDailyRecord(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(AlwaysTrueMapper)
    }

    @JvmStatic
    fun getAgreement(tag: String, agreement: String): Observable<AgreementBean> {
        val params = HashMap<String, Any>()
        params["tag"] = tag
        // The agreement argument travels under the key agreement_flg, and tag goes as is.
        params["agreement_flg"] = agreement
        return api.getAgreement(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { AgreementBean() })
    }

    /** 职业列表 */
    @JvmStatic
    fun getOccupationList(): Observable<List<OccupationBean>> {
        val params = HashMap<String, Any>()
        return api.getProfessionConfig(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListResultFallbackMapper.apply(it) as List<OccupationBean> }
    }

    /** 聊天、语音、视频价格选项 */
    @JvmStatic
    fun getChargePrices(type: String): Observable<List<ChargePriceBean>> {
        val params = HashMap<String, Any>()
        // type is forwarded unchanged; setChargePrice below posts a type together with an id.
        params["type"] = type
        return api.getChargeList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListResultMapper.apply(it) as List<ChargePriceBean> }
    }

    @JvmStatic
    fun getCostSettings(): Observable<CostSetBean> {
        val params = HashMap<String, Any>()
        // Cost settings are read through a mapper of their own, CostSetMapper, not through
        // DataMapper.
        return api.getChargeSetList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(CostSetMapper)
    }

    @JvmStatic
    fun setChargePrice(type: String, id: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["id"] = id
        // Both arguments are strings posted as given. The reply is read through
        // BooleanListResultMapper.
        return api.setChargeSet(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanListResultMapper)
    }

    @JvmStatic
    fun setUserPrivacy(type: String, status: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["status"] = status
        // setUserPrivacy and updatePrivacy post the same two keys to the same endpoint and differ
        // only in the mapper: BooleanFlagMapper here, BooleanDataMapper in updatePrivacy.
        return api.setUserPrivacy(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanFlagMapper)
    }

    @JvmStatic
    fun updatePrivacy(type: String, status: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["status"] = status
        return api.setUserPrivacy(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanDataMapper)
    }

    /** 隐藏在线列表 */
    @JvmStatic
    fun getHiddenOnlineList(page: Int): Observable<HiddenOnlineBean> = postUserList(page)

    /**
     * getHiddenOnlineList delegates here, so both names send the same request.
     */
    @JvmStatic
    fun postUserList(page: Int): Observable<HiddenOnlineBean> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // pagesize is fixed at 20 here and in blackList, whereas getVipRechargeRecord takes it
        // from the caller.
        params["pagesize"] = 20
        return api.getOnlineUserList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(HiddenOnlineMapper)
    }

    @JvmStatic
    fun removeHiddenOnline(userId: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        // The user's id is posted under to_user_id, and the reply goes through
        // BooleanDefaultMapper.
        return api.removeHiddenOnline(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanDefaultMapper)
    }

    /** 签到 */
    @JvmStatic
    fun signIn(): Observable<SignInSuccessBean> {
        val params = HashMap<String, Any>()
        // An empty body is a plain sign-in. newUserForceSign posts to the same endpoint with one
        // extra key and reads the same bean.
        return api.signIn(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { SignInSuccessBean() })
    }

    /**
     * clockIn is only another name for signIn.
     */
    @JvmStatic
    fun clockIn(): Observable<SignInSuccessBean> = signIn()

    /** 新用户强制签到 */
    @JvmStatic
    fun newUserForceSign(): Observable<SignInSuccessBean> {
        val params = HashMap<String, Any>()
        // force_user_sign set to "Y" is the only difference from signIn.
        params["force_user_sign"] = "Y"
        return api.signIn(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { SignInSuccessBean() })
    }

    @JvmStatic
    fun femaleNewHandGuide(): Observable<FemaleTaskBean> {
        val params = HashMap<String, Any>()
        // The female guide is a single bean read from data, while maleNewHandGuide below reads a
        // list of TaskContentBean through ListDataMapper.
        return api.getFemaleNewHandGuide(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { FemaleTaskBean() })
    }

    @JvmStatic
    fun maleNewHandGuide(): Observable<List<TaskListBean.TaskContentBean>> {
        val params = HashMap<String, Any>()
        return api.getMaleNewHandGuide(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListDataMapper.apply(it) as List<TaskListBean.TaskContentBean> }
    }

    /** 会员中心首页 */
    @JvmStatic
    fun getVipCenterInfo(): Observable<VipCenterBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank VipCenterBean.
        return api.getMemberIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { VipCenterBean() })
    }

    @JvmStatic
    fun getVipRechargeRecord(page: Int, pageSize: Int): Observable<List<VipRechargeRecordBean>> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // Both page and pagesize come from the caller. For example, (2, 10) posts page=2 and
        // pagesize=10.
        params["pagesize"] = pageSize
        return api.getMemberOpenList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListResultMapper.apply(it) as List<VipRechargeRecordBean> }
    }

    /** 充值首页 */
    @JvmStatic
    fun rechargeList(): Observable<CoinRechargeBean> {
        val params = HashMap<String, Any>()
        // The recharge index has its own mapper, CoinRechargeMapper.
        return api.getRechargeIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(CoinRechargeMapper)
    }

    @JvmStatic
    fun checkRechargeOrderStatus(orderNo: String): Observable<CheckRechargeOrderStatusBean> {
        val params = HashMap<String, Any>()
        // The order number goes under the camel-case key orderId, unlike the snake_case keys used
        // elsewhere in this object.
        params["orderId"] = orderNo
        return api.checkOrderPayStatus(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(CheckRechargeOrderStatusMapper)
    }

    @JvmStatic
    fun getGreatDealCombo(): Observable<GreatDealComboBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank GreatDealComboBean.
        return api.getGreatDealCombo(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { GreatDealComboBean() })
    }

    @JvmStatic
    fun getHeartFeltConfig(): Observable<HeartFeltConfig> {
        val params = HashMap<String, Any>()
        // The activity configuration is read from getActivityConfig into a HeartFeltConfig, blank
        // when data is null.
        return api.getActivityConfig(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { HeartFeltConfig() })
    }

    /** 活动赠送礼物 */
    @JvmStatic
    fun sendHeartFeltGift(message: String, giftId: Long, targetId: String): Observable<Any> {
        val params = HashMap<String, Any>()
        params["message"] = message
        // giftId is posted as a Long. The result is an untyped Any from ObjectDataMapper, so
        // callers cast it themselves.
        params["gift_id"] = giftId
        params["to_user_id"] = targetId
        return api.sendGift(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(ObjectDataMapper)
    }

    /** The gifts on offer (activity/giftList). */
    @JvmStatic
    fun getGiftList(): Observable<List<GiftIMBean>> {
        // An empty map still makes a body, as in the other field-less calls. The gift list goes
        // through ListDataMapper with an unchecked cast.
        return api.getGiftList(IBaseHttpService.mapToRequestBody(HashMap<String, Any>()))
            .toObservable()
            .map { ListDataMapper.apply(it) as List<GiftIMBean> }
    }

    /** 活体认证的 token */
    @JvmStatic
    fun fetchCertificationToken(scene: String): Observable<CLAuthToken> {
        val params = HashMap<String, Any>()
        // scene is forwarded as given, and the token comes back in data, or as a blank CLAuthToken
        // when data is null.
        params["scene"] = scene
        return api.getChuangLanAuthToken(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { CLAuthToken() })
    }

    /** 上报活体认证结果 */
    @JvmStatic
    fun liveCallback(
        code: String,
        message: String,
        certifyId: String,
        livenessDataImage: String,
        scene: String
    ): Observable<LiveCallbackBean> {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["message"] = message
        params["certify_id"] = certifyId
        params["liveness_data_image"] = livenessDataImage
        params["scene"] = scene
        // The five strings are forwarded unchanged. The reply is read through LiveCallbackMapper
        // into a LiveCallbackBean.
        return api.handleLiveCallback(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(LiveCallbackMapper)
    }

    @JvmStatic
    fun liveCallbackByFeature(message: String, featureImageId: String, scene: String): Observable<LiveCallbackBean> {
        val params = HashMap<String, Any>()
        params["message"] = message
        params["feature_image_id"] = featureImageId
        params["scene"] = scene
        // This variant posts feature_image_id to getChuanglanLiving, not handleLiveCallback, and
        // reads the reply through LiveCallbackFallbackMapper. It still returns the same
        // LiveCallbackBean type as liveCallback.
        return api.getChuanglanLiving(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(LiveCallbackFallbackMapper)
    }

    /** 绑定请求审核列表 */
    @JvmStatic
    fun bindRequestExamineList(examineType: String): Observable<List<BindFriendBean>> {
        val params = HashMap<String, Any>()
        params["examine_type"] = examineType
        // The list goes through ListOrEmptyMapper, and the element type is cast without a check.
        return api.getBindRequestExamineList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListOrEmptyMapper.apply(it) as List<BindFriendBean> }
    }

    @JvmStatic
    fun getBindNotice(): Observable<Any> {
        val params = HashMap<String, Any>()
        // The notice comes back as an untyped Any through ObjectDataMapper.
        return api.getBindNotice(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(ObjectDataMapper)
    }

    /** 绑定请求：图片或视频至少一个 */
    @JvmStatic
    fun submitBind(bindId: String, remark: String, image: String, video: String): Observable<Any> {
        val params = HashMap<String, Any>()
        params["bind_user_number"] = bindId
        params["remark"] = remark
        params["image"] = image
        params["video"] = video
        // All four keys are always posted, empty strings included. Whether at least one of image
        // and video is present therefore rests on the caller. The reply goes through
        // ObjectOrFalseMapper and comes back as Any.
        return api.bindUser(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(ObjectOrFalseMapper)
    }

    /** 青少年模式状态 */
    @JvmStatic
    fun teenagersStatus(): Observable<TeenagersStatusBean> {
        val params = HashMap<String, Any>()
        // The status is read through TeenagersStatusItemMapper, a different mapper from the open
        // and close calls below.
        return api.getTeenagersIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(TeenagersStatusItemMapper)
    }

    /**
     * getTeenagersStatus only delegates to teenagersStatus.
     */
    @JvmStatic
    fun getTeenagersStatus(): Observable<TeenagersStatusBean> = teenagersStatus()

    /** 发送关闭青少年模式的验证码 */
    @JvmStatic
    fun requestTeenagersCode(): Observable<Boolean> {
        val params = HashMap<String, Any>()
        // An empty body asks verifyTeenagers for the code, and the reply goes through
        // BooleanListResultMapper.
        return api.verifyTeenagers(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanListResultMapper)
    }

    /** 用验证码关闭青少年模式 */
    @JvmStatic
    fun requestCloseTeenagers(code: String): Observable<TeenagersStatusBean> {
        val params = HashMap<String, Any>()
        params["code"] = code
        // Closing by code and opening by password both read the reply through
        // TeenagersStatusListMapper.
        return api.closeTeenagersMode(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(TeenagersStatusListMapper)
    }

    /** 校验密码并关闭青少年模式 */
    @JvmStatic
    fun requestClosePassword(password: String): Observable<TeenagersStatusBean> {
        val params = HashMap<String, Any>()
        params["pwd"] = password
        // Closing by password posts pwd to verifyTeenagersCode and reads the reply through
        // TeenagersStatusRecordMapper, unlike the code path above.
        return api.verifyTeenagersCode(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(TeenagersStatusRecordMapper)
    }

    /** 设置密码并开启青少年模式 */
    @JvmStatic
    fun requestOpenTeenagers(password: String): Observable<TeenagersStatusBean> {
        val params = HashMap<String, Any>()
        params["pwd"] = password
        // The password goes under pwd, as in requestClosePassword, but to getTeenagersStatus.
        return api.getTeenagersStatus(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(TeenagersStatusListMapper)
    }

    /** 积分账户：余额、冻结积分和兑换/提现套餐 */
    @JvmStatic
    fun exchangeIndex(): Observable<ExchangeComboBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank ExchangeComboBean.
        return api.getExchangeIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { ExchangeComboBean() })
    }

    /** 积分兑换金币 */
    @JvmStatic
    fun exchangeAddCoin(comboId: Int): Observable<ExchangeResultBean> {
        val params = HashMap<String, Any>()
        // comboId goes as an Int under exchange_combo_id, the same key withdraw uses.
        params["exchange_combo_id"] = comboId
        return api.exchangeAddCoin(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { ExchangeResultBean() })
    }

    /** 上次提现的收款信息 */
    @JvmStatic
    fun withdrawInfo(): Observable<WithDrawInfoBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank WithDrawInfoBean.
        return api.getWithdrawInfo(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { WithDrawInfoBean() })
    }

    /** 积分提现到支付宝账号 */
    @JvmStatic
    fun withdraw(comboId: Int, name: String, account: String): Observable<ExchangeResultBean> {
        val params = HashMap<String, Any>()
        params["exchange_combo_id"] = comboId
        params["withdraw_name"] = name
        // All three fields are posted as given, and the result shares ExchangeResultBean with
        // exchangeAddCoin.
        params["withdraw_account"] = account
        return api.withdrawExchange(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { ExchangeResultBean() })
    }

    /** 黑名单 */
    @JvmStatic
    fun blackList(page: Int): Observable<List<BlackBean>> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // The page size is fixed at 20, as in postUserList.
        params["pagesize"] = 20
        return api.getBlackList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map { ListResultMapper.apply(it) as List<BlackBean> }
    }

    /** 移出黑名单 */
    @JvmStatic
    fun removeBlack(userId: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        // The user's id is posted under to_user_id to moveToBlack, and the reply goes through
        // BooleanListResultMapper.
        return api.moveToBlack(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanListResultMapper)
    }

    /** 注销须知 */
    @JvmStatic
    fun writtenRule(): Observable<RuleAgreeBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank RuleAgreeBean.
        return api.getWrittenRule(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { RuleAgreeBean() })
    }

    /** 申请注销账号 */
    @JvmStatic
    fun applyWrittenOff(): Observable<Boolean> {
        val params = HashMap<String, Any>()
        // Applying and cancelling both send empty bodies and read the reply through
        // BooleanListResultMapper.
        return api.getWritten(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanListResultMapper)
    }

    /** 撤销注销 */
    @JvmStatic
    fun cancelWrittenOff(): Observable<Boolean> {
        val params = HashMap<String, Any>()
        return api.cancelWritten(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanListResultMapper)
    }

    /** 意见反馈：内容、联系方式和图片地址（逗号分隔） */
    @JvmStatic
    fun submitFeedback(content: String, contact: String, images: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["content"] = content
        params["contact"] = contact
        // images is one string posted whole, so the caller joins the addresses before the call.
        params["images"] = images
        return api.submitFeedback(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanDataMapper)
    }

    /** 认证中心：真人、实名认证状态 */
    @JvmStatic
    fun userCertificationStatus(): Observable<UserAuthStatusBean> {
        val params = HashMap<String, Any>()
        // No fields are sent, and a null payload becomes a blank UserAuthStatusBean.
        return api.getUserCertificationStatus(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { UserAuthStatusBean() })
    }

    /** 提交真人认证照片 */
    @JvmStatic
    fun submitRealPerson(imageUrl: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        // The image address goes under real_person_image, and the reply goes through
        // BooleanDataMapper.
        params["real_person_image"] = imageUrl
        return api.submitRealPerson(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanDataMapper)
    }

    /** 提交实名认证：姓名、身份证号、人脸照片和刷脸结果 */
    @JvmStatic
    fun addRealNameCertification(name: String, idNumber: String, image: String, certifyId: String, code: String): Observable<RealNameStatusBean> {
        val params = HashMap<String, Any>()
        params["real_name"] = name
        params["id_card"] = idNumber
        params["image"] = image
        // certifyId keeps a camel-case key here, while liveCallback and abnormalCertification post
        // certify_id.
        params["certifyId"] = certifyId
        params["code"] = code
        return api.addRealPersonCertification(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { RealNameStatusBean() })
    }

    /** 实名认证状态 */
    @JvmStatic
    fun realNameStatus(): Observable<RealNameStatusBean> {
        val params = HashMap<String, Any>()
        // No fields are sent. realNameStatus shares RealNameStatusBean with
        // addRealNameCertification but posts to getCertificationStatus.
        return api.getCertificationStatus(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(DataMapper { RealNameStatusBean() })
    }

    /** 异常账号刷脸：刷脸结果交后台判定 */
    @JvmStatic
    fun abnormalCertification(code: String, message: String, certifyId: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["message"] = message
        params["certify_id"] = certifyId
        // The three strings are posted as given under code, message and certify_id. The reply goes
        // through BooleanDataMapper.
        return api.certifyAbnormalUser(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(BooleanDataMapper)
    }

    /**
     * A HashMap<String, Any> cannot hold null, so each field is added only through let when it is
     * non-null. An empty string is still sent, and a bean with every field null gives an empty
     * body.
     */
    private fun RequestUserInfoBean.toParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        user_avatar?.let { params["user_avatar"] = it }
        user_nickname?.let { params["user_nickname"] = it }
        user_intro?.let { params["user_intro"] = it }
        user_profession?.let { params["user_profession"] = it }
        user_voice?.let { params["user_voice"] = it }
        // user_voice_duration is added as whatever type the bean holds, unlike the string fields
        // above it.
        user_voice_duration?.let { params["user_voice_duration"] = it }
        user_video_introduce?.let { params["user_video_introduce"] = it }
        return params
    }

    /** For replies with no mapper of their own: data, or [default] when it is null. */
    private class DataMapper<T : Any>(private val default: () -> T) : Function<ResultBean<*>, T> {
        /**
         * ServerException carries the reply's code, msg and the reply itself, so the subscriber's
         * onError sees the server's failure.
         */
        override fun apply(o: ResultBean<*>): T {
            if (!o.isSuccess) {
                throw ServerException(o.code, o.msg, o)
            }
            // `as` binds tighter than `?:`, so this is (data as T?) ?: default(). A successful
            // reply with null data yields the default, for example a new UserInfoBean().
            return o.data as T? ?: default()
        }
    }

    /** For one bean held in data.list: that bean, or [default] when data or list is null. */
    private class ListItemMapper<T : Any>(private val default: () -> T) : Function<ResultBean<*>, T> {
        override fun apply(o: ResultBean<*>): T {
            // A failed reply throws before data is touched, so a missing list on failure never
            // reaches the default.
            if (!o.isSuccess) {
                throw ServerException(o.code, o.msg, o)
            }
            // The payload is cast to ResultListBean, and its list field is returned as T without a
            // check. A null payload or a null list gives the default.
            return (o.data as ResultListBean<*>?)?.list as T? ?: default()
        }
    }
}
