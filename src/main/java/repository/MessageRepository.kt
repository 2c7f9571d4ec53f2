/*
 * The message module's server calls made by the chat screen, typed: the banner of the chat
 * (activity/activityCarouselNew), a page of the chat history before a chat id (message/chatList),
 * the chat settings with a user (message/chatSettings), the pending heart-felt gifts
 * (activity/pendingGift), removing a message (message/delete) and asking for a truth-or-dare round
 * (message/sendMoraSincereWords).
 */
package repository

import api.ChatApi
import com.mm.common.data.model.CarouselModel
import com.mm.common.data.model.ChatBean
import com.mm.common.data.model.HeartFeltPendingGift
import com.mm.module.message.model.ChatSettingBean
import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
object MessageRepository {
    fun getCarouselList(type: String): Observable<List<CarouselModel>> =
        ChatApi.getCarousel(type).map { it as List<CarouselModel> }

    fun getHistoryMessage(lastChatId: String, userId: String): Observable<List<ChatBean>> =
        ChatApi.getChatHistoryAfter(lastChatId, userId).map { it as List<ChatBean> }

    fun getChatSettings(userId: String): Observable<ChatSettingBean> =
        ChatApi.getUserGifts(userId).map { it as ChatSettingBean }

    fun getHeartFeltPendingGift(userId: String): Observable<HeartFeltPendingGift> =
        ChatApi.getUserSummary(userId).map { it as? HeartFeltPendingGift ?: HeartFeltPendingGift() }

    fun removeConversation(userId: String, msgSeq: String): Observable<*> = ChatApi.getMessageBySeq(userId, msgSeq)

    fun getSincereWords(userId: String): Observable<*> = ChatApi.getUserMedia(userId)
}
