/*
 * Shows a time-limited recharge offer with a three-minute countdown, built from a recharge combo
 * passed as JSON in the "data" argument. Every close goes through one dismiss callback that checks
 * the paying flag. Tapping pay or running out of time sets the flag first, so the dialog closes
 * quietly. Any other close opens CancelPayFlashConfirmDialog with the same JSON. The optional
 * listener is called only when pay is tapped.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.mm.common.data.model.CoinRechargeBean
import com.mm.lib.base.utils.dpToPx
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.utils.GsonUtils
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancelPayFlashViewModel
import app.settings.AppConfig
import app.user.databinding.DialogCancelpayFlashBinding
import ext.clickWithDebounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.EventReporter as EventTracker

class CancelPayFlashDialog : BaseDialog(false, false) {
    interface PayListener {
        fun onPayConfirmed()
    }

    var listener: PayListener? = null
    private var countdownJob: Job? = null
    /**
     * Set to true before each close that must not lead to the confirm dialog. It is read only in
     * the dismiss callback.
     */
    var paying = false

    // Counts down three minutes, then closes the dialog without offering the confirm dialog
    fun startCountdown() {
        // Cancelling the previous job means a second call restarts the clock instead of running
        // two countdowns at once.
        countdownJob?.cancel()
        // The job runs in the fragment's lifecycleScope, so it stops when that lifecycle is
        // destroyed.
        countdownJob = lifecycleScope.launch {
            for (totalSeconds in 180 downTo 0) {
                // The loop runs 181 ticks one second apart, so the dialog closes about 181 seconds
                // after the start. With 75 seconds left, minutes is 75 % 3600 / 60 = 1 and seconds
                // is 15, shown as 01:15.
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                (binding as DialogCancelpayFlashBinding).tvCountdown.text = String.format("%02d:%02d", minutes, seconds)
                delay(1000L)
            }
            withContext(Dispatchers.Main) {
                paying = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getViewModel(): Class<*> = CancelPayFlashViewModel::class.java

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = 295f.dpToPx()
        layoutParams.height = 380f.dpToPx()
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int = UserLayoutIds.dialog_cancelpay_flash


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogCancelpayFlashBinding

        AppConfig.sessionToken = ""

        val dataJson = arguments?.getString("data")
        // If parsing gives null, none of the coin or fee views below are set.
        val data =
            GsonUtils.getGson().fromJson(dataJson, CoinRechargeBean.RechargeComboBean::class.java)

        data?.let {
            // Base coins are the total minus the bonus. A combo of 1200 coins with 200 additional
            // shows 1000 as the base and 1200 as the total.
            binding.tvBaseCoin.text =
                (it.user_recharge_combo_coin - it.user_recharge_combo_additional_coin).toString()
            binding.tvTotalCoin.text = it.user_recharge_combo_coin.toString()
            binding.tvCoinAmount.text = (it.user_recharge_combo_coin.toString() + "金币")
            binding.tvFee.text = ("￥" + it.user_recharge_combo_fee + "元")
            binding.tvFeeSummary.text = ("￥" + it.user_recharge_combo_fee + "元")
            binding.tvFeeTip.text = ("￥" + it.user_recharge_combo_fee + "元")
        }

        // The countdown starts only after the views are filled and before the callbacks are
        // registered.
        startCountdown()

        // Closing without paying offers the confirm dialog
        dismissCallback = setDismissCallback@{
            if (!paying) {
                // With no top activity the confirm dialog is skipped and the close just completes.
                val activity = ActivityHolder.getTopActivity() ?: return@setDismissCallback
                CancelPayFlashConfirmDialog().apply {
                    arguments = Bundle().apply {
                        // The confirm dialog gets the original JSON string, not the parsed object,
                        // so it parses the combo itself.
                        putString("data", dataJson)
                    }
                }.show(
                    activity.supportFragmentManager,
                    "CancelPayFlashConfirmDialog"
                )
            }
        }
        binding.ivClose.clickWithDebounce {
            dismissAllowingStateLoss()
        }

        binding.tvPay.clickWithDebounce {
            // Set before dismissing so that the dismiss callback does not also offer the confirm
            // dialog.
            paying = true
            listener?.onPayConfirmed()
            EventTracker.report(EventTracker.Event.CancelPay_Flash_Pay_Open)
            dismissAllowingStateLoss()
        }
    }
}
