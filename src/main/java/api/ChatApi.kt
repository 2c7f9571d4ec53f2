/*
 * Wraps a set of chat-related HTTP endpoints as Java-callable static functions that each return an
 * RxJava Observable. Every function follows the same path: it builds a fresh HashMap of form
 * fields, turns it into a request body with IBaseHttpService.mapToRequestBody, and calls one
 * method on the shared ApiServiceProvider. It then converts that result with toObservable and maps
 * each emission through an unwrap extension chosen for that endpoint. The only state shared
 * between calls is the lazily created provider, so no call order is required and no fields carry
 * over from one request to another. Callers receive Observable<*> and must cast each emitted value
 * to the type its unwrap call produces, except where the function names that type (the chat
 * settings, the pending heartfelt gifts).
 */
package api

import com.mm.common.data.model.AccostContentBean
import com.mm.common.data.model.HeartFeltPendingGift
import com.mm.common.data.model.UnReadBean
import com.mm.module.message.model.CheckGroupPushBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.common.utils.toObservable
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.model.OnlineNoticeListBean
import io.reactivex.rxjava3.core.Observable
import com.mm.common.data.model.HeartFeltConfig
import com.mm.module.message.model.FemaleProbeTimeBean

object ChatApi {
    @JvmField
    val lazyApi = lazy { ApiServiceProvider() }
    /**
     * Every request below goes through this getter, so the first call of any function here
     * constructs the provider. Kotlin's default lazy is synchronized, so concurrent first calls
     * from different threads still share one instance.
     */
    val api: ApiService get() = lazyApi.value

    @JvmStatic
    fun getSettingList(
    ): Observable<HeartFeltConfig> {
        // Functions without arguments still pass an empty map to mapToRequestBody and send
        // whatever it returns as the body, so every call here sends an identical request.
        val params = HashMap<String, Any>()

        return api.getSettingList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                // Whatever the unwrap extension returns becomes the value subscribers receive.
                // Under RxJava's map contract, an exception thrown inside this lambda reaches
                // subscribers as onError rather than propagating to the caller.
                it.unwrapSetting()
            }
    }

    @JvmStatic
    fun getBlacklist(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // The result comes from the deleteAllDialogUnread endpoint and is read with unwrapBlocked,
        // so callers get whatever shape that extension produces.
        return api.deleteAllDialogUnread(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapBlocked()
            }
    }

    @JvmStatic
    fun getUserAccountInfo(
        userId: String,
    ): Observable<AccostContentBean> {
        val params = HashMap<String, Any>()
        // Keys are sent verbatim. This one is spelled to_userid, while most functions here use
        // to_user_id, so the two spellings are not interchangeable when copying a call.
        params["to_userid"] = userId

        return api.getAccostContent(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapAccost() as AccostContentBean
            }
    }

    @JvmStatic
    fun getPhoneSystemNotice(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to getUserPhoneSystemNotice with no fields, and the reply is read through
        // unwrapPhoneNotice.
        return api.getUserPhoneSystemNotice(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapPhoneNotice()
            }
    }

    @JvmStatic
    fun getGroupAssistants(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        return api.getGroupAssistantList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                it.unwrapGroupAssistantList()
            }
    }
    @JvmStatic
    fun getAnnouncements(
    ): Observable<UnReadBean> {
        val params = HashMap<String, Any>()

        // The getMessageIndex reply is read with unwrapAnnouncement, so subscribers cast to that
        // extension's return type.
        return api.getMessageIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapAnnouncement()
            }
    }
    @JvmStatic
    fun fetchSettings(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to getTreatOtherReply; unwrapSettings decides what reaches subscribers.
        return api.getTreatOtherReply(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSettings()
            }
    }
    @JvmStatic
    fun getGiftList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to treatMyReply with no fields; unwrapSetGifts shapes the emitted value.
        return api.treatMyReply(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSetGifts()
            }
    }

    @JvmStatic
    fun getUserVip(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Uses the same to_userid spelling as getUserAccountInfo. The request goes to
        // pushSimulateCallMaleHangup, and unwrapRawBody decides what is emitted.
        params["to_userid"] = userId

        return api.pushSimulateCallMaleHangup(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapRawBody()
            }
    }

    @JvmStatic
    fun getSystemDialogUnread(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to deleteUserSystemDialogUnread and emits the unwrapSystemRead result.
        return api.deleteUserSystemDialogUnread(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSystemRead()
            }
    }

    @JvmStatic
    fun getGroupChatInfo(
        groupChatId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The group id is the only field sent, and it is passed as a string even if it is empty.
        params["group_chat_id"] = groupChatId

        return api.getUserGroupChatInfo(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                it.unwrapGroupChatInfo()
            }
    }

    @JvmStatic
    fun getOnlineUsers(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to getPriorityIndex with no fields; the emitted value comes from
        // unwrapPriorityIndex.
        return api.getPriorityIndex(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapPriorityIndex()
            }
    }

    @JvmStatic
    fun listFriends(
        page: Int,
        online: String,
        intimacy: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // The page size is fixed at 200, so callers choose only the page number. online and
        // intimacy are passed through even when empty. For example, listFriends(1, "", "") sends
        // page=1, pagesize=200, online="" and intimacy="".
        params["pagesize"] = 200
        params["online"] = online
        params["intimacy"] = intimacy

        return api.getIntimacy(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFriendList()
            }
    }

    @JvmStatic
    fun getUserHomePage(
        toUserId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Posts the target id to setBlack, and the reply is read through unwrapBlockedStatus.
        params["to_user_id"] = toUserId

        return api.setBlack(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapBlockedStatus()
            }
    }

    @JvmStatic
    fun getMessageBySeq(
        userId: String,
        msgSeq: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        // Both the user id and the message sequence are always sent as strings. Nothing here
        // checks that either one is non-empty.
        params["user_chat_message_seq"] = msgSeq

        return api.deleteMessage(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapMessageById()
            }
    }

    @JvmStatic
    fun getCarousel(
        type: String = "home_activity",
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["carousel_type"] = type
        // The category is hard-coded and added on every call. For example, getCarousel() sends
        // carousel_type=home_activity and activity_carousel_category=recharge_sign.
        params["activity_carousel_category"] = "recharge_sign"

        return api.getActivityCarouselNew(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapCarouselList()
            }
    }

    @JvmStatic
    fun getChatMessages(
        page: Int,
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // Like listFriends, this uses a fixed 200-item page. Only the page number and the partner
        // id vary between calls.
        params["pagesize"] = 200
        params["to_user_id"] = userId

        return api.getChatMessages(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFirstMessages()
            }
    }

    @JvmStatic
    fun getCallLogs(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to getMessageQuick with no fields; unwrapQuickReplies shapes the result.
        return api.getMessageQuick(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapQuickReplies()
            }
    }

    @JvmStatic
    fun reportLinkOpen(
        url: String,
        open: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The target URL is passed to callUrl as a separate argument and is not added to the map,
        // so the body carries only the open field.
        params["open"] = open

        return api.callUrl(url, IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapToken()
            }
    }

    @JvmStatic
    fun getCommonFriends(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId

        // Sends the user id to acceptMoraSincereWords and emits the unwrapMutualFriends result.
        return api.acceptMoraSincereWords(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapMutualFriends()
            }
    }

    @JvmStatic
    fun getRelationStatus(
        toUserId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = toUserId

        // Sends the id to deleteCloseFriend; unwrapInMyBlacklist decides what reaches subscribers.
        return api.deleteCloseFriend(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                it.unwrapInMyBlacklist()
            }
    }

    @JvmStatic
    fun getNotices(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to cleanFailureMessage with no fields and emits unwrapNoticeText.
        return api.cleanFailureMessage(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapNoticeText()
            }
    }

    @JvmStatic
    fun getGroupList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Reads the getFemaleProbe reply through unwrapFemaleProbeList.
        return api.getFemaleProbe(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFemaleProbeList()
            }
    }

    @JvmStatic
    fun getRelations(
        userId: String,
        fromGroupChat: Boolean,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Exactly one key is sent, chosen by fromGroupChat. For example, getRelations("42", true)
        // sends family_id=42 and no to_user_id, while passing false sends only to_user_id=42.
        if (fromGroupChat) {
            params["family_id"] = userId
        } else {
            params["to_user_id"] = userId
        }

        return api.setTopping(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapTopStatus()
            }
    }

    @JvmStatic
    fun getMemberList(
    ): Observable<FemaleProbeTimeBean> {
        val params = HashMap<String, Any>()

        // Posts to getFemaleProbeTime with no fields; unwrapFemaleProbeTime shapes the result.
        return api.getFemaleProbeTime(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFemaleProbeTime()
            }
    }

    @JvmStatic
    fun setRemark(
        userId: String,
        remark: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        // The remark is sent as given, so an empty string is posted as an empty content field
        // rather than being left out.
        params["content"] = remark

        return api.saveNotes(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapNotesSuccess()
            }
    }

    @JvmStatic
    fun getCategoryList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to getTodayFate and emits the unwrapFateTypes result.
        return api.getTodayFate(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFateTypes()
            }
    }

    @JvmStatic
    fun getDialogDetail(
        id: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The id is sent under user_call_dialog_id to deleteUserCall, and unwrapCallDeleted reads
        // the reply.
        params["user_call_dialog_id"] = id

        return api.deleteUserCall(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapCallDeleted()
            }
    }

    @JvmStatic
    fun getPriorityUsers(
        priorityId: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The id stays an Int in the map. How it is encoded depends on mapToRequestBody.
        params["priority_id"] = priorityId

        return api.closeEnableFeature(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapPriorityUsers()
            }
    }

    @JvmStatic
    fun sendMessage(
        source: String,
        msg: String = "",
        type: String = "",
        msgDuration: String = "",
        groupChatId: String,
    ): Observable<CheckGroupPushBean> {
        val params = HashMap<String, Any>()
        // source and groupChatId are always sent, but the three optional strings are added only
        // when non-empty. For example, sendMessage(source = "chat", msg = "hi", groupChatId = "7")
        // sends source, msg and group_chat_id, with no type or msg_duration keys. Because
        // groupChatId comes last without a default, Kotlin callers who skip the optional arguments
        // must name it.
        params["source"] = source
        if (msg.isNotEmpty()) {
            params["msg"] = msg
        }
        if (type.isNotEmpty()) {
            params["type"] = type
        }
        if (msgDuration.isNotEmpty()) {
            params["msg_duration"] = msgDuration
        }
        params["group_chat_id"] = groupChatId

        return api.checkGroupPush(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                // The checkGroupPush reply is read through unwrapPushCheckResult.
                it.unwrapPushCheckResult()
            }
    }

    @JvmStatic
    fun getSystemMessages(
        type: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // type is the only field sent, and it is sent even when empty.
        params["type"] = type

        return api.getSystemList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                it.unwrapSystemMessages()
            }
    }

    @JvmStatic
    fun sendCallMessage(
        content: String,
        callId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["content"] = content
        // content and call_id are both always sent; unwrapFlag shapes what the callSendChat reply
        // emits.
        params["call_id"] = callId

        return api.callSendChat(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFlag()
            }
    }

    @JvmStatic
    fun getChatHistoryList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to deleteUnread with no fields and emits unwrapUnreadInfo.
        return api.deleteUnread(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapUnreadInfo()
            }
    }

    @JvmStatic
    fun getTypedUserInfo(
        type: String,
        userId: String,
    ): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["type"] = type
        // Both fields are sent unconditionally, and unwrapToggleState reads the checkMessage
        // reply.
        params["to_user_id"] = userId

        return api.checkMessage(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapToggleState()
            }
    }

    @JvmStatic
    fun removeFromPriority(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Posts the id to removeHiddenOnline; unwrapSuccess decides the emitted value.
        params["to_user_id"] = userId

        return api.removeHiddenOnline(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSuccess()
            }
    }

    @JvmStatic
    fun addHiddenOnlineUser(
        toUserId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Posts the id to addHiddenOnline; the reply goes through unwrapSuccessFlag.
        params["to_user_id"] = toUserId

        return api.addHiddenOnline(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSuccessFlag()
            }
    }

    @JvmStatic
    fun sendGroupChatMessage(
        source: String,
        msg: String,
        type: String,
        msgDuration: String,
        groupChatId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Uses the same empty-string filtering as sendMessage, but every parameter is required and
        // the request goes to sendMessageBeforeCheck. An empty msg, type or msgDuration is
        // therefore left out, while an empty groupChatId is still sent.
        params["source"] = source
        if (msg.isNotEmpty()) {
            params["msg"] = msg
        }
        if (type.isNotEmpty()) {
            params["type"] = type
        }
        if (msgDuration.isNotEmpty()) {
            params["msg_duration"] = msgDuration
        }
        params["group_chat_id"] = groupChatId

        return api.sendMessageBeforeCheck(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .toObservable()
            .map{
                it.unwrapSendCheckResult()
            }
    }

    @JvmStatic
    fun getProfileDetail(
        toUserId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Sends the id to removeDialog and emits the unwrapHomeDeleted result.
        params["to_user_id"] = toUserId

        return api.removeDialog(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapHomeDeleted()
            }
    }

    @JvmStatic
    fun getVisitorList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to removeAllDialog with no fields; unwrapAllDialogDeleted shapes the result.
        return api.removeAllDialog(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapAllDialogDeleted()
            }
    }

    @JvmStatic
    fun getUserSetting(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Sends the id to deleteDialogUnread and emits unwrapDialogRead.
        params["to_user_id"] = userId

        return api.deleteDialogUnread(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapDialogRead()
            }
    }

    @JvmStatic
    fun getCallList(
        page: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // This list uses a page size of 20, unlike the 200 used by the friend, message and
        // stranger lists.
        params["pagesize"] = 20

        return api.getCallList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapCallList()
            }
    }

    @JvmStatic
    fun getChatHistoryAfter(
        lastChatId: String,
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Pages by cursor rather than page number, so no page key is sent. For example,
        // getChatHistoryAfter("99", "5") sends last_chat_id=99, pagesize=20 and to_user_id=5.
        params["last_chat_id"] = lastChatId
        params["pagesize"] = 20
        params["to_user_id"] = userId

        return api.getChatList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapMoreMessages()
            }
    }

    @JvmStatic
    fun getPriorityList(
        priorityId: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["priority_id"] = priorityId

        // Uses the same key and unwrap as getPriorityUsers but calls enableFeatureHeartbeat
        // instead of closeEnableFeature. Both therefore emit values of the unwrapPriorityUsers
        // shape.
        return api.enableFeatureHeartbeat(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapPriorityUsers()
            }
    }

    @JvmStatic
    fun getUserMedia(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Sends the id to sendMoraSincereWords and emits the unwrapSentAndRemaining result.
        params["to_user_id"] = userId

        return api.sendMoraSincereWords(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapSentAndRemaining()
            }
    }

    @JvmStatic
    fun getStrangers(
        page: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        // Uses a fixed page size of 200, with only the page number supplied by the caller.
        params["pagesize"] = 200

        return api.getStrangers(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapStrangers()
            }
    }

    @JvmStatic
    fun getFateLog(
        id: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The id is sent under user_female_today_fate_log_id to closeFemaleTodayFate.
        params["user_female_today_fate_log_id"] = id

        return api.closeFemaleTodayFate(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFateLogClosed()
            }
    }

    @JvmStatic
    fun getCarouselItems(
        type: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Unlike getCarousel, this sends no category key and has no default type. The reply is
        // read with unwrapFateItems.
        params["carousel_type"] = type

        return api.getActivityCarousel(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFateItems()
            }
    }

    @JvmStatic
    fun reportCall(
        toUserId: String,
        reason: String,
        talkTime: Long,
        callId: String,
        log_url: String,
        joinTime: Long,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Each argument maps to one key, and the names do not always match. talkTime is sent as
        // user_chat_seq and joinTime as chat_create_time, both as Long values. log_url keeps its
        // own name as the key.
        params["to_user_id"] = toUserId
        params["reason"] = reason
        params["user_chat_seq"] = talkTime
        params["call_id"] = callId
        params["log_url"] = log_url
        params["chat_create_time"] = joinTime

        return api.reportCall(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapRawEntity()
            }
    }

    @JvmStatic
    fun getUserTags(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId

        // Sends the id to moveBlack; unwrapBlockFlag decides the emitted value.
        return api.moveBlack(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapBlockFlag()
            }
    }

    @JvmStatic
    fun getUserSummary(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId

        // Posts the id to getPendingGift and emits the unwrapUserSummary result.
        return api.getPendingGift(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapUserSummary()
            }
    }

    @JvmStatic
    fun getGroupInfoList(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Posts to enableFeature with no fields; the reply is read through unwrapPriorityOpen.
        return api.enableFeature(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapPriorityOpen()
            }
    }

    @JvmStatic
    fun getUserGifts(
        toUserId: String,
    ): Observable<ChatSettingBean> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = toUserId

        // Sends the id to getChatSettings and emits unwrapChatSettings.
        return api.getChatSettings(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapChatSettings()
            }
    }

    @JvmStatic
    fun getSystemMessageList(
        page: Int,
        lastSystemMessageId: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // Both a cursor and a page number are sent, with a fixed page size of 20. For example,
        // getSystemMessageList(1, 0) sends last_system_message_id=0, page=1 and pagesize=20.
        params["last_system_message_id"] = lastSystemMessageId
        params["page"] = page
        params["pagesize"] = 20

        return api.getSystemMessageList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapMessageList()
            }
    }

    @JvmStatic
    fun getCategoryItems(
        category: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // category is the only field sent to getUserChatSincereWordsList, and
        // unwrapMessageContents shapes the reply.
        params["category"] = category

        return api.getUserChatSincereWordsList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapMessageContents()
            }
    }

    @JvmStatic
    fun getFreeNumberQuota(
        phoneNumber: Int,
        freeNumber: Int,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // phoneNumber is sent under the key number as an Int, and freeNumber under free_number.
        // Both go to isSendTodayFate.
        params["number"] = phoneNumber
        params["free_number"] = freeNumber

        return api.isSendTodayFate(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapFateSent()
            }
    }

    @JvmStatic
    fun postInsideUserIds(
        userId: String,
    ): Observable<*> {
        val params = HashMap<String, Any>()
        // The single string is sent as given under a plural key. This function does no splitting
        // or joining of ids.
        params["inside_user_ids"] = userId

        return api.postInsideUserIds(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapInsideUsers()
            }
    }

    @JvmStatic
    fun postEmptyRequest(
    ): Observable<*> {
        val params = HashMap<String, Any>()

        // Sends an empty map to the endpoint of the same name and emits the unwrapResult value.
        return api.postEmptyRequest(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map{
                it.unwrapResult()
            }
    }

    /** The greeting groups of the online notices of a kind, "normal" and so on (onlineNotice/getGroupList). */
    @JvmStatic
    fun getFateLogList(
        type: String,
    ): Observable<List<OnlineNoticeListBean>> {
        val params = HashMap<String, Any>()
        params["type"] = type

        return api.getGroupList(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map {
                if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
                it.data ?: ArrayList()
            }
    }

    /** The heartfelt gifts still to send to the user (activity/pendingGift). */
    @JvmStatic
    fun getHeartFeltPendingGift(
        userId: String,
    ): Observable<HeartFeltPendingGift> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId

        return api.getPendingGift(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map {
                if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
                it.data ?: HeartFeltPendingGift()
            }
    }
}
