/*
 * Hosts a single fragment, built from the router path "/module_message/secretFriend/fragment",
 * inside the fl_secret_friend container. Immersive mode is turned off for this screen through
 * isImmersiveEnabled. initView casts and stores the layout binding. It then places the fragment in
 * a new transaction with the tag "SecretFriendFragment" and commits it.
 */
package com.mm.module.message.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.vm.SecretFriendListViewModel
import databinding.ActivitySecretFriendBinding

// 密友
@Route(path = "/module_message/secretFriend/activity")
class SecretFriendActivity : BaseActivity<SecretFriendListViewModel>() {
    /**
     * Nullable and public; it stays null until initView sets it.
     */
    var binding: ActivitySecretFriendBinding? = null
    override fun getLayoutId(): Int {
        return MessageLayouts.activity_secret_friend
    }

    override fun getViewModelClass(): Class<SecretFriendListViewModel> {
        return SecretFriendListViewModel::class.java
    }

    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = getBinding() as ActivitySecretFriendBinding
        //创建fragment
        val fragmentManager = this@SecretFriendActivity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("SecretFriendFragment") != null) return
        val ft = fragmentManager.beginTransaction()
        // The tag lets the fragment manager find this fragment later by name through
        // findFragmentByTag.
        ft.add(
            MessageViewIds.fl_secret_friend,
            RouterUtil.build("/module_message/secretFriend/fragment").launch() as Fragment,
            "SecretFriendFragment"
        )
        ft.commit()
    }

    override fun releaseResources() {}
}
