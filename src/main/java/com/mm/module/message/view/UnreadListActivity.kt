/*
 * The unread list (/module_message/unreadList/activity, layout activity_unread_list): the title
 * 未读消息 over the common chat list (/module_message/commonChatList/fragment), the conversations
 * of users who wrote and got no answer yet.
 */
package com.mm.module.message.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.vm.CallListViewModel
import com.mm.module.message.R

@Route(path = "/module_message/unreadList/activity")
class UnreadListActivity : BaseActivity<CallListViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_unread_list

    override fun getViewModelClass(): Class<*> = CallListViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        vm.titleData.set("未读消息")
        if (supportFragmentManager.findFragmentByTag("CommonChatListFragment") == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_unread_list, RouterUtil.build("/module_message/commonChatList/fragment").launch() as Fragment, "CommonChatListFragment")
            .commit()
    }
}
