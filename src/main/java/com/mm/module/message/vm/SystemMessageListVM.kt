/*
 * Backs the system-message list screen. It loads pages of SystemListBean from ChatApi into an
 * observable list of MessageSystemItemViewModel, which is rendered through itemBinding. Each
 * loaded page is placed above the items already shown, and system messages pushed over the event
 * bus are added at the bottom. init starts the first load and then subscribes to the bus. unUnit
 * posts a clear-unread command and then removes that subscription.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.ChatApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions as SubscribeUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.event.MessageCommandEvent
import com.mm.module.message.event.SystemMessageEvent
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.model.SystemListBean
import com.mm.module.message.msg.SystemMessage
import io.reactivex.rxjava3.core.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.rxjava3.disposables.Disposable as PayRouter
import toast.ToastUtil

class SystemMessageListVM : BaseViewModel2() {
    private var pageIndex = 0 // 系统消息用第一条id来分页，默认0，没有取到更多了就设置-1
    private var messageSubscription: PayRouter? = null
    var scrollEvent = LiveCommand<Any>()

    var itemBinding: ItemBinding<Any> =
        ItemBinding.of<Any>(CallBR.item, MessageLayouts.item_system_list)

    var items: ObservableList<Any> = ObservableArrayList<Any>()
    /**
     * A pageNum of 1 marks the first load: only then does loadSystemList clear the list and scroll
     * to the end.
     */
    private var pageNum = 1
    val loadMoreCommand = BindingCommand {
        // pageNum only advances while the cursor is not -1. Once it is -1, the user gets a toast
        // and the refresh state is still closed with 1, so the loading indicator does not hang.
        if (pageIndex >= 0) {
            pageNum++
            loadSystemList()
        } else {
            ToastUtil.showToast("上面没有消息了哦~")
            updateRefreshState(1)
        }

    }
    /**
     * Reloads with whatever pageNum and pageIndex currently hold. The items are cleared only if
     * pageNum is still 1.
     */
    val refreshCommand = BindingCommand {
        loadSystemList()
    }

    private fun subscribeSystemMessage() {
        messageSubscription = EventBus.getInstance().ofType(SystemMessageEvent::class.java)
            .subscribe({ event: SystemMessageEvent ->
                val message: SystemMessage = event.systemMessage
                // Copies the pushed message into the same bean shape the API returns, so live and
                // loaded items share one item view model. extra is stored as a JSON string.
                val systemListBean = SystemListBean()
                systemListBean.title = message.title
                systemListBean.content = message.content
                systemListBean.target_url = message.url
                systemListBean.type = message.type
                systemListBean.user_system_message_extra = GsonUtils.getGson().toJson(message.extra)
                items.add(MessageSystemItemViewModel(this, systemListBean))
                // Scrolls to the end so that the message just added at the bottom is visible.
                scrollEvent.setValue(UiPageEvent.scrollToEndEvent)
            }).also { SubscribeUtil.add(it) }
    }

    fun loadSystemList() {
        LTLogUtil.msgI("getSystemList Start")
        @Suppress("UNCHECKED_CAST")
        (ChatApi.getSystemMessageList(pageNum, pageIndex) as Observable<List<SystemListBean>>)
            .applySchedulers()
            .subscribe({ data: List<SystemListBean> ->
                LTLogUtil.msgI("getSystemList SUCCESS")
                // Both branches report refresh state 1. Only the first page also drops the
                // existing items.
                if (pageNum == 1) {
                    items.clear()
                    updateRefreshState(1)
                } else {
                    updateRefreshState(1)
                }
                // the newest page is shown above the current items, oldest first
                val itemToPos = data.reversed().map { str -> MessageSystemItemViewModel(this@SystemMessageListVM, str) }
                // For example, data [A, B, C] is reversed to [C, B, A] and inserted at index 0,
                // ahead of every item already in the list.
                items.addAll(0, itemToPos)
                // A page of 20 or more counts as possibly not the last. The cursor then becomes
                // the system_message_id of the last element of data, taken before the reversal. A
                // shorter page sets -1, which stops loadMoreCommand.
                if (data.size >= 20) {
                    pageIndex = data[data.size - 1].system_message_id
                } else {
                    pageIndex = -1
                }
                // Only the first page scrolls to the end. Later pages are inserted above without
                // moving the view.
                if (pageNum == 1)
                    scrollEvent.setValue(UiPageEvent.scrollToEndEvent)
            }, { throwable: Throwable ->
                updateRefreshState(2)
                LTLogUtil.msgE("getSystemList ERROR " + throwable.message)
            })
    }

    override fun init() {
        super.init()
        // The list request is started before the bus subscription, and both run on every init.
        loadSystemList()
        subscribeSystemMessage()
    }

    override fun unUnit() {
        super.unUnit()
        // Posts the CLEAR_ITEM_UN_READ command with its argument before the subscription is
        // removed.
        EventBus.getInstance()
            .post(MessageCommandEvent(MessageCommandEvent.CLEAR_ITEM_UN_READ, "-2"))
        SubscribeUtil.remove(messageSubscription)
    }
}
