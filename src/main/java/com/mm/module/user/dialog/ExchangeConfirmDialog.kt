/*
 * Confirms a points-to-coins exchange (an exchange row of the earnings page). Confirm exchanges it
 * (exchange/addCoin) and reloads the page's points account.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.UserInfoApi
import app.user.databinding.DialogExchangeBinding
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.ExchangeComboBean
import com.mm.module.user.vm.AccountViewModel
import ext.clickWithDebounce
import toast.ToastUtil

/**
 * Shows the combo's cost and gain in its text, and each tap on confirm calls the exchange once. On
 * success it refreshes the host's account only when the host is a BaseActivity whose vm is an
 * AccountViewModel. Otherwise, including a null host, the refresh is skipped, but the toast and
 * the dismissal still happen.
 */
class ExchangeConfirmDialog(private val host: FragmentActivity?, private val combo: ExchangeComboBean.ComboBean) : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_exchange

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogExchangeBinding
        binding.tvContent.text = "确认消耗${combo.exchange_combo_dot.toInt()}积分兑换${combo.exchange_combo_get_value}枚金币？"
        binding.tvCancel.clickWithDebounce { dismiss() }
        binding.tvConfirm.clickWithDebounce {
            // On failure the server's message is shown and the dialog stays open, so the user can
            // try again or cancel.
            UserInfoApi.exchangeAddCoin(combo.exchange_combo_id).subscribe({
                ToastUtil.show("兑换成功")
                ((host as? BaseActivity<*>)?.vm as? AccountViewModel)?.loadAccount()
                dismiss()
            }, { ToastUtil.show(it.message) })
        }
    }
}
