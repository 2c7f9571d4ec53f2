/*
 * Shows a list of online-status notices from the view model in a RecyclerView and keeps it in step
 * with two signals. The view model supplies the items, the item binding and scroll events. A
 * command dispatched under "refresh_online_user_color" marks matching notices as sent and redraws
 * the list. Leaving the screen through handleBack fires a ChatApi request whose outcome is only
 * logged.
 */
package com.mm.module.message.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.adapter.OnlineNoticeListAdapter
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.vm.OnlineNoticeListViewModel
import api.ChatApi
import databinding.ActivityOnlineNoticeListBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * 通知-在线用户的上线状态
 */
@Route(path = "/module_message/onlineNotice/activity")
class OnlineNoticeListActivity : BaseActivity<OnlineNoticeListViewModel>() {
    private lateinit var binding: ActivityOnlineNoticeListBinding
    private var adapter: OnlineNoticeListAdapter? = null

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_online_notice_list
    }

    override fun getViewModelClass(): Class<OnlineNoticeListViewModel> {
        return OnlineNoticeListViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = getBinding() as ActivityOnlineNoticeListBinding
        // The adapter gets the view model's items and item binding before it is attached to the
        // RecyclerView.
        adapter = OnlineNoticeListAdapter(this, getVm())
        adapter?.setItems(getVm().getItems())
        adapter?.setItemBinding(getVm().itemBinding)
        binding.recyclerView.adapter = adapter
        getVm().scrollCommand.observe(this) { event ->
            if (event == UiPageEvent.scrollToEndEvent) {
                // Scrolls to the last index, so with 5 items the list moves to position 4.
                binding.recyclerView.scrollToPosition(getVm().getItems().size - 1)
            }
        }
        // The payload is compared with each notice's user_group_chat_id. Every match gets is_send
        // set to "Y" and the whole adapter is redrawn.
        CommandDispatcher.getInstance()
            .getCommand("refresh_online_user_color")
            .observe(this) { groupChatId ->
                val list = getVm().getItems()
                // Null or empty lists are skipped, so a command that arrives before any items are
                // loaded changes nothing.
                if (!list.isNullOrEmpty()) {
                    list.forEach { item ->
                        if (item.noticeBean.user_group_chat_id == groupChatId) {
                            item.noticeBean.is_send = "Y"
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
    }

    override fun handleBack() {
        super.handleBack()
        // Runs after the base back handling, so the request goes out on every back press handled
        // here.
        deleteNoticeUnread()
    }

    override fun releaseResources() {
    }


    /**
     * The request's result goes only to the two logging consumers below. Nothing on screen changes
     * on success or on error.
     */
    fun deleteNoticeUnread() {
        ChatApi.getChatHistoryList()
            .subscribe(DeleteSuccessConsumer, DeleteErrorConsumer)
    }

    /**
     * Stateless singletons, so every call to deleteNoticeUnread reuses the same consumer objects.
     */
    private object DeleteSuccessConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
            LTLogUtil.msgE("deleteNoticeUnread SUCCESS")
        }
    }

    private object DeleteErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LTLogUtil.msgE("deleteNoticeUnread ERROR ${t.message}")
        }
    }
}
