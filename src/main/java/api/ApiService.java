/*
 * Declares message, call, activity, priority and online-notice HTTP calls, each POSTing a
 * caller-built body and returning a PendingRequest of a ResultBean. Nothing here holds state; the
 * annotations supply only the path and the body slot. Result shapes differ per call: lists use
 * ResultListBean of a List, many mutations return a Boolean either bare or inside ResultListBean,
 * and some use Object, so callers must read the exact generic type.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.mm.common.data.model.AccostContentBean;
import com.mm.common.data.model.CarouselModel;
import com.mm.common.data.model.ChatBean;
import com.mm.common.data.model.CommonResultBean;
import com.mm.common.data.model.HeartFeltConfig;
import com.mm.common.data.model.HeartFeltPendingGift;
import com.mm.common.data.model.OneKeyProbeUserBean;
import com.mm.common.data.model.UnReadBean;
import com.mm.lib.base.http.model.ResultBean;
import com.mm.lib.base.http.model.ResultListBean;
import com.mm.module.message.model.ChatItemBean;
import com.mm.module.message.model.ChatSettingBean;
import com.mm.module.message.model.CheckGroupPushBean;
import com.mm.module.message.model.ConversationBean;
import com.mm.module.message.model.ConversationModel;
import com.mm.module.message.model.FemaleProbeBean;
import com.mm.module.message.model.FemaleProbeTimeBean;
import com.mm.module.message.model.GroupListBean;
import com.mm.module.message.model.OnlineNoticeListBean;
import com.mm.module.message.model.PriorityModeBean;
import com.mm.module.message.model.PriorityRuleBean;
import com.mm.module.message.model.RecordModel;
import com.mm.module.message.model.ReplyBean;
import com.mm.module.message.model.SecretFriendBean;
import com.mm.module.message.model.SendMessageBeforeCheckBean;
import com.mm.module.message.model.SincereSendBean;
import com.mm.module.message.model.SystemLastMessageBean;
import com.mm.module.message.model.SystemListBean;
import com.mm.module.message.model.TureWordBean;
import com.mm.module.message.model.UserGroupChatInfoBean;

import reactive.PendingRequest;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Every method takes an okhttp3 RequestBody built by the caller; no parameters are encoded here,
 * so field names and values live at the call sites.
 */
public interface ApiService {

    /** @return 聊天首页小窗口 */
    @POST("activity/activityCarouselNew")
    PendingRequest<ResultBean<ResultListBean<List<CarouselModel>>>> getActivityCarouselNew(@Body RequestBody body);

    /**摘除隐身*/
    @POST("onlineState/removeHiddenOnline")
    PendingRequest<ResultBean<Boolean>> removeHiddenOnline(@Body RequestBody body);

    /** 系统异常反馈 */
    @POST("call/submitAnomalyFeedback")
    PendingRequest<ResultBean<Object>> submitAnomalyFeedback(@Body RequestBody body);

    /**
     * Payload typed as Object, so only the ResultBean envelope has a known shape.
     */
    @POST("profile/userPhoneSystemNotice")
    PendingRequest<ResultBean<Object>> getUserPhoneSystemNotice(@Body RequestBody body);

    /**
     * Uses the onlineNotice prefix shared with sendMessageBeforeCheck, getGroupList,
     * checkGroupPush and deleteUnread.
     */
    @POST("onlineNotice/userGroupChatInfo")
    PendingRequest<ResultBean<UserGroupChatInfoBean>> getUserGroupChatInfo(@Body RequestBody body);

    /** 添加隐身 */
    @POST("onlineState/addHiddenOnline")
    PendingRequest<ResultBean<Boolean>> addHiddenOnline(@Body RequestBody body);

    /** 密友提示 */
    @POST("message/intimacy")
    PendingRequest<ResultBean<SecretFriendBean>> getIntimacy(@Body RequestBody body);

    /**
     * The Boolean sits inside ResultListBean rather than directly in ResultBean, the same shape as
     * removeDialog and setBlack.
     */
    @POST("message/userDialogKickMore")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> userDialogKickMore(@Body RequestBody body);

    /** 获取消息快捷回复 */
    @POST("message/messageQuickNew")
    PendingRequest<ResultBean<ReplyBean>> getMessageQuick(@Body RequestBody body);

    /** 同意诚意回信 */
    @POST("message/acceptMoraSincereWords")
    PendingRequest<ResultBean<Object>> acceptMoraSincereWords(@Body RequestBody body);

    /* 删除系统会话未读消息 */
    @POST("profile/deleteUserSystemDialogUnread")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> deleteUserSystemDialogUnread(@Body RequestBody body);

    /**
     * Returns TureWordBean items in a ResultListBean of List, the usual envelope for list calls
     * here.
     */
    @POST("message/userChatSincereWordsList")
    PendingRequest<ResultBean<ResultListBean<List<TureWordBean>>>> getUserChatSincereWordsList(@Body RequestBody body);

    /** 获取待领取礼物界面信息 */
    @POST("activity/pendingGift")
    PendingRequest<ResultBean<HeartFeltPendingGift>> getPendingGift(@Body RequestBody body);

    /** 聊天设置 */
    @POST("message/chatSettings")
    PendingRequest<ResultBean<ChatSettingBean>> getChatSettings(@Body RequestBody body);

    /**
     * Forms a trio under the priority path with enableFeatureHeartbeat and closeEnableFeature;
     * only this one returns a typed PriorityModeBean.
     */
    @POST("priority/enableFeature")
    PendingRequest<ResultBean<PriorityModeBean>> enableFeature(@Body RequestBody body);

    /** 备注 */
    @POST("message/notes")
    PendingRequest<ResultBean<Boolean>> saveNotes(@Body RequestBody requestBody);

    /**
     * 移除密友
     */
    @POST("message/deleteCloseFriend")
    PendingRequest<ResultBean<Boolean>> deleteCloseFriend(@Body RequestBody requestBody);

    /** 获取活动轮播 */
    @POST("activity/activityCarousel")
    PendingRequest<ResultBean<ResultListBean<List<CarouselModel>>>> getActivityCarousel(@Body RequestBody body);

    /**男性模拟强制挂断*/
    @POST("call/pushSimulateCallMaleHangup")
    PendingRequest<ResultBean<Object>> pushSimulateCallMaleHangup(@Body RequestBody body);

    /**关闭缘分活动*/
    @POST("activity/closeFemaleTodayFate")
    PendingRequest<ResultBean<Object>> closeFemaleTodayFate(@Body RequestBody body);

    /**
     * The POST annotation carries no path, so the target comes entirely from the url argument on
     * each call.
     */
    @POST
    PendingRequest<ResultBean<Object>> callUrl(@Url String url ,@Body RequestBody requestBody);

    /**关闭优先模式*/
    @POST("priority/closeEnableFeature")
    PendingRequest<ResultBean<Object>> closeEnableFeature(@Body RequestBody body);

    /** 获取搭讪内容 */
    @POST("message/AccostContent")
    PendingRequest<ResultBean<ResultListBean<AccostContentBean>>> getAccostContent(@Body RequestBody body);

    /** 发送追问消息 */
    @POST("message/sendMoraSincereWords")
    PendingRequest<ResultBean<SincereSendBean>> sendMoraSincereWords(@Body RequestBody body);

    /**
     * Returns a Boolean in ResultListBean, matching checkMessage and deleteMessage.
     */
    @POST("call/callSendChat")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> callSendChat(@Body RequestBody body);

    /** 移除会话 */
    @POST("message/removeDialog")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> removeDialog(@Body RequestBody body);

    /** 通话列表 */
    @POST("call/callList")
    PendingRequest<ResultBean<ResultListBean<List<RecordModel>>>> getCallList(@Body RequestBody body);

    /**
     * Returns its own SendMessageBeforeCheckBean rather than the Boolean in ResultListBean that
     * checkMessage returns.
     */
    @POST("onlineNotice/sendMessageBeforeCheck")
    PendingRequest<ResultBean<SendMessageBeforeCheckBean>> sendMessageBeforeCheck(@Body RequestBody body);

    /**
     * Same return type as getTreatOtherReply; the two differ only in path, so one result handler
     * can serve both.
     */
    @POST("message/treatMyReply")
    PendingRequest<ResultBean<ResultListBean<List<ConversationBean>>>> treatMyReply(@Body RequestBody body);

    /** 删除通话记录 */
    @POST("call/deleteUserCall")
    PendingRequest<ResultBean<Boolean>> deleteUserCall(@Body RequestBody body);

    /** 陌生人 */
    @POST("message/strangers")
    PendingRequest<ResultBean<ResultListBean<List<ConversationBean>>>> getStrangers(@Body RequestBody body);

    /** 一键查探 */
    @POST("activity/todayFate")
    PendingRequest<ResultBean<OneKeyProbeUserBean>> getTodayFate(@Body RequestBody body);

    @POST("message/check")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> checkMessage(@Body RequestBody body);

    /** 我的消息删除 */
    @POST("message/delete")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> deleteMessage(@Body RequestBody body);

    /**
     * Returns a single ConversationModel rather than a ResultListBean of items.
     */
    @POST("message/newList")
    PendingRequest<ResultBean<ConversationModel>> getNewList(@Body RequestBody body);

    /** 系统消息处理 */
    @POST("message/system")
    PendingRequest<ResultBean<ResultListBean<List<SystemListBean>>>> getSystemMessages(@Body RequestBody body);

    /**
     * Pairs with moveBlack under the profile path; both return a Boolean in ResultListBean.
     */
    @POST("profile/setBlack")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> setBlack(@Body RequestBody body);

    /** 消息未读数提醒 */
    @POST("message/index")
    PendingRequest<ResultBean<ResultListBean<UnReadBean>>> getMessageIndex(@Body RequestBody body);

    /**
     * Payload typed as Object, like closeEnableFeature, so no model class describes its result.
     */
    @POST("priority/enableFeatureHeartbeat")
    PendingRequest<ResultBean<Object>> enableFeatureHeartbeat(@Body RequestBody body);

    /**
     * Returns an Object payload; the signature names no dialog, so any target travels in the body.
     */
    @POST("message/cleanFailureMessage")
    PendingRequest<ResultBean<Object>> cleanFailureMessage(@Body RequestBody body);

    /**
     * Same signature and return type as removeDialog; which dialogs are affected is decided only
     * by the path and the body.
     */
    @POST("message/removeAllDialog")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> removeAllDialog(@Body RequestBody body);

    /**
     * The List sits directly in ResultBean with no ResultListBean between them, unlike every other
     * list call here.
     */
    @POST("onlineNotice/getGroupList")
    PendingRequest<ResultBean<List<OnlineNoticeListBean>>> getGroupList(@Body RequestBody body);

    /** 获取活动配置 */
    @POST("activity/config")
    PendingRequest<ResultBean<HeartFeltConfig>> getActivityConfig(@Body RequestBody body);

    /**
     * Same Boolean-in-ResultListBean shape as deleteAllDialogUnread and
     * deleteUserSystemDialogUnread.
     */
    @POST("message/deleteDialogUnread")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> deleteDialogUnread(@Body RequestBody requestBody);

    /** 获取优先模式规则 */
    @POST("priority/index")
    PendingRequest<ResultBean<PriorityRuleBean>> getPriorityIndex(@Body RequestBody body);

    /**获取缘分活动-男性推荐*/
    @POST("activity/getFemaleTodayFateMaleUser")
    PendingRequest<ResultBean<FemaleProbeBean>> getFemaleProbe(@Body RequestBody body);

    /**获取缘分活动-男性推荐-有效期时间*/
    @POST("activity/getFemaleTodayFateMaleUserTtl")
    PendingRequest<ResultBean<FemaleProbeTimeBean>> getFemaleProbeTime(@Body RequestBody body);

    /**获取缘分活动-是否发送缘分活动消息*/
    @POST("activity/isSendTodayFate")
    PendingRequest<ResultBean<CommonResultBean>> isSendTodayFate(@Body RequestBody body);

    /**
     * Returns a CheckGroupPushBean; the group assistant list call uses the onlineNotify prefix
     * instead, so each path must stay as written.
     */
    @POST("onlineNotice/checkGroupPush")
    PendingRequest<ResultBean<CheckGroupPushBean>> checkGroupPush(@Body RequestBody body);

    /** 置顶 */
    @POST("message/Topping")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> setTopping(@Body RequestBody body);

    /** 群助手列表 */
    @POST("onlineNotify/groupAssistantList")
    PendingRequest<ResultBean<ResultListBean<List<GroupListBean>>>> getGroupAssistantList(@Body RequestBody body);

    /** 聊天列表 */
    @POST("message/chatList")
    PendingRequest<ResultBean<ResultListBean<List<ChatBean>>>> getChatList(@Body RequestBody body);

    /**系统消息*/
    @POST("message/systemList")
    PendingRequest<ResultBean<ResultListBean<SystemLastMessageBean>>> getSystemList(@Body RequestBody body);

    /**
     * Counterpart of setBlack; the parameter name requestBody has no effect on the call.
     */
    @POST("profile/moveBlack")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> moveBlack(@Body RequestBody requestBody);

    /**
     * Counterpart of deleteDialogUnread with no per-dialog parameter; any selection travels in the
     * body.
     */
    @POST("message/deleteAllDialogUnread")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> deleteAllDialogUnread(@Body RequestBody requestBody);

    /**
     * Unlike the message-path unread calls, this returns an Object payload.
     */
    @POST("onlineNotice/deleteUnread")
    PendingRequest<ResultBean<Object>> deleteUnread(@Body RequestBody requestBody);

    /**
     * Mirrors treatMyReply, returning the same ConversationBean list in a ResultListBean.
     */
    @POST("message/treatOtherReply")
    PendingRequest<ResultBean<ResultListBean<List<ConversationBean>>>> getTreatOtherReply(@Body RequestBody body);

    /** Chat history with one user, page by page (the paged form of chatList). */
    @POST("message/chatMessages")
    PendingRequest<ResultBean<ResultListBean<List<ChatBean>>>> getChatMessages(@Body RequestBody body);

    /** The activity switch and page settings; the same data as getActivityConfig. */
    @POST("activity/config")
    PendingRequest<ResultBean<HeartFeltConfig>> getSettingList(@Body RequestBody body);

    /** System messages, page by page after last_system_message_id. */
    @POST("message/systemMessageList")
    PendingRequest<ResultBean<ResultListBean<List<SystemListBean>>>> getSystemMessageList(@Body RequestBody body);

    /** A request with no fields; the reply is only checked for success. */
    @POST("message/emptyRequest")
    PendingRequest<ResultBean<Object>> postEmptyRequest(@Body RequestBody body);

    /** Sends inside_user_ids. */
    @POST("message/insideUserIds")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> postInsideUserIds(@Body RequestBody body);

    /** Reports a call: reason, call id, log url and times. */
    @POST("call/reportCall")
    PendingRequest<ResultBean<Object>> reportCall(@Body RequestBody body);
}
