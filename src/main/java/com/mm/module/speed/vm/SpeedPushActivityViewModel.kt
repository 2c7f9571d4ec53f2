/*
 * The view model of the speed-match waiting screen: the "matching" line of the match type, the
 * event that starts the screen's one-second tick (sent once by init), and the play state that
 * shows the matching indicator while the screen is in front. When the waiting time runs out, or
 * the user goes back, it leaves the match on the server and closes the screen.
 */
package com.mm.module.speed.vm

import api.SpeedApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.speed.model.SpeedPushInfoBean
import toast.ToastUtil

class SpeedPushActivityViewModel : BaseViewModel() {
    private var speedPushType: String? = "video"
    private var speedPushInfo = SpeedPushInfoBean()
    private val matchingText = LiveCommand("")
    private val countdownStartEvent = LiveCommand<Any?>()
    val playing = LiveCommand(false)
    private val togglePlayCommand = BindingCommand { playing.value = playing.value != true }

    fun matchingText(): LiveCommand<String> = matchingText

    fun countdownStartEvent(): LiveCommand<Any?> = countdownStartEvent

    fun togglePlayCommand(): BindingCommand<Any?> = togglePlayCommand

    fun isPlaying(): Boolean = playing.value == true

    fun setSpeedPushType(type: String?) {
        speedPushType = type
        matchingText.value = if (type == "video") "视频匹配中" else "语音匹配中"
    }

    fun setSpeedPushInfo(info: SpeedPushInfoBean) {
        speedPushInfo = info
    }

    override fun init() {
        super.init()
        countdownStartEvent.call()
    }

    fun onWaitingTimeReached() {
        ToastUtil.show("暂未匹配到合适的人，请稍后再试")
        exitMatch()
    }

    fun handleBack() = exitMatch()

    private fun exitMatch() {
        LTLogUtil.speedI("exitRobChat --> Start type=$speedPushType")
        SpeedApi.exitRobChat(speedPushType).subscribe(
            { LTLogUtil.speedI("exitRobChat --> SUCCESS") },
            { LTLogUtil.speedE("exitRobChat --> ERROR ${it.message}") })
        finish()
    }
}
