/*
 * The system-message screen that the message tab's 系统消息 entry opens: the list of a
 * SystemMessageListVM, oldest first; pulling down loads the older page above, and the list keeps
 * to its end when it first loads or a message arrives. A message's links open their pages.
 */
package com.mm.module.message.view

import android.os.Bundle
import app.call.databinding.ActivitySystemListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.message.R
import com.mm.module.message.vm.SystemMessageListVM

@Route(path = "/module_message/systemList/activity")
class SystemListActivity : BaseActivity<SystemMessageListVM>() {

    override fun getLayoutId(): Int = R.layout.activity_system_list

    override fun getViewModelClass(): Class<*> = SystemMessageListVM::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        val binding = binding as ActivitySystemListBinding
        vm.setTitle("系统消息")
        vm.initRefreshViewObserver(binding.refreshLayout)
        vm.scrollEvent.observe(this) {
            binding.recyclerView.adapter?.let { adapter ->
                if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
