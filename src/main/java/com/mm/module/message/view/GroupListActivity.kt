package com.mm.module.message.view

import android.os.Bundle
import databinding.ActivityGroupListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.GroupAssistantVM

@Route(
    path = "/module_message/groupNotice/activity"
)
/**
 * Group notice screen that pairs its layout with a GroupAssistantVM. Setup only casts and stores
 * the layout binding; releasing resources does nothing.
 */
class GroupListActivity : BaseActivity<GroupAssistantVM>() {

    private lateinit var binding: ActivityGroupListBinding

    override fun getViewModelClass(): Class<GroupAssistantVM> {
        return GroupAssistantVM::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_group_list
    }

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // The binding is kept in a lateinit field, so it is available only after initData2 runs.
        binding = getBinding() as ActivityGroupListBinding
    }
}
