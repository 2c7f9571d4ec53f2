/*
 * The message tab (/module_message/message/fragment, layout fragment_message): the notice bar and
 * the entries of MessageHomeViewModel above the conversation list, the fragment of route
 * /module_message/chatList/fragment placed in fl_chat. The view model refreshes its entries each
 * time the tab comes back.
 */
package com.mm.module.message

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.vm.MessageHomeViewModel

@Route(path = "/module_message/message/fragment")
class MessageFragment : PermissionRequestFragment<MessageHomeViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun getViewModelClass(): Class<*> = MessageHomeViewModel::class.java

    override fun initData() {
        val chatList = RouterUtil.build("/module_message/chatList/fragment").navigation() as Fragment
        childFragmentManager.beginTransaction().replace(R.id.fl_chat, chatList).commitAllowingStateLoss()
    }

    override fun release() {
    }
}
