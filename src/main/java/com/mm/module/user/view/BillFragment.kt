/*
 * Shows one list of bill records whose kind is set by the routed "mType" argument, which defaults
 * to coin. initData first hands that type to the view model, then passes it the refresh layout
 * through initRefreshViewObserver.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.BillFragmentViewModel
import app.user.databinding.FragmentBillBinding

/**
 * 账单记录
 */

@Route(path = "/module_user/bill/fragment")
class BillFragment : PermissionRequestFragment<BillFragmentViewModel>() {
    override fun getViewModelClass(): Class<BillFragmentViewModel> {
        return BillFragmentViewModel::class.java
    }

    private lateinit var dataBinding: FragmentBillBinding

    @JvmField
    @Autowired
    var mType: String = TYPE_COIN

    override fun initData() {
        dataBinding = getBinding() as FragmentBillBinding
        viewModel.setType(mType)
        val refreshLayout = dataBinding.refreshLayout
        viewModel.initRefreshViewObserver(refreshLayout)
    }

    /**
     * These are the values BillActivity passes as "mType": coin for type 1, and earnings and
     * exchange for the two tabs otherwise.
     */
    companion object {
        val TYPE_COIN = "type_coin"
        val TYPE_EARNINGS: String = "type_earnings"
        val TYPE_EXCHANGE: String = "type_exchange"
    }

    override fun getLayoutId() = UserLayoutIds.fragment_bill

    override fun release() {

    }
}
