/*
 * The managed chat list of ChatPrivateFragment (the 消息会话管理 page, enter type 3): the login
 * user's conversations (message/newList), newest first, one ConversationItemVm row each; a row the
 * user deletes (its delete command's CLEAR_SINGLE_CONVERSATION) is removed on the server
 * (message/removeDialog) and then from the list.
 */
package com.mm.module.message.vm

import api.ChatApi
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.http.IBaseHttpService
import com.mm.module.message.event.MessageCommandEvent
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.disposables.Disposable

class ChatPrivateViewModel : StrangerListVM() {
    var enterType = 1
        private set
    private var commands: Disposable? = null

    fun setEnterType(type: Int) {
        enterType = type
    }

    override fun init() {
        commands = EventBus.getDefault().toObservable(MessageCommandEvent::class.java)
            .filter { it.type == MessageCommandEvent.CLEAR_SINGLE_CONVERSATION }
            .subscribe { event -> remove(event.userId) }
        RxSubscriptions.add(commands)
        loadConversations()
    }

    fun loadConversations() {
        ChatApi.api.getNewList(IBaseHttpService.mapToRequestBody(HashMap<String, Any>())).toObservable()
            .subscribe({ result ->
                if (!result.isSuccess) throw ServerException(result.code, result.msg, result)
                items.clear()
                result.data?.list?.sortedByDescending { it.update_time }?.forEach { items.add(ConversationItemVm(this, it)) }
                emptyVisibility.setValue(if (items.isEmpty()) 0 else 8)
            }, { error -> LTLogUtil.msgE("chatManager getNewList --> ERROR ${error.message}") })
    }

    private fun remove(userId: String) {
        ChatApi.getProfileDetail(userId).subscribe({
            items.removeAll { (it as ConversationItemVm).conversation.user_id == userId }
        }, { error -> LTLogUtil.msgE("removeDialog --> ERROR ${error.message}") })
    }

    override fun unUnit() {
        RxSubscriptions.remove(commands)
    }
}
