/*
 * Shows a non-cancelable heartfelt-gift dialog in a text or a video variant, chosen from the
 * "type" argument. onViewCreated parses the "gift" JSON argument, sets the background and target
 * id, passes the gift list and male user id to the view model, and starts an auto-close countdown
 * from close_seconds. When the countdown ends, it posts an RxBus dismiss event carrying the target
 * id and closes the dialog. The view model's finishEvent also closes it. The timer is the only
 * state held here, and onDestroyView cancels it.
 */
package com.mm.module.user.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import databinding.ImDialogSendHeartFeltBinding
import com.mm.common.data.event.RxCommonEvent
import com.mm.common.data.model.HeartFeltGift
import com.mm.lib.base.download.EventBus as RxBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.DensityUtil as DisplayUtils
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.utils.GsonUtils
import com.mm.module.user.R
import com.mm.module.user.vm.SendHeartFeltGiftViewModel

class SendHeartFeltGiftDialog : BaseDialog(canceledOnTouchOutside = false, cancelable = false) {

    override fun getViewModel(): Class<*> {
        return SendHeartFeltGiftViewModel::class.java
    }

    /**
     * Kept so that a restart or view teardown can cancel the running countdown. It is null when no
     * countdown is active.
     */
    private var countDownTimer: CountDownTimer? = null
    private fun startCloseCountdown(heartFeltPendingGift: Long) {
        LTLogUtil.userE( "startCloseCountdown heartFeltPendingGift $heartFeltPendingGift")
        // Any earlier timer is cancelled first, so repeated calls never leave two countdowns
        // posting the dismiss event.
        countDownTimer?.cancel()
        // The text variant never closes on its own, and a zero or negative duration skips the
        // timer entirely.
        if (heartFeltPendingGift <= 0 || (viewModel as SendHeartFeltGiftViewModel).targetId == "text") {
            LTLogUtil.userE( "startCloseCountdown heartFeltPendingGift return")
            return
        }
        // Seconds become milliseconds with one-second ticks. For example, close_seconds 15 gives a
        // 15000 ms timer.
        countDownTimer = object : CountDownTimer(heartFeltPendingGift * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                LTLogUtil.userE( "startCloseCountdown heartFeltPendingGift $millisUntilFinished")
            }

            override fun onFinish() {
                // The timer runs independently of the fragment, so it checks that the dialog is
                // still attached before it posts and dismisses.
                if (isAdded) {
                    RxBus.getDefault().post(RxCommonEvent().apply {
                        eventName = "EVENT_SEND_HEART_FELT_GIFT_DISSMISS"
                        type = (viewModel as SendHeartFeltGiftViewModel).targetId
                    })
                    LTLogUtil.userE( "startCloseCountdown heartFeltPendingGift dismissAllowingStateLoss")
                    // Uses the state-loss variant because the timer can fire after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = DisplayUtils.getScreenWidth(requireContext()) - DisplayUtils.dp2px(66f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId() = R.layout.im_dialog_send_heart_felt

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel as SendHeartFeltGiftViewModel
        val binding = binding as ImDialogSendHeartFeltBinding
        val type = arguments?.getString("type", "")
        val giftJson = arguments?.getString("gift", "")
        val heartFeltGift = GsonUtils.getGson().fromJson(giftJson, HeartFeltGift::class.java)
        if (type == "heartbeat_courtesy_text") {
            binding.ivBackground.setImageResource(R.drawable.bg_send_heart_felt_msg)
            viewModel.targetId = "text"
        } else {
            viewModel.targetId = "video"
            binding.ivBackground.setImageResource(R.drawable.bg_send_heart_felt_video)
        }
        viewModel.gifts = heartFeltGift.gift_list.toList()
        viewModel.message = heartFeltGift.male_user_id.toString()
        startCloseCountdown( heartFeltGift.close_seconds)
        viewModel.finishEvent.observeEvent(this) { if (isAdded) dismissAllowingStateLoss() }
        dialog?.setCancelable(false)
    }

}
