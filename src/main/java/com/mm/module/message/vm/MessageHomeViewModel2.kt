/*
 * Backs the message home screen by holding its counters, badges, texts and conversation list as
 * LiveData, and by exposing BindingCommands that the layout triggers. Each click command calls an
 * open method. That method may first reset a local counter or clear the notice unread count on the
 * server, then routes to another activity by path. The ConversationListViewModel passed in
 * supplies the page name and the logged-in user's sex.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel2
import io.reactivex.rxjava3.functions.Consumer
import com.mm.common.data.model.CarouselModel
import com.mm.lib.base.utils.launch

class MessageHomeViewModel2(viewModel: ConversationListViewModel) : BaseViewModel2(viewModel) {
    val parentViewModel = viewModel
    val conversations = MutableLiveData<List<CarouselModel>>(ArrayList())
    val emptyVisibility = MutableLiveData<Any>(8)
    val systemNoticeCount = MutableLiveData<Any>(0)
    val likeCount = MutableLiveData<Any>(0)
    val followCount = MutableLiveData<Any>(0)
    val visitCount = MutableLiveData<Any>(0)
    val noticeCount = MutableLiveData<Any>(0)
    val lastMessage = MutableLiveData<Any>("")
    val lastTime = MutableLiveData<Any>("")
    val lastSender = MutableLiveData<Any>("")
    val unreadCount = MutableLiveData<Any>(0)
    val replyText = MutableLiveData<Any>("")
    val notificationBadge = MutableLiveData<Any>(0)
    val unreadBadge = MutableLiveData<Any>("")
    val welcomeText = MutableLiveData<Any>("\u6B22\u8FCE\u6765\u5230\u793A\u4F8B\u5E94\u7528~")
    val avatarUrl = MutableLiveData<Any>("")
    val draftText = MutableLiveData<Any>("")

    /**
     * Asks the server to drop the notice unread count. Only on success is notificationBadge reset
     * to 0; a failure is only logged and leaves the badge as it was.
     */
    fun clearNoticeUnread() {
        ChatApi.getChatHistoryList()
            .subscribe(object : Consumer<Any> {
                override fun accept(obj: Any) {
                    LTLogUtil.msgE("deleteNoticeUnread SUCCESS")
                    notificationBadge.value = 0
                }
            }, DeleteNoticeErrorHandler)
    }

    fun openOnlineNotice() {
        // The clear request runs asynchronously, so navigation starts without waiting for its
        // result.
        clearNoticeUnread()
        RouterUtil.build("/module_message/onlineNotice/activity").launch()
    }

    fun openQuickAccostHelper() {
        RouterUtil.build("/module_message/quickAccostHelper/activity").launch()
    }

    fun openSystemList() {
        // Only the local counter is zeroed; no server call is made for system notices here.
        systemNoticeCount.value = 0
        RouterUtil.build("/module_message/systemList/activity").launch()
    }

    fun openWhoSee() {
        RouterUtil.build("/module_user/whoSee/activity").launch()
    }

    val loadingClick: BindingCommand<Unit> = BindingCommand<Unit> {
        // Only sets the flag; nothing in this class sets it back to false.
        loading.value = true
    }

    /**
     * One shared handler for every clearNoticeUnread call, with no state of its own; it neither
     * retries nor touches any badge.
     */
    object DeleteNoticeErrorHandler : Consumer<Any?> {
        override fun accept(obj: Any?) {
            onError(obj as Throwable)
        }

        fun onError(th: Throwable) {
            LTLogUtil.msgE("deleteNoticeUnread ERROR " + th.message)
        }
    }

    val onlineNoticeClick: BindingCommand<Unit> = BindingCommand<Unit> {
        openOnlineNotice()
    }

    override val pageName: String
        get() = ConversationListViewModel.pageName

    val quickAccostClick: BindingCommand<Unit> = BindingCommand<Unit> {
        openQuickAccostHelper()
    }

    val systemNoticeClick: BindingCommand<Unit> = BindingCommand<Unit> {
        openSystemList()
    }

    // Read once from the logged-in user when this view model is created.
    val userSex: Int? = (this.viewModel as ConversationListViewModel).appVM?.loginLiveData()?.value?.userSex()

    val whoSeeClick: BindingCommand<Unit> = BindingCommand<Unit> {
        openWhoSee()
    }
}
