/*
 * Switching youth mode on or off (/teenagersOperate/activity, from the youth-mode page; extras
 * modeStatus 1 when it is on, password the one set before): TeenagersPasswordViewModel on layout
 * activity_teenagers_operate. Switching off, or on again with a password already set, asks for
 * the password once (or an SMS code to switch off); switching on the first time sets a password
 * and confirms it.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.TeenagersPasswordViewModel

@Route(path = "/teenagersOperate/activity")
class TeenagersOperateActivity : BaseActivity<TeenagersPasswordViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_teenagers_operate

    override fun getViewModelClass(): Class<*> = TeenagersPasswordViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        val closing = intent.getIntExtra("modeStatus", 0) == 1
        vm.closing = closing
        vm.confirmingOpen = closing || !intent.getStringExtra("password").isNullOrEmpty()
    }
}
