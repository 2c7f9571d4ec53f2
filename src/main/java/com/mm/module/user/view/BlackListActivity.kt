/*
 * The black list (/module_user/blackList/activity, a row of the settings page):
 * BlackListViewModel on layout activity_black_list.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.BlackListViewModel

@Route(path = "/module_user/blackList/activity")
class BlackListActivity : BaseActivity<BlackListViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_black_list

    override fun getViewModelClass(): Class<*> = BlackListViewModel::class.java
}
