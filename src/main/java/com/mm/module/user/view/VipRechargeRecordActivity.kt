/*
 * The VIP purchase records (/module_user/vipRechargeRecord/activity, the VIP centre's "开通记录"):
 * VipRechargeRecordViewModel on layout activity_vip_recharge_record, its refresh layout paging the
 * list.
 */
package com.mm.module.user.view

import android.os.Bundle
import app.user.databinding.ActivityVipRechargeRecordBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.VipRechargeRecordViewModel

@Route(path = "/module_user/vipRechargeRecord/activity")
class VipRechargeRecordActivity : BaseActivity<VipRechargeRecordViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_vip_recharge_record

    override fun getViewModelClass(): Class<*> = VipRechargeRecordViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        // The cast only holds while getLayoutId returns activity_vip_recharge_record, whose
        // generated binding this is.
        val binding = binding as ActivityVipRechargeRecordBinding
        // Hands the refresh layout to the view model, which updates it as its pages load.
        vm.initRefreshViewObserver(binding.refreshLayout)
        // Pull-down and pull-up are wired here rather than in the layout. Each runs the view
        // model's command for the first page or the next page.
        binding.refreshLayout.setOnRefreshListener { vm.onRefresh.execute() }
        binding.refreshLayout.setOnLoadMoreListener { vm.onLoadMore.execute() }
    }
}
