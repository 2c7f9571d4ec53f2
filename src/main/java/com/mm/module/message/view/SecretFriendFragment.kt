/*
 * Routed fragment that shows the secret-friend list through SecretFriendListViewModel. It links the
 * refresh layout in initData and loads the data once, on the first resume.
 */
package com.mm.module.message.view

import databinding.FragmentSecretFriendBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.SecretFriendListViewModel

@Route(path = "/module_message/secretFriend/fragment")
class SecretFriendFragment : PermissionRequestFragment<SecretFriendListViewModel>() {
    private lateinit var mBinding: FragmentSecretFriendBinding
    override fun getViewModelClass(): Class<SecretFriendListViewModel> {
        return SecretFriendListViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_secret_friend
    }

    override fun initData() {
        mBinding = getBinding() as FragmentSecretFriendBinding
        viewModel.initRefreshViewObserver(mBinding.refreshLayout)
    }

    override fun release() {
    }

    override fun onResume() {
        // The refresh runs only on the first resume, before super.onResume, so coming back to this
        // fragment does not reload the list.
        if (isFirstResume()) viewModel.refreshCommand.execute()
        super.onResume()
        LTLogUtil.d("SecretFriendFragment onResume")
    }
}
