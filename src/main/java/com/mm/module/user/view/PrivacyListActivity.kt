/*
 * Shows the privacy settings list. Its data and refresh handling belong to HiddenOnlineViewModel2;
 * the activity only binds the layout and passes the refresh layout on.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.HiddenOnlineViewModel2
import app.user.databinding.ActivityPrivacyListBinding2 as ActivityPrivacyListBinding

@Route(path = "/module_user/privacySetList/activity")
class PrivacyListActivity : BaseActivity<HiddenOnlineViewModel2>() {
    override fun getViewModelClass() = HiddenOnlineViewModel2::class.java

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        val mBinding = getBinding() as ActivityPrivacyListBinding
        // Must follow getBinding, since refreshLayout comes from the inflated binding.
        vm.initRefreshViewObserver(mBinding.refreshLayout)
    }

    override fun getLayoutId(): Int {
        return UserLayoutIds.activity_privacy_list
    }
}
