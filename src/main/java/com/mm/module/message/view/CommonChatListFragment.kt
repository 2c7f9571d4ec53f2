/*
 * Shows a refreshable chat list backed by StrangersViewModel. initData hands the binding's
 * refreshLayout to the view model. The first resume then runs refreshCommand once, so the list
 * loads when the fragment is first shown.
 */
package com.mm.module.message.view

import databinding.FragmentCommonChatListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.StrangersViewModel

/**
 * 聊天列表Fragment
 */
@Route(path = "/module_message/commonChatList/fragment")
class CommonChatListFragment : PermissionRequestFragment<StrangersViewModel>() {

    private lateinit var mBinding: FragmentCommonChatListBinding

    override fun getViewModelClass() = StrangersViewModel::class.java

    override fun initData() {
        // The binding must be cast before the refresh layout can be handed over. initData
        // therefore has to run before onResume uses the view model.
        mBinding = getBinding() as FragmentCommonChatListBinding

        viewModel.initRefreshViewObserver(mBinding.refreshLayout)
    }

    override fun release() {

    }

    override fun getLayoutId() = MessageLayouts.fragment_common_chat_list

    override fun onResume() {
        // Only the first resume runs refreshCommand. Later resumes do not reload the list.
        if (isFirstResume()) {
            viewModel.refreshCommand.execute()
        }

        super.onResume()

        LTLogUtil.d("SecretFriendFragment onResume")
    }

}
