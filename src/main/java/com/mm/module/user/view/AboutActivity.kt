/*
 * Registers the about screen under its route and inflates its layout through the base activity. It
 * passes white to the immersion bar before the base status-bar setup runs, and it has no data to
 * load or resources to free, so both hooks are empty.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.AboutViewModel
import res.ColorRes

@Route(path = "/module_user/about/activity")
class AboutActivity : BaseActivity<AboutViewModel>() {
    override fun getLayoutId() = UserLayoutIds.activity_about

    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun initStatusBar(immersionBar: ImmersionBar) {
        immersionBar.navigationBarDarkIcon(true).navigationBarColor(ColorRes.white)
        super.initStatusBar(immersionBar)
    }

    override fun releaseResources() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
