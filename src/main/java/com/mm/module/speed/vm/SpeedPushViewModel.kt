/*
 * Starts a voice or video speed match from two bound button commands, which both lead to
 * startMatch with a fixed type string. startMatch returns early when the message provider reports
 * a call in progress. Otherwise it reports the click and requests the match info
 * for that type. A successful result goes to SpeedPushSuccessHandler, which opens the waiting
 * screen and finishes this view model. A failure shows the error message as a toast.
 */
package com.mm.module.speed.vm

import api.PayRouter
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class SpeedPushViewModel: BaseViewModel() {
    var type = 0

    val toastEvent = LiveCommand<Any?>()
    val loadingEvent = LiveCommand<Any?>()
    val errorEvent = LiveCommand<Any?>()

    //获取服务信息
    private val userProvider = RouterUtil.load(IUserProvider::class.java)
    private val messageProvider = RouterUtil.load(IMessageProvider::class.java)

    val voiceCommand: BindingCommand<Any?> = BindingCommand(
        ::onVoiceClick
    )
    val videoCommand: BindingCommand<Any?> = BindingCommand(::onVideoClick)
    private fun onVoiceClick() {
        startMatch("voice")
    }

    private fun onVideoClick() {
        startMatch("video")
    }

    fun startMatch(type: String?) {
        LTLogUtil.speedI("speedPushInfo -->  Start")
        // Only an explicit true stops the match; a null provider or a false result lets the
        // request go ahead.
        if (messageProvider?.checkCallStatus(true) == true) {
            return
        }
        BehaviorReporter.trackMatchClick(type ?: "")
        PayRouter.getSpeedPushInfo(type).subscribe(
            SpeedPushSuccessHandler(type, this),
        ) { onThrowable: Throwable ->
            ToastUtil.show(onThrowable.message)
            if (onThrowable is ServerException) {
                val code = onThrowable.code
                // A 403 server error also opens the recharge dialog flagged as coming from a
                // match; other codes only get the toast and log.
                if (code != null && code == 403) {
                    userProvider?.showRechargeDialog(0, true, false)

                }
            }
            LTLogUtil.speedI("speedPushInfo -->  ERROR " + onThrowable.message)
        }
    }



}
