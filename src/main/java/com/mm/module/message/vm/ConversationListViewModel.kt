/*
 * The conversation list of the message tab (ChatListFragment): a head row (MessageHomeViewModel2:
 * the banner and the entries to notices) and one ConversationItemVm per conversation of the login
 * user (message/newList), pinned ones first, then the newest. A sent or received message moves its
 * conversation to the top with the message as its last text (and one more unread when it came in
 * from a user whose chat is not open); list commands clear unread counts, pin, rename and delete
 * (message/removeDialog). searchKeyword filters the rows by nickname. The server's who-viewed-me
 * notice (UserLookMeEvent) is the first row after the head, each one replacing the one before.
 * It answers the chat's 下一个未读: the number of the other conversations with unread messages
 * ("search_private_unread_count") and the first of them ("search_next_unread").
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.ChatApi
import com.mm.common.data.model.CarouselModel
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.BR
import com.mm.lib.common.utils.toObservable
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.message.R
import com.mm.module.message.event.MessageCommandEvent
import com.mm.module.message.event.NewMessageEvent
import com.mm.module.message.event.UserLookMeEvent
import com.mm.module.message.model.ConversationBean
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ConversationListViewModel : StrangerListVM() {
    /** Made once the page has its app view model: the head row reads the login user's sex from it. */
    val itemConversationHeadVM by lazy { MessageHomeViewModel2(this).apply { rowType = typeHead } }
    val filteredConversations: ObservableList<BaseViewModel2> = ObservableArrayList()
    val listRefreshEvent = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean?>()
    val searchKeyword = MutableLiveData("")
    private val conversations = ArrayList<ConversationBean>()
    private var lookMe: ConversationBean? = null
    private val subscriptions = ArrayList<Disposable>()
    private val bus = CommandDispatcher.get()
    // Each request is taken once (set back to false), and the user answered is not left for a
    // chat opened later to find.
    private val unreadCountRequest = Observer<Any?> { asked ->
        if (asked != true) return@Observer
        bus.with("search_private_unread_count").value = false
        bus.with("return_private_unread_count").value = otherUnread().size
    }
    private val nextUnreadRequest = Observer<Any?> { asked ->
        if (asked != true) return@Observer
        bus.with("search_next_unread").value = false
        val next = otherUnread().firstOrNull() ?: return@Observer
        bus.with("return_next_unread").value =
            UserInfo(next.user_id, next.user_birth, next.user_nickname, next.user_avatar, next.user_city, next.user_gender)
        bus.with("return_next_unread").value = null
    }

    init {
        itemBinding = ItemBinding.of { binding, _, item ->
            val layout = when {
                item !is MessageHomeViewModel2 -> R.layout.item_conversation
                item.userSex == 1 -> R.layout.view_chat_head
                else -> R.layout.view_chat_head_woman
            }
            binding.set(BR.item, layout)
        }
    }

    override fun init() {
        subscriptions += EventBus.getDefault().toObservable(NewMessageEvent::class.java).subscribe { onMessage(it.imMessage) }
        subscriptions += EventBus.getDefault().toObservable(MessageCommandEvent::class.java).subscribe { onCommand(it) }
        subscriptions += EventBus.getDefault().toObservable(UserLookMeEvent::class.java).subscribe {
            lookMe = it.conversationBean
            showRows()
        }
        subscriptions.forEach { RxSubscriptions.add(it) }
        searchKeyword.observe(getLifecycleOwner()!!) { showRows() }
        bus.with("search_private_unread_count").observeForever(unreadCountRequest)
        bus.with("search_next_unread").observeForever(nextUnreadRequest)
        loadInitialData()
    }

    fun onRefresh() = loadInitialData()

    fun loadInitialData() {
        ChatApi.api.getNewList(IBaseHttpService.mapToRequestBody(HashMap<String, Any>())).toObservable()
            .subscribe({ result ->
                if (!result.isSuccess) throw ServerException(result.code, result.msg, result)
                conversations.clear()
                result.data?.list?.let { conversations.addAll(it) }
                showRows()
                updateRefreshState(1)
                loadingState.value = true
            }, { error ->
                LTLogUtil.msgE("getConversationList --> ERROR ${error.message}")
                updateRefreshState(2)
                loadingState.value = false
            })
        ChatApi.getCarousel("message_activity").subscribe({ list ->
            @Suppress("UNCHECKED_CAST")
            itemConversationHeadVM.conversations.value = list as List<CarouselModel>
            listRefreshEvent.value = true
        }, CarouselListErrorHandler)
    }

    /** The conversations with unread messages, but that of the chat open. */
    private fun otherUnread() = conversations.filter { it.unread > 0 && it.user_id != getAppVM()?.chatUserId?.value }

    /** The rows shown: the head, the who-viewed-me row, then the conversations whose nickname holds the search keyword. */
    private fun showRows() {
        val keyword = searchKeyword.value ?: ""
        conversations.sortWith(compareByDescending<ConversationBean> { it.isTop }.thenByDescending { it.update_time })
        filteredConversations.clear()
        filteredConversations.add(itemConversationHeadVM)
        lookMe?.let { filteredConversations.add(ConversationItemVm(this, it).apply { rowType = typeItem }) }
        conversations.filter { it.user_nickname.contains(keyword) }
            .forEach { filteredConversations.add(ConversationItemVm(this, it).apply { rowType = typeItem }) }
        emptyVisibility.value = if (conversations.isEmpty() && lookMe == null) 0 else 8
    }

    private fun onMessage(message: IMMessage) {
        if (message.msgType == MessageObtain.TYPE_HAVE_READ || message.msgType == MessageObtain.TYPE_CHAT_MSG_READ
            || message.msgType == MessageObtain.TYPE_CHAT_SESSION_READ) return
        val loginUserId = PreferenceUtil.getString("login_user_id", "")
        val sent = message.fromUser.user_id == loginUserId
        val other = if (sent) message.toUser else message.fromUser
        val bean = conversations.firstOrNull { it.user_id == other.user_id } ?: ConversationBean().also {
            it.user_id = other.user_id
            it.user_nickname = other.user_nickname
            it.user_avatar = other.user_avatar
            it.user_gender = other.user_gender
            it.user_birth = other.user_birth
            it.user_city = other.user_city
            conversations.add(it)
        }
        bean.content = when (message.msgType) {
            MessageObtain.TYPE_IMAGE -> "[图片消息]"
            MessageObtain.TYPE_VOICE -> "[语音消息]"
            else -> message.content
        }
        bean.last_send_user = message.fromUser.user_id
        bean.update_time = System.currentTimeMillis()
        if (!sent && getAppVM()?.chatUserId?.value != other.user_id) bean.unread++
        showRows()
    }

    private fun onCommand(event: MessageCommandEvent) {
        val targets = conversations.filter { event.userId == "-1" || it.user_id == event.userId }
        when (event.type) {
            MessageCommandEvent.CLEAR_ITEM_UN_READ -> targets.forEach { it.unread = 0 }
            MessageCommandEvent.TOP_CONVERSATION -> targets.forEach { it.isTop = true }
            MessageCommandEvent.CANCEL_TOP_CONVERSATION -> targets.forEach { it.isTop = false }
            MessageCommandEvent.CHAT_SET_USER_ALIAS -> targets.forEach { if (event.alias.isNotEmpty()) it.user_nickname = event.alias }
            MessageCommandEvent.CLEAR_SINGLE_CONVERSATION -> {
                ChatApi.getProfileDetail(event.userId).subscribe({
                    conversations.removeAll(targets)
                    showRows()
                }, RemoveConversationErrorHandler)
                return
            }
            else -> return
        }
        showRows()
    }

    override fun unUnit() {
        subscriptions.forEach { RxSubscriptions.remove(it) }
        subscriptions.clear()
        bus.with("search_private_unread_count").removeObserver(unreadCountRequest)
        bus.with("search_next_unread").removeObserver(nextUnreadRequest)
    }

    companion object {
        const val typeHead = 1
        const val typeItem = 2
        const val pageName = "消息列表"
    }
}
