/*
 * Declares the profile, task, recharge, exchange, verification, binding and youth-mode endpoints
 * as one interface of POST calls. Each method takes a RequestBody the caller has already built and
 * returns a PendingRequest whose type parameter sets how the ResultBean payload is parsed, so
 * changing a return type changes decoding for every caller. Most paths are fixed in the
 * annotation, while getLevelDetail and getFriendList take their whole target from an @Url
 * argument.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.mm.common.data.model.CheckUserBean;
import com.mm.common.data.model.CoinRechargeBean;
import com.mm.common.data.model.GiftIMBean;
import com.mm.common.data.model.HeartFeltConfig;
import com.mm.common.data.model.PhotoBean;
import com.mm.common.data.model.UserBean;
import com.mm.common.data.model.UserInfoBean;
import com.mm.common.data.model.UserSetBean;
import com.mm.lib.base.http.model.ResultBean;
import com.mm.lib.base.http.model.ResultListBean;
import com.mm.module.user.model.AddPhotoBean;
import com.mm.module.user.model.AgreementBean;
import com.mm.module.user.model.BillBean;
import com.mm.module.user.model.BindFriendBean;
import com.mm.module.user.model.BindNoticeBean;
import com.mm.module.user.model.BlackBean;
import com.mm.module.user.model.CLAuthToken;
import com.mm.module.user.model.CertificationTokenBean;
import com.mm.module.user.model.ChargePriceBean;
import com.mm.module.user.model.CheckAvatarBean;
import com.mm.module.user.model.CheckFlgBean;
import com.mm.module.user.model.CheckRechargeOrderStatusBean;
import com.mm.module.user.model.CostSetBean;
import com.mm.module.user.model.ExchangeComboBean;
import com.mm.module.user.model.ExchangeResultBean;
import com.mm.module.user.model.FemaleTaskBean;
import com.mm.module.user.model.FollowResultBean;
import com.mm.module.user.model.FriendBean;
import com.mm.module.user.model.GreatDealComboBean;
import com.mm.module.user.model.HiddenOnlineBean;
import com.mm.module.user.model.InviteDetailBean;
import com.mm.module.user.model.LabelBean;
import com.mm.module.user.model.LevelDetailBean;
import com.mm.module.user.model.LiveCallbackBean;
import com.mm.module.user.model.OccupationBean;
import com.mm.module.user.model.RealNameStatusBean;
import com.mm.module.user.model.RuleAgreeBean;
import com.mm.module.user.model.SignInSuccessBean;
import com.mm.module.user.model.SignRewardBean;
import com.mm.module.user.model.TaskListBean;
import com.mm.module.user.model.TaskSuccessBean;
import com.mm.module.user.model.TeenagersStatusBean;
import com.mm.module.user.model.UpdateAppBean;
import com.mm.module.user.model.UserAuthStatusBean;
import com.mm.module.user.model.UserInfoDetailBean;
import com.mm.module.user.model.UserLikeBean;
import com.mm.module.user.model.UserMainBean;
import com.mm.module.user.model.VipCenterBean;
import com.mm.module.user.model.VipRechargeRecordBean;
import com.mm.module.user.model.VoiceWordBean;
import com.mm.module.user.model.WhoSeeBean;
import com.mm.module.user.model.WithDrawInfoBean;

import reactive.PendingRequest;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Return types fall into a few shapes: a bare Boolean for a success flag, Object where the payload
 * is untyped, ResultListBean around a List for lists, and ResultListBean around one bean or a
 * Boolean for some calls that keep that wrapper. getBindRequestExamineList alone puts a List
 * directly inside ResultBean.
 */
public interface ProfileApi {
    /**
     * Returns one LabelBean rather than a list; the matching write, setUserLabel, has an untyped
     * result.
     */
    @POST("profile/labelList")
    PendingRequest<ResultBean<LabelBean>> getLabelList(@Body RequestBody body);

    /**
     * Shares the onlineState/ prefix with getOnlineUserList but reports only a Boolean.
     */
    @POST("onlineState/removeHiddenOnline")
    PendingRequest<ResultBean<Boolean>> removeHiddenOnline(@Body RequestBody body);

    // 添加用户视频介绍
    @POST("profile/addVideoIntroduce")
    PendingRequest<ResultBean<Object>> addVideoIntroduce(@Body RequestBody body);

    /**
     * Although the path names a list, the payload is a single CostSetBean inside ResultListBean,
     * unlike getChargeList, which returns a List of ChargePriceBean.
     */
    @POST("profile/chargeSetList")
    PendingRequest<ResultBean<ResultListBean<CostSetBean>>> getChargeSetList(@Body RequestBody body);

    /**
     * Voice words come as a ResultListBean holding a List, the same shape as the other list
     * endpoints here.
     */
    @POST("profile/voiceWord")
    PendingRequest<ResultBean<ResultListBean<List<VoiceWordBean>>>> getVoiceWords(@Body RequestBody body);

    /**
     * One of three recharge/ calls, with the index and the order status check; it returns one
     * GreatDealComboBean.
     */
    @POST("recharge/greatDealCombo")
    PendingRequest<ResultBean<GreatDealComboBean>> getGreatDealCombo(@Body RequestBody body);

    // 黑名单列表
    @POST("profile/BlackList")
    PendingRequest<ResultBean<ResultListBean<List<BlackBean>>>> getBlackList(@Body RequestBody body);

    // 签到领取礼包
    @POST("task/signinGiftPack")
    PendingRequest<ResultBean<ResultListBean<List<SignRewardBean>>>> getSigninGiftPack(@Body RequestBody body);

    // 邀请好友检测
    @POST("profile/inviteFriendsRiskPrompt")
    PendingRequest<ResultBean<Object>> getInviteFriendsRiskPrompt(@Body RequestBody body);

    /**
     * Posts under the app/ prefix, like version, agreement and feedback, and expects only a
     * Boolean.
     */
    @POST("app/userDailyRecordUpload")
    PendingRequest<ResultBean<Boolean>> uploadUserDailyRecord(@Body RequestBody body);

    // 关闭青少年模式
    @POST("teenagers/close")
    PendingRequest<ResultBean<ResultListBean<TeenagersStatusBean>>> closeTeenagersMode(@Body RequestBody body);

    /**
     * A Boolean flag wrapped in ResultListBean, the same shape as getWritten and cancelWritten.
     */
    @POST("verify/writtenOff")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> writeOffVerify(@Body RequestBody body);

    /**
     * Version data decodes into UpdateAppBean, and no other endpoint here uses that bean.
     */
    @POST("app/version")
    PendingRequest<ResultBean<UpdateAppBean>> getAppVersion(@Body RequestBody body);

    // 校验青少年模式密码
    @POST("teenagers/verifyCode")
    PendingRequest<ResultBean<ResultListBean<TeenagersStatusBean>>> verifyTeenagersCode(@Body RequestBody body);

    /**
     * Returns ResultListBean<Boolean>, while getWrittenRule, whose path shares the written prefix,
     * returns a RuleAgreeBean instead.
     */
    @POST("profile/written")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> getWritten(@Body RequestBody body);

    /**
     * Decodes into RealNameStatusBean, as do the New variant, both living calls, the status call
     * and the two realPerson certification calls, so a change to that bean reaches seven
     * endpoints.
     */
    @POST("bind/chuanglanCertificationMatch")
    PendingRequest<ResultBean<RealNameStatusBean>> matchChuanglanCertification(@Body RequestBody body);

    /**
     * The sign-in result is a single SignInSuccessBean, while the gift pack call returns a list of
     * SignRewardBean.
     */
    @POST("task/signin")
    PendingRequest<ResultBean<SignInSuccessBean>> signIn(@Body RequestBody body);

    /**
     * Shares ExchangeResultBean with exchangeAddCoin, so both exchange outcomes parse into the
     * same fields.
     */
    @POST("exchange/withdraw")
    PendingRequest<ResultBean<ExchangeResultBean>> withdrawExchange(@Body RequestBody body);

    // 删除用户视频介绍
    @POST("profile/deleteUserVideoIntroduce")
    PendingRequest<ResultBean<Object>> deleteUserVideoIntroduce(@Body RequestBody body);

    /**
     * This delete reports a Boolean, unlike the video introduce and photo wall deletes, whose
     * payload is an untyped Object.
     */
    @POST("profile/deleteVoice")
    PendingRequest<ResultBean<Boolean>> deleteVoice(@Body RequestBody body);

    // 充值首页
    @POST("recharge/index")
    PendingRequest<ResultBean<CoinRechargeBean>> getRechargeIndex(@Body RequestBody body);

    /**
     * Returns a CheckFlgBean, a type no other endpoint here uses.
     */
    @POST("bind/judge")
    PendingRequest<ResultBean<CheckFlgBean>> judgeBind(@Body RequestBody body);

    /**
     * One CheckAvatarBean inside ResultListBean, not a list.
     */
    @POST("realPerson/checkAvatar")
    PendingRequest<ResultBean<ResultListBean<CheckAvatarBean>>> checkAvatar(@Body RequestBody body);

    // 谁看过我
    @POST("profile/lookMe")
    PendingRequest<ResultBean<ResultListBean<List<WhoSeeBean>>>> getLookMeList(@Body RequestBody body);

    // 隐藏在线列表
    @POST("onlineState/userList")
    PendingRequest<ResultBean<HiddenOnlineBean>> getOnlineUserList(@Body RequestBody body);

    /**
     * Privacy changes report only a Boolean.
     */
    @POST("profile/setUserPrivacy")
    PendingRequest<ResultBean<Boolean>> setUserPrivacy(@Body RequestBody body);

    // 用户设置收费
    @POST("profile/chargeSet")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> setChargeSet(@Body RequestBody body);

    // 账单明细
    @POST("profile/coinLog")
    PendingRequest<ResultBean<ResultListBean<List<BillBean>>>> getCoinLog(@Body RequestBody body);

    // 异常用户认证
    @POST("bind/abnormalUserCertificationNew")
    PendingRequest<ResultBean<Boolean>> certifyAbnormalUser(@Body RequestBody body);

    // 青少年模式状态
    @POST("teenagers/status")
    PendingRequest<ResultBean<ResultListBean<TeenagersStatusBean>>> getTeenagersStatus(@Body RequestBody body);

    /**
     * Returns one UserLikeBean with no list wrapper.
     */
    @POST("profile/userLike")
    PendingRequest<ResultBean<UserLikeBean>> getUserLike(@Body RequestBody body);

    // 编辑资料
    @POST("profile/editInfo")
    PendingRequest<ResultBean<UserInfoDetailBean>> getEditInfo(@Body RequestBody body);

    /**
     * Elements use the nested TaskListBean.TaskContentBean type, while the female guide call
     * returns one FemaleTaskBean, so the two guides parse into different shapes.
     */
    @POST("task/maleNewHandGuide")
    PendingRequest<ResultBean<ResultListBean<List<TaskListBean.TaskContentBean>>>> getMaleNewHandGuide(@Body RequestBody body);

    /**
     * LiveCallbackBean is also the result of handleLiveCallback, so both calls decode into one
     * type.
     */
    @POST("bind/chuanglanLiving")
    PendingRequest<ResultBean<LiveCallbackBean>> getChuanglanLiving(@Body RequestBody body);

    /**
     * Same BillBean list shape as the coin log above and the dot exchange log below, so all three
     * records parse into one bean.
     */
    @POST("profile/dotLog")
    PendingRequest<ResultBean<ResultListBean<List<BillBean>>>> getDotLog(@Body RequestBody body);

    @POST("app/agreement")
    PendingRequest<ResultBean<AgreementBean>> getAgreement(@Body RequestBody body);

    /**
     * The token comes back as a CLAuthToken, a separate type from the CertificationTokenBean that
     * getLiveToken returns.
     */
    @POST("bind/getChuangLanAuthToken")
    PendingRequest<ResultBean<CLAuthToken>> getChuangLanAuthToken(@Body RequestBody body);

    @POST("profile/dotExchangeLog")
    PendingRequest<ResultBean<ResultListBean<List<BillBean>>>> getDotExchangeLog(@Body RequestBody body);

    // 活动赠送礼物
    @POST("activity/sendGift")
    PendingRequest<ResultBean<Object>> sendGift(@Body RequestBody body);

    /** The gifts on offer (the gift panel), with their prices in coins. */
    @POST("activity/giftList")
    PendingRequest<ResultBean<ResultListBean<List<GiftIMBean>>>> getGiftList(@Body RequestBody body);

    /**
     * No path is set in the annotation: the caller passes the target as url, the request goes
     * wherever that string points, and nothing here checks it.
     */
    @POST
    PendingRequest<ResultBean<LevelDetailBean>> getLevelDetail(@Url String url, @Body RequestBody body);

    /**
     * Profession options arrive as a list of OccupationBean in the usual ResultListBean wrapper.
     */
    @POST("profile/professionConfig")
    PendingRequest<ResultBean<ResultListBean<List<OccupationBean>>>> getProfessionConfig(@Body RequestBody body);

    // 绑定请求审核
    @POST("bind/bindRequestExamineList")
    PendingRequest<ResultBean<List<BindFriendBean>>> getBindRequestExamineList(@Body RequestBody body);

    /**
     * The path is sent exactly as written, capitalised segment included, as with profile/BlackList
     * and task/FemaleNewHandGuide.
     */
    @POST("realPerson/RealPerson")
    PendingRequest<ResultBean<Boolean>> submitRealPerson(@Body RequestBody body);

    // 任务首页
    @POST("task/index")
    PendingRequest<ResultBean<TaskListBean>> getTaskIndex(@Body RequestBody body);

    /**
     * Reads the photo wall as a list of PhotoBean; adding an entry returns one AddPhotoBean
     * instead.
     */
    @POST("profile/getUserPhotoWall")
    PendingRequest<ResultBean<ResultListBean<List<PhotoBean>>>> getUserPhotoWall(@Body RequestBody body);

    // 青少年模式首页
    @POST("teenagers/index")
    PendingRequest<ResultBean<ResultListBean<TeenagersStatusBean>>> getTeenagersIndex(@Body RequestBody body);

    /**
     * Despite the teenagers name, this call sits under verify/ and returns ResultListBean<Boolean>
     * rather than the TeenagersStatusBean of the teenagers/ calls.
     */
    @POST("verify/teenagers")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> verifyTeenagers(@Body RequestBody body);

    // 选择标签
    @POST("profile/setUserLabel")
    PendingRequest<ResultBean<Object>> setUserLabel(@Body RequestBody body);

    @POST("profile/userSetList")
    PendingRequest<ResultBean<UserSetBean>> getUserSetList(@Body RequestBody body);

    @POST("profile/inviteDetail")
    PendingRequest<ResultBean<InviteDetailBean>> getInviteDetail(@Body RequestBody body);

    @POST("exchange/addCoin")
    PendingRequest<ResultBean<ExchangeResultBean>> exchangeAddCoin(@Body RequestBody body);

    // 分享成功
    @POST("profile/shareSuccess")
    PendingRequest<ResultBean<Object>> reportShareSuccess(@Body RequestBody body);

    // 会员中心首页
    @POST("member/index")
    PendingRequest<ResultBean<VipCenterBean>> getMemberIndex(@Body RequestBody body);

    /**
     * Withdrawal details are read here separately from the withdraw action, which returns
     * ExchangeResultBean.
     */
    @POST("exchange/withdrawInfo")
    PendingRequest<ResultBean<WithDrawInfoBean>> getWithdrawInfo(@Body RequestBody body);

    // 个人首页
    @POST("profile/index")
    PendingRequest<ResultBean<UserInfoBean>> getProfileIndex(@Body RequestBody body);

    /**
     * Membership recharge history arrives as a list of VipRechargeRecordBean.
     */
    @POST("member/openList")
    PendingRequest<ResultBean<ResultListBean<List<VipRechargeRecordBean>>>> getMemberOpenList(@Body RequestBody body);

    // 设置黑名单
    @POST("profile/setBlack")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> setBlack(@Body RequestBody body);

    // 举报
    @POST("message/report")
    PendingRequest<ResultBean<Boolean>> reportMessage(@Body RequestBody body);

    // 兑换首页
    @POST("exchange/index")
    PendingRequest<ResultBean<ExchangeComboBean>> getExchangeIndex(@Body RequestBody body);

    // 删除照片墙
    @POST("profile/delUserPhotoWall")
    PendingRequest<ResultBean<Object>> deleteUserPhotoWall(@Body RequestBody body);

    // 个人资料
    @POST("profile/personal")
    PendingRequest<ResultBean<ResultListBean<UserMainBean>>> getPersonalProfile(@Body RequestBody body);

    // 手机号换绑
    @POST("verify/changePhone")
    PendingRequest<ResultBean<Boolean>> changePhone(@Body RequestBody body);

    /**
     * The realPerson status call, getUserCertificationStatus, returns UserAuthStatusBean rather
     * than this RealNameStatusBean.
     */
    @POST("realPerson/certification")
    PendingRequest<ResultBean<RealNameStatusBean>> certifyRealPerson(@Body RequestBody body);

    @POST("recharge/checkOrderPayStatus")
    PendingRequest<ResultBean<CheckRechargeOrderStatusBean>> checkOrderPayStatus(@Body RequestBody body);

    @POST("task/FemaleNewHandGuide")
    PendingRequest<ResultBean<FemaleTaskBean>> getFemaleNewHandGuide(@Body RequestBody body);

    /**
     * HeartFeltConfig comes from the common data models, not from the user module models that most
     * results here use.
     */
    @POST("activity/config")
    PendingRequest<ResultBean<HeartFeltConfig>> getActivityConfig(@Body RequestBody body);

    // 提交反馈
    @POST("app/feedback")
    PendingRequest<ResultBean<Boolean>> submitFeedback(@Body RequestBody body);

    @POST("profile/writtenRule")
    PendingRequest<ResultBean<RuleAgreeBean>> getWrittenRule(@Body RequestBody body);

    // 获取认证状态
    @POST("realPerson/userCertificationStatus")
    PendingRequest<ResultBean<UserAuthStatusBean>> getUserCertificationStatus(@Body RequestBody body);

    @POST("profile/chargeList")
    PendingRequest<ResultBean<ResultListBean<List<ChargePriceBean>>>> getChargeList(@Body RequestBody body);

    @POST("profile/cancelWritten")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> cancelWritten(@Body RequestBody body);

    // 资料修改
    @POST("profile/update")
    PendingRequest<ResultBean<Boolean>> updateProfile(@Body RequestBody body);

    /**
     * The forbid check decodes into CheckUserBean from the common models.
     */
    @POST("profile/userForbidCheck")
    PendingRequest<ResultBean<CheckUserBean>> checkUserForbidden(@Body RequestBody body);

    // 搜索
    @POST("user/searchUser")
    PendingRequest<ResultBean<UserBean>> searchUser(@Body RequestBody body);

    @POST("profile/addUserPhotoWall")
    PendingRequest<ResultBean<ResultListBean<AddPhotoBean>>> addUserPhotoWall(@Body RequestBody body);

    @POST("realPerson/addCertification")
    PendingRequest<ResultBean<RealNameStatusBean>> addRealPersonCertification(@Body RequestBody body);

    /**
     * Like getLevelDetail, the endpoint is chosen by the url argument, so this one method can
     * target any path whose payload is a FriendBean list.
     */
    @POST
    PendingRequest<ResultBean<ResultListBean<List<FriendBean>>>> getFriendList(@Url String url, @Body RequestBody body);

    // 领取新手任务奖励
    @POST("task/getNewReward")
    PendingRequest<ResultBean<TaskSuccessBean>> getNewReward(@Body RequestBody body);

    @POST("user/ydLiveCallback")
    PendingRequest<ResultBean<LiveCallbackBean>> handleLiveCallback(@Body RequestBody body);

    @POST("bind/chuanglanCertificationLivingNew")
    PendingRequest<ResultBean<RealNameStatusBean>> certifyLivingNew(@Body RequestBody body);

    // 绑定请求
    @POST("bind/bindUser")
    PendingRequest<ResultBean<Object>> bindUser(@Body RequestBody body);

    /**
     * Same ResultListBean<Boolean> shape as setBlack.
     */
    @POST("profile/moveBlack")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> moveToBlack(@Body RequestBody body);

    @POST("user/getLiveToken")
    PendingRequest<ResultBean<CertificationTokenBean>> getLiveToken(@Body RequestBody body);

    @POST("bind/chuanglanCertificationMatchNew")
    PendingRequest<ResultBean<RealNameStatusBean>> matchChuanglanCertificationNew(@Body RequestBody body);

    // 关注
    @POST("profile/setFollow")
    PendingRequest<ResultBean<FollowResultBean>> setFollow(@Body RequestBody body);

    /**
     * Bind notices decode into one BindNoticeBean, while bindUser itself returns an untyped
     * payload.
     */
    @POST("bind/bindNotice")
    PendingRequest<ResultBean<BindNoticeBean>> getBindNotice(@Body RequestBody body);

    @POST("bind/chuanglanCertificationStatus")
    PendingRequest<ResultBean<RealNameStatusBean>> getCertificationStatus(@Body RequestBody body);

    /**
     * Last of the RealNameStatusBean endpoints; it and its New variant have the same declared
     * types and differ only in name and path.
     */
    @POST("bind/chuanglanCertificationLiving")
    PendingRequest<ResultBean<RealNameStatusBean>> certifyLiving(@Body RequestBody body);
}
