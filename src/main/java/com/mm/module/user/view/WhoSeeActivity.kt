/*
 * Who saw me (/module_user/whoSee/activity): WhoSeeListViewModel on layout activity_whosee.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.WhoSeeListViewModel

/**
 * ARouter opens the screen by this path. The activity only names the layout and
 * WhoSeeListViewModel.
 */
@Route(path = "/module_user/whoSee/activity")
class WhoSeeActivity : BaseActivity<WhoSeeListViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_whosee

    /**
     * Keep this class in step with the type argument, since the base class receives it as a raw
     * Class.
     */
    override fun getViewModelClass(): Class<*> = WhoSeeListViewModel::class.java
}
