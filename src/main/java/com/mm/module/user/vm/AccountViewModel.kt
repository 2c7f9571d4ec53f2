/*
 * The points account (AccountActivity, and the earnings page that holds the exchange and
 * withdrawal lists): the points the user holds (balance), the points frozen by pending withdrawals
 * (assets.frozen_dot) and the combos on offer, read from exchange/index each time the page shows.
 * The exchange lists (ExchangeViewModel2) read the account and are rebuilt when it changes.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.model.ExchangeComboBean

class AccountViewModel : BaseViewModel() {

    var balance = 0.0
    var assets = ExchangeComboBean()
    val balanceText = MutableLiveData("0")
    val frozenText = MutableLiveData("")
    /** Set after each load; the exchange lists observe it. */
    val accountLoaded = MutableLiveData<ExchangeComboBean>()

    val earningsCommand = BindingCommand { RouterUtil.build("/module_user/earnings/activity").launch() }
    val billCommand = BindingCommand { RouterUtil.build("/module_user/bill/activity").withInt("type", 2).launch() }

    override fun init() {
        super.init()
        setTitle("我的收益")
    }

    /** The earnings page's title link: the points account page. */
    override fun onRightTextClick() {
        RouterUtil.build("/module_user/account/activity").launch()
    }

    override fun onResume() {
        super.onResume()
        loadAccount()
    }

    fun loadAccount() {
        UserInfoApi.exchangeIndex().subscribe({
            assets = it
            balance = it.user_dot
            balanceText.value = it.user_dot.toInt().toString()
            frozenText.value = if (it.frozen_dot > 0) "提现中冻结 ${it.frozen_dot.toInt()} 积分" else ""
            accountLoaded.value = it
        }, { LTLogUtil.userE("exchangeIndex ERROR ${it.message}") })
    }
}
