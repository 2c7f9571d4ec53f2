/*
 * Keeps a list of online notice items for a data-bound list: init loads the existing notices from
 * ChatApi and subscribes to OnlinePushNoticeEvent on the EventBus so new notices are appended as
 * they arrive. Each bean is wrapped in a OneClickAccostItem and shown with the
 * item_online_notice_list layout bound to CallBR.viewModel, and every change ends by passing
 * UiPageEvent.scrollToEndEvent to scrollCommand. The push subscription is held in Subscriptions
 * from init until unUnit.
 */
package com.mm.module.message.vm

import io.reactivex.rxjava3.disposables.Disposable

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.LifecycleViewModel
import com.mm.lib.common.BR as CallBR
import com.mm.module.message.MessageLayouts
import com.mm.module.message.event.OnlinePushNoticeEvent
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.model.OnlineNoticeListBean

import me.tatarka.bindingcollectionadapter2.ItemBinding

import io.reactivex.rxjava3.functions.Consumer

import api.ChatApi
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions as Subscriptions


//在线配对列表
class OnlineNoticeListViewModel : LifecycleViewModel() {


    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any>(CallBR.viewModel, MessageLayouts.item_online_notice_list)

    val itemList: ObservableList<OneClickAccostItem> = ObservableArrayList()

    fun getItems(): ObservableList<OneClickAccostItem> = itemList

    val scrollCommand: LiveCommand<Any> = LiveCommand()
    /**
     * Assigned only in init; calling unUnit before init throws on this lateinit property.
     */
    private lateinit var onlineNoticeListBean: Disposable


    fun loadOnlineNotices() {
        ChatApi.getFateLogList("normal")
            .subscribe(Consumer { onNoticesLoaded(it) }, GroupErrorHandler)
    }

    private fun onNoticesLoaded(it: List<OnlineNoticeListBean>) {
        LTLogUtil.msgE("getGroupList SUCCESS")
        // Each load replaces the whole list, so pushed items added before the load returns are
        // dropped.
        itemList.clear()
        if (it.isNotEmpty()) {
            it.forEach { noticeListBean ->
                val item = OneClickAccostItem(this@OnlineNoticeListViewModel, noticeListBean)
                itemList.add(item)
            }
        }
        // The scroll event is sent even when the loaded result is empty.
        scrollCommand.setValue(UiPageEvent.scrollToEndEvent)
    }

    /**
     * Load failures are only logged, and the list keeps its previous contents.
     */
    private object GroupErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.msgE("getGroupList ERROR " + it.message)
        }
    }

    override fun init() {
        super.init()
        loadOnlineNotices()
        onlineNoticeListBean = EventBus.getDefault().toObservable<OnlinePushNoticeEvent>(OnlinePushNoticeEvent::class.java)
            .subscribe(Consumer { onPushNotice(it) })
        // The subscription is registered after the initial load is started, so pushes are appended
        // after whatever the load puts in.
        Subscriptions.add(onlineNoticeListBean)
    }

    override fun unUnit() {
        super.unUnit()
        Subscriptions.remove(onlineNoticeListBean)
    }

    private fun onPushNotice(event: OnlinePushNoticeEvent) {
        val item = OneClickAccostItem(this@OnlineNoticeListViewModel, event.onlineNoticeListBean)
        // Pushed notices always go to the end of the list, after the loaded ones.
        itemList.add(item)
        scrollCommand.setValue(UiPageEvent.scrollToEndEvent)
    }
}
