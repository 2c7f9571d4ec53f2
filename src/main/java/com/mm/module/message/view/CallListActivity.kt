/*
 * Shows the call list screen. It sets the title and a transparent background on the view model,
 * then gives a fragment built from the "/module_message/callRecord/fragment" route, the
 * fl_secret_friend container and the tag "CallListFragment" to a fragment transaction.
 */
package com.mm.module.message.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mm.module.message.databinding.ActivityCallListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.R
import com.mm.lib.common.vm.CallListViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds

@Route(path = "/module_message/callList/activity")
class CallListActivity : BaseActivity<CallListViewModel>() {
    override fun getViewModelClass(): Class<*> = CallListViewModel::class.java

    override fun getLayoutId(): Int = MessageLayouts.activity_call_list

    /**
     * Immersive mode is turned off for this screen.
     */
    override fun getIsImmersiveEnabled(): Boolean {
        return false
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // The base binding is cast to ActivityCallListBinding and kept in binding11.
        binding11 = binding as ActivityCallListBinding
        vm.titleData.set("通话列表")
        vm.backgroundData.set(getDrawable(R.color.transparent)!!)
        if (supportFragmentManager.findFragmentByTag("CallListFragment") == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                MessageViewIds.fl_secret_friend, RouterUtil.build("/module_message/callRecord/fragment")
                    .launch() as Fragment,
                "CallListFragment"
            )
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Assigned at the start of initData2; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding11: ActivityCallListBinding

    override fun releaseResources() {}
}
