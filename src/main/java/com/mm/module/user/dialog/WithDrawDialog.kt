/*
 * Confirms a withdrawal (the withdrawal page's confirm): the combo's points and cash and the Alipay
 * account they go to. Confirm sends it (exchange/withdraw); on success the withdrawal page closes.
 */
package com.mm.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.api.UserInfoApi
import app.user.databinding.DialogWithBinding
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.WithDrawInfoBean
import ext.clickWithDebounce
import toast.ToastUtil

/**
 * Confirms withdrawing combo comboId: dot is the points the combo costs, cash the amount in yuan
 * as text, and name and account, either possibly null, the Alipay holder and account.
 */
class WithDrawDialog(
    private val host: Context,
    private val comboId: Int,
    private val name: String?,
    private val account: String?,
    private val dot: Double,
    private val cash: String,
    private val withDrawInfo: WithDrawInfoBean
) : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_with

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogWithBinding
        // toInt drops any fraction of the points, so 100.5 points reads as 100.
        binding.tvContent.text = "确认消耗${dot.toInt()}积分提现${cash}元到支付宝账号 $account（$name）？"
        binding.tvCancel.clickWithDebounce { dismiss() }
        binding.tvConfirm.clickWithDebounce {
            // A null name or account is sent as "". On failure the dialog stays open and only the
            // error message is toasted.
            UserInfoApi.withdraw(comboId, name.orEmpty(), account.orEmpty()).subscribe({
                ToastUtil.show("提现申请已提交")
                dismiss()
                // The fragment's activity is the withdrawal page, so a successful request closes
                // that page as well as the dialog.
                activity?.finish()
            }, { ToastUtil.show(it.message) })
        }
    }
}
