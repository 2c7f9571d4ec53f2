/*
 * One list of the earnings page (ExchangeFragment): type 1 lists the withdrawal combos (cash),
 * any other type the points-to-coins combos, from the page's points account (the parent
 * AccountViewModel). A row's tap hands its combo to the fragment (selectedCombo), which confirms a
 * coin exchange or, for a withdrawal, checks the user's certifications and calls exchange(combo):
 * that reads the last withdrawal account and opens the withdrawal page.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.UserInfoApi
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.ExchangeComboBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class ExchangeViewModel2 : BaseViewModel() {

    @JvmField
    var type = 0
    @JvmField
    val visibility = MutableLiveData(View.GONE)
    @JvmField
    val selectedCombo = MutableLiveData<ExchangeComboBean.ComboBean>()

    val items: ObservableList<ExchangeComboItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<ExchangeComboItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_point_exchange)

    private val accountObserver = Observer<ExchangeComboBean> { rebuild() }

    /** The page's points account. */
    fun getAccount(): Any? = getParentViewModel()

    override fun init() {
        super.init()
        (getAccount() as? AccountViewModel)?.accountLoaded?.observeForever(accountObserver)
    }

    override fun unUnit() {
        super.unUnit()
        (getAccount() as? AccountViewModel)?.accountLoaded?.removeObserver(accountObserver)
    }

    private fun rebuild() {
        val account = getAccount() as? AccountViewModel ?: return
        items.clear()
        account.assets.exchange_combo
            .filter { (it.exchange_combo_category == "coin") == (type != 1) }
            .forEach { items.add(ExchangeComboItemViewModel(this, it)) }
    }

    fun exchange(item: ExchangeComboItemViewModel) {
        selectedCombo.value = item.combo
    }

    fun exchange(combo: ExchangeComboBean.ComboBean) {
        UserInfoApi.withdrawInfo().subscribe({
            RouterUtil.build("/module_user/exchange/activity")
                .withSerializable("exchange", combo)
                .withSerializable("withDrawInfo", it)
                .launch()
        }, { ToastUtil.show(it.message) })
    }
}
