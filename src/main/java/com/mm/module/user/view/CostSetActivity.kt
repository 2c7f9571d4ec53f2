/*
 * The price settings (/module_user/costSet/activity): CallPriceViewModel on layout
 * activity_cost_set; the tip's link to the charm level is clickable.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.R
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CallPriceViewModel

@Route(path = "/module_user/costSet/activity")
class CostSetActivity : BaseActivity<CallPriceViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_cost_set

    override fun getViewModelClass(): Class<*> = CallPriceViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTip).movementMethod = LinkMovementMethod.getInstance()
    }
}
