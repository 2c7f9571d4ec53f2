/*
 * Shows a chat management screen. During initData it builds the private chat fragment through the
 * router with enterType 3 and places it into fl_chat under the tag "chatManagerFragment".
 */
package com.mm.module.message.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.vm.ChatManagerViewModel
import databinding.ActivityChatManagerBinding

@Route(path = "/module_message/chatManager/activity")
class ChatManagerActivity : BaseActivity<ChatManagerViewModel>() {

    override fun getViewModelClass(): Class<ChatManagerViewModel> {
        return ChatManagerViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_chat_manager
    }

    override fun releaseResources() {

    }

    private lateinit var binding: ActivityChatManagerBinding

    override fun initData(savedInstanceState: Bundle?) {
        binding = getBinding() as ActivityChatManagerBinding
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The fragment's injector reads enterType from its arguments, so the 3 passed here
        // replaces that fragment's default of 1. The tag lets the fragment manager find this
        // fragment later by name.
        if (supportFragmentManager.findFragmentByTag("chatManagerFragment") == null) beginTransaction.add(
                MessageViewIds.fl_chat,
                RouterUtil.build("/module_message/chatPrivate/fragment").withInt("enterType", 3).launch() as Fragment,
                "chatManagerFragment"
        )
        beginTransaction.commit()
    }

}
