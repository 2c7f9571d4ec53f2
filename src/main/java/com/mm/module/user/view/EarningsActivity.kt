/*
 * The earnings page (/module_user/earnings/activity): the points account (AccountViewModel) on
 * layout activity_earnings, with its two lists as ExchangeFragment pages - points to coins
 * (type 2) and cash withdrawal (type 1) - one shown at a time by the tabs. The title's right text
 * opens the points account page.
 */
package com.mm.module.user.view

import android.os.Bundle
import app.user.databinding.ActivityEarningsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.AccountViewModel

@Route(path = "/module_user/earnings/activity")
class EarningsActivity : BaseActivity<AccountViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_earnings

    override fun getViewModelClass(): Class<*> = AccountViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding as ActivityEarningsBinding
        vm.setRightText("我的账户")
        binding.tabExchange.setOnClickListener { show(2) }
        binding.tabWithdraw.setOnClickListener { show(1) }
        if (savedInstanceState == null) show(2)
    }

    private fun show(type: Int) {
        val binding = binding as ActivityEarningsBinding
        binding.tabExchange.isSelected = type == 2
        binding.tabWithdraw.isSelected = type == 1
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, ExchangeFragment.newInstance(type), "exchange$type")
            .commitNow()
    }
}
